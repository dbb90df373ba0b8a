/*
 * Tests the search screen: a pager with the goods list on page 0 and the order list on page 1, a
 * text tab indicator above it, and a keyword box that both pages watch. The helpers find a page's
 * view by fragment index, its list, and a tab by its text. Waits pair later() from
 * OrderFragmentTest with row counts from the seeded data, where a page holds 10 rows. For example,
 * orders without a keyword show 10 rows and 14 after pulling up, and 11 matching cars show 10 and
 * then 11.
 */
package com.tornetec.qcw.activity;

import static com.tornetec.qcw.fragment.OrderFragmentTest.later;
import static com.tornetec.qcw.fragment.OrderFragmentTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;
import com.tornetec.qcw.fragment.OrderOrVehicleFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class SearchOrderActivityTest extends AppTestBase {

    private SearchOrderActivity a;

    private String token;

    private SearchOrderActivity open() throws Exception {
        token = signIn(PHONE, PASSWORD);
        return a = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
    }

    /** Page i's view (0 goods, 1 orders). */
    private View page(int i) {
        // This relies on the fragment manager listing the fragments in page order.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private RecyclerView list(int i) {
        return page(i).findViewById(R.id.rv_vehicle_order);
    }

    private View title(String text) {
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.magic_indicator).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // It throws if no tab carries that text.
        return found.get(0);
    }

    private void type(String keyword) {
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
    }

    private int rows(int i) {
        return list(i).getAdapter().getItemCount();
    }

    @Test
    public void tabsFollowTapsAndSwipesAndKeywordReloadsBothLists() throws Exception {
        open();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The first load fills the goods page with 10 rows, and its first row is equipment 13.
        idleUntil(() -> later() && rows(0) == 10 && list(0).getChildCount() > 0);
        assertTrue(title("车辆/设备").isSelected());
        list(0).getChildAt(0).performClick();
        Intent equip = nextStarted();
        assertEquals(DetailEquipActivity.class.getName(), equip.getComponent().getClassName());
        assertEquals(13, equip.getIntExtra("id", 0));

        // Tapping a tab moves the pager and switches which tab is selected.
        title("订单").performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(title("订单").isSelected());
        assertFalse(title("车辆/设备").isSelected());
        idleUntil(() -> later() && rows(1) == 10);
        // Moving the pager in code selects the matching tab as well.
        pager.setCurrentItem(0);
        assertTrue(title("车辆/设备").isSelected());

        // Typing reloads both lists from page 1: 7 goods and 8 orders match this keyword.
        type("京A1000");
        idleUntil(() -> later() && rows(0) == 7 && rows(1) == 8 && list(1).getChildCount() > 0);
        list(0).getChildAt(0).performClick();
        Intent car = nextStarted();
        assertEquals(DetailVehicleActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(7, car.getIntExtra("id", 0));
        list(1).getChildAt(0).performClick();
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The first order row under the keyword is order 13.
        assertEquals(13, order.getIntExtra("id", 0));

        a.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void keywordWithoutMatchShowsEmptyViewsAndNewKeywordRecountsPages() throws Exception {
        open();
        type("京A1000");
        idleUntil(() -> later() && rows(1) == 8);
        type("无此车");
        // With no match both pages show their empty view and hold no rows.
        idleUntil(() -> later() && page(0).findViewById(R.id.cl_empty).isShown()
                && page(1).findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(0) + rows(1));

        // The first keyword gave one page of orders; without it there are two.
        type("");
        idleUntil(() -> later() && rows(1) == 10);
        // Pulling up loads the second page: 10 + 4 = 14 orders.
        pullUp(page(1).findViewById(R.id.refreshLayout));
        idleUntil(() -> later() && rows(1) == 14);

        // Four more cars under a keyword make two pages; pulling down counts them again.
        type("京A1000");
        idleUntil(() -> later() && rows(0) == 7);
        for (int i = 0; i < 4; i++) {
            // Adds plates ending in 8 to 11, which all contain the keyword, so 7 + 4 = 11 goods
            // now match, more than one page.
            addCar(token, "京A1000" + (8 + i));
        }
        SmartRefreshLayout refresh = page(0).findViewById(R.id.refreshLayout);
        // autoRefresh reloads from page 1, and waiting for the None state makes sure the refresh
        // has ended before the pull-up, which would otherwise clash with it.
        refresh.autoRefresh();
        idleUntil(() -> later() && rows(0) == 10 && refresh.getState() == RefreshState.None);
        pullUp(refresh);
        // The second page adds the one remaining car: 10 + 1 = 11.
        idleUntil(() -> later() && rows(0) == 11);
    }

    /** A page whose view is made again watches the search box once. */
    @Test
    public void pageViewMadeAgainWatchesSearchOnce() throws Exception {
        open();
        idleUntil(() -> later() && rows(0) == 10);
        EditText search = a.findViewById(R.id.et_search);
        // The box's watcher count is taken before the view is remade; the same count afterwards
        // means the new view did not add a second watcher.
        int watchers = shadowOf(search).getWatchers().size();
        remakeView(a, OrderOrVehicleFragment.class);
        assertEquals(watchers, shadowOf(search).getWatchers().size());
    }
}
