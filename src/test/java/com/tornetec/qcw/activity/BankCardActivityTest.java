/*
 * Drives the bank-card screen and its edit screen against the test server from AppTestBase. The
 * first test signs in and waits for the card screen to show the stored card. It then follows the
 * tap into the edit screen through the intent that tap started, checks the prefilled fields and
 * the confirm button, and saves. Finally it checks both the server's user info and the card screen
 * after it resumes. The second test stops the server before the card screen loads, so the tap
 * carries no account data into the edit screen.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BankCardActivityTest extends AppTestBase {

    /**
     * The card screen is paused before the save and resumed after it, so the text checked at the
     * end comes from its resume path, not from its first load.
     */
    @Test
    public void cardOpensPrefilledEditWhoseSaveShowsOnReturn() throws Exception {
        String token = signIn(PHONE, PASSWORD);
        ActivityController<BankCardActivity> card = Robolectric.buildActivity(BankCardActivity.class).setup();
        idleUntil(() -> texts(card.get()).contains("6216610100000000001"));
        assertTrue(texts(card.get()).contains("中国银行"));
        card.get().findViewById(R.id.iv_bg_bank).performClick();
        BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class, nextStarted()).setup().get();
        EditText bank = edit.findViewById(R.id.tv_account_bank_info);
        EditText number = edit.findViewById(R.id.tv_card_no_info);
        EditText payee = edit.findViewById(R.id.tv_payee_info);
        assertEquals("中国银行", bank.getText().toString());
        assertEquals("张三", payee.getText().toString());
        View confirm = edit.findViewById(R.id.btn_login);
        // An empty card number disables confirm even though the other fields stay filled.
        number.setText("");
        assertFalse(confirm.isEnabled());
        bank.setText("招商银行");
        number.setText("6225880000000002");
        assertTrue(confirm.isEnabled());
        card.pause();
        confirm.performClick();
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server is asked directly with the sign-in token, so these assertions check what was
        // stored rather than what a screen shows.
        JsonObject me = call("GET", "/app/account/getUserInfo", null, token).getAsJsonObject("data");
        assertEquals("6225880000000002", me.get("bankCardNum").getAsString());
        assertEquals("张三", me.get("bankIdcard").getAsString());
        card.resume();
        idleUntil(() -> texts(card.get()).contains("招商银行"));
        assertTrue(texts(card.get()).contains("6225880000000002"));
    }

    /** A tap before the account has loaded opens the edit screen with empty fields. */
    @Test
    public void cardTappedBeforeItsInfoOpensEmptyEdit() throws Exception {
        signIn(PHONE, PASSWORD);
        // With the server stopped, the account request cannot be answered, so the card screen has
        // no info when it is tapped.
        server.stop();
        BankCardActivity card = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        card.findViewById(R.id.iv_bg_bank).performClick();
        BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class, nextStarted()).setup().get();
        assertEquals("", ((EditText) edit.findViewById(R.id.tv_account_bank_info)).getText().toString());
        assertFalse(edit.findViewById(R.id.btn_login).isEnabled());
    }
}
