/*
 * Each test puts an account into one state, saves its token, opens the main screen, and waits for
 * the prompt its goods request brings up. The states covered are an unknown token, no password, no
 * real-name verification, and under review. Accounts are made straight through the server API:
 * newAccount logs a new phone in by code, and withPassword also sets a password. press clicks
 * whichever of the two dialog buttons shows the given label, so tests name choices as the user
 * sees them.
 */
package com.tornetec.qcw.base;

import static com.tornetec.qcw.activity.LoginActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.AuthActivity;
import com.tornetec.qcw.activity.LoginActivity;
import com.tornetec.qcw.activity.MainActivity;
import com.tornetec.qcw.activity.PasswordActivity;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The session prompts, each met by opening the main screen (whose goods list needs a full account). */
public class BaseActivityTest extends AppTestBase {

    /**
     * The main screen opened by prompt is kept so that later checks can look up popups and
     * finishing on it.
     */
    private MainActivity main;

    /** Opens the main screen with token saved and waits for its prompt. */
    private Dialog prompt(String token) throws Exception {
        // The token must be saved before the screen is built, so that its first request uses it.
        SPUtils.getInstance().save(AppConst.TOKEN, token);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> popup(main) != null);
        return popup(main);
    }

    /** Code login of a new phone: an account without password or verification. */
    private String newAccount(String phone) throws Exception {
        call("GET", "/common/phone/code?phone=" + phone, null, null);
        return call("POST", "/app/login", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server.lastCode(phone) + "\"}", null).getAsJsonObject("data").get("token").getAsString();
    }

    private String withPassword(String phone) throws Exception {
        String token = newAccount(phone);
        // The password is set through the API with the account's own token.
        call("POST", "/app/setPassword", "{\"password\":\"pw\"}", token);
        return token;
    }

    private static void press(Dialog d, String text) {
        // Cancel is checked before confirm; if neither label matches, nothing is clicked.
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
            if (d.<android.widget.TextView>findViewById(id).getText().toString().equals(text)) {
                d.findViewById(id).performClick();
                return;
            }
        }
    }

    private static String message(Dialog d) {
        return d.<android.widget.TextView>findViewById(R.id.tv_content).getText().toString();
    }

    @Test
    public void unknownTokenAsksToLogInAgain() throws Exception {
        Dialog d = prompt("stale");
        assertEquals("当前登录已失效，前往重新登陆？", message(d));
        // An unknown token is cleared to an empty string; the null default makes a removed key
        // fail this check.
        assertEquals("", SPUtils.getInstance().getString(AppConst.TOKEN, null));
        boolean loaded = false;
        // The loading dialog must have been shown and already dismissed when the prompt appears.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            loaded |= shown instanceof LoadingDialog && !shown.isShowing();
        }
        assertTrue(loaded);
        press(d, "确认");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Confirming sends the user to login and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountWithoutPasswordIsSentToSetOne() throws Exception {
        Dialog d = prompt(newAccount("13900000003"));
        assertEquals("当前账号未设置密码，前往设置？", message(d));
        press(d, "确认");
        assertEquals(PasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unverifiedAccountIsSentToVerifyWithLicenceChoice() throws Exception {
        String token = withPassword("13900000004");
        // Both rounds reuse the account and open a new main screen. After the first prompt a
        // second one asks about the business licence, and the chosen label becomes needLicense:
        // true only for the first label.
        for (String choice : new String[]{"需要办理", "不需办理"}) {
            Dialog d = prompt(token);
            assertEquals("当前账号未实名认证，前往认证？", message(d));
            press(d, "确认");
            Dialog second = popup(main);
            assertEquals("是否需要委托平台办理个体工商户？", message(second));
            press(second, choice);
            Intent next = nextStarted();
            assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(choice.equals("需要办理"), next.getBooleanExtra("needLicense", false));
            // Unlike the login prompt, this path keeps the main screen open.
            assertFalse(main.isFinishing());
        }
    }

    /** A 444 prompt closed with Back, then a 401: the new prompt carries the 401's message and screen. */
    @Test
    public void laterPromptCarriesItsOwnMessageAndScreen() throws Exception {
        prompt(withPassword("13900000006")).onBackPressed();
        assertNull(popup(main));
        // With the first prompt closed, an unknown token is saved and a refresh sends a new
        // request that brings up the second prompt.
        SPUtils.getInstance().save(AppConst.TOKEN, "stale");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil(() -> popup(main) != null);
        Dialog d = popup(main);
        assertEquals("当前登录已失效，前往重新登陆？", message(d));
        press(d, "确认");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountUnderReviewIsTold() throws Exception {
        String token = withPassword("13900000005");
        // Posts the owner form with a name field as multipart data to put the account under review
        // without using the screens.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/app/account/owner")
                .header("Authorization", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("name", "张三").build()).build()).execute().close();
        Dialog d = prompt(token);
        // Only the start of the message is checked.
        assertTrue(message(d).startsWith("您的账号正处于审核中"));
        press(d, "确定");
        // The under-review prompt's confirm only dismisses the dialog.
        assertFalse(d.isShowing());
    }
}
