/*
 * Checks the base library through minimal subclasses. Screen is an MVP activity that records its
 * hooks, Part is a plain fragment and Popup is a dialog fragment. Tests build Screen with
 * Robolectric and send request results to one listener that logs each answer with a prefix for its
 * kind. They cover the loading dialog, RxBus events ending when the screen is destroyed, the
 * presenter detaching, runtime permissions, fragment inflation, and BaseModel's token and JSON
 * body.
 */
package com.quanono.base.mvp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.cy.cyphonecoverapp.AppTest;
import com.cy.cyphonecoverapp.R;
import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.RxBus;
import com.quanono.base.net.RxEvent;
import com.quanono.base.utils.PermissionListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okio.Buffer;
import rx.Observable;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: the base library, through small subclasses as the app's screens use it.
 */
public class BaseLibraryTest extends AppTest {

    /**
     * Records its hooks in call order. fetchData also notes whether the presenter's mView is
     * already this screen.
     */
    public static class Screen extends BaseMvpActivity<Screen, BasePresenter<Screen>> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int initLayoutId() {
            return R.layout.activity_cystart;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public BasePresenter<Screen> initPresenter() {
            return new BasePresenter<>();
        }

        @Override
        public void fetchData() {
            calls.add("fetchData:" + (mPresenter.mView == this));
        }
    }

    public static class Part extends BaseFragment {
        @Override
        protected int initLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    /**
     * views counts initView calls, so a test can confirm it runs exactly once.
     */
    public static class Popup extends BaseDialogFragment {
        int views;

        @Override
        protected int initLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        protected void initView() {
            views++;
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * Filled by listener in arrival order: success values as they are, failures with an "other:"
     * or "error:" prefix.
     */
    private final List<String> answers = new ArrayList<>();
    private final ApiResultListener<String> listener = new ApiResultListener<String>() {
        @Override
        public void success(String s) {
            answers.add(s);
        }

        @Override
        public void other(String msg) {
            answers.add("other:" + msg);
        }

        @Override
        public void error(Throwable e) {
            answers.add("error:" + e.getMessage());
        }
    };

    @Test
    public void activityBindsLayoutPresenterLoadingAndEvents() throws Exception {
        // setup runs the lifecycle through resume, and the hooks fire as initView, initData,
        // fetchData, with the presenter already holding the screen.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[initView, initData, fetchData:true]", screen.calls.toString());
        assertTrue(screen.findViewById(android.R.id.content) != null);

        // The latch holds the call open, so the loading dialog can be seen showing before the
        // answer arrives and closes it.
        CountDownLatch answer = new CountDownLatch(1);
        screen.requestApiLoading(Observable.fromCallable(() -> {
            answer.await();
            return "done";
        }), listener);
        assertTrue(screen.loading.isShowing());
        answer.countDown();
        waitFor(() -> answers.size() == 1);
        assertEquals("done", answers.get(0));
        assertFalse(screen.loading.isShowing());

        // A failing observable reaches listener.error with the exception's message, here
        // "error:bad".
        screen.requestApi(Observable.<String>error(new IllegalStateException("bad")), listener);
        waitFor(() -> answers.size() == 2);
        assertEquals("error:bad", answers.get(1));

        List<RxEvent> events = new ArrayList<>();
        screen.receiveEvent(new Subscriber<RxEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RxEvent rxEvent) {
                events.add(rxEvent);
            }
        });
        // The count is checked right after the post, so the event must reach the subscriber before
        // post returns.
        RxBus.getInstance().post(new RxEvent());
        assertEquals(1, events.size());

        screen.showErrorToast();
        assertEquals(BaseConfig.NET_ERROR_TEXT, ShadowToast.getTextOfLatestToast());
        // The presenter is kept before destroy so that its detach can be checked afterwards. After
        // destroy the second post is not recorded.
        BasePresenter<Screen> presenter = screen.mPresenter;
        controller.destroy();
        assertNull(presenter.mView);
        RxBus.getInstance().post(new RxEvent());
        assertEquals(1, events.size());
    }

    @Test
    public void permissionsAreAskedOnlyWhenNotGranted() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> results = new ArrayList<>();
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                results.add("denied:" + deniedPermissions);
            }
        };
        // Camera is granted beforehand, so the first request reports granted without asking, and
        // the second asks only for CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.requestRuntimePermissions(new String[]{Manifest.permission.CAMERA}, permissionListener);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
        screen.requestRuntimePermissions(asked, permissionListener);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // One denial yields denied with just CALL_PHONE listed, and all grants yield granted. This
        // gives the three results in order.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted, denied:[" + Manifest.permission.CALL_PHONE + "], granted]", results.toString());
    }

    @Test
    public void fragmentsInflateOnceAndShowLoading() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Part part = new Part();
        // commitNow attaches the fragment at once, so its view and loading dialog exist for the
        // checks below.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, part).commitNow();
        assertTrue(part.getView() instanceof TextView);
        part.showDialog();
        assertTrue(part.loading.isShowing());
        part.hideDialog();
        assertFalse(part.loading.isShowing());

        // showNow inflates the dialog right away. Its kept root must be the fragment's view, and
        // initView must have run once.
        Popup popup = new Popup();
        popup.showNow(screen.getSupportFragmentManager(), "popup");
        assertSame(popup.mRootView, popup.getView());
        assertEquals(1, popup.views);
    }

    @Test
    public void modelKeepsTokenInPreferences() throws Exception {
        BaseModel model = new BaseModel() {
        };
        // An empty token counts as none. A token set on one instance is read back by a new one, so
        // it lives outside the instance.
        model.setToken("");
        assertFalse(model.haveToken());
        model.setToken("abc");
        assertTrue(model.haveToken());
        assertEquals("abc", new BaseModel() {
        }.getToken());
        Buffer json = new Buffer();
        // bean2Json writes the map as a JSON body: a single id of 3 becomes {"id":3}.
        model.bean2Json(java.util.Collections.singletonMap("id", 3)).writeTo(json);
        assertEquals("{\"id\":3}", json.readUtf8());
    }
}
