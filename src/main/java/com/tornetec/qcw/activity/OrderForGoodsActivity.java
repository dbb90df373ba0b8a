/*
 * Shows one goods rental order, fetched through VehicleViewModel by the integer "id" intent extra,
 * and fills text fields and two lists from the result. The order's exterior images and contracts
 * are copied into the appearences and contracts lists that back the two adapters, which are then
 * told to redraw. The goods type code switches the section labels between vehicle and equipment
 * wording. Tapping an exterior photo opens a full-screen image viewer, and tapping a contract
 * opens LicenseActivity with that contract.
 */
package com.tornetec.qcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ExteriorDto;
import com.tornetec.qcw.bean.OrderDetail;
import com.tornetec.qcw.util.StatusBarUtil;
import com.tornetec.qcw.util.TimeUtil;
import com.tornetec.qcw.viewmodel.VehicleViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderForGoodsActivity extends BaseActivity {

    /**
     * Created directly by the Android factory rather than through a ViewModelProvider store, so
     * each onCreate gets a new instance.
     */
    private VehicleViewModel orderViewModel;
    private int statusCode;
    private OrderDetail orderDetail;
    private TextView tvLesseeInfo, tvContactInfo, tvDateInfo, tvPriceInfo, tvTotalInfo;
    private TextView tvVehicleInfo, tvBrandInfo, tvPlateNoInfo, tvVehicleAppearence, tvPlateNo;
    private TextView tvOrderNo, tvRentStatus;
    private RecyclerView rvAppearences;
    private RecyclerView rvContract;
    private int id;
    /**
     * Backing lists shared with the two adapters, which hold these same references, so the
     * observer fills them in place and then calls notifyDataSetChanged.
     */
    private List<ExteriorDto> appearences;
    private List<Contract> contracts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_for_goods);
        StatusBarUtil.setStatusBarColor(this, 0xFF00BE32);
        appearences = new ArrayList<>();
        contracts = new ArrayList<>();
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvRentStatus = findViewById(R.id.tv_rent_status);
        tvLesseeInfo = findViewById(R.id.tv_lessee_info);
        tvContactInfo = findViewById(R.id.tv_contact_info);
        tvDateInfo = findViewById(R.id.tv_date_info);
        tvPriceInfo = findViewById(R.id.tv_price_info);
        tvTotalInfo = findViewById(R.id.tv_total_info);
        tvVehicleInfo = findViewById(R.id.tv_vehicle_info);
        tvVehicleAppearence = findViewById(R.id.tv_vehicle_appearance);
        tvPlateNo = findViewById(R.id.tv_plate_number);
        tvPlateNoInfo = findViewById(R.id.tv_plate_number_info);
        tvBrandInfo = findViewById(R.id.tv_brand_info);
        rvAppearences = findViewById(R.id.rv_vehicle_appearance);
        rvContract = findViewById(R.id.rv_contract);
        // Both adapters are built over the still-empty lists before the order data arrives.
        AppearencesAdapter appearencesAdapter = new AppearencesAdapter(R.layout.item_appearence, appearences);
        ContractAdapter contractAdapter = new ContractAdapter(R.layout.item_contract, contracts);
        // Exterior photos scroll sideways and contracts stack vertically.
        rvAppearences.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvContract.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAppearences.setAdapter(appearencesAdapter);
        rvContract.setAdapter(contractAdapter);
        orderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(VehicleViewModel.class);
        // A missing "id" extra falls back to 0, and that value is still sent to getGoodsOrder.
        orderViewModel.getGoodsOrder(getIntent().getIntExtra("id", 0)).observe(this, new Observer<BaseData<OrderDetail>>() {
            @Override
            public void onChanged(BaseData<OrderDetail> orderResult) {
                orderDetail = orderResult.getData();
                id = orderDetail.getId();
                tvOrderNo.setText("订单编号  " + orderDetail.getOrderNo());
                // Exteriors are copied as returned, while contracts are copied only when the
                // contract list is present.
                appearences.addAll(orderDetail.getExteriors());
                if (orderDetail.getContractUrls() != null) {
                    contracts.addAll(orderDetail.getContractUrls());
                }
                appearencesAdapter.notifyDataSetChanged();
                contractAdapter.notifyDataSetChanged();
                tvRentStatus.setText(orderDetail.getStatus().getMessage());
                tvLesseeInfo.setText(orderDetail.getCarOwnerName());
                tvContactInfo.setText(orderDetail.getCarOwnerPhone());
                // TimeUtil turns the start time, end time and day count into one display string.
                tvDateInfo.setText(TimeUtil.getShowTime(orderDetail.getRentStartTime(), orderDetail.getRentEndTime(), orderDetail.getRentDays()));
                // The rent is shown in yuan per day and the order total in yuan.
                tvPriceInfo.setText(orderDetail.getRent() + "元/天");
                tvTotalInfo.setText(orderDetail.getOrderMoney() + "元");
                // Both codes arrive as strings and are parsed to int, so a non-numeric code throws
                // NumberFormatException here.
                statusCode = Integer.parseInt(orderDetail.getStatus().getCode());
                int goodsType = Integer.parseInt(orderDetail.getGoodsType().getCode());
                // Type 0 keeps the layout's vehicle labels and shows plate number and brand. Type
                // 1 relabels the section as equipment name, equipment info and equipment exterior
                // photos, and puts the equipment name in the plate field. Any other code changes
                // no labels and fills neither field.
                switch (goodsType) {
                    case 0:
                        tvPlateNoInfo.setText(orderDetail.getVehicleNum());
                        tvBrandInfo.setText(orderDetail.getBrandName());
                        break;
                    case 1:
                        tvPlateNo.setText("设备名称");
                        tvVehicleInfo.setText("设备信息");
                        tvVehicleAppearence.setText("设备外观图");
                        tvPlateNoInfo.setText(orderDetail.getEquipmentName());
                        tvBrandInfo.setText(orderDetail.getBrandName());
                        break;

                }


            }
        });
        // Item clicks on the exterior list are empty; the per-photo listener set in convert opens
        // the viewer instead.
        appearencesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        contractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped contract is looked up by adapter position in the shared list and
                // passed under "Contract", with "request" set to -1.
                Intent intent = new Intent(OrderForGoodsActivity.this, LicenseActivity.class);
                intent.putExtra("Contract", contracts.get(position));
                intent.putExtra("request", -1);
                startActivity(intent);
            }
        });

    }

    /**
     * Inner, non-static adapter, so it can reach the enclosing activity for the image popup.
     */
    class AppearencesAdapter extends BaseQuickAdapter<ExteriorDto, BaseViewHolder> {

        /**
         * Holds the activity weakly; the popup builder receives whatever get() returns at click
         * time.
         */
        WeakReference<Activity> reference = new WeakReference<>(OrderForGoodsActivity.this);

        public AppearencesAdapter(int layoutResId, List<ExteriorDto> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExteriorDto exteriorDto) {
            // Glide is scoped to the photo view itself and loads the exterior image URL into it.
            Glide.with(baseViewHolder.getView(R.id.iv_photo)).load(exteriorDto.getExteriorImg()).
                    into((ImageView) baseViewHolder.getView(R.id.iv_photo));
            // The listener is set again on every bind, so a recycled holder always opens the image
            // of the item it currently shows.
            baseViewHolder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens XPopup's image viewer anchored on the tapped photo, with a black
                    // background and SmartGlideImageLoader for the full image.
                    new XPopup.Builder(reference.get()).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asImageViewer(baseViewHolder.getView(R.id.iv_photo), exteriorDto.getExteriorImg(), true, Color.parseColor("#f1f1f1"), -1, 0, false, Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher), null).show();
                }
            });

        }
    }

    /**
     * Static because it needs nothing from the activity; it only shows each contract's name.
     */
    static class ContractAdapter extends BaseQuickAdapter<Contract, BaseViewHolder> {

        public ContractAdapter(int layoutResId, List<Contract> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Contract contract) {
            baseViewHolder.setText(R.id.tv_contract, contract.getContractName());
        }
    }
}
