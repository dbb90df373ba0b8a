/*
 * Tests the goods list on the main screen: paging through 13 goods, and opening the detail screen
 * that matches each row's type. It also covers stopping at the last page, refreshing, recounting
 * pages after more goods are added, and the empty state for an account with none. settle moves the
 * main looper's clock by two seconds so the refresh layout's animations and delayed loads finish
 * between steps. started gives the class name of the next launched activity.
 */
package com.tornetec.qcw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.DetailEquipActivity;
import com.tornetec.qcw.activity.DetailVehicleActivity;
import com.tornetec.qcw.activity.MainActivity;
import com.tornetec.qcw.activity.NewVehicleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class VehicleFragmentTest extends AppTestBase {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /** The goods tab lists 10 goods, loads the last 3 on load-more, and each row opens its detail by type. */
    @Test
    public void listsGoodsPageByPageAndOpensDetails() throws Exception {
        String token = signIn(PHONE, PASSWORD);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        RecyclerView rv = main.findViewById(R.id.rv_vehicle);
        // The first page holds 10 of the 13 goods; idle then lets the rows lay out before row 0 is
        // read.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        idle();
        // Newest first: goods 13, equipment taken down by the admin.
        View row = rv.getChildAt(0);
        assertEquals("[康明斯 100kW, 管理下架, 发电机, 400.0, 元/天]", texts(row).subList(0, 5).toString());
        // Drawables loaded from the same resource share a ConstantState, so this compares the
        // status background with bg_vehicle_item_under.
        assertEquals(main.getDrawable(R.drawable.bg_vehicle_item_under).getConstantState(),
                row.findViewById(R.id.tv_vehicle_status).getBackground().getConstantState());
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailEquipActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(13, detail.getIntExtra("id", 0));

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        settle();
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        // Row 12 is off screen, so it is scrolled into view first; otherwise
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(12);
        idle();
        View last = rv.findViewHolderForAdapterPosition(12).itemView;
        assertTrue(texts(last).contains("京A10001"));
        last.performClick();
        assertEquals(DetailVehicleActivity.class.getName(), started());

        // Past the last page nothing more is asked; pull-to-refresh starts again from page 1.
        refresh.autoLoadMore();
        settle();
        assertEquals(13, rv.getAdapter().getItemCount());
        refresh.autoRefresh();
        settle();
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);

        // Eight more goods make three pages, counted again when the screen comes back.
        for (int i = 0; i < 8; i++) {
            addCar(token, "京B2000" + i);
        }
        screen.pause().resume();
        settle();
        // Each wait also requires RefreshState.None, because SmartRefreshLayout's autoLoadMore may
        // be ignored while a refresh or load is still in progress.
        idleUntil(() -> OrderFragmentTest.later() && rv.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        settle();
        idleUntil(() -> OrderFragmentTest.later() && rv.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        settle();
        idleUntil(() -> OrderFragmentTest.later() && rv.getAdapter().getItemCount() == 21);
    }

    /** A verified account with no goods sees the empty view; its button and the add row open NewVehicleActivity. */
    @Test
    public void noGoodsShowsEmptyViewThatOpensNewGoods() throws Exception {
        signIn("13800138001", PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = main.findViewById(R.id.cl_empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The empty-view button and the add row are clicked separately, and each must start
        // NewVehicleActivity on its own.
        main.findViewById(R.id.btn_list_empty).performClick();
        assertEquals(NewVehicleActivity.class.getName(), started());
        main.findViewById(R.id.view_add).performClick();
        assertEquals(NewVehicleActivity.class.getName(), started());
    }
}
