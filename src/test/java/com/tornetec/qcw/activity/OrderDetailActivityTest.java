/*
 * Checks the order detail screen for seeded orders: the shown fields, the picture preview, the
 * read-only contract, and equipment labels. open() passes the order id as the "id" extra and waits
 * until the appearance picture list has a child, which only happens after the order has loaded, so
 * the text checks see loaded data. Each test signs in first so that the requests carry a token.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OrderDetailActivityTest extends AppTestBase {

    private OrderDetailActivity open(int id) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in).setup().get();
        RecyclerView pics = a.findViewById(R.id.rv_vehicle_appearance);
        // The wait is on a drawn child rather than on any text, since the pictures are clicked
        // right after this returns.
        idleUntil(() -> pics.getChildCount() > 0);
        return a;
    }

    @Test
    public void detailShowsOrderPicturesAndOpensContractReadOnly() throws Exception {
        signIn(PHONE, PASSWORD);
        OrderDetailActivity a = open(1);
        List<String> t = texts(a);
        // Each value must match a whole text exactly, including the two spaces after the order
        // number label and the date range with its day count.
        for (String s : new String[]{"订单编号  QCW202405010001", "租赁中", "王五", "13900000002",
                "2024-05-01~2024-05-05 共4天", "200.0元/天", "800.0元", "车牌号", "京A10002", "丰田 卡罗拉", "租赁合同"}) {
            assertTrue(s, t.contains(s));
        }
        // The order number must show only under the longer label.
        assertFalse(t.contains("订单号"));
        RecyclerView pics = a.findViewById(R.id.rv_vehicle_appearance);
        // Tapping a picture opens a preview dialog.
        pics.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((RecyclerView) a.findViewById(R.id.rv_contract)).getChildAt(0).performClick();
        Intent contract = nextStarted();
        // A request extra of -1 asks the licence screen for read-only mode, in which its next
        // button only closes it.
        assertEquals(-1, contract.getIntExtra("request", 0));
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, contract).setup().get();
        // A trailing slash is removed from the server's base URL so that the expected URL has
        // exactly one slash before files.
        assertEquals(server.baseUrl().replaceAll("/$", "") + "/files/seed-lease-1.html",
                shadowOf((WebView) license.findViewById(R.id.pdf_view)).getLastLoadedUrl());
        license.findViewById(R.id.btn_next).performClick();
        assertTrue(license.isFinishing());
        // Nothing is started when the read-only licence screen closes.
        assertEquals(null, nextStarted());
    }

    @Test
    public void equipmentOrderRelabelsGoodsSection() throws Exception {
        signIn(PHONE, PASSWORD);
        // Order 3 is an equipment order, so the goods section uses equipment labels and shows no
        // plate.
        List<String> t = texts(open(3));
        assertTrue(t.containsAll(List.of("设备名称", "装载机", "设备信息", "设备外观图")));
        assertFalse(t.contains("车牌号"));
    }
}
