/*
 * Checks the vehicle and equipment detail screens against goods seeded on the test server, chosen
 * through the "id" extra. open waits for the status text that the screen fills once the goods
 * load. statusCode reads the status back from the server with the token field, so each test must
 * set token through signIn before calling either helper. The first test walks a listed vehicle
 * through its pictures, edit form and 下架. The second runs four status cases for both screen
 * classes, pairing each detail class with its upload form and its own ids.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GoodsDetailTest extends AppTestBase {
    /**
     * Set at the start of each test; statusCode sends it with every call.
     */
    private String token;

    /**
     * Starts the screen with the goods id in the "id" extra and returns only after the status text
     * is non-empty, which marks the load as done. The extra idle runs any work still queued after
     * that point.
     */
    private Activity open(Class<? extends Activity> screen, int id) throws Exception {
        Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        TextView status = a.findViewById(R.id.tv_vehicle_status_info);
        idleUntil(() -> status.getText().length() > 0);
        idle();
        return a;
    }

    /**
     * Returns the status code string of goods id; after 下架 goods 1 reads "4", and after 重新上架 the
     * goods read "1".
     */
    private String statusCode(int id) throws Exception {
        return call("GET", "/system/goods/info/" + id, null, token).getAsJsonObject("data")
                .getAsJsonObject("status").get("code").getAsString();
    }

    /** A listed vehicle shows its fields and pictures, its edit row opens the filled form, and "下架" takes it off the shelf. */
    @Test
    public void vehicleOnShelfShowsDetailAndGoesOff() throws Exception {
        token = signIn(PHONE, PASSWORD);
        Activity a = open(DetailVehicleActivity.class, 1);
        // Rent is shown with one decimal place, as "180.0元".
        assertTrue(texts(a).containsAll(List.of("已上架", "本人产权", "京A10001", "大众 朗逸", "180.0元", "下架")));
        assertEquals(1, ((Banner<?, ?>) a.findViewById(R.id.banner_vehicle)).getRealCount());
        RecyclerView certs = a.findViewById(R.id.rv_vehicle_info);
        // The info list holds three pictures while the banner holds one; tapping the first picture
        // opens a dialog.
        assertEquals(3, certs.getAdapter().getItemCount());
        certs.getChildAt(0).findViewById(R.id.iv_vehicle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.cl_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(UploadVehicleInfoActivity.class.getName(), edit.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(UploadVehicleInfoActivity.class, edit).setup().get();
        EditText plate = form.findViewById(R.id.et_plate_number);
        // The form loads its own copy of the goods, so its plate field fills asynchronously and
        // must be waited for.
        idleUntil(() -> plate.getText().toString().equals("京A10001"));

        // On an on-shelf item btn_next is the 下架 button, and the screen finishes once the server
        // accepts it.
        a.findViewById(R.id.btn_next).performClick();
        idleUntil(a::isFinishing);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", statusCode(1));
    }

    /** Statuses 2 to 5 of both detail screens: order, review reason and re-upload, back on shelf, no button. */
    @Test
    public void statusBranchesOfVehicleAndEquipment() throws Exception {
        token = signIn(PHONE, PASSWORD);
        // Row s pairs a detail screen with the upload form that its re-upload button opens.
        Class<?>[][] screens = {{DetailVehicleActivity.class, UploadVehicleInfoActivity.class},
                {DetailEquipActivity.class, UploadEquipInfoActivity.class}};
        // ids[s] lists, in order, goods that are rented, failed review, taken down by the owner,
        // and taken down by an admin.
        int[][] ids = {{2, 4, 5, 6}, {9, 11, 12, 13}};
        // reasons[s] is the review reason that the failed goods of screen s show in the tips
        // dialog.
        String[] reasons = {"行驶证照片不清晰，请重新上传", "购进证明缺失"};
        for (int s = 0; s < 2; s++) {
            Class<? extends Activity> screen = screens[s][0].asSubclass(Activity.class);
            Activity rented = open(screen, ids[s][0]);
            assertTrue(texts(rented).contains("查看订单"));
            rented.findViewById(R.id.btn_next).performClick();
            Intent order = nextStarted();
            assertEquals(OrderForGoodsActivity.class.getName(), order.getComponent().getClassName());
            // The order intent and the re-upload intent both carry the goods id in the same "id"
            // extra.
            assertEquals(ids[s][0], order.getIntExtra("id", 0));

            Activity failed = open(screen, ids[s][1]);
            failed.findViewById(R.id.iv_tips).performClick();
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(reasons[s]));
            failed.findViewById(R.id.btn_next).performClick();
            Intent form = nextStarted();
            assertEquals(screens[s][1].getName(), form.getComponent().getClassName());
            assertEquals(ids[s][1], form.getIntExtra("id", 0));

            Activity down = open(screen, ids[s][2]);
            assertTrue(texts(down).contains("重新上架"));
            down.findViewById(R.id.btn_next).performClick();
            idleUntil(down::isFinishing);
            assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
            // Putting the goods back on the shelf sets their server status code to "1".
            assertEquals("1", statusCode(ids[s][2]));

            Activity adminDown = open(screen, ids[s][3]);
            // Goods taken down by an admin show no action button at all.
            assertEquals(View.GONE, adminDown.findViewById(R.id.btn_next).getVisibility());
            assertTrue(texts(adminDown).contains("管理下架"));
        }
    }
}
