/*
 * Covers restoring picked files and viewing them afterwards. RestoreDataService copies each bean
 * in AppApplication.restoreList into ConstStr.saveRestoreFile. It then refills
 * AppApplication.alreadyRestoreList from that folder and its subfolders and broadcasts a media
 * scan. MyAlreadyRestoreActivity shows alreadyRestoreList in image and video tabs and opens the
 * preview with scanType "alreadyBuy". ShowImgVedioActivity plays the video it is given and shows a
 * toast when playback completes. The tests fill the shared static lists before starting the
 * service or screens.
 */
package com.cy.cyphonecoverapp;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.BusinessLayer.services.RestoreDataService;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.ui.activities.MyAlreadyRestoreActivity;
import com.cy.cyphonecoverapp.ui.activities.ShowDataDetailActivity;
import com.cy.cyphonecoverapp.ui.activities.ShowImgVedioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7, 8 and 9: restoring the picked files, the already-restored screen and the sample video.
 */
public class RestoreTest extends AppTest {

    /**
     * Sets only type, path and video path. For a video, PATH is the thumbnail and videoPath is the
     * movie, matching how the service test builds it.
     */
    private static RestoreBeanBusi bean(String type, String path, String videoPath) {
        RestoreBeanBusi bean = new RestoreBeanBusi();
        bean.setDataType(type);
        bean.setPATH(path);
        bean.setVideoPath(videoPath);
        return bean;
    }

    @Test
    public void serviceCopiesPickedFilesAndRebuildsRestoredList() throws Exception {
        File photo = file(ConstStr.searchRootPath + "/DCIM/photo.jpg", 7000);
        // The video is a pipe, fed once startCommand has returned: a copy on the main thread would wait for it.
        File movie = new File(ConstStr.searchRootPath + "/DCIM/movie.mp4");
        // mkfifo creates a named pipe, so this test needs that command on the host. Reading the
        // pipe blocks until the feeder thread opens it and writes.
        assertEquals(0, new ProcessBuilder("mkfifo", movie.getPath()).start().waitFor());
        CountDownLatch returned = new CountDownLatch(1);
        AtomicBoolean fed = new AtomicBoolean();
        // The feeder waits up to 2 s for the latch and then writes 1000 bytes. If the service
        // copied on the calling thread, startCommand would block on the pipe until that timeout
        // ran out, and fed would already be true.
        new Thread(() -> {
            try {
                returned.await(2, TimeUnit.SECONDS);
                fed.set(true);
                try (FileOutputStream out = new FileOutputStream(movie)) {
                    out.write(new byte[1000]);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Files restored before, some in subfolders, are listed again with the new ones.
        for (String name : new String[]{"a1.jpg", "a2.jpg", "old/b1.jpg", "old/b2.jpg", "old/b3.jpg", "old/older/c.jpg"}) {
            file(ConstStr.saveRestoreFile + name, 10);
        }
        AppApplication.restoreList.add(bean("img", photo.getPath(), null));
        AppApplication.restoreList.add(bean("video", ConstStr.temVideoFilePath + "thumb.jpg", movie.getPath()));

        Robolectric.buildService(RestoreDataService.class).create().startCommand(0, 1);
        assertFalse("the copies run off the main thread", fed.get());
        returned.countDown();

        // Eight entries: the six files placed in the restore folder and its subfolders, plus the
        // two just copied.
        waitFor(() -> AppApplication.alreadyRestoreList.size() == 8);
        // The copies match their sources: 7000 bytes for the photo and the 1000 bytes read through
        // the pipe for the movie.
        assertEquals(7000, new File(ConstStr.saveRestoreFile + "photo.jpg").length());
        assertEquals(1000, new File(ConstStr.saveRestoreFile + "movie.mp4").length());
        // Runs queued main-thread work so the scan broadcast is recorded. The first broadcast must
        // name the copied photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(new File(ConstStr.saveRestoreFile + "photo.jpg")), broadcasts.get(0).getData());
    }

    @Test
    public void alreadyRestoredTabsShowImagesAndVideos() throws Exception {
        AppApplication.alreadyRestoreList.add(bean("img", ConstStr.saveRestoreFile + "a.jpg", null));
        AppApplication.alreadyRestoreList.add(bean("video", ConstStr.temVideoFilePath + "b.jpg", ConstStr.saveRestoreFile + "b.mp4"));
        AppApplication.alreadyRestoreList.add(bean("img", ConstStr.saveRestoreFile + "c.png", null));
        // The list holds two images and one video, and the grid opens on the images tab, so it
        // shows 2 items.
        MyAlreadyRestoreActivity restored = Robolectric.buildActivity(MyAlreadyRestoreActivity.class).setup().get();
        GridView grid = restored.findViewById(R.id.al_imgGridView);
        TextView images = restored.findViewById(R.id.al_img);
        TextView videos = restored.findViewById(R.id.al_video);
        assertEquals(2, grid.getAdapter().getCount());

        // Choosing the video tab colours it #0DBBE0 and the image tab #666666. The grid then holds
        // the single video with its check box hidden.
        click(videos);
        assertEquals(Color.parseColor("#0DBBE0"), videos.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), images.getCurrentTextColor());
        waitFor(() -> grid.getChildCount() == 1);
        View item = grid.getChildAt(0);
        assertEquals(View.GONE, item.findViewById(R.id.scb).getVisibility());
        // A long click opens the preview with the movie path, not the thumbnail path. It is marked
        // "alreadyBuy", so no trial limit applies.
        item.findViewById(R.id.img).performLongClick();
        Intent preview = shadowOf(restored).getNextStartedActivity();
        assertEquals(ShowDataDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("alreadyBuy", preview.getStringExtra("scanType"));
        assertEquals(ConstStr.saveRestoreFile + "b.mp4", preview.getStringExtra("dataUrl"));

        // Returning to the image tab restores its colour and the two-image grid.
        click(images);
        assertEquals(Color.parseColor("#0DBBE0"), images.getCurrentTextColor());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void sampleVideoPlaysWithControlsAndToastsWhenDone() {
        // Only dataUrl is passed. After setup the video must be set from that path and already
        // started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImgVedioActivity.class)
                .putExtra("dataUrl", ConstStr.saveRestoreFile + "b.mp4");
        ShowImgVedioActivity sample = Robolectric.buildActivity(ShowImgVedioActivity.class, intent).setup().get();
        VideoView video = sample.findViewById(R.id.videoView);
        assertEquals(ConstStr.saveRestoreFile + "b.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Calls the completion listener directly to end playback, which must show the completion
        // toast.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("播放完成了", ShadowToast.getTextOfLatestToast());
    }
}
