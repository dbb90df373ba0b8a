/*
 * Checks the order screen reached from a goods entry, which is opened with the goods id as the
 * "id" extra. open() waits until the order number label starts with its prefix, which shows the
 * order has loaded, then idles once more so that work posted after that, such as drawing the
 * lists, has run. The tests check the shown fields, the picture preview, the read-only contract
 * whose button reads done and closes it, and the equipment labels.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OrderForGoodsActivityTest extends AppTestBase {

    private Activity open(int goodsId) throws Exception {
        Activity a = Robolectric.buildActivity(OrderForGoodsActivity.class,
                new Intent().putExtra("id", goodsId)).setup().get();
        TextView no = a.findViewById(R.id.tv_order_no);
        // The label only takes this prefix once the server's order has been bound.
        idleUntil(() -> no.getText().toString().startsWith("订单编号"));
        // This extra idle lets the picture and contract lists lay out their rows before they are
        // clicked.
        idle();
        return a;
    }

    /** The rented vehicle's order shows its fields and pictures; its contract opens read-only and "完成" closes it. */
    @Test
    public void showsOrderAndOpensContractReadOnly() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity a = open(2);
        assertTrue(texts(a).containsAll(List.of("订单编号  QCW202405010001", "租赁中", "王五", "13900000002",
                "200.0元/天", "800.0元", "京A10002", "丰田 卡罗拉", "租赁合同")));
        // The number must not appear under the shorter label.
        assertFalse(texts(a).contains("订单号"));
        RecyclerView pictures = a.findViewById(R.id.rv_vehicle_appearance);
        pictures.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView contracts = a.findViewById(R.id.rv_contract);
        contracts.getChildAt(0).performClick();
        Intent open = nextStarted();
        // The -1 request extra is what makes the licence screen read-only.
        assertEquals(-1, open.getIntExtra("request", 0));
        Activity license = Robolectric.buildActivity(LicenseActivity.class, open).setup().get();
        TextView done = license.findViewById(R.id.btn_next);
        // In read-only mode the next button is labelled done, and clicking it only finishes the
        // screen.
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertTrue(license.isFinishing());
    }

    /** An equipment order relabels the goods section for equipment. */
    @Test
    public void equipmentOrderUsesEquipmentLabels() throws Exception {
        signIn(PHONE, PASSWORD);
        // Goods 9 is equipment, so the section title, the name label and the picture title all
        // switch to equipment wording.
        assertTrue(texts(open(9)).containsAll(List.of("设备信息", "设备名称", "装载机", "设备外观图")));
    }
}
