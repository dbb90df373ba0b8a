/*
 * Drives the main screen's "my" tab through AppTestBase's sign-in, call and server helpers. It
 * covers the account shown, the verification tip, the advert switch, the upgrade row, logout and
 * account deletion. openMyTab builds MainActivity, taps the tab and waits until the phone number
 * is filled in, so each test must sign in or save a token before calling it. Dialogs are answered
 * through the latest shown dialog. Both exit paths end in assertLoginOpenedOnClearedTask, which
 * reads the next started intent and the saved token.
 */
package com.tornetec.qcw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.LoginActivity;
import com.tornetec.qcw.activity.MainActivity;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.InitBuglyUtil;
import com.tornetec.qcw.util.SPUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyFragmentTest extends AppTestBase {

    /** Opens the main screen on the "my" tab and waits for the account to load. */
    private MainActivity openMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Both checks are needed: the view exists as soon as the tab is shown, but its text only
        // appears once the account request has answered.
        idleUntil(() -> main.findViewById(R.id.tv_user_phone) != null
                && ((TextView) main.findViewById(R.id.tv_user_phone)).length() > 0);
        return main;
    }

    private static void answer(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only "确认" maps to the confirm button; any other string clicks cancel.
        d.findViewById(button.equals("确认") ? R.id.tv_confirm : R.id.tv_cancel).performClick();
    }

    private static void assertLoginOpenedOnClearedTask() {
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the existing task, so back from the login screen cannot
        // return to MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtils.getInstance().getString(AppConst.TOKEN, ""));
    }

    @Test
    public void tabShowsAccountFromServerAndVersion() throws Exception {
        signIn(PHONE, PASSWORD);
        MainActivity main = openMyTab();
        assertTrue(texts(main).containsAll(List.of("张三", PHONE, "已认证", "当前版本V1.0.9")));
        assertEquals(Color.parseColor("#00be32"), ((TextView) main.findViewById(R.id.tv_verify_tip)).getCurrentTextColor());
        // A view made again leaves no observer behind on the main screen.
        LifecycleRegistry lifecycle = (LifecycleRegistry) main.getLifecycle();
        // The observer count is taken before and after remakeView. Observers the fragment
        // registers for its view must go away with the old view, or the count would grow.
        int observers = lifecycle.getObserverCount();
        remakeView(main, MyFragment.class);
        assertEquals(observers, lifecycle.getObserverCount());
    }

    @Test
    public void unverifiedAccountTipIsNotGreen() throws Exception {
        // This account signs in by SMS code instead of signIn: request a code, read it back from
        // the server, post it to /app/login and save the returned token. Its tip then shows as
        // unverified.
        call("GET", "/common/phone/code?phone=13700137000", null, null);
        SPUtils.getInstance().save(AppConst.TOKEN, call("POST", "/app/login", "{\"phone\":\"13700137000\",\"code\":\""
                + server.lastCode("13700137000") + "\"}", null).getAsJsonObject("data").get("token").getAsString());
        TextView tip = openMyTab().findViewById(R.id.tv_verify_tip);
        assertEquals("未认证", tip.getText().toString());
        assertFalse(tip.getCurrentTextColor() == Color.parseColor("#00be32"));
    }

    @Test
    public void advertSwitchStartsOnAndKeepsEachToggle() throws Exception {
        signIn(PHONE, PASSWORD);
        Switch advert = openMyTab().findViewById(R.id.switch_advert);
        assertTrue(advert.isChecked());
        advert.performClick();
        // Each tap is saved at once as "0" or "1". The next line builds a second MainActivity,
        // which must read the saved "0" back.
        assertEquals("0", SPUtils.getInstance().getString(AppConst.ADVERT_SWITCH, ""));
        assertFalse(((Switch) openMyTab().findViewById(R.id.switch_advert)).isChecked());
        advert.performClick();
        assertEquals("1", SPUtils.getInstance().getString(AppConst.ADVERT_SWITCH, ""));
    }

    /** Bugly starts as App does once consent is given; its server cannot be reached here. */
    @Test
    public void upgradeTapLeavesAppRunning() throws Exception {
        signIn(PHONE, PASSWORD);
        // Bugly is started before the tab opens so the tap goes through it. idle then drains the
        // posted work before the activity is checked.
        InitBuglyUtil.init();
        MainActivity main = openMyTab();
        main.findViewById(R.id.ll_upgrade).performClick();
        idle();
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutAfterConfirmOnlyClearsTokenAndOpensLogin() throws Exception {
        String token = signIn(PHONE, PASSWORD);
        MainActivity main = openMyTab();
        main.findViewById(R.id.view_logout).performClick();
        // Cancelling first shows the dialog alone changes nothing: the token and the activity both
        // survive.
        answer("取消");
        assertEquals(token, SPUtils.getInstance().getString(AppConst.TOKEN, ""));
        assertFalse(main.isFinishing());
        main.findViewById(R.id.view_logout).performClick();
        answer("确认");
        assertLoginOpenedOnClearedTask();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deleteAccountRemovesItOnServer() throws Exception {
        String token = signIn(PHONE, PASSWORD);
        MainActivity main = openMyTab();
        main.findViewById(R.id.ll_user_logoff).performClick();
        answer("确认");
        // Deletion needs a server round trip, so the test polls until MainActivity finishes
        // instead of checking right after the tap.
        idleUntil(main::isFinishing);
        assertLoginOpenedOnClearedTask();
        // The old token now gets 401 and the password login gets 500. This shows the account is
        // gone on the server, not just the local token.
        assertEquals("401", call("GET", "/app/account/getUserInfo", null, token).get("code").getAsString());
        assertEquals("500", call("POST", "/app/uLogin",
                "{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}", null).get("code").getAsString());
    }
}
