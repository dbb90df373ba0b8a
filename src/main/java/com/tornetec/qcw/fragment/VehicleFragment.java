/*
 * Shows vehicle and equipment entries as a paged list with pull-to-refresh, reloading from page 1
 * on every resume and on pull-down and fetching further pages on pull-up. Each request goes
 * through the view model's loadData, and every response arrives on one LiveData observer. That
 * observer appends rows to the list shared with the adapter, toggles the empty placeholder and
 * stops the spinners. currentPage and pages are shared by the refresh, load-more and observer
 * callbacks, and tapping a row opens a detail screen chosen by the row's goods type.
 */
package com.tornetec.qcw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.tornetec.qcw.activity.DetailEquipActivity;
import com.tornetec.qcw.activity.DetailVehicleActivity;
import com.tornetec.qcw.activity.NewVehicleActivity;
import com.tornetec.qcw.base.BaseFragment;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.util.StatusBarUtil;
import com.tornetec.qcw.viewmodel.VehicleViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleFragment extends BaseFragment {
    private View viewAdd;

    private RecyclerView rvVehicle;
    private SmartRefreshLayout refreshLayout;
    private Button btnEmpty;
    private ConstraintLayout clEmpty;

    private VehicleViewModel vehicleViewModel;

    private VehicleAdapter vehicleAdapter;

    /**
     * The adapter is given this same list, so clear and addAll here, followed by
     * notifyDataSetChanged, are what change the shown rows; the click handler also indexes into it
     * by adapter position.
     */
    private List<VehicleBean> vehicles;
    /**
     * Pages are 1-based. pages is 0 again with each reload from page 1, until the first non-empty
     * response sets it.
     */
    private int currentPage = 1;
    /**
     * Page count; 0 means not yet known. While it is 0, load-more stops at once because
     * currentPage (at least 1) is not below it.
     */
    private int pages;

    public VehicleFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty and nothing here reads it.
     */
    public static VehicleFragment newInstance() {
        VehicleFragment fragment = new VehicleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up here; listeners and the adapter are attached in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        viewAdd = view.findViewById(R.id.view_add);
        rvVehicle = view.findViewById(R.id.rv_vehicle);
        btnEmpty = view.findViewById(R.id.btn_list_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        clEmpty = view.findViewById(R.id.cl_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state button and the add view both open the same creation screen.
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), NewVehicleActivity.class));
            }
        });
        viewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), NewVehicleActivity.class));
            }
        });
        // Must exist before the adapter is built, since the adapter keeps this list as its data.
        vehicles = new ArrayList<>();
        vehicleAdapter = new VehicleAdapter(R.layout.item_vehicle, vehicles);
        rvVehicle.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvVehicle.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Goods type code "0" opens the vehicle detail screen and "1" the equipment detail
                // screen, each given the row id as extra "id"; any other code does nothing.
                String code = vehicles.get(position).getGoodsType().getCode();
                switch (code) {
                    case "0"://查看车辆
                        Intent intentCar = new Intent(requireContext(), DetailVehicleActivity.class);
                        intentCar.putExtra("id", vehicles.get(position).getId());
                        startActivity(intentCar);
                        break;
                    case "1"://查看设备
                        Intent intentEquip = new Intent(requireContext(), DetailEquipActivity.class);
                        intentEquip.putExtra("id", vehicles.get(position).getId());
                        startActivity(intentEquip);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restart from page 1. The old rows are dropped before the new first page is
                // appended, and the page count is taken again.
                currentPage = 1;
                pages = 0;
                vehicles.clear();
                vehicleAdapter.notifyDataSetChanged();
                vehicleViewModel.loadData(currentPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages 3: from page 2 this requests page 3, and from page 3 it only ends the
                // load-more spinner.
                if (currentPage < pages) {
                    currentPage += 1;
                    vehicleViewModel.loadData(currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Built straight from the factory, so it is not kept in a ViewModelStore and each view
        // creation gets a new one. It is set before onResume calls loadData, and the listeners
        // above read it only when they fire.
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(VehicleViewModel.class);
        vehicleViewModel.getGoods.observe(getViewLifecycleOwner(), new Observer<BaseData<VehicleBean>>() {
            @Override
            public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                // The page count is derived from the first non-empty response after each reload
                // from page 1 and kept for its later pages. An empty first response leaves pages
                // at 0, so the next response is measured again.
                if (pages == 0) {
                    if (vehicleBeanBaseData.getTotal() == 0 || vehicleBeanBaseData.getRows() == null || vehicleBeanBaseData.getRows().size() == 0) {
                        showEmptyTip();
                        refreshLayout.finishRefresh();
                        return;
                    }
                    // The first page's row count is taken as the page size: total 23 with 10 rows
                    // gives 23 / 10 = 2.3, rounded up to 3 pages. The float cast keeps the
                    // fraction; integer division would give 2 and the last 3 rows would never
                    // load.
                    pages = (int) Math.ceil((float) vehicleBeanBaseData.getTotal() / vehicleBeanBaseData.getRows().size());
                }
                // Later pages may come back null or empty; then nothing is appended, but the
                // spinners are still stopped below.
                if (vehicleBeanBaseData.getRows() != null && vehicleBeanBaseData.getRows().size() > 0) {
                    vehicles.addAll(vehicleBeanBaseData.getRows());
                    vehicleAdapter.notifyDataSetChanged();
                }
                showEmptyTip();

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // Tied to the fragment's lifecycle, not the view's. Any error message only ends both
        // spinners and leaves the list and page counters as they are.
        LiveEventBus.get("error_handle", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume.
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), false);
        StatusBarUtil.setStatusBarColor(requireActivity(), 0xFF00BE32);
        // Same reset as pull-to-refresh, so returning from the creation or detail screens shows
        // freshly loaded data.
        currentPage = 1;
        pages = 0;
        vehicles.clear();
        vehicleAdapter.notifyDataSetChanged();
        vehicleViewModel.loadData(currentPage);
    }

    /**
     * Called after each response, so the placeholder is visible only while no rows are held.
     */
    private void showEmptyTip() {
        if (vehicles.size() == 0) {
            clEmpty.setVisibility(View.VISIBLE);
        } else {
            clEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one item_vehicle row per entry: status badge, brand, number or name, rent and first
     * exterior image.
     */
    static class VehicleAdapter extends BaseQuickAdapter<VehicleBean, BaseViewHolder> {
        public VehicleAdapter(int layoutResId, @Nullable List<VehicleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable VehicleBean vehicleBean) {
            // Status codes map to badge backgrounds, with "4" and "5" sharing one; any other code
            // sets no background.
            String code = vehicleBean.getStatus().getCode();
            switch (code) {
                case "0":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_audit);
                    break;
                case "1":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_shelves);
                    break;
                case "2":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_rent);
                    break;
                case "3":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_failed);
                    break;
                case "4":
                case "5":
                    baseViewHolder.getView(R.id.tv_vehicle_status).setBackgroundResource(R.drawable.bg_vehicle_item_under);
                    break;
                default:
                    break;
            }
            baseViewHolder.setText(R.id.tv_brand_name, vehicleBean.getBrandName());
            baseViewHolder.setText(R.id.tv_vehicle_status, vehicleBean.getStatus().getMessage());
            // Goods type "0" shows the vehicle number; every other type shows the equipment name.
            if (vehicleBean.getGoodsType().getCode().equals("0")) {
                baseViewHolder.setText(R.id.tv_vehicle_no, vehicleBean.getVehicleNum());

            } else {
                baseViewHolder.setText(R.id.tv_vehicle_no, vehicleBean.getEquipmentName());
            }
            // Rent is appended to an empty string to turn it into text.
            baseViewHolder.setText(R.id.tv_price, "" + vehicleBean.getRent());
            // Glide is bound to the image view, and only the first exterior image is shown.
            Glide.with(baseViewHolder.getView(R.id.iv_vehicle)).load(vehicleBean.getExteriorDtos().get(0).getExteriorImg()).into((ImageView) baseViewHolder.getView(R.id.iv_vehicle));
        }
    }

}
