/*
 * Plays a video from the "dataUrl" extra with a standard media controller and shows a toast when
 * playback finishes.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.cy.cyphonecoverapp.R;
import com.quanono.base.mvp.BaseActivity;

public class ShowImgVedioActivity extends BaseActivity {


    @BindView(R.id.videoView)
    VideoView showVedio;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        //视频播放地址: 由intent的dataUrl给出, 没有时用示例视频
        String dataUrl = getIntent().getStringExtra("dataUrl");
        // A fixed fallback path is used only when the extra is absent; an empty string is passed
        // to Uri.parse unchanged.
        Uri uri = Uri.parse(dataUrl != null ? dataUrl : "/storage/emulated/0/tencent/MicroMsg/WeiXin/microMsg.1532421617325.mp4");
        //显示视频控制条
        MediaController controller = new MediaController(this);
        showVedio.setMediaController(controller);
        // The listener is set before start so that the end of playback is reported.
        showVedio.setOnCompletionListener(new MyPlayerOnCompletionListener());
        //加载指定地址的视频
        showVedio.setVideoURI(uri);
        //开始播放视频
        showVedio.start();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_show_img_vedio;
    }

    //重写视频播放监听器
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        /**
         * Only shows a toast; the activity stays open on the last frame.
         */
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Toast.makeText(ShowImgVedioActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
        }
    }
}
