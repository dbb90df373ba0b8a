/*
 * Checks what the manifest's launcher activity does with and without a saved token. launch asks
 * the package manager for the app's launch intent, loads the named activity class by reflection
 * and starts it with that intent. This way the test follows whatever the manifest declares instead
 * of naming the activity. Between the two launches the token is saved through SPUtils.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tornetec.qcw");
        // asSubclass throws if the manifest's launcher class is not an Activity.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The manifest's launcher is the login screen; with a saved token it opens the main screen. */
    @Test
    public void launcherShowsLoginOrForwardsSavedTokenToMainScreen() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(texts(login).contains("密码登录"));

        // Saving the token from signIn under AppConst.TOKEN is what makes the second launch
        // forward instead of showing the login form.
        SPUtils.getInstance().save(AppConst.TOKEN, signIn(PHONE, PASSWORD));
        Activity again = launch();
        // With a token, the launcher finishes itself and starts MainActivity.
        assertTrue(again.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The main screen's pager holds three pages.
        assertEquals(3, pager.getAdapter().getCount());
    }
}
