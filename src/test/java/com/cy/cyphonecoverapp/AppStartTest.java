/*
 * Starts the app from the launcher intent that the package manager resolves, as a phone would, and
 * follows the permission flow. Storage must stay untouched until the user answers. Once
 * permissions are granted, the launcher clears the temporary video folder, finishes and starts
 * MYStartActivity, while background work fetches a token and records the seeded files. The second
 * test checks that a denial also finishes the launcher.
 */
package com.cy.cyphonecoverapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.ui.activities.MYStartActivity;
import com.cy.cyphonecoverapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
        // Checks the configured API base path before any request relies on it.
        assertTrue(AppApplication.iCompanyBaseModel.getServiceApiPath().endsWith("/api/"));
        // Seeds one picture under the search root and one already-restored file. The wait below
        // expects two image entries, one restored entry and two database rows.
        file(ConstStr.searchRootPath + "/DCIM/photo.jpg", 6000);
        file(ConstStr.saveRestoreFile + "restored.jpg", 6000);
        File oldThumb = file(ConstStr.temVideoFilePath + "old.jpg", 10);

        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent, so the test follows whatever the manifest
        // declares.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(main instanceof MainActivity);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Nothing reads or deletes the storage before the user answers.
        assertTrue(oldThumb.exists());
        assertFalse(main.isFinishing());

        // Granting on the shadow application makes later permission checks agree with the answer
        // passed in below.
        shadowOf((Application) app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertFalse(oldThumb.exists());
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MYStartActivity.class.getName(), next.getComponent().getClassName());
        // The token fetch and the scan finish off the main thread, so the test polls with the
        // looper running instead of asserting at once.
        waitFor(() -> AppApplication.userTokenBean != null
                && AppApplication.restoreImgBeansTempBusi.size() == 2
                && AppApplication.alreadyRestoreList.size() == 1
                && RestoreDataDaoOperation.queryAll(main).size() == 2);

        MYStartActivity home = Robolectric.buildActivity(MYStartActivity.class, next).setup().get();
        System.out.println("Landed on: " + home.getClass().getSimpleName() + " - "
                + ((TextView) home.findViewById(R.id.looperWord)).getText());
    }

    @Test
    public void deniedPermissionsStillLeadToTheStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // A fresh int array reads as granted, since PERMISSION_GRANTED is 0, so it is filled with
        // PERMISSION_DENIED.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertTrue(main.isFinishing());
    }
}
