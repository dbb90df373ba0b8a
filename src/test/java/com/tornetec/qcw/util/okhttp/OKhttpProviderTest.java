/*
 * Checks that requests made through MainViewModel carry the token saved in SPUtils as a Bearer
 * Authorization header, and carry none once the saved token is blank. The two queued replies
 * answer the two user-info requests in order. The first reply also checks that the nested verify
 * status code is parsed into UserInfo.
 */
package com.tornetec.qcw.util.okhttp;

import static com.tornetec.qcw.LocalServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tornetec.qcw.LocalServer;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OKhttpProviderTest {

    /** The saved token goes with each call; without one no Authorization header is sent. */
    @Test
    public void sendsTheSavedToken() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        server.reply(200, "{\"code\":\"200\",\"data\":{\"name\":\"张三\",\"accountVerifyStatus\":{\"code\":\"3\",\"message\":\"已认证\",\"name\":\"VERIFIED\"}}}");
        // The second reply has no data; a 200 code is enough for the observer to receive a result.
        server.reply(200, "{\"code\":\"200\"}");
        SPUtils.getInstance().save(AppConst.TOKEN, "t1");
        AtomicReference<BaseData<UserInfo>> result = new AtomicReference<>();
        new MainViewModel().getUserInfo().observeForever(result::set);
        idleUntil(() -> result.get() != null);
        assertEquals("Bearer t1", server.requests.get(0).headers.getFirst("Authorization"));
        assertEquals("3", result.get().getData().getAccountVerifyStatus().getCode());

        // An empty string is saved rather than the key removed, so this shows a blank token is
        // treated as no token.
        SPUtils.getInstance().save(AppConst.TOKEN, "");
        // Cleared so the wait below ends on the second response, not the first.
        result.set(null);
        new MainViewModel().getUserInfo().observeForever(result::set);
        idleUntil(() -> result.get() != null);
        assertFalse(server.requests.get(1).headers.containsKey("Authorization"));
        server.stop();
    }
}
