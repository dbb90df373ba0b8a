/*
 * Drives the listing of vehicles and equipment through the upload form, the contract screen
 * (LicenseActivity) and the result screen, checking both the screens and what the server stored.
 * The helpers stand in for the user and the photo picker: fillVehicle types the fields and places
 * the pictures, pick answers the picker with a file, and tile lays out a list so a given tile
 * exists. started and await scan the started-activity intents, so each screen is built from the
 * intent the previous one started. jpeg writes real JPEG files, and download fetches uploads back
 * for byte comparison.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.LocalServer;
import com.tornetec.qcw.R;
import com.tornetec.qcw.api.ApiRetrofit;
import com.tornetec.qcw.bean.ContractBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Listing a vehicle or equipment, and editing and re-signing goods. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListGoodsTest extends AppTestBase {

    /**
     * Every test starts signed in; the token is not kept, so helpers that call the server sign in
     * again.
     */
    @Before
    public void owner() throws IOException {
        signIn(PHONE, PASSWORD);
    }

    /** Listing a vehicle: form, pictures, upload chain, contract, signing, result page, list. */
    @Test
    public void listVehicleSignsContractAndClosesFlow() throws Exception {
        // NewVehicleActivity is the chooser between adding a vehicle (rl_add_car) and adding
        // equipment (rl_add_equipment).
        Activity chooser = Robolectric.buildActivity(NewVehicleActivity.class).setup().get();
        chooser.findViewById(R.id.rl_add_car).performClick();
        UploadVehicleInfoActivity form = Robolectric.buildActivity(UploadVehicleInfoActivity.class,
                await(UploadVehicleInfoActivity.class)).setup().get();
        // GIFs over 512 KB, which Luban leaves as they are, go up unchanged.
        File[] pics = {jpeg("id"), jpeg("copy"), bigGif("person"),
                jpeg("entrust"), bigGif("car")};
        // With 他人委托 the first four pictures fill the four fixed rows and the fifth becomes
        // exterior tile 0.
        fillVehicle(form, "他人委托", pics);
        View next = form.findViewById(R.id.btn_next);
        assertTrue(next.isEnabled());
        next.performClick();
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class,
                await(LicenseActivity.class)).setup().get();
        license.findViewById(R.id.btn_next).performClick();
        ResultTipActivity result = Robolectric.buildActivity(ResultTipActivity.class,
                await(ResultTipActivity.class)).setup().get();
        assertTrue(texts(result).contains("车辆保存成功"));

        // newest reads the first row of page 1 of the goods list, which this test takes as the
        // goods just saved.
        JsonObject goods = newest();
        assertEquals("京B12345", goods.get("vehicleNum").getAsString());
        // Newly saved goods start in status "0", under review.
        assertEquals("0", goods.getAsJsonObject("status").get("code").getAsString());
        // Each picture is uploaded into its own slot, in order.
        String[] urls = {goods.get("drivingLicensePrincipal").getAsString(),
                goods.get("drivingLicenseDeputy").getAsString(), goods.get("personCarImg").getAsString(),
                goods.get("entrustedLeaseImg").getAsString(),
                goods.getAsJsonArray("exteriorDtos").get(0).getAsJsonObject().get("exteriorImg").getAsString()};
        for (int i = 0; i < pics.length; i++) {
            // The small JPEGs also match byte for byte, since they stay below the 512 KB shrink
            // threshold.
            assertArrayEquals(Files.readAllBytes(pics[i].toPath()), download(urls[i]));
        }

        result.findViewById(R.id.btn_confirm).performClick();
        // Confirm on the result page goes to the main screen and finishes every screen of the
        // flow.
        assertEquals(MainActivity.class.getName(), await(MainActivity.class).getComponent().getClassName());
        assertTrue(form.isFinishing() && license.isFinishing() && result.isFinishing());
    }

    /** Next needs every field and picture; the entrust row is for 他人委托 only; at most six exteriors. */
    @Test
    public void nextNeedsAllPicturesAndExteriorsStopAtSix() throws Exception {
        UploadVehicleInfoActivity form = Robolectric.buildActivity(UploadVehicleInfoActivity.class).setup().get();
        View next = form.findViewById(R.id.btn_next);
        View entrustRow = form.findViewById(R.id.rl_entrust);
        // 本人产权 has three fixed rows, so these three pictures fill rl_driver_id, rl_driver_copy and
        // rl_photo, and no exterior is picked yet.
        fillVehicle(form, "本人产权", jpeg("id"), jpeg("copy"), jpeg("person"));
        assertEquals(View.GONE, entrustRow.getVisibility());
        // Without an exterior picture, Next stays disabled.
        assertFalse(next.isEnabled());
        RecyclerView rv = form.findViewById(R.id.rv_vehicle_appearance);
        for (int i = 0; i < 6; i++) {
            // Each pick fills the add tile at position i; a new add tile follows at i + 1 until
            // six pictures are in.
            pick(form, tile(rv, i), jpeg("car" + i));
            assertTrue(next.isEnabled());
        }
        // Six pictures leave no add tile; deleting one brings it back, deleting all disables Next.
        assertEquals(View.VISIBLE, tile(rv, 5).findViewById(R.id.iv_del).getVisibility());
        for (int i = 5; i >= 0; i--) {
            // Deleting from the last tile backwards turns each freed position into the add tile,
            // which has no delete button.
            tile(rv, i).findViewById(R.id.iv_del).performClick();
            assertEquals(View.GONE, tile(rv, i).findViewById(R.id.iv_del).getVisibility());
        }
        // Only the add tile remains.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(next.isEnabled());

        pick(form, tile(rv, 0), jpeg("car"));
        assertTrue(next.isEnabled());
        ((EditText) form.findViewById(R.id.et_rent)).setText("");
        assertFalse(next.isEnabled());
        ((EditText) form.findViewById(R.id.et_rent)).setText("300");
        choose(form, "他人委托");
        assertEquals(View.VISIBLE, entrustRow.getVisibility());
        // Switching to 他人委托 shows the entrust row, and Next waits for its picture.
        assertFalse(next.isEnabled());
        pick(form, entrustRow, jpeg("entrust"));
        assertTrue(next.isEnabled());
    }

    /**
     * Pictures over 512 KB are shrunk before upload; uploads go one by one in slot order; after a
     * failed upload Next resumes at the failed picture. The upload host here is a scripted one.
     */
    @Test
    public void chainShrinksBigPictureAndResumesAfterFailedUpload() throws Exception {
        // A second LocalServer takes the picture uploads, so each upload's answer can be set with
        // reply and each request body read back from requests.
        LocalServer uploads = new LocalServer();
        String host = uploads.start();
        // qcw.baseUrl keeps ordinary calls on the main test server. The cleared
        // ApiRetrofit.mInstance is then rebuilt by getInstanceOss with the scripted host for
        // uploads.
        System.setProperty("qcw.baseUrl", server.baseUrl());
        ApiRetrofit.mInstance = null;
        ApiRetrofit.getInstanceOss(host);
        try {
            UploadVehicleInfoActivity form = Robolectric.buildActivity(UploadVehicleInfoActivity.class).setup().get();
            // 1200 px of random noise compresses poorly, so this JPEG exceeds 512 KB, as the next
            // line checks.
            File big = jpeg("big", 1200, true);
            assertTrue(big.length() > 512 * 1024);
            fillVehicle(form, "本人产权", big, jpeg("copy"), jpeg("person"), jpeg("car"));
            // The first upload succeeds with "u1" and the second fails, so the chain stops at the
            // copy picture.
            uploads.reply(200, "{\"code\":\"200\",\"data\":\"u1\"}");
            uploads.reply(500, "{\"code\":\"500\",\"msg\":\"上传失败\"}");
            form.findViewById(R.id.btn_next).performClick();
            idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            // The failure keeps the form open: no contract screen was started.
            assertNull(started(LicenseActivity.class));
            // The form keeps its exterior picture and the add tile, which still opens the picker.
            RecyclerView rv = form.findViewById(R.id.rv_vehicle_appearance);
            // The list holds one exterior picture plus the add tile.
            assertEquals(2, rv.getAdapter().getItemCount());
            tile(rv, 1).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // Three more successes cover the retried copy, the person picture and the car picture.
            // The first picture is not sent again, because its "u1" is kept.
            for (int i = 2; i <= 4; i++) {
                uploads.reply(200, "{\"code\":\"200\",\"data\":\"u" + i + "\"}");
            }
            form.findViewById(R.id.btn_next).performClick();
            ContractBean contract = (ContractBean) await(LicenseActivity.class).getSerializableExtra("Contract");
            List<String> sent = new ArrayList<>();
            // The multipart filename of each recorded request shows which file was sent.
            for (LocalServer.Request r : uploads.requests) {
                Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(r.body);
                assertTrue(m.find());
                sent.add(m.group(1));
            }
            // The big picture goes up under a luban_ name, with a request body under 512 KB.
            assertTrue(sent.get(0).startsWith("luban_") && uploads.requests.get(0).body.length() < 512 * 1024);
            // copy.jpg appears twice: once for the failed attempt, once for the retry that resumes
            // at it.
            assertEquals(List.of("copy.jpg", "copy.jpg", "person.jpg", "car.jpg"), sent.subList(1, 5));
            // The URLs land in the contract in slot order, and nothing from the failed attempt is
            // among them.
            assertEquals(List.of("u1", "u2", "u3", "u4"), List.of(contract.getDrivingLicensePrincipal(),
                    contract.getDrivingLicenseDeputy(), contract.getPersonCarImg(),
                    contract.getExteriorDtos().get(0).getExteriorImg()));
        } finally {
            // Stops the scripted server even when an assertion fails.
            uploads.stop();
        }
    }

    /** Listing equipment: purchase proofs and exteriors, then the equipment result text. */
    @Test
    public void listEquipmentSignsContract() throws Exception {
        Activity chooser = Robolectric.buildActivity(NewVehicleActivity.class).setup().get();
        chooser.findViewById(R.id.rl_add_equipment).performClick();
        UploadEquipInfoActivity form = Robolectric.buildActivity(UploadEquipInfoActivity.class,
                await(UploadEquipInfoActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_equipment)).setText("挖掘机");
        ((EditText) form.findViewById(R.id.et_brand)).setText("三一");
        ((EditText) form.findViewById(R.id.et_rent)).setText("900");
        choose(form, "本人产权");
        File person = bigGif("person");
        // Choosing "拍照" answers as the camera would, for the person row.
        pick(form, form.findViewById(R.id.rl_photo), person, "拍照");
        RecyclerView proofs = form.findViewById(R.id.rv_prove);
        pick(form, tile(proofs, 0), jpeg("proof1"));
        pick(form, tile(proofs, 1), jpeg("proof2"));
        View next = form.findViewById(R.id.btn_next);
        // Purchase proofs alone do not enable Next; an exterior picture is still needed.
        assertFalse(next.isEnabled());
        RecyclerView exteriors = form.findViewById(R.id.rv_equip_appearance);
        pick(form, tile(exteriors, 0), bigGif("device"));
        assertTrue(next.isEnabled());
        // A failed upload leaves both lists with their pictures and add tiles.
        server.refusedUploads.add("device.gif");
        next.performClick();
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, exteriors.getAdapter().getItemCount());
        // Two proofs plus the add tile, and one exterior plus the add tile, are still in place.
        assertEquals(3, proofs.getAdapter().getItemCount());
        // Clearing the refusal lets the second Next finish the chain.
        server.refusedUploads.clear();
        next.performClick();
        Intent licenseIntent = await(LicenseActivity.class);
        Robolectric.buildActivity(LicenseActivity.class, licenseIntent).setup().get()
                .findViewById(R.id.btn_next).performClick();
        ResultTipActivity result = Robolectric.buildActivity(ResultTipActivity.class,
                await(ResultTipActivity.class)).setup().get();
        assertTrue(texts(result).contains("设备保存成功"));

        JsonObject goods = newest();
        assertEquals("挖掘机", goods.get("equipmentName").getAsString());
        // Equipment is stored with goodsType code "1".
        assertEquals("1", goods.getAsJsonObject("goodsType").get("code").getAsString());
        assertEquals(2, goods.getAsJsonArray("buyProves").size());
        // The big GIF sent through the camera path is stored unchanged.
        assertArrayEquals(Files.readAllBytes(person.toPath()), download(goods.get("personCarImg").getAsString()));
    }

    /** Editing goods that failed review: the form is filled from the server and re-signing puts it back under review. */
    @Test
    public void editFailedVehicleResignsWithPut() throws Exception {
        // Goods 4 is the vehicle that failed review. The form fetches and fills it, and Next
        // enables only once that is done.
        UploadVehicleInfoActivity form = Robolectric.buildActivity(UploadVehicleInfoActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        idleUntil(() -> form.findViewById(R.id.btn_next).isEnabled());
        assertEquals("京A10004", ((EditText) form.findViewById(R.id.et_plate_number)).getText().toString());
        ((EditText) form.findViewById(R.id.et_rent)).setText("175");
        RecyclerView rv = form.findViewById(R.id.rv_vehicle_appearance);
        // Deleting the stored exterior at position 0 leaves the add tile there for the new
        // picture.
        tile(rv, 0).findViewById(R.id.iv_del).performClick();
        File car = jpeg("car");
        pick(form, tile(rv, 0), car);
        form.findViewById(R.id.btn_next).performClick();
        Intent licenseIntent = await(LicenseActivity.class);
        // The resign extra marks the contract as a re-sign of existing goods.
        assertTrue(licenseIntent.getBooleanExtra("resign", false));
        Robolectric.buildActivity(LicenseActivity.class, licenseIntent).setup().get()
                .findViewById(R.id.btn_next).performClick();
        assertNotNull(await(ResultTipActivity.class));

        // A fresh token is needed, since the @Before sign-in kept none.
        JsonObject goods = call("GET", "/system/goods/info/4", null, signIn(PHONE, PASSWORD)).getAsJsonObject("data");
        assertEquals("0", goods.getAsJsonObject("status").get("code").getAsString());
        assertEquals(175, goods.get("rent").getAsInt());
        // Re-signing clears the review reason and keeps the untouched license picture at its
        // stored URL. The new exterior upload replaces the old one.
        assertFalse(goods.has("reviewReason"));
        assertTrue(goods.get("drivingLicensePrincipal").getAsString().endsWith("/files/seed-license.png"));
        assertEquals(1, goods.getAsJsonArray("exteriorDtos").size());
        assertArrayEquals(Files.readAllBytes(car.toPath()), download(
                goods.getAsJsonArray("exteriorDtos").get(0).getAsJsonObject().get("exteriorImg").getAsString()));
    }

    /** Editing listed goods: the filled rent ("180.0") and a typed decimal rent reach the contract. */
    @Test
    public void editListedGoodsKeepsFilledOrDecimalRent() throws Exception {
        Activity vehicle = Robolectric.buildActivity(UploadVehicleInfoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        Activity equipment = Robolectric.buildActivity(UploadEquipInfoActivity.class,
                new Intent().putExtra("id", 8)).setup().get();
        // Both forms load at once, and the wait covers both.
        idleUntil(() -> vehicle.findViewById(R.id.btn_next).isEnabled()
                && equipment.findViewById(R.id.btn_next).isEnabled());
        ((EditText) vehicle.findViewById(R.id.et_brand)).setText("大众 宝来");
        vehicle.findViewById(R.id.btn_next).performClick();
        // The rent filled in as "180.0" parses back to 180 rather than blocking the contract.
        assertEquals(180f, ((ContractBean) await(LicenseActivity.class).getSerializableExtra("Contract")).getRent(), 0);
        ((EditText) equipment.findViewById(R.id.et_rent)).setText("850.5");
        equipment.findViewById(R.id.btn_next).performClick();
        assertEquals(850.5f, ((ContractBean) await(LicenseActivity.class).getSerializableExtra("Contract")).getRent(), 0);
        assertEquals("租金(元/天)", ((TextView) vehicle.findViewById(R.id.tv_rent)).getText().toString());
    }

    /**
     * Types plate, brand and rent, then picks the type, then places pictures. Indexes below slots
     * go to the fixed rows in the order of rows, and the rest go to exterior tiles from 0.
     * Example: with 本人产权 and four pictures, pics[3] goes to tile 0; with 他人委托 and five, pics[3]
     * goes to rl_entrust and pics[4] to tile 0.
     */
    private void fillVehicle(UploadVehicleInfoActivity form, String type, File... pics) {
        ((EditText) form.findViewById(R.id.et_plate_number)).setText("京B12345");
        ((EditText) form.findViewById(R.id.et_brand)).setText("特斯拉");
        ((EditText) form.findViewById(R.id.et_rent)).setText("300");
        choose(form, type);
        int[] rows = {R.id.rl_driver_id, R.id.rl_driver_copy, R.id.rl_photo, R.id.rl_entrust};
        // Only 他人委托 shows the entrust row, so only it gets a fourth fixed slot.
        int slots = type.equals("他人委托") ? 4 : 3;
        for (int i = 0; i < pics.length; i++) {
            pick(form, i < slots ? form.findViewById(rows[i])
                    : tile(form.findViewById(R.id.rv_vehicle_appearance), i - slots), pics[i]);
        }
    }

    /**
     * Opens the type dialog from view_character and taps the row whose text equals type.
     */
    private static void choose(Activity form, String type) {
        form.findViewById(R.id.view_character).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    private static void pick(Activity form, View view, File file) {
        pick(form, view, file, "从相册选择");
    }

    /** Taps view, then source in the bottom list, and answers as the album or camera does with file. */
    private static void pick(Activity form, View view, File file, String source) {
        view.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), source);
        // The tap started the picker for a result. receiveResult answers it with one Photo under
        // the EasyPhotos result key, as the picker would.
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<Photo> photos = new ArrayList<>(List.of(new Photo(file.getPath())));
        shadowOf(form).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // Lets the form handle the result before the caller checks the form.
        idle();
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals text exactly; when nothing
     * matches, nothing is clicked.
     */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Idles, then measures and lays out the list at a fixed 3000 by 300 so the tile at position
     * has a view holder. findViewHolderForAdapterPosition returns null for a position without a
     * holder, which would throw here.
     */
    private static View tile(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 3000, 300);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A 40 by 40 single-colour JPEG, far below 512 KB.
     */
    private static File jpeg(String name) throws IOException {
        return jpeg(name, 40, false);
    }

    /** A real JPEG; noise makes a big one. */
    private static File jpeg(String name, int side, boolean noise) throws IOException {
        // Seeding with the name's hash gives the same colour and noise for the same name on every
        // run.
        Random random = new Random(name.hashCode());
        int colour = random.nextInt();
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                img.setRGB(x, y, noise ? random.nextInt() : colour);
            }
        }
        // Files with the same name overwrite each other in the app's files directory.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /**
     * Consumes started intents until one targets screen. Intents for other screens are dropped,
     * and null means none was found.
     */
    private static Intent started(Class<?> screen) {
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Waits until started finds an intent for screen; the one-element array lets the lambda hand
     * that intent out.
     */
    private static Intent await(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = started(screen)) != null);
        return found[0];
    }

    /**
     * Signs in again for a token, since none is kept.
     */
    private JsonObject newest() throws IOException {
        return call("GET", "/system/goods?pageNum=1", null, signIn(PHONE, PASSWORD))
                .getAsJsonArray("rows").get(0).getAsJsonObject();
    }

    /**
     * Reads the whole resource at url so the uploaded bytes can be compared with the local file.
     */
    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
