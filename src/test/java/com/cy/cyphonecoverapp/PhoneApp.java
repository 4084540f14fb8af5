package com.cy.cyphonecoverapp;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as a phone runs it: its storage is mounted, as Robolectric's is not by default.
 */
public class PhoneApp extends AppApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
