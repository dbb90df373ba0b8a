/*
 * Sets the privacy flag false, launches the launcher activity, then prints the backend URL, screen
 * texts and any showing dialog's texts.
 */
package com.tornetec.qcw.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.util.PrivacyDialogUtils;
import com.tornetec.qcw.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the backend stand-in, opens the app's launcher screen under
 * Robolectric pointed at it (a first run) and prints what the screen and its popup show.
 */
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        SPUtils.getInstance().save(PrivacyDialogUtils.KEY, false);
        System.out.println("Backend stand-in at " + server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts(screen));
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            System.out.println("Popup: " + texts(popup.getWindow().getDecorView()));
        }
    }
}
