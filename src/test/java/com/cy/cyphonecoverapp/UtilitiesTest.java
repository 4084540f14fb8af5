/*
 * Checks the utility classes against direct expectations. TimeUtil converts UTC timestamps to
 * local time, WaterMarkUtils lays a mark over a photo, ApplicationUtils and DeviceUtils return
 * stable paths and ids, and ImageUtils and VideoUtil measure, save and delete files. NATIVE
 * graphics mode gives the watermark checks real pixels.
 */
package com.cy.cyphonecoverapp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.utils.ApplicationUtils;
import com.cy.cyphonecoverapp.utils.DeviceUtils;
import com.cy.cyphonecoverapp.utils.ImageUtils;
import com.cy.cyphonecoverapp.utils.TimeUtil;
import com.cy.cyphonecoverapp.utils.VideoUtil;
import com.cy.cyphonecoverapp.utils.WaterMarkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Job 14: the app's utilities.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilitiesTest extends AppTest {

    @Test
    public void timesAreShownInTheLocalZone() {
        // The expected text is built with java.time in the system default zone, so the check
        // passes in any zone. Input that cannot be parsed gives null.
        String local = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(
                Instant.parse("2024-01-02T00:00:00Z").atZone(ZoneId.systemDefault()));
        assertEquals(local, TimeUtil.formatDate("2024-01-02T00:00:00.000Z"));
        assertNull(TimeUtil.formatDate("yesterday"));
        assertTrue(TimeUtil.getNowTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void imageWatermarkSitsAtTheBottomCentre() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The 500×100 mark is wider than the 100×100 photo. Pixel (50,92) turns blue while (50,50)
        // and (10,92) stay red, so the mark ends up as a narrow band at the bottom centre rather
        // than covering the photo at full size.
        Bitmap mark = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888);
        mark.eraseColor(Color.BLUE);
        Bitmap marked = WaterMarkUtils.createWaterMaskImage(photo, mark);
        assertEquals(Color.BLUE, marked.getPixel(50, 92));
        assertEquals(Color.RED, marked.getPixel(50, 50));
        assertEquals(Color.RED, marked.getPixel(10, 92));
        // A null photo gives null instead of throwing.
        assertNull(WaterMarkUtils.createWaterMaskImage(null, mark));
    }

    @Test
    public void pathsIdentityAndDeviceIdStay() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // An empty relative path returns the root with no trailing slash. getEnvPath adds a
        // trailing slash and creates the folder.
        assertEquals(root, ApplicationUtils.getInstance().getEnvSdPath(""));
        String made = ApplicationUtils.getInstance().getEnvPath("BeeBird/made");
        assertEquals(root + "/BeeBird/made/", made);
        assertTrue(new File(made).isDirectory());
        String identity = ApplicationUtils.getInstance().getIdentity(RuntimeEnvironment.getApplication());
        assertEquals(identity, ApplicationUtils.getInstance().getIdentity(RuntimeEnvironment.getApplication()));
        // The device id is 32 lowercase hex characters and is the same on repeated calls.
        String device = DeviceUtils.getUniqueId(RuntimeEnvironment.getApplication());
        assertTrue(device.matches("[0-9a-f]{32}"));
        assertEquals(device, DeviceUtils.getUniqueId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void filesAreMeasuredSavedAndDeleted() throws Exception {
        String folder = ConstStr.searchRootPath + "/sizes/";
        file(folder + "a.jpg", 100);
        file(folder + "inner/b.jpg", 50);
        // Folder sizes include subfolders: 100 + 50 = 150. A missing file counts as 0.
        assertEquals(150, ImageUtils.getAutoFileOrFilesSize(folder));
        assertEquals(100, ImageUtils.getAutoFileOrFilesSize(folder + "a.jpg"));
        assertEquals(0, ImageUtils.getAutoFileOrFilesSize(folder + "none.jpg"));
        assertEquals("b.jpg", ImageUtils.getPicNameFromPath(folder + "inner/b.jpg"));
        // a.jpg is not a video, so no frame comes back.
        assertNull(VideoUtil.getNetVideoBitmap(folder + "a.jpg"));
        // Counts entries in /proc/self/fd, which exists only on Linux, before and after 40 calls.
        // Fewer than 20 new descriptors shows the calls are not each leaving one open.
        int openFiles = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 40; i++) {
            VideoUtil.getNetVideoBitmap(folder + "a.jpg");
        }
        assertTrue("the video's stream is closed", new File("/proc/self/fd").list().length < openFiles + 20);

        ImageUtils.saveFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "t.jpg", folder + "thumbs/");
        assertTrue(new File(folder + "thumbs/t.jpg").length() > 0);
        try {
            // Saving under a path whose parent is a regular file must throw IOException and leave
            // no file behind.
            ImageUtils.saveFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "u.jpg", folder + "a.jpg/thumbs/");
            fail();
        } catch (java.io.IOException expected) {
            assertFalse(new File(folder + "a.jpg/thumbs/u.jpg").exists());
        }
        // deleteFile removes the folder together with everything inside it.
        ImageUtils.deleteFile(new File(folder));
        assertFalse(new File(folder).exists());
    }
}
