package com.cy.cyphonecoverapp;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.ui.activities.MYStartActivity;
import com.cy.cyphonecoverapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's start command: the launcher as a phone starts it, landing on the home
 * screen.
 */
public class AppStartTest extends AppTest {

    @Test
    public void startScansGetsTokenAndLandsOnHomeScreen() throws Exception {
        assertTrue(AppApplication.iCompanyBaseModel.getServiceApiPath().endsWith("/api/"));
        file(ConstStr.searchRootPath + "/DCIM/photo.jpg", 6000);
        file(ConstStr.saveRestoreFile + "restored.jpg", 6000);
        File oldThumb = file(ConstStr.temVideoFilePath + "old.jpg", 10);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(oldThumb.exists());
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MYStartActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> AppApplication.userTokenBean != null
                && AppApplication.restoreImgBeansTempBusi.size() == 2
                && AppApplication.alreadyRestoreList.size() == 1
                && RestoreDataDaoOperation.queryAll(main).size() == 2);

        MYStartActivity home = Robolectric.buildActivity(MYStartActivity.class, next).setup().get();
        System.out.println("Landed on: " + home.getClass().getSimpleName() + " - "
                + ((TextView) home.findViewById(R.id.looperWord)).getText());
    }
}
