/*
 * Shows one image or video file named by the "dataUrl" extra, chosen by "inType" ("img" or
 * "video"). When "scanType" is null or empty, the content is a preview. Images get a watermark
 * from WaterMarkUtils, and videos hide the media controller and pause once playback passes a third
 * of the duration. The handler enforces that limit: it first checks after 2 s, then once a second,
 * and stops re-posting once the limit is hit.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.utils.WaterMarkUtils;
import com.quanono.base.mvp.BaseActivity;

import java.io.FileInputStream;

public class ShowDataDetailActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.video)
    VideoView videoView;
    /**
     * Message code for the video progress check loop.
     */
    protected static final int PROGRESS = 0;//进度
    /**
     * Once true, the handler stops re-posting. It is set only when the preview limit is reached.
     */
    private Boolean isDestroy = false;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS) {
                long current = videoView.getCurrentPosition();
                // For a 90 s video (90000 ms), the limit is 30000 ms. Because checks run once a
                // second, the pause happens at the first check past 30 s, up to a second late.
                if (current > videoView.getDuration() / 3) {
                    isDestroy = true;
                    videoView.pause();
                    showToast("试看三分之一已经结束，如查看全部请前往购买。");
                }
                if (!isDestroy) {
                    handler.sendEmptyMessageDelayed(PROGRESS, 1000);
                }
            }
        }

    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        //获取intent传递的参数
        Intent oldIntent = this.getIntent();
        String inType = oldIntent.getStringExtra("inType");
        String scanType = oldIntent.getStringExtra("scanType");

        String dataUrl = oldIntent.getStringExtra("dataUrl");
        // Any other inType leaves the screen without content.
        if (inType.equals("img")) {
            try {
                FileInputStream fis = new FileInputStream(dataUrl);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                // The bitmap is fully decoded before the stream is closed, so the watermark step
                // works on memory only.
                fis.close();
                //添加水印
                if (scanType == null || scanType.equals("")) {
                    bitmap = WaterMarkUtils.drawTextToBitmap(this, bitmap);
                }
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
            }
        } else if (inType.equals("video")) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            //创建媒体控制器
            MediaController controller = new MediaController(this);
            // With a non-empty scanType, the controller stays visible and no time limit is
            // applied.
            if (scanType == null || scanType.equals("")) {
                controller.setVisibility(View.GONE);
                // The check loop starts only in preview mode.
                handler.sendEmptyMessageDelayed(PROGRESS, 2000);//两秒后开始检查试看进度
            }
            videoView.setMediaController(controller);
            videoView.setVideoPath(dataUrl);
            //开始播放
            videoView.start();
        }

    }

    @OnClick(R.id.back)
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_show_data_detail;
    }
}
