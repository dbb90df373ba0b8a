/*
 * Drives the login screen under Robolectric against the test server: the first-run privacy popup,
 * the two agreement links, code login of a new phone, and password login. Each test calls open()
 * first, because it stores the screen in the login field that type and click then use. popup finds
 * a dialog by walking its context chain back to the activity, and toastsOn counts toasts by the
 * context they were made with, so dialogs and toasts left by other screens in the same run are
 * ignored. exitStatusOf puts in a temporary security manager that catches System.exit, so the test
 * JVM keeps running.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.PrivacyDialogUtils;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;

public class LoginActivityTest extends AppTestBase {

    /** The last popup (not the loading dialog) showing over activity, or null. */
    public static Dialog popup(Activity activity) {
        // The loop overwrites found on every match, so the later matching entry in the shown list
        // wins.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context is often a wrapper, such as a themed one, around the activity, so
            // it is unwrapped until it reaches the activity or a non-wrapper; a dialog from
            // another screen ends at some other context and is skipped.
            while (c instanceof ContextWrapper && c != activity) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // A ProgressDialog is left out so that a loading indicator shown at the same time is
            // never taken for the popup.
            if (d.isShowing() && c == activity && !(d instanceof ProgressDialog)) {
                found = d;
            }
        }
        return found;
    }

    /** How many times a toast was shown by activity (other screens of earlier tests may show theirs). */
    private static long toastsOn(Activity activity) {
        // Each recorded toast's private mContext field is read by reflection and compared by
        // identity, so only toasts built with this exact activity are counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> ReflectionHelpers.getField(t, "mContext") == activity).count();
    }

    private LoginActivity login;

    private LoginActivity open() {
        // setup() takes the activity through create, start, resume and visible, so the layout and
        // any popup shown while starting exist when this returns.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /** Clicks view and returns the status it passed to System.exit (which is stopped), or -1. */
    @SuppressWarnings("removal")
    private static int exitStatusOf(View view) {
        // This is a one-element array so that the anonymous manager can write the exit code back
        // to this method.
        int[] status = {-1};
        // The previous manager is saved so that finally restores it even if the click throws
        // something other than the expected exception.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every permission is allowed so the rest of the click runs normally; only exit is
            // intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit from going ahead; the exception unwinds out of
                // performClick and is swallowed below, leaving the recorded code in place.
                throw new SecurityException("exit");
            }
        });
        try {
            view.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // The result stays -1 when the click never reached System.exit.
        return status[0];
    }

    @Test
    public void firstRunKeepsPrivacyPopupUntilAgreed() {
        // The agreement flag is forced to false so that the popup shows on this open.
        SPUtils.getInstance().save(PrivacyDialogUtils.KEY, false);
        Dialog d = popup(open());
        WebView page = d.findViewById(R.id.wv_html);
        assertEquals("file:///android_asset/statement.html", shadowOf(page).getLastLoadedUrl());
        // Back must not close the popup and an outside touch must not cancel it, so the user can
        // only agree or quit.
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        // Cancel exits with status 0, and the agreement flag stays false.
        assertEquals(0, exitStatusOf(d.findViewById(R.id.tv_cancel)));
        assertFalse(SPUtils.getInstance().getBoolean(PrivacyDialogUtils.KEY, false));

        // Confirm dismisses the popup and stores the flag; a second open then finds no popup at
        // all.
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean(PrivacyDialogUtils.KEY, false));
        assertNull(popup(open()));
    }

    @Test
    public void protocolLinksOpenPagesWithoutButtons() {
        TextView line = open().findViewById(R.id.tv_agreement);
        assertEquals("未注册手机登录将自动生成账号，且代表您已阅读并同意《云途注册服务协议》《云途隐私政策》",
                line.getText().toString());
        // The agreement line must hold the two clickable spans, and the pages array pairs index 0
        // with statement.html and index 1 with privacy.html.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        String[] pages = {"statement", "privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(line);
            Dialog d = popup(login);
            assertEquals("file:///android_asset/" + pages[i] + ".html",
                    shadowOf((WebView) d.findViewById(R.id.wv_html)).getLastLoadedUrl());
            // These popups reuse the privacy layout but hide its button row, so they only show the
            // page.
            assertEquals(View.GONE, d.findViewById(R.id.ll_btn).getVisibility());
            // The popup is dismissed so that the next round's lookup finds the new dialog and not
            // this one.
            d.dismiss();
        }
    }

    @Test
    public void codeLoginOfNewPhoneOpensPasswordScreen() throws Exception {
        String phone = "13900000001";
        open();
        TextView code = login.findViewById(R.id.tv_code);
        // A ten-digit number is rejected with a toast and no code is sent, and login stays
        // disabled.
        type(R.id.et_phone, "1390000000");
        click(R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        type(R.id.et_phone, phone);
        click(R.id.tv_code);
        // The server's lastCode for the phone turns non-null once the code request has reached it.
        idleUntil(() -> server.lastCode(phone) != null);
        // The code button stays disabled while its countdown runs.
        assertFalse(code.isEnabled());
        type(R.id.et_verify, "bad");
        // Login is enabled once both fields hold text, even if the code is wrong.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(R.id.btn_login);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Moving the main looper on by 60 seconds runs the countdown out, which enables the button
        // again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
        // The right code for a phone with no account logs in, creating the account, and leads to
        // the password screen.
        type(R.id.et_verify, server.lastCode(phone));
        click(R.id.btn_login);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        click(R.id.tv_code);
        idleUntil(() -> server.lastCode(phone) != null);

        Intent next = nextStarted();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getString(AppConst.TOKEN, "").isEmpty());
    }

    @Test
    public void passwordLoginOpensMainScreenClearingTask() throws Exception {
        open();
        EditText second = login.findViewById(R.id.et_verify);
        // Each click on tv_login_type toggles between code and password mode: password mode hides
        // the code button and changes the second field's hint. The third click leaves the screen
        // in password mode.
        click(R.id.tv_login_type);
        assertEquals(View.GONE, login.findViewById(R.id.tv_code).getVisibility());
        assertEquals("请输入密码", second.getHint().toString());
        click(R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_code).getVisibility());
        assertEquals("请输入验证码", second.getHint().toString());
        click(R.id.tv_login_type);

        type(R.id.et_phone, PHONE);
        // Each wrong password is told on this screen, the second one too.
        type(R.id.et_verify, "wrong");
        // After the i-th attempt the test waits for exactly i toasts on this screen, so each
        // failure must produce its own toast; told is a final copy because the lambda needs one.
        for (int i = 1; i <= 2; i++) {
            click(R.id.btn_login);
            int told = i;
            idleUntil(() -> toastsOn(login) == told);
        }
        type(R.id.et_verify, PASSWORD);
        click(R.id.btn_login);
        // A successful login finishes the login screen.
        idleUntil(login::isFinishing);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so the main screen must start with only new-task and
        // clear-task, dropping the login screen from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(SPUtils.getInstance().getString(AppConst.TOKEN, "").isEmpty());
    }
}
