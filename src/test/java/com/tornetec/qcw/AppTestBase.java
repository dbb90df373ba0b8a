/*
 * Shared setup for the app's Robolectric tests. Before each test it starts a BackendServer, points
 * the app's base URL at it, clears the cached ApiRetrofit instances and marks the privacy prompt
 * as accepted; after each test it stops the server. Helpers sign in, query the server directly
 * over HTTP, build large image files, and drive the main looper so that replies arriving on
 * network threads are delivered before assertions run.
 */
package com.tornetec.qcw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornetec.qcw.api.ApiRetrofit;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.stub.BackendServer;
import com.tornetec.qcw.util.PrivacyDialogUtils;
import com.tornetec.qcw.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test helper: each test gets a fresh backend stand-in that the app is pointed at, with the
 * privacy consent already given (the privacy test clears it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed account: verified, with a password, goods and orders. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.start();
        System.setProperty("qcw.baseUrl", server.baseUrl());
        // Both instance fields are nulled after the property is set, so no instance made for a
        // previous test's server is reused.
        ApiRetrofit.mInstance = null;
        ApiRetrofit.mInstanceOss = null;
        // With this key saved as true, screens start without showing the privacy dialog.
        SPUtils.getInstance().save(PrivacyDialogUtils.KEY, true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Signs in on the server with a password and saves the token as the app does. */
    protected String signIn(String phone, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        // The reply carries data.token. It is saved under AppConst.TOKEN, the key the OkHttp
        // interceptor reads, so later app requests are made as this user.
        String token = call("POST", "/app/uLogin", body.toString(), null)
                .getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().save(AppConst.TOKEN, token);
        return token;
    }

    /** A plain HTTP call to the stand-in, for checking what the server holds. */
    protected JsonObject call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // A null json sends no body. GET calls must pass null, because setDoOutput(true) makes
        // HttpURLConnection turn a GET into a POST.
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for error statuses, so a failed call ends the test
        // instead of returning the error body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Lists a car with this number for the signed-in owner, as the contract signing does. */
    protected void addCar(String token, String vehicleNum) throws IOException {
        // The body is built by string concatenation, so vehicleNum must not contain quotes.
        call("POST", "/system/goods/signGoodsContract", "{\"goodsType\":\"CAR\",\"commissionType\":\"SELF\","
                + "\"vehicleNum\":\"" + vehicleNum + "\",\"brandName\":\"比亚迪\",\"rent\":200,"
                + "\"exteriorDtos\":[{\"exteriorImg\":\"" + server.baseUrl() + "/files/seed-car.png\"}]}", token);
    }

    /** A GIF of noise over 512 KB (Luban leaves GIFs as they are), in the app's files folder. */
    protected static File bigGif(String name) throws IOException {
        BufferedImage img = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        // Seeding from name.hashCode() makes the pixels, and so the file size, the same on every
        // run for the same name.
        Random random = new Random(name.hashCode());
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 800; x++) {
                // Noise compresses poorly, which is what keeps the 800 × 800 image over 512 KB.
                img.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".gif");
        ImageIO.write(img, "gif", file);
        return file;
    }

    /** Destroys and makes again the view of the activity's first fragment of this type. */
    protected static void remakeView(FragmentActivity activity, Class<?> type) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // findFirst().get() throws NoSuchElementException when the activity holds no fragment of
        // that type.
        Fragment f = fm.getFragments().stream().filter(type::isInstance).findFirst().get();
        // Detach destroys the fragment's view but keeps the fragment, and attach then creates the
        // view again. commitNow applies each step before the next one starts.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
    }

    /** Runs the main looper until done holds (network replies arrive on other threads first). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        LocalServer.idleUntil(done);
    }

    protected static void idle() {
        // Runs only tasks already posted to the main looper and does not wait for network threads,
        // which is what idleUntil is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible TextViews below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Traversal is depth first with children in index order, which gives the order of
                // the result.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
