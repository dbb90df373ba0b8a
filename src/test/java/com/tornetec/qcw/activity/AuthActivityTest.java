/*
 * Drives AuthActivity, the multi-step verification screen, end to end on a freshly SMS-signed-in
 * account. It covers ID pictures picked through a simulated album result, text fields, date and
 * choice popups, an optional licence picture, the agreement PDFs, the signature pad, a recording
 * result and bank details, and finally submission. Each test then reads back what the server
 * stored and the order in which files were uploaded, including resuming after a refused upload.
 * NATIVE graphics mode gives the signature pad real bitmap drawing.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.view.SignatureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthActivityTest extends AppTestBase {
    /**
     * The activity under test; every open call replaces it, and all helpers act on it.
     */
    private AuthActivity auth;
    /**
     * The token from the latest open, used by submitted to read the account back.
     */
    private String token;

    /** Signs a new phone in by SMS (an account not yet verified) and opens the authentication. */
    private AuthActivity open(boolean needLicense, boolean grant) throws Exception {
        call("GET", "/common/phone/code?phone=13900000001", null, null);
        String body = "{\"phone\":\"13900000001\",\"code\":\"" + server.lastCode("13900000001") + "\"}";
        token = call("POST", "/app/login", body, null).getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().save(AppConst.TOKEN, token);
        // The permission is granted before setup because the screen requests it as it starts.
        // Passing grant false leaves the request pending for the refusal test.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // needLicense decides whether the licence picture is required; Next stays off until that
        // picture is picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra("needLicense", needLicense);
        auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        return auth;
    }

    /** A JPEG of side x side random pixels (large sides give files over 512 KB). */
    private static File jpeg(String name, int side) throws IOException {
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with side keeps the pixels the same on every run. Sides over 100 get noise,
        // which keeps a 1200 × 1200 JPEG over 512 KB; smaller sides get one flat colour and stay
        // small.
        Random r = new Random(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                img.setRGB(x, y, side > 100 ? r.nextInt() : 0x336699);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    private static void tap(View root, String text) {
        // Only touchable views are searched, and the first match in getTouchables order is
        // clicked.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    private static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog backwards. ProgressDialogs are skipped, so a loading
        // spinner shown over a popup is not mistaken for it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no popup");
    }

    /** Taps a picture, picks the album and answers as the album does with this file. */
    private void pick(int viewId, File file) {
        auth.findViewById(viewId).performClick();
        idle();
        tap(dialog(), "从相册选择");
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getPath()));
        // The answer reuses the request intent so the request code matches, and it returns the
        // pick as a Photo list under the album's result key.
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        idle();
    }

    private void date(int viewId, int year) {
        auth.findViewById(viewId).performClick();
        // Once the popup is up, the first NumberPicker inside view_date_picker is set to year and
        // confirmed.
        idle();
        ((NumberPicker) ((ViewGroup) dialog().findViewById(R.id.view_date_picker)).getChildAt(0)).setValue(year);
        dialog().findViewById(R.id.iv_confirm).performClick();
        idle();
    }

    private void type(int viewId, String text) {
        ((TextView) auth.findViewById(viewId)).setText(text);
        idle();
    }

    private View next() {
        return auth.findViewById(R.id.btn_next);
    }

    /** Fills the identity step; the last field typed is the email. */
    private void identity(File front, File back) throws Exception {
        pick(R.id.iv_id_front, front);
        pick(R.id.iv_id_back, back);
        // Picking each ID picture uploads it at once, so exactly two uploads exist before the
        // fields are filled; later assertions skip these two entries.
        idleUntil(() -> server.uploads.size() == 2);
        type(R.id.et_name, "李四");
        type(R.id.et_id, "110101199001011234");
        date(R.id.tv_validity_start, 2020);
        date(R.id.tv_validity_end, 2040);
        auth.findViewById(R.id.et_education).performClick();
        idle();
        tap(dialog(), "本科");
        auth.findViewById(R.id.et_political).performClick();
        idle();
        tap(dialog(), "群众");
        // Every field except the email is filled at this point, so Next must still be off.
        assertFalse(next().isEnabled());
        type(R.id.et_email, "li@example.com");
    }

    /** Signs on the pad and confirms. */
    private void sign() throws Exception {
        next().performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, auth.getRequestedOrientation());
        SignatureView pad = (SignatureView) ((ViewGroup) dialog().findViewById(R.id.fl_view)).getChildAt(0);
        // The pad has no size in the test until it is laid out; 300 × 100 leaves room for the
        // stroke.
        pad.layout(0, 0, 300, 100);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // x = 20 + 100 × action gives DOWN (0) at 20, UP (1) at 120 and MOVE (2) at 220, all
            // at y 50. The events are sent in array order, DOWN, MOVE, UP, which forms one stroke.
            pad.onTouchEvent(MotionEvent.obtain(0, 0, action, 20 + 100 * action, 50, 0));
        }
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> texts(auth).stream().anyMatch(t -> t.contains("电子签名")));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, auth.getRequestedOrientation());
    }

    /** Records (RecordActivity answers 101 with the path) and fills the account step. */
    private void videoAndAccount(File video) {
        auth.findViewById(R.id.btn_record).performClick();
        Intent record = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertFalse(next().isEnabled());
        // RecordActivity answers with result code 101 and the file path under "path"; Next turns
        // on only after this answer.
        shadowOf(auth).receiveResult(record, 101, new Intent().putExtra("path", video.getPath()));
        idle();
        assertTrue(next().isEnabled());
        next().performClick();
        idle();
        // The account step shows the name and ID number entered in the identity step.
        assertTrue(texts(auth).containsAll(List.of("李四", "110101199001011234")));
        type(R.id.et_bank, "工商银行");
        type(R.id.et_card, "6222000011112222");
        // Bank and card alone leave Next off; typing the phone completes the step.
        assertFalse(next().isEnabled());
        type(R.id.et_phone, "13900000001");
        assertTrue(next().isEnabled());
    }

    private JsonObject submitted() throws Exception {
        // Submitting finishes the screen and starts ResultTipActivity; that intent is turned into
        // an activity so its text can be checked.
        idleUntil(() -> auth.isFinishing());
        Intent result = nextStarted();
        Activity tip = Robolectric.buildActivity(ResultTipActivity.class, result).setup().get();
        assertTrue(texts(tip).contains("认证已提交"));
        return call("GET", "/app/account/getUserInfo", null, token).getAsJsonObject("data");
    }

    /** With a licence: every step from the pictures to the result page, and what the server holds. */
    @Test
    public void licensedAuthenticationIsSubmittedThroughAllSteps() throws Exception {
        open(true, true);
        identity(jpeg("front.jpg", 40), jpeg("back.jpg", 40));
        assertFalse(next().isEnabled());
        pick(R.id.iv_id_photo, jpeg("licence.jpg", 40));
        assertTrue(next().isEnabled());

        next().performClick();
        // The identity step's personal data is not written to the log.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("110101199001011234")));
        idle();
        RecyclerView pdf = auth.findViewById(R.id.rv_pdf);
        // With a licence the agreement list has two entries, and the second URL's content must
        // include the entered name; without a licence the list has one entry.
        idleUntil(() -> pdf.getAdapter().getItemCount() == 2);
        String url = ((BaseQuickAdapter<String, ?>) pdf.getAdapter()).getData().get(1);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("李四"));

        // Cancel on the pad returns to the agreement in portrait; Next opens the pad again.
        next().performClick();
        idle();
        dialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, auth.getRequestedOrientation());
        assertTrue(next().isEnabled());
        sign();
        // Only with a licence does the signed agreement name the user beside 委托代理证明; the second
        // test expects that text to be absent.
        assertTrue(texts(auth).stream().anyMatch(t -> t.contains("李四《委托代理证明》")));

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        videoAndAccount(video);
        // The licence upload fails; pressing again resumes with the licence.
        server.refusedUploads.add("licence.jpg");
        next().performClick();
        // Waits for the failure toast before clearing the refusal, so the first attempt has really
        // been rejected.
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        server.refusedUploads.clear();
        next().performClick();
        JsonObject me = submitted();

        // subList(2, 6) skips the two uploads made when the pictures were picked. Each file
        // appears once, so the retry did not resend the front and back, and the refused attempt is
        // not in the list.
        assertEquals(List.of("front.jpg", "back.jpg", "licence.jpg", "video.mp4"), server.uploads.subList(2, 6));
        assertEquals("VERIFYING", me.getAsJsonObject("accountVerifyStatus").get("name").getAsString());
        assertTrue(me.has("signImg"));
        assertEquals("李四", me.get("name").getAsString());
        assertEquals("UNDERGRADUATE", me.get("education").getAsString());
        assertEquals("MASSES", me.get("politicalStatus").getAsString());
        // Validity is stored as start-end with dotted dates, which must carry the picked years
        // 2020 and 2040.
        assertTrue(me.get("effectiveTime").getAsString().matches("2020\\.\\d\\d\\.\\d\\d-2040\\.\\d\\d\\.\\d\\d"));
        // YES follows from the licence; the test without a licence expects NO.
        assertEquals("YES", me.get("registerBusiness").getAsString());
        assertEquals("6222000011112222", me.get("bankCardNum").getAsString());
    }

    /** Without a licence: a front picture over 512 KB is shrunk first; a failed video upload resumes alone. */
    @Test
    public void bigPictureIsShrunkAndFailedVideoUploadResumes() throws Exception {
        open(false, true);
        File front = jpeg("big.jpg", 1200);
        // Confirms that the generated front picture is over 512 KB before it is used.
        assertTrue(front.length() > 512 * 1024);
        // A back picture that is a GIF over 512 KB goes up as it is.
        identity(front, bigGif("back"));
        assertTrue(next().isEnabled());
        next().performClick();
        idle();
        RecyclerView pdf = auth.findViewById(R.id.rv_pdf);
        idleUntil(() -> pdf.getAdapter().getItemCount() == 1);
        sign();
        assertFalse(texts(auth).stream().anyMatch(t -> t.contains("委托代理证明")));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        videoAndAccount(video);
        server.refusedUploads.add("video.mp4");
        next().performClick();
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        server.refusedUploads.clear();
        next().performClick();
        JsonObject me = submitted();

        List<String> chain = server.uploads.subList(2, server.uploads.size());
        assertEquals(3, chain.size());
        // The front goes up under a name starting with luban_, while the GIF keeps its own name
        // and the refused video appears only once.
        assertTrue(chain.get(0).startsWith("luban_"));
        assertEquals(List.of("back.gif", "video.mp4"), chain.subList(1, 3));
        assertEquals("NO", me.get("registerBusiness").getAsString());
        assertFalse(me.has("idPhotoImg"));
    }

    /** The read validity is cut in two halves, so dates with dashes and a missing end show as read. */
    @Test
    public void readValidityIsSplitInHalves() throws Exception {
        open(false, true);
        // The 21-character string has a 10-character date on each side of its middle dash, so
        // cutting it in half gives 2020-01-01 and 2040-01-01 even though each date contains
        // dashes.
        LiveEventBus.get("idInfo1").post("2020-01-01-2040-01-01");
        idle();
        assertEquals("2020-01-01", ((TextView) auth.findViewById(R.id.tv_validity_start)).getText().toString());
        assertEquals("2040-01-01", ((TextView) auth.findViewById(R.id.tv_validity_end)).getText().toString());
        // With nothing after the dash, the end field is left empty.
        LiveEventBus.get("idInfo1").post("2020.01.01-");
        idle();
        assertEquals("", ((TextView) auth.findViewById(R.id.tv_validity_end)).getText().toString());
    }

    /** Refusing storage closes the screen; "切换账号" signs out after the confirm. */
    @Test
    public void refusedPermissionClosesAndSwitchAccountSignsOut() throws Exception {
        open(false, false);
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        // Answers the pending request as denied, using the same code and permissions the activity
        // asked for.
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(auth.isFinishing());

        // Signs the same phone in again and builds a new activity, this time with the permission
        // granted.
        open(false, true);
        auth.findViewById(R.id.tv_login).performClick();
        idle();
        tap(dialog(), "确认");
        // Because the null default is not returned, signing out must store an empty token rather
        // than remove the key.
        assertEquals("", SPUtils.getInstance().getString(AppConst.TOKEN, null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
