/*
 * Checks the detail preview screen, ShowDataDetailActivity, by launching it with the extras
 * inType, dataUrl and scanType and then reading what it shows. An image whose scanType is not
 * "alreadyBuy" must show watermark pixels over an otherwise transparent picture, while a restored
 * image stays unmarked. A video without that mark must pause itself once playback passes a third
 * of its duration and show a toast, while a restored video plays on. NATIVE graphics mode gives
 * bitmaps real pixels, so the watermark can be counted.
 */
package com.cy.cyphonecoverapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.ui.activities.ShowDataDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: the preview, with the watermark and the one-third trial for what is not yet restored.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest extends AppTest {

    /**
     * setup() creates, starts and resumes the activity before its views are read. A null scanType
     * stands for a file that has not been restored.
     */
    private static ShowDataDetailActivity preview(String inType, String dataUrl, String scanType) {
        Intent intent = new Intent().putExtra("inType", inType).putExtra("dataUrl", dataUrl).putExtra("scanType", scanType);
        return Robolectric.buildActivity(ShowDataDetailActivity.class, intent).setup().get();
    }

    /**
     * Casts the img view's drawable to BitmapDrawable, so the preview must have set a bitmap
     * there; any other drawable would fail the cast.
     */
    private static Bitmap shownImage(ShowDataDetailActivity preview) {
        return ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.img)).getDrawable()).getBitmap();
    }

    /**
     * Counts pixels whose ARGB value is not 0, that is, not fully transparent black. On a freshly
     * created bitmap the count stays 0 unless something was drawn on it.
     */
    static int markedPixels(Bitmap bitmap) {
        int marked = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    marked++;
                }
            }
        }
        return marked;
    }

    @Test
    public void imageShowsWithWatermarkUnlessRestored() throws Exception {
        // The photo is a blank, fully transparent 400×300 PNG, so every non-zero pixel in the
        // preview comes from the watermark.
        File photo = new File(ConstStr.searchRootPath + "/photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // More than 1000 marked pixels out of 120000 means a watermark was drawn.
        assertTrue(markedPixels(shownImage(preview("img", photo.getPath(), null))) > 1000);
        Bitmap restored = shownImage(preview("img", photo.getPath(), "alreadyBuy"));
        assertEquals(400, restored.getWidth());
        assertEquals(0, markedPixels(restored));
    }

    @Test
    public void videoTrialStopsAtOneThirdUnlessRestored() throws Exception {
        String movie = file(ConstStr.searchRootPath + "/trial.mp4", 1000).getPath();
        ShowDataDetailActivity trial = preview("video", movie, null);
        assertEquals(View.GONE, trial.findViewById(R.id.img).getVisibility());
        VideoView trialVideo = trial.findViewById(R.id.video);
        ShadowVideoView trialPlayer = shadowOf(trialVideo);
        assertEquals(movie, trialPlayer.getVideoPath());
        // With a 9000 ms duration, one third is 3000 ms. The seek to 2000 stays below it and
        // playback continues; 3500 is past it, so after the main looper runs the video is paused
        // and the trial-ended toast shows.
        trialPlayer.setDuration(9000);
        trialVideo.seekTo(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowVideoView.START, trialPlayer.getCurrentVideoState());
        trialVideo.seekTo(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowVideoView.PAUSE, trialPlayer.getCurrentVideoState());
        assertEquals("试看三分之一已经结束，如查看全部请前往购买。", ShadowToast.getTextOfLatestToast());

        // Clears the trial run's toast, so the null check below sees only toasts from the restored
        // preview.
        ShadowToast.reset();
        VideoView restored = preview("video", movie, "alreadyBuy").findViewById(R.id.video);
        shadowOf(restored).setDuration(9000);
        // 8000 ms is well past the 3000 ms limit, yet with "alreadyBuy" playback stays started and
        // no toast appears.
        restored.seekTo(8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowVideoView.START, shadowOf(restored).getCurrentVideoState());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
