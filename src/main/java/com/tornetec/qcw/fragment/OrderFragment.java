/*
 * Shows the user's orders as a paged list. The list reloads from page 1 on every resume and on
 * pull-to-refresh, and load-more appends further pages. Each path asks OrderViewModel.loadData for
 * a page. One observer of getOrderInfo then appends the returned rows to orders, derives the page
 * count, toggles the empty tip and ends the indicators. orders is the adapter's data list, so
 * clearing it or appending to it and notifying the adapter changes what is shown. The refresh,
 * load-more, resume and observer paths all share currentPage, pages and orders.
 */
package com.tornetec.qcw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.OrderDetailActivity;
import com.tornetec.qcw.activity.SearchOrderActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OrderBean;
import com.tornetec.qcw.databinding.FragmentOrderBinding;
import com.tornetec.qcw.util.StatusBarUtil;
import com.tornetec.qcw.viewmodel.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

    private OrderViewModel orderViewModel;
    /**
     * View binding for fragment_order. It is used here for the root view and the search icon.
     */
    private FragmentOrderBinding mBinding;

    private RecyclerView rvOrder;
    private OrderAdapter orderAdapter;
    /**
     * The backing list handed to OrderAdapter. It is created in onViewCreated and cleared on every
     * reload.
     */
    private List<OrderBean> orders;

    /**
     * Pages are counted from 1. pages is 0 again with each reload from page 1, until the first
     * non-empty response sets it.
     */
    private int currentPage = 1;
    /**
     * Total page count, derived from the first non-empty response. Load-more requests a page only
     * while currentPage is below it.
     */
    private int pages;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout clEmpty;

    /**
     * Binds one OrderBean to an item_order row: status badge background and text, order number,
     * vehicle or equipment name, rent, rental date range and first exterior image.
     */
    static class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId, List<OrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderBean orderBean) {
            // The status code must not be null, because switching on a null String throws. Codes
            // 0, 2, 3 and 4 share the audit background, 1 uses the rent background, and 5 and 6
            // use the under background. Other codes set no background here.
            String code = orderBean.getStatus().getCode();
            switch (code) {
                case "0":
                case "3":
                case "4":
                case "2":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                    break;
                case "1":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_rent);
                    break;
                case "5":
                case "6":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_under);
                    break;
            }
            baseViewHolder.setText(R.id.tv_order_no, orderBean.getOrderNo());
            baseViewHolder.setText(R.id.tv_vehicle_status, orderBean.getStatus().getMessage());
            // Goods type "0" shows the vehicle number, and any other type shows the equipment
            // name.
            if(orderBean.getGoodsType().getCode().equals("0")){
                baseViewHolder.setText(R.id.tv_vehicle_no, orderBean.getVehicleNum());
            }else{
                baseViewHolder.setText(R.id.tv_vehicle_no, orderBean.getEquipmentName());
            }

            // Concatenating with an empty string turns the rent value into text for setText.
            baseViewHolder.setText(R.id.tv_price, "" + orderBean.getRent());
            // Each time string is cut at its first space, keeping only the date part of a
            // date-time value. The two parts are joined with ~.
            baseViewHolder.setText(R.id.tv_date, orderBean.getRentStartTime().split(" ")[0] +
                    "~" + orderBean.getRentEndTime().split(" ")[0]);
            // get(0) needs at least one exterior entry. Glide is bound to the image view and loads
            // that first image into it.
            Glide.with(baseViewHolder.getView(R.id.iv_vehicle)).load(orderBean.getExteriors().get(0).getExteriorImg())
                    .into((ImageView) baseViewHolder.getView(R.id.iv_vehicle));
        }
    }

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument Bundle. Nothing here reads the arguments back.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, and returns the root for the
        // fragment manager to attach.
        mBinding = FragmentOrderBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        rvOrder = view.findViewById(R.id.rv_order);
        clEmpty = view.findViewById(R.id.cl_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orders = new ArrayList<>();
        // The adapter is given orders itself, so later changes to orders show once the adapter is
        // notified.
        orderAdapter = new OrderAdapter(R.layout.item_order, orders);
        rvOrder.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(requireContext(), OrderDetailActivity.class);
                // position indexes orders directly, since orders holds the same rows the adapter
                // shows.
                intent.putExtra("id",orders.get(position).getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first. The observer appends the
                // reloaded page and takes the page count again.
                currentPage = 1;
                pages = 0;
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                orderViewModel.loadData(currentPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With pages 3 and currentPage 3, no request is made and the load-more indicator
                // closes at once. While pages is 0, load-more never sends a request.
                if (currentPage < pages) {
                    currentPage++;
                    orderViewModel.loadData(currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Built before onResume calls loadData on it, and after the listeners that use it are set,
        // none of which can fire yet.
        orderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(OrderViewModel.class);
        orderViewModel.getOrderInfo.observe(getViewLifecycleOwner(), new Observer<BaseData<OrderBean>>() {
            @Override
            public void onChanged(BaseData<OrderBean> orderBeanBaseData) {
                // pages is derived from the first response that has rows after each reload from
                // page 1. An empty response shows the empty tip, stops the refresh indicator and
                // leaves pages at 0.
                if (pages == 0) {
                    if ((orderBeanBaseData.getTotal() == 0)
                            || (orderBeanBaseData.getRows() == null)
                            || (orderBeanBaseData.getRows().size() == 0)) {
                        showEmptyTip();
                        refreshLayout.finishRefresh();
                        return;
                    }
                    // Page size is taken as this response's row count. For example, a total of 23
                    // with 10 rows gives ceil(2.3) = 3 pages. The float cast keeps the fraction so
                    // ceil can round it up.
                    pages = (int) Math.ceil(((float) orderBeanBaseData.getTotal()) / orderBeanBaseData.getRows().size());
                }
                // Rows are appended rather than replaced, so each load-more page adds to the rows
                // already shown.
                if (orderBeanBaseData.getRows() != null && orderBeanBaseData.getRows().size() > 0) {
                    orders.addAll(orderBeanBaseData.getRows());
                    orderAdapter.notifyDataSetChanged();
                }
                showEmptyTip();
                refreshLayout.finishRefresh();
                // Both indicators end here, because this one observer serves refresh, load-more
                // and resume loads alike.
                refreshLayout.finishLoadMore();
            }
        });
        // Observed with the fragment as owner, not its view. Any message on the error_handle
        // channel ends both indicators, and the message text itself is not used.
        LiveEventBus.get("error_handle", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(),SearchOrderActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Shows the empty tip only while orders holds no rows, and hides it otherwise.
     */
    private void showEmptyTip() {
        if (orders.size() == 0) {
            clEmpty.setVisibility(View.VISIBLE);
        } else {
            clEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets dark status bar icons on a light #f7f8fa bar each time this fragment resumes.
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true);
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.parseColor("#f7f8fa"));
        // Every resume restarts at page 1, clears and redraws the list, then reloads. pages is
        // taken again from the reload.
        currentPage = 1;
        pages = 0;
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        orderViewModel.loadData(currentPage);
    }

}
