/*
 * Tests the phone change screen. openWithCodeSent reaches it the way a user does, through the "my"
 * tab's info row, which passes the current phone as an extra. It then requests a code, which goes
 * to that current phone, and types the new phone. With the right code the change clears the saved
 * token, shows a toast and opens login, after which the new phone signs in with the old password.
 * A wrong code leaves the token, the screen and the server's phone unchanged.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PhoneEditActivityTest extends AppTestBase {
    private static final String NEW_PHONE = "13900139000";

    /** The tab's info row opens the screen with the current phone; the code goes to that phone. */
    private PhoneEditActivity openWithCodeSent() throws Exception {
        signIn(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // The test waits until the tab shows the phone, so the info row carries it before the
        // click.
        idleUntil(() -> texts(main).contains(PHONE));
        main.findViewById(R.id.view_my_info).performClick();
        Intent intent = nextStarted();
        assertEquals(PHONE, intent.getStringExtra("phone"));
        PhoneEditActivity screen = Robolectric.buildActivity(PhoneEditActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_code_verify).performClick();
        // The code is sent to the current phone, not to the new one typed afterwards.
        idleUntil(() -> server.lastCode(PHONE) != null);
        ((EditText) screen.findViewById(R.id.tv_phone_info)).setText(NEW_PHONE);
        return screen;
    }

    @Test
    public void newPhoneAndCodeChangePhoneThenNewPhoneSignsIn() throws Exception {
        PhoneEditActivity screen = openWithCodeSent();
        // Confirm stays disabled until the code field is filled.
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        ((EditText) screen.findViewById(R.id.tv_code_info)).setText(server.lastCode(PHONE));
        screen.findViewById(R.id.btn_login).performClick();
        // The default "x" keeps a missing key from ending the wait; only a token saved as an empty
        // string does.
        idleUntil(() -> "".equals(SPUtils.getInstance().getString(AppConst.TOKEN, "x")));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn(NEW_PHONE, PASSWORD);
    }

    @Test
    public void wrongCodeKeepsPhoneAndToken() throws Exception {
        PhoneEditActivity screen = openWithCodeSent();
        String token = SPUtils.getInstance().getString(AppConst.TOKEN, "");
        ((EditText) screen.findViewById(R.id.tv_code_info)).setText("000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, SPUtils.getInstance().getString(AppConst.TOKEN, ""));
        // A failed change starts no screen.
        assertNull(nextStarted());
        // The server still holds the old phone for this token.
        assertEquals(PHONE, call("GET", "/app/account/getUserInfo", null, token)
                .getAsJsonObject("data").get("phone").getAsString());
    }
}
