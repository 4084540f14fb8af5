package com.cy.cyphonecoverapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.ui.activities.MYStartActivity;
import com.cy.cyphonecoverapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's start command: the manifest's launcher started as a phone starts it,
 * with the server stand-in running, landing on the home screen.
 */
public class AppStartTest extends AppTest {

    @Test
    public void startScansGetsTokenAndLandsOnHomeScreen() throws Exception {
        assertTrue(AppApplication.iCompanyBaseModel.getServiceApiPath().endsWith("/api/"));
        file(ConstStr.searchRootPath + "/DCIM/photo.jpg", 6000);
        file(ConstStr.saveRestoreFile + "restored.jpg", 6000);
        File oldThumb = file(ConstStr.temVideoFilePath + "old.jpg", 10);

        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(main instanceof MainActivity);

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
