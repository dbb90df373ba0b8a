/*
 * Shows a paged, searchable list of either vehicles and equipment or orders, picked by the int
 * passed to newInstance: 1 means vehicles, any other value means orders. Pull-to-refresh,
 * load-more and each edit of the search field reset or advance currentPage and ask the matching
 * view model for one page. The view model's LiveData then delivers the rows, which the observer
 * appends to the fragment's list, hands to the inner adapter, and uses to show or hide the empty
 * view and stop the refresh and load animations. The adapter reads the same fragmentType to choose
 * each row's layout and binding, and a row click opens a detail activity with the row's id.
 * newInstance must run before the view is created, because onViewCreated attaches the watcher to
 * the search field it stored.
 */
package com.tornetec.qcw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.DetailEquipActivity;
import com.tornetec.qcw.activity.DetailVehicleActivity;
import com.tornetec.qcw.activity.OrderDetailActivity;
import com.tornetec.qcw.base.BaseFragment;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OrderBean;
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.databinding.FragmentOrderOrVehicleBinding;
import com.tornetec.qcw.viewmodel.OrderViewModel;
import com.tornetec.qcw.viewmodel.VehicleViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单或车辆
 */
public class OrderOrVehicleFragment extends BaseFragment {

    /**
     * Bundle key for the fragment type; written in newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * 1 selects vehicle mode; any other value, including the default 0 when no arguments exist,
     * selects order mode, both here and in the adapter.
     */
    private int fragmentType;

    private FragmentOrderOrVehicleBinding mBinding;
    private VehicleViewModel vehicleViewModel;
    private OrderViewModel orderViewModel;
    private OrderOrVehicleAdapter orderOrVehicleAdapter;
    /**
     * Static, so every instance shares it and it holds whichever field the latest newInstance call
     * passed in.
     */
    private static EditText etSearch;
    /**
     * Rows from all loaded pages. After setOrders or setVehicles the adapter holds this same list,
     * so clearing it here also empties what the adapter shows.
     */
    private ArrayList<OrderBean> orderBeans = new ArrayList<>();
    private ArrayList<VehicleBean> vehicleBeans = new ArrayList<>();
    /**
     * currentPage is the last page requested, counted from 1. pages is the total page count; 0
     * means it is not yet known, and it is set from the first response after each new keyword or
     * refresh.
     */
    private int currentPage,pages;
    /**
     * One instance per fragment, so the same object that was added in onViewCreated can be removed
     * in onDestroyView.
     */
    private final SearchTextWatcher searchWatcher = new SearchTextWatcher();

    public OrderOrVehicleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param fragmentType 区分车辆和订单
     * @return A new instance of fragment OrderOrVehicleFragment.
     */
    public static OrderOrVehicleFragment newInstance(int fragmentType, EditText et) {
        OrderOrVehicleFragment fragment = new OrderOrVehicleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, fragmentType);
        fragment.setArguments(args);
        // Only the type goes into the argument bundle; the search field is kept on the class,
        // outside the arguments.
        etSearch = et;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments fragmentType stays 0, which every check treats as order mode.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentOrderOrVehicleBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling create on the factory builds a new view model each time, so each view creation
        // gets its own pair, not shared with the activity.
        orderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(OrderViewModel.class);
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(VehicleViewModel.class);
        // One adapter serves both modes; it takes no mode argument and reads fragmentType from the
        // enclosing fragment.
        orderOrVehicleAdapter = new OrderOrVehicleAdapter();
        mBinding.rvVehicleOrder.setAdapter(orderOrVehicleAdapter);
        // Every change to the search text reloads page 1 with the new keyword. The watcher is
        // removed with this view.
        etSearch.addTextChangedListener(searchWatcher);
        // type is 1 from a vehicle row and 2 from an order row; obj is the bean last bound to the
        // clicked row.
        orderOrVehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Serializable obj) {
                if (type == 1){
                    //跳车辆详情页
                    VehicleBean vehicleBean = (VehicleBean) obj;
                    // Goods type "0" opens the vehicle detail and "1" the equipment detail, each
                    // with the id under the "id" extra; any other code does nothing.
                    switch (vehicleBean.getGoodsType().getCode()){
                        case "0"://车
                            Intent intentVehicle = new Intent(requireContext(), DetailVehicleActivity.class);
                            intentVehicle.putExtra("id",vehicleBean.getId());
                            startActivity(intentVehicle);
                            break;
                        case "1"://设备
                            Intent intentEquip = new Intent(requireContext(), DetailEquipActivity.class);
                            intentEquip.putExtra("id",vehicleBean.getId());
                            startActivity(intentEquip);
                            break;
                    }
                }else {
                    //跳订单详情页
                    OrderBean orderBean = (OrderBean) obj;
                    Intent intent = new Intent(requireContext(), OrderDetailActivity.class);
                    intent.putExtra("id",orderBean.getId());
                    startActivity(intent);
                }
            }
        });
        // Only registers listeners and observers; the first page is requested later, by onResume's
        // autoRefresh or by a search edit.
        initData();
    }

    private void initData() {
        // Both branches have the same shape; only the row list, the view model and its load call
        // differ.
        if (fragmentType == 1){
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resets paging and clears the rows, and notifies at once so the old rows
                    // disappear before page 1 arrives.
                    currentPage=1;
                    pages = 0;
                    vehicleBeans.clear();
                    orderOrVehicleAdapter.notifyDataSetChanged();
                    vehicleViewModel.loadVehicleListByKeywordData(currentPage);
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Requests the next page only while pages remain. For example, with pages 5
                    // and currentPage 5 it just stops the animation; while pages is still 0,
                    // before any response, nothing is requested either.
                    if (currentPage < pages) {
                        currentPage++;
                        vehicleViewModel.loadVehicleListByKeywordData(currentPage);
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            });
            // The observer is tied to the fragment view's lifecycle.
            vehicleViewModel.getVehicleListByKeyword.observe(getViewLifecycleOwner(), new Observer<BaseData<VehicleBean>>() {
                @Override
                public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                    // Rows of the single page just loaded, not the whole list.
                    List<VehicleBean> list = vehicleBeanBaseData.getRows();
                    // A null row list clears everything shown; a non-null one is added to what is
                    // already there.
                    if (list != null) {
                        if (pages == 0){
                            // Page count comes from the size of the first response. For example, a
                            // total of 45 with 10 rows gives ceil(4.5) = 5 pages. Later pages leave
                            // it unchanged, because this runs only while pages is still 0.
                            pages = (int) Math.ceil((float) vehicleBeanBaseData.getTotal() / list.size());
                        }
                        // Rows are appended, so refresh and search must clear the list first or
                        // page 1 would follow the old rows.
                        if (list.size() > 0){
                            vehicleBeans.addAll(list);
                        }
                    }else {
                        vehicleBeans.clear();
                    }
                    // Passes the same list reference each time; the notify call makes the adapter
                    // redraw it.
                    orderOrVehicleAdapter.setVehicles(vehicleBeans);
                    orderOrVehicleAdapter.notifyDataSetChanged();

                    // Runs after the list is updated so the empty view matches the rows just
                    // shown.
                    showEmptyTip();

                    //结束刷新和加载更多
                    mBinding.refreshLayout.finishRefresh();
                    // Both finish calls run on every response, because one response may answer
                    // either a refresh or a load-more.
                    mBinding.refreshLayout.finishLoadMore();
                }
            });

        }else {
            // Order mode mirrors vehicle mode, using orderBeans and the order view model.
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    currentPage=1;
                    pages = 0;
                    orderBeans.clear();
                    orderOrVehicleAdapter.notifyDataSetChanged();
                    orderViewModel.loadOrderListByKeywordData(currentPage);
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (currentPage < pages) {
                        currentPage++;
                        orderViewModel.loadOrderListByKeywordData(currentPage);
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            });
            // Tied to the view lifecycle, like the vehicle observer, so it stops when the view is
            // destroyed.
            orderViewModel.getOrderListByKeyword.observe(getViewLifecycleOwner(), new Observer<BaseData<OrderBean>>() {
                @Override
                public void onChanged(BaseData<OrderBean> orderBeanBaseData) {
                    List<OrderBean> list = orderBeanBaseData.getRows();
                    if (list != null) {
                        if (pages == 0){
                            // Same rule as for vehicles, e.g. a total of 7 with 3 rows on the
                            // first page gives ceil(2.33) = 3 pages.
                            pages = (int) Math.ceil((float) orderBeanBaseData.getTotal() / list.size());
                        }
                        if (list.size() > 0){
                            orderBeans.addAll(list);
                        }
                    }else {
                        orderBeans.clear();
                    }
                    orderOrVehicleAdapter.setOrders(orderBeans);
                    orderOrVehicleAdapter.notifyDataSetChanged();
                    showEmptyTip();
                    //结束刷新和加载更多
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * Shows the empty view when the current mode's list has no rows and hides it otherwise.
     */
    private void showEmptyTip() {
        if (fragmentType == 1) {
            if (vehicleBeans.size() == 0) {
                mBinding.clEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.clEmpty.setVisibility(View.GONE);
            }
        } else {
            if (orderBeans.size() == 0) {
                mBinding.clEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.clEmpty.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener set in initData on every resume, so coming back from a detail
        // screen reloads from page 1.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the watcher from the shared static field, so this fragment stops reloading once
        // its view is gone.
        etSearch.removeTextChangedListener(searchWatcher);
    }

    /**
     * Holds references to the fragment's lists; until one is set, getItemCount returns 0 for that
     * mode.
     */
    class OrderOrVehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        private OnItemClickListener mOnItemClickListener;

        private List<OrderBean> orders;

        public void setOrders(List<OrderBean> orders) {
            this.orders = orders;
        }


        private List<VehicleBean> vehicles;

        public void setVehicles(List<VehicleBean> vehicles) {
            this.vehicles = vehicles;
        }

        public OrderOrVehicleAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // viewType always equals fragmentType through getItemViewType, so 1 builds vehicle
            // rows and any other value builds order rows.
            if (viewType == 1) {
                view = LayoutInflater.from(requireContext()).inflate(R.layout.item_vehicle, parent, false);
                return new ViewHolderVehicle(view);
            } else {
                view = LayoutInflater.from(requireContext()).inflate(R.layout.item_order, parent, false);
                return new ViewHolderOrder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast below holds because onCreateViewHolder used the same fragmentType to choose
            // the holder type.
            if (fragmentType == 1) {//车辆
                VehicleBean vehicleBean = vehicles.get(position);
                ViewHolderVehicle viewHolderVehicle = (ViewHolderVehicle) holder;
                // Holders are reused, so the bean is replaced on each bind and a click always
                // passes the row now shown.
                viewHolderVehicle.vehicleBean = vehicleBean;
                // Status code picks the badge background, with codes 4 and 5 sharing one; any
                // other code keeps the background the reused view had before.
                switch (vehicleBean.getStatus().getCode()){
                    case "0"://审核中
                        viewHolderVehicle.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                        break;
                    case "1"://已上架
                        viewHolderVehicle.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_shelves);
                        break;
                    case "2"://已租出
                        viewHolderVehicle.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_rent);
                        break;
                    case "3"://审核失败
                        viewHolderVehicle.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_failed);
                        break;
                    case "4"://已下架
                    case "5":
                        viewHolderVehicle.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_under);
                        break;
                }
                viewHolderVehicle.tvBrandName.setText(vehicleBean.getBrandName());
                viewHolderVehicle.tvVehicleStatus.setText(vehicleBean.getStatus().getMessage());
                // Goods type "0" shows the vehicle number; any other code shows the equipment
                // name.
                if (vehicleBean.getGoodsType().getCode().equals("0")){//车
                    viewHolderVehicle.tvVehicleNo.setText(vehicleBean.getVehicleNum());
                }else {//设备
                    viewHolderVehicle.tvVehicleNo.setText(vehicleBean.getEquipmentName());
                }
                // Joining with an empty string turns the rent value into text.
                viewHolderVehicle.tvPrice.setText(""+vehicleBean.getRent());
                // Uses the first exterior image as the row thumbnail.
                Glide.with(viewHolderVehicle.ivVehicle).load(vehicleBean.getExteriorDtos().get(0).getExteriorImg()).into(viewHolderVehicle.ivVehicle);
            } else {//订单
                OrderBean orderBean = orders.get(position);
                ViewHolderOrder viewHolderOrder = (ViewHolderOrder) holder;
                viewHolderOrder.orderBean = orderBean;
                // Order status picks the badge: 0, 2, 3 and 4 share one background, 1 has its own,
                // and 5 and 6 share another.
                switch (orderBean.getStatus().getCode()){
                    case "0":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                        break;
                    case "1":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_rent);
                        break;
                    case "2":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                        break;
                    case "3":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                        break;
                    case "4":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                        break;
                    case "5":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_under);
                        break;
                    case "6":
                        viewHolderOrder.tvVehicleStatus.setBackgroundResource(R.drawable.bg_vehicle_item_under);
                        break;
                }
                viewHolderOrder.tvOrderNo.setText(orderBean.getOrderNo());
                viewHolderOrder.tvVehicleStatus.setText(orderBean.getStatus().getMessage());
                if (orderBean.getGoodsType().getCode().equals("0")){
                    viewHolderOrder.tvVehicleNo.setText(orderBean.getVehicleNum());
                }else {
                    viewHolderOrder.tvVehicleNo.setText(orderBean.getEquipmentName());
                }
                viewHolderOrder.tvPrice.setText(""+orderBean.getRent());
                //租期起止日期，只取日期部分
                String date = orderBean.getRentStartTime().split(" ")[0] + "~" + orderBean.getRentEndTime().split(" ")[0];
                // Each time keeps the text before its first space, so start "A B" and end "C D"
                // show as "A~C".
                viewHolderOrder.tvDate.setText(date);
                Glide.with(viewHolderOrder.ivVehicle).load(orderBean.getExteriors().get(0).getExteriorImg()).into(viewHolderOrder.ivVehicle);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list for the current mode, or 0 before that list has been set.
            if (fragmentType == 1) {
                return vehicles != null ? vehicles.size() : 0;
            } else {
                return orders != null ? orders.size() : 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every row in one fragment has the same type, since one fragment shows only one mode.
            return fragmentType;
        }

        public class ViewHolderVehicle extends RecyclerView.ViewHolder {
            private TextView tvVehicleStatus, tvBrandName, tvVehicleNo, tvPrice;
            private ImageView ivVehicle;
            private VehicleBean vehicleBean;

            /**
             * Looks the views up once; the click listener reads vehicleBean when clicked, not when
             * the holder is made.
             */
            public ViewHolderVehicle(View view) {
                super(view);
                tvVehicleStatus = view.findViewById(R.id.tv_vehicle_status);
                tvBrandName = view.findViewById(R.id.tv_brand_name);
                tvVehicleNo = view.findViewById(R.id.tv_vehicle_no);
                tvPrice = view.findViewById(R.id.tv_price);
                ivVehicle = view.findViewById(R.id.iv_vehicle);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 sends the fragment's click handler down the vehicle branch.
                        mOnItemClickListener.onItemClick(1, vehicleBean);
                    }
                });
            }

        }

        public class ViewHolderOrder extends RecyclerView.ViewHolder {
            private TextView tvVehicleStatus, tvOrderNo, tvVehicleNo, tvPrice, tvDate;
            private ImageView ivVehicle;
            private OrderBean orderBean;

            public ViewHolderOrder(View view) {
                super(view);
                tvVehicleStatus = view.findViewById(R.id.tv_vehicle_status);
                tvOrderNo = view.findViewById(R.id.tv_order_no);
                tvVehicleNo = view.findViewById(R.id.tv_vehicle_no);
                tvPrice = view.findViewById(R.id.tv_price);
                tvDate = view.findViewById(R.id.tv_date);
                ivVehicle = view.findViewById(R.id.iv_vehicle);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 makes the fragment's click handler take the order branch.
                        mOnItemClickListener.onItemClick(2, orderBean);
                    }
                });
            }
        }
    }


    /**
     * Callback from a row click to the fragment, carrying the row kind and its bean.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, Serializable obj);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A new keyword gives a new total, so the page count is taken again from its first page.
            pages = 0;
            // Sets the keyword on the view model before requesting page 1. The cleared rows stay
            // on screen until the response triggers notifyDataSetChanged.
            if(fragmentType==1){
                currentPage=1;
                vehicleBeans.clear();
                vehicleViewModel.keyword.setValue(s.toString());
                vehicleViewModel.loadVehicleListByKeywordData(currentPage);
            }else {
                currentPage=1;
                orderBeans.clear();
                orderViewModel.keyword.setValue(s.toString());
                orderViewModel.loadOrderListByKeywordData(currentPage);
            }
        }
    }
}
