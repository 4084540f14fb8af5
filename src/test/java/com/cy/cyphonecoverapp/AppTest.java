package com.cy.cyphonecoverapp;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.utils.ImageUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, reached as the app reaches its
 * server: through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static int serverPort;

    @Before
    public void resetApp() throws IOException {
        if (serverPort == 0) {
            serverPort = new StubServer().start(0);
        }
        useServerAt(serverPort);
        clearStorageBut(new File(ConstStr.searchRootPath), "BeeBird");
        clearStorageBut(new File(ConstStr.searchRootPath, "BeeBird"), "database");
        RestoreDataDaoOperation.deleteAllData(RuntimeEnvironment.getApplication());
        AppApplication.userTokenBean = null;
        AppApplication.restoreList.clear();
        AppApplication.alreadyRestoreList.clear();
        AppApplication.restoreImgBeansTempBusi.clear();
        AppApplication.restoreVideoBeansTempBusi.clear();
        AppApplication.resetSearch();
        ConstStr.memberListBeans = null;
        ConstStr.onePrice = 5d;
    }

    /** The phone's storage starts empty for each test; the open database stays. */
    private static void clearStorageBut(File folder, String kept) {
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (!files[i].getName().equals(kept)) {
                ImageUtils.deleteFile(files[i]);
            }
        }
    }

    protected static void useServerAt(int port) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("javax.net.ssl.trustStore", StubServer.TRUST_STORE.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Lets the main looper (and its clock) run until the condition holds, as the app's threads and requests finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A tap, then the main looper runs, as ButterKnife's click debouncing needs before the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static File file(String path, int bytes) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** A video file whose frame the media retriever can read. */
    protected static File video(String path) throws IOException {
        File file = file(path, 1000);
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return file;
    }
}
