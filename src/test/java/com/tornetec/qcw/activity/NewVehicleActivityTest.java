/*
 * For each row of the new-item chooser, builds a fresh chooser, clicks the row and checks that the
 * chooser finishes and starts the matching form with id -1. It then builds that form from the
 * captured intent, so the form's startup for a new record must not fail. The rows and forms arrays
 * are paired by index.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewVehicleActivityTest extends AppTestBase {

    /** Each entry opens its empty form for a new record (id -1) and closes the chooser. */
    @Test
    public void opensVehicleOrEquipmentForm() throws Exception {
        signIn(PHONE, PASSWORD);
        int[] rows = {R.id.rl_add_car, R.id.rl_add_equipment};
        Class<?>[] forms = {UploadVehicleInfoActivity.class, UploadEquipInfoActivity.class};
        for (int i = 0; i < 2; i++) {
            NewVehicleActivity chooser = Robolectric.buildActivity(NewVehicleActivity.class).setup().get();
            chooser.findViewById(rows[i]).performClick();
            assertTrue(chooser.isFinishing());
            Intent form = nextStarted();
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            assertEquals(-1, form.getIntExtra("id", 0));
            // The form is built from the started intent itself, so its handling of id -1 is
            // exercised.
            Robolectric.buildActivity(forms[i].asSubclass(android.app.Activity.class), form).setup();
        }
    }
}
