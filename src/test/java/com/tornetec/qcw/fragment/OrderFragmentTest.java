/*
 * Tests the orders tab of the main screen: paging through a signed-in account's orders, row texts
 * and status badges, opening detail and search, reloading on return, and the empty state.
 * ordersTab keeps the ActivityController in a field so a test can later pause and resume the same
 * activity. later is public and static because VehicleFragmentTest uses it too.
 */
package com.tornetec.qcw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.MainActivity;
import com.tornetec.qcw.activity.OrderDetailActivity;
import com.tornetec.qcw.activity.SearchOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

public class OrderFragmentTest extends AppTestBase {

    private ActivityController<MainActivity> main;

    /** Signs in and shows the main screen's orders tab; gives the tab's view. */
    private View ordersTab(String phone) throws Exception {
        signIn(phone, PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_order).performClick();
        // The fragment is found by type among the activity's fragments; get() throws if tapping
        // the tab added no OrderFragment.
        return main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get().getView();
    }

    /** Runs the main looper with its clock moving (layout passes, image loads). */
    public static boolean later() {
        // idleFor moves the looper's clock as well as running due tasks, so delayed layout and
        // image callbacks run. It always returns true so it can be chained with && inside an
        // idleUntil condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /** What the refresh layout does when the list is pulled up past its end. */
    public static void pullUp(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
    }

    @Test
    public void ordersTabPagesRowsAndOpensDetailAndSearch() throws Exception {
        View tab = ordersTab(PHONE);
        RecyclerView rv = tab.findViewById(R.id.rv_order);
        // The first page holds 10 rows; the load-more below adds the remaining 4, making 14.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Row 0 must be laid out and its image set before texts and badge read it.
        idleUntil(() -> later() && ((ImageView) rv.getChildAt(0).findViewById(R.id.iv_vehicle)).getDrawable() != null);
        // Newest first: a cancelled equipment order, then a car's order waiting for return.
        assertEquals(Arrays.asList("QCW202405140014", "已取消", "压路机", "700.0", "元/天", "2024-05-14~2024-05-21"),
                texts(rv.getChildAt(0)));
        assertEquals(Arrays.asList("待归还", "京A10007"), texts(rv.getChildAt(1)).subList(1, 3));
        assertEquals(R.drawable.bg_vehicle_item_under, badge(rv.getChildAt(0)));
        assertEquals(R.drawable.bg_vehicle_item_audit, badge(rv.getChildAt(1)));

        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        pullUp(refresh);
        idleUntil(() -> rv.getAdapter().getItemCount() == 14);
        // A second pull past the last page must add nothing; later lets any request it started
        // finish before the count is checked.
        pullUp(refresh);
        later();
        assertEquals(14, rv.getAdapter().getItemCount());

        rv.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the order id as the "id" extra; the default 0 would mean the
        // extra was missing.
        assertEquals(14, detail.getIntExtra("id", 0));
        tab.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchOrderActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Coming back reloads page 1 only.
        main.pause().resume();
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.cl_empty).getVisibility());

        // A view made again leaves no observer behind on the main screen.
        LifecycleRegistry lifecycle = (LifecycleRegistry) main.get().getLifecycle();
        int observers = lifecycle.getObserverCount();
        remakeView(main.get(), OrderFragment.class);
        assertEquals(observers, lifecycle.getObserverCount());
    }

    private static int badge(View row) {
        // Reads which drawable resource the status background was created from, so the badge is
        // checked by resource id rather than by pixels.
        return shadowOf(row.findViewById(R.id.tv_vehicle_status).getBackground()).getCreatedFromResId();
    }

    @Test
    public void noOrdersShowsEmptyViewAndStopsRefreshing() throws Exception {
        // The second seed account has no goods, so no orders.
        View tab = ordersTab("13800138001");
        idleUntil(() -> tab.findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
        assertTrue(texts(tab).contains("暂无订单"));
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rv_order)).getAdapter().getItemCount());
    }
}
