/*
 * Tests AlipayActivity and AlipayEditActivity against the seeded backend. The seeded account's
 * details show in the list, are prefilled in the editor, survive a pause and resume, and appear in
 * the list once it resumes after saving. An account with nothing bound sees the empty view, whose
 * button opens the editor.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AlipayActivityTest extends AppTestBase {

    @Test
    public void editPrefilledSavesAndShowsNewValuesOnReturn() throws Exception {
        signIn(PHONE, PASSWORD);
        ActivityController<AlipayActivity> list = Robolectric.buildActivity(AlipayActivity.class).setup();
        // The list loads asynchronously, so the test waits for the seeded phone to appear before
        // checking the other fields.
        idleUntil(() -> texts(list.get()).contains(PHONE));
        assertTrue(texts(list.get()).contains("张三"));
        list.get().findViewById(R.id.iv_bg_bank).performClick();
        // The editor is built from the intent the list started, so it gets exactly the extras the
        // click passed.
        ActivityController<AlipayEditActivity> editing = Robolectric.buildActivity(AlipayEditActivity.class, nextStarted()).setup();
        AlipayEditActivity edit = editing.get();
        EditText name = edit.findViewById(R.id.tv_name_info), account = edit.findViewById(R.id.tv_phone_info);
        idleUntil(() -> PHONE.equals(account.getText().toString()));
        assertEquals("张三", name.getText().toString());
        View confirm = edit.findViewById(R.id.btn_login);
        assertTrue(confirm.isEnabled());
        // The confirm button follows the fields' content, so clearing the name must disable it.
        name.setText("");
        assertFalse(confirm.isEnabled());
        name.setText("李四");
        account.setText("lisi@example.com");
        // Leaving the app briefly keeps the edits.
        editing.pause().resume();
        // Idles the main looper for about half a second, so anything posted by the pause and
        // resume has run before the name is checked.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertEquals("李四", name.getText().toString());
        // Pausing the list first lets list.resume() below replay the return from the editor, which
        // is when the saved values must show.
        list.pause();
        confirm.performClick();
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        list.resume();
        idleUntil(() -> texts(list.get()).contains("lisi@example.com"));
        assertTrue(texts(list.get()).contains("李四"));
    }

    @Test
    public void accountWithoutAlipayShowsEmptyViewThatOpensEdit() throws Exception {
        // Requests an SMS code first, so that lastCode has a code to return for this new number.
        call("GET", "/common/phone/code?phone=13700137000", null, null);
        String token = call("POST", "/app/login", "{\"phone\":\"13700137000\",\"code\":\""
                + server.lastCode("13700137000") + "\"}", null).getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().save(AppConst.TOKEN, token);
        AlipayActivity screen = Robolectric.buildActivity(AlipayActivity.class).setup().get();
        idleUntil(() -> texts(screen).contains("暂未绑定支付宝"));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_alipay).getVisibility());
        screen.findViewById(R.id.btn_list_empty).performClick();
        assertEquals(AlipayEditActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
