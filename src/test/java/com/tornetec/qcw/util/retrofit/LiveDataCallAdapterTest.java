/*
 * Exercises how responses reach callers through LoginViewModel's code login. A code of 200 goes to
 * the returned LiveData; other codes, HTTP errors and connection failures are posted to
 * LiveEventBus under net_error. setUp starts the server and subscribes errorObserver, and tearDown
 * unsubscribes it before stopping the server. login waits until either channel has a value.
 */
package com.tornetec.qcw.util.retrofit;

import static com.tornetec.qcw.LocalServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.LocalServer;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.LoginBean;
import com.tornetec.qcw.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The adapter's branches, reached through LoginViewModel's code login as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataCallAdapterTest {
    private final LocalServer server = new LocalServer();
    private final AtomicReference<BaseData<LoginBean>> result = new AtomicReference<>();
    private final AtomicReference<BaseData<?>> error = new AtomicReference<>();
    /**
     * One observer instance is kept so the same reference can be removed in tearDown; a new lambda
     * there would not match it.
     */
    private final Observer<Object> errorObserver = o -> error.set((BaseData<?>) o);

    @Before
    public void setUp() throws Exception {
        server.start();
        LiveEventBus.get("net_error").observeForever(errorObserver);
    }

    @After
    public void tearDown() {
        LiveEventBus.get("net_error").removeObserver(errorObserver);
        server.stop();
    }

    private void login() throws InterruptedException {
        new LoginViewModel().getLoginData("13800000000", "1234").observeForever(result::set);
        // Either outcome ends the wait, so each test asserts which one arrived and, where it
        // matters, that the other stayed empty.
        idleUntil(() -> result.get() != null || error.get() != null);
    }

    @Test
    public void code200ReachesTheObserver() throws Exception {
        server.reply(200, "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"token\":\"t1\",\"isNew\":true}}");
        login();
        assertEquals("t1", result.get().getData().getToken());
        assertTrue(result.get().getData().isNew());
        assertNull(error.get());
        LocalServer.Request request = server.requests.get(0);
        assertEquals("/app/login", request.path);
        assertTrue(request.body, request.body.contains("\"phone\":\"13800000000\"") && request.body.contains("\"code\":\"1234\""));
    }

    @Test
    public void otherCodeGoesToNetError() throws Exception {
        // HTTP 200 with any code but 200 counts as an error: the parsed body goes to net_error
        // with its own code, 446.
        server.reply(200, "{\"code\":\"446\",\"msg\":\"请设置密码\"}");
        login();
        assertEquals("446", error.get().getCode());
        assertNull(result.get());
    }

    @Test
    public void httpErrorPostsItsBodyOrTheFallback() throws Exception {
        server.reply(500, "{\"code\":\"500\",\"msg\":\"服务异常\"}");
        login();
        assertEquals("服务异常", error.get().getMsg());

        // Reset between calls so each assertion reads this login's error, not the previous one.
        error.set(null);
        server.reply(502, "");
        login();
        // An empty body cannot be parsed, so the fallback error with code 9999 is posted instead.
        assertEquals("9999", error.get().getCode());
        assertNull(result.get());

        // An HTML error page from a proxy is no JSON: the fallback too.
        error.set(null);
        server.reply(502, "<html><body>Bad Gateway</body></html>");
        login();
        assertEquals("数据异常", error.get().getMsg());
    }

    @Test
    public void connectionFailureGivesMinusOne() throws Exception {
        // Stopping the server makes the connection fail, which arrives as code -1 with its own
        // message.
        server.stop();
        login();
        assertEquals("-1", error.get().getCode());
        assertEquals("服务器连接失败", error.get().getMsg());
        // Started again so tearDown's stop finds a running server.
        server.start();
    }
}
