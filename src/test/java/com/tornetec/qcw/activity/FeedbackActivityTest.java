/*
 * Checks that feedback entered from the main screen's rb_my tab and ll_feedback row is stored on
 * the test server. pickType opens the type list as a dialog, checks its two rows and taps one by
 * text. The test then toggles the text field to show that the submit button follows it, submits,
 * and reads the first stored record from server.feedback(). The picked row arrives as the SUGGEST
 * feedType, alongside the typed text and the account id.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivityTest extends AppTestBase {

    /** Picks the row with this text from the type list. */
    private static void pickType(Activity screen, String type) {
        screen.findViewById(R.id.view_character).performClick();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("异常报错", "改进建议"), texts(list));
        ArrayList<View> rows = new ArrayList<>();
        list.findViewsWithText(rows, type, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }

    @Test
    public void feedbackFromTabIsStoredOnServer() throws Exception {
        signIn(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Runs work queued by the tab click before the feedback row is tapped.
        idle();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().get();
        TextView submit = screen.findViewById(R.id.btn_next);

        pickType(screen, "改进建议");
        assertTrue(texts(screen).contains("改进建议"));
        // A picked type alone leaves submit disabled; the text box must also be non-empty, as the
        // toggle below shows.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_plate_number)).setText("希望增加夜间模式");
        assertTrue(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_plate_number)).setText("");
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_plate_number)).setText("希望增加夜间模式");

        submit.performClick();
        // The screen finishes itself once the server accepts the submission, so waiting on
        // isFinishing waits for the request.
        idleUntil(screen::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.feedback().get(0);
        assertEquals("SUGGEST", stored.get("feedType").getAsString());
        assertEquals("希望增加夜间模式", stored.get("feedText").getAsString());
        assertEquals(1, stored.get("accountId").getAsInt());
    }
}
