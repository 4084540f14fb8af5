/*
 * Sends requests through RxManager.doSubscribe and records each outcome in answers as a tagged
 * string. One assertion then shows which listener callback ran and, for success, whether it ran on
 * the main thread. The first test covers a success, an HTTP error and a refused connection. The
 * second covers UserInfo.getUserToken, which keeps AppApplication.userTokenBean only when the
 * returned code matches the device id sent. useServerAt changes the port the calls go to.
 */
package com.cy.cyphonecoverapp;

import android.os.Looper;

import com.cy.cyphonecoverapp.dataLayer.serverData.UserInfo;
import com.cy.cyphonecoverapp.net.model.OrderModel;
import com.cy.cyphonecoverapp.ui.activities.CYStartActivity;
import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.Rx.RxManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: server calls reach the server and come back on the main thread, or fail as they should.
 */
public class ServerCallsTest extends AppTest {
    private final List<String> answers = new ArrayList<>();

    /**
     * Waits until exactly one callback has recorded an answer. Each test removes that answer after
     * checking it, so the next request starts from an empty list.
     */
    private <T> void request(Observable<T> call) throws Exception {
        RxManager.getInstance().doSubscribe(call, new ApiResultListener<T>() {
            @Override
            public void success(T t) {
                // The "main:" prefix appears only when success runs on the main looper, so
                // "main:OnePriceBean" shows both the type and the thread.
                answers.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "") + t.getClass().getSimpleName());
            }

            @Override
            public void other(String msg) {
                answers.add("other:" + msg);
            }

            @Override
            public void error(Throwable e) {
                answers.add("error:" + e.getClass().getSimpleName());
            }
        });
        waitFor(() -> answers.size() == 1);
    }

    @Test
    public void answersComeOnMainThreadAndErrorsAreSorted() throws Exception {
        request(new OrderModel().GetOnePrice());
        assertEquals("main:OnePriceBean", answers.remove(0));

        Map<String, Object> unknownOrder = new HashMap<>();
        unknownOrder.put("id", 999);
        unknownOrder.put("type", 2);
        // An order id the server does not know comes back as an HTTP error status, which reaches
        // error as HttpException.
        request(new OrderModel().GotoPay(unknownOrder));
        assertEquals("error:" + HttpException.class.getSimpleName(), answers.remove(0));

        // The socket takes a free port and is closed at once, so connections to that port are
        // refused. doSubscribe reports this through other with NET_ERROR_TEXT, not through error.
        try (ServerSocket closed = new ServerSocket(0)) {
            useServerAt(closed.getLocalPort());
        }
        request(new OrderModel().GetUserMemberInfo());
        assertEquals("other:" + BaseConfig.NET_ERROR_TEXT, answers.remove(0));
    }

    @Test
    public void tokenIsKeptOnlyWhenItsCodeEchoesTheDevice() throws Exception {
        CYStartActivity activity = Robolectric.buildActivity(CYStartActivity.class).setup().get();
        UserInfo.getUserToken(activity, "phone-1");
        waitFor(() -> AppApplication.userTokenBean != null);
        assertEquals("phone-1", AppApplication.userTokenBean.getCode());
        assertTrue(AppApplication.getToken().length() > 0);

        AppApplication.userTokenBean = null;
        AtomicInteger served = new AtomicInteger();
        // The stub answers with code "phone-2", which differs from the "phone-1" sent, so the
        // token must not be stored.
        useServerAt(StubServer.serve(0, exchange -> {
            served.incrementAndGet();
            byte[] body = "{\"code\":\"phone-2\",\"token\":\"t\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }));
        UserInfo.getUserToken(activity, "phone-1");
        // After the stub has served one request, the sleep and a final waitFor with an always-true
        // condition give the reply time to be handled before checking that nothing was stored.
        waitFor(() -> served.get() == 1);
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(AppApplication.userTokenBean);

        try (ServerSocket closed = new ServerSocket(0)) {
            useServerAt(closed.getLocalPort());
        }
        UserInfo.getUserToken(activity, "phone-1");
        // When the connection is refused, the token call shows NET_ERROR_TEXT as a toast.
        waitFor(() -> BaseConfig.NET_ERROR_TEXT.equals(ShadowToast.getTextOfLatestToast()));
    }
}
