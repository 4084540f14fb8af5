/*
 * Drives MyPictrueVideoList, which opens a scanning dialog while it searches
 * ConstStr.searchRootPath for images or videos, and fills its grid once the dialog's control is
 * tapped. Picks are kept in AppApplication.restoreList and shown by the "已选N" counter. The cover
 * button shows a toast when nothing is picked and otherwise starts MyPayConfirm; a long click
 * previews an item. The last test calls SearchImgAndVideoThread.getImgList directly to check the
 * size floor and the cap on the temporary image list.
 */
package com.cy.cyphonecoverapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.BusinessLayer.threads.SearchImgAndVideoThread;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.ui.activities.MyPayConfirm;
import com.cy.cyphonecoverapp.ui.activities.MyPictrueVideoList;
import com.cy.cyphonecoverapp.ui.activities.ShowDataDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the scanning dialog, the grid of found files and picking them.
 */
public class ScanAndPickTest extends AppTest {

    /**
     * setup() starts the scan, and the latest dialog must be the scanning one, still showing.
     */
    private MyPictrueVideoList open(String inType) throws Exception {
        Intent intent = new Intent().putExtra("inType", inType);
        MyPictrueVideoList list = Robolectric.buildActivity(MyPictrueVideoList.class, intent).setup().get();
        AlertDialog scanning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(scanning.isShowing());
        return list;
    }

    /**
     * Waits until the dialog's counter reads the expected count, then taps its control, which must
     * close the dialog. Before returning the first item, it waits for the grid to hold that many
     * children and for the first thumbnail to load.
     */
    private static View stopScanning(GridView grid, int found) throws Exception {
        AlertDialog scanning = ShadowAlertDialog.getLatestAlertDialog();
        TextView count = scanning.findViewById(R.id.searchedCount);
        waitFor(() -> ("已经搜索到" + found).equals(count.getText().toString()));
        click(scanning.findViewById(R.id.controllerProgress));
        assertFalse(scanning.isShowing());
        waitFor(() -> grid.getChildCount() == found);
        ImageView picture = grid.getChildAt(0).findViewById(R.id.img);
        waitFor(() -> picture.getDrawable() != null);
        return grid.getChildAt(0);
    }

    /** A PNG of noise, so that it is over the 5 KB the scan skips below. */
    private static void png(String path, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding Random with the width makes the noise, and so the file size, the same on every
        // run.
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        new File(path).getParentFile().mkdirs();
        ImageIO.write(image, "png", new File(path));
    }

    @Test
    public void imagesAreFoundPickedAndSentToPay() throws Exception {
        String dir = ConstStr.searchRootPath + "/pick/";
        // small.jpg (6000 bytes) is above the 5120-byte floor and icon.jpg (1000 bytes) is below
        // it, so the scan finds 2. The larger noise PNG comes first in the grid.
        file(dir + "small.jpg", 6000);
        png(dir + "large.png", 200, 150);
        file(dir + "icon.jpg", 1000);
        MyPictrueVideoList list = open(ConstStr.restoreImgList);
        GridView grid = list.findViewById(R.id.imgGridView);
        View first = stopScanning(grid, 2);
        RestoreBeanBusi largest = (RestoreBeanBusi) grid.getAdapter().getItem(0);
        assertEquals("large.png", largest.getNAME());
        // Waits until the price and the three member levels have been loaded into ConstStr.
        waitFor(() -> ConstStr.onePrice == 2.5 && ConstStr.memberListBeans != null && ConstStr.memberListBeans.size() == 3);

        // With nothing picked, the cover button only shows the "please choose" toast.
        click(list.findViewById(R.id.coverImg));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        TextView chooseCount = list.findViewById(R.id.chooseCount);
        // Choose-all toggles: the first tap picks both items and the second clears them.
        click(list.findViewById(R.id.chooseAllRestore));
        waitFor(() -> "已选2".equals(chooseCount.getText().toString()));
        click(list.findViewById(R.id.chooseAllRestore));
        waitFor(() -> "已选0".equals(chooseCount.getText().toString()));

        // Tapping either the image or the check box toggles that item. After the first item
        // (large.png) is unpicked, restoreList holds only small.jpg.
        click(first.findViewById(R.id.img));
        assertEquals("已选1", chooseCount.getText().toString());
        click(grid.getChildAt(1).findViewById(R.id.scb));
        assertEquals("已选2", chooseCount.getText().toString());
        click(first.findViewById(R.id.scb));
        assertEquals("已选1", chooseCount.getText().toString());
        assertEquals("small.jpg", AppApplication.restoreList.get(0).getNAME());

        click(list.findViewById(R.id.coverImg));
        assertEquals(MyPayConfirm.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // A long click previews the first item's own path with inType "img", whether or not it is
        // picked.
        first.findViewById(R.id.img).performLongClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowDataDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(largest.getPATH(), preview.getStringExtra("dataUrl"));
        assertEquals("img", preview.getStringExtra("inType"));
    }

    @Test
    public void videosShowTheirThumbnailAndPreviewTheVideo() throws Exception {
        File movie = video(ConstStr.searchRootPath + "/movies/trip.mp4");
        MyPictrueVideoList list = open(ConstStr.restoreVideoList);
        // The video list sets its own title.
        assertEquals("选择视频", ((TextView) list.findViewById(R.id.titletext)).getText().toString());
        View first = stopScanning(list.findViewById(R.id.imgGridView), 1);
        // The found video's PATH is a thumbnail written during the scan, so it must be non-empty,
        // while the preview receives the movie path itself.
        RestoreBeanBusi video = AppApplication.restoreVideoBeansAllBusi.get(0);
        assertTrue(new File(video.getPATH()).length() > 0);

        first.findViewById(R.id.img).performLongClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals("video", preview.getStringExtra("inType"));
        assertEquals(movie.getAbsolutePath(), preview.getStringExtra("dataUrl"));
    }

    @Test
    public void tempImageListSkipsSmallImagesAndStopsPastItsCount() throws Exception {
        // Files of 5121 to 5124 bytes pass the 5120-byte floor; the 5119-byte file does not.
        for (int i = 1; i <= 4; i++) {
            file(ConstStr.searchRootPath + "/many/" + i + ".jpg", 5120 + i);
        }
        file(ConstStr.searchRootPath + "/many/small.jpg", 5119);
        // temImgListCount is shared static state, so it is restored in finally even if the search
        // throws, keeping other tests unaffected.
        int count = ConstStr.temImgListCount;
        ConstStr.temImgListCount = 2;
        SearchImgAndVideoThread search = new SearchImgAndVideoThread();
        try {
            search.getImgList(ConstStr.searchRootPath, ConstStr.temImgList);
        } finally {
            ConstStr.temImgListCount = count;
        }
        // With the cap set to 2, the search sets stopTempSearch and ends holding 3 images, one
        // past the cap, all above 5120 bytes.
        assertTrue(search.stopTempSearch);
        assertEquals(3, AppApplication.restoreImgBeansTempBusi.size());
        for (RestoreBeanBusi found : AppApplication.restoreImgBeansTempBusi) {
            assertTrue(found.getTag_ImgSize() > 5120);
        }
    }
}
