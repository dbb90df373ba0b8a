/*
 * Builds an account without a password straight through the server API (a code request, then a
 * code login), saves its token so the password screen acts for that account, then drives the form.
 * Entries that differ only get a toast on click; matching entries with an invite code save, finish
 * the screen and open login. The server must then report the invite code, and the new password
 * must sign in.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordActivityTest extends AppTestBase {

    /** A new phone signs in by code (creating its account, without password) and sets one. */
    @Test
    public void newAccountSetsPasswordThenLogsInWithIt() throws Exception {
        String phone = "13900000002";
        call("GET", "/common/phone/code?phone=" + phone, null, null);
        // The code login response holds the token under data.token.
        String token = call("POST", "/app/login", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server.lastCode(phone) + "\"}", null).getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().save(AppConst.TOKEN, token);

        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        EditText confirm = screen.findViewById(R.id.et_password_confirm);
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");
        // The button stays disabled while the confirm field is empty.
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        confirm.setText("abc124");
        screen.findViewById(R.id.btn_login).performClick();
        // A mismatch is caught only on click, through a toast.
        assertEquals("请确认两次输入密码相同", ShadowToast.getTextOfLatestToast());

        confirm.setText("abc123");
        ((EditText) screen.findViewById(R.id.et_invite)).setText("INV1");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(screen::isFinishing);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The invite code is read back from the server with the same token, which proves the form
        // sent it.
        assertEquals("INV1", call("GET", "/app/account/getUserInfo", null, token)
                .getAsJsonObject("data").get("invitationCode").getAsString());
        // A non-empty result from signIn shows that the new password was stored.
        assertTrue(signIn(phone, "abc123").length() > 0);
    }
}
