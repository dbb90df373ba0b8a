/*
 * Shows one rental order. The order id from the launching intent goes to
 * OrderViewModel.getOrderDetail, and the observer copies the result into text views and two lists.
 * Exterior photos fill a horizontal RecyclerView through AppearencesAdapter, whose thumbnails open
 * a full-screen XPopup image viewer. Contracts fill a vertical one through ContractAdapter, whose
 * rows open LicenseActivity. Row labels switch between vehicle and equipment wording according to
 * the order's goods type code.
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
import com.tornetec.qcw.viewmodel.OrderViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    private OrderViewModel orderViewModel;
    private OrderDetail orderDetail;
    private TextView tvOrderNo,tvRentStatus,tvLesseeInfo,tvContactInfo,tvDateInfo,tvPriceInfo,tvTotalInfo,tvPlateNo
            ,tvPlateNoInfo,tvBrandInfo,tvVehicleInfo,tvVehicleAppearence;
    private RecyclerView rvAppearences,rvContract;
    /**
     * These lists are filled in place by the observer, which then calls notifyDataSetChanged on
     * the two adapters built over them.
     */
    private List<ExteriorDto> appearences;
    private List<Contract> contracts;
    /**
     * Both are set from the loaded order in the observer. statusCode is parsed from the status
     * code string, so "2" becomes 2.
     */
    private int statusCode,id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // 0xff00be32 is the opaque ARGB form of the #00be32 green used for the agreement links.
        StatusBarUtil.setStatusBarColor(this,0xff00be32);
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
        AppearencesAdapter appearencesAdapter = new AppearencesAdapter(R.layout.item_appearence,appearences);
        ContractAdapter contractAdapter = new ContractAdapter(R.layout.item_contract,contracts);
        rvAppearences.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        rvContract.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvAppearences.setAdapter(appearencesAdapter);
        rvContract.setAdapter(contractAdapter);
        orderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(OrderViewModel.class);
        // A missing id extra falls back to 0.
        orderViewModel.getOrderDetail(getIntent().getIntExtra("id",0)).observe(this, new Observer<BaseData<OrderDetail>>() {
            @Override
            public void onChanged(BaseData<OrderDetail> orderBeanBaseData) {
                orderDetail = orderBeanBaseData.getData();
                id = orderDetail.getId();
                tvOrderNo.setText("订单编号  " + orderDetail.getOrderNo());
                // Items are appended rather than replaced, so each delivery from this LiveData
                // adds to whatever the lists already hold. Contract URLs are added only when
                // non-null.
                appearences.addAll(orderDetail.getExteriors());
                if (orderDetail.getContractUrls() != null){
                    contracts.addAll(orderDetail.getContractUrls());
                }

                // Both lists were changed in place above, so both adapters must be told to redraw.
                appearencesAdapter.notifyDataSetChanged();
                contractAdapter.notifyDataSetChanged();
                tvRentStatus.setText(orderDetail.getStatus().getMessage());
                tvLesseeInfo.setText(orderDetail.getCarOwnerName());
                tvContactInfo.setText(orderDetail.getCarOwnerPhone());
                // The start time, end time and day count go together to TimeUtil.getShowTime to
                // build a single date line.
                tvDateInfo.setText(TimeUtil.getShowTime(orderDetail.getRentStartTime()
                 ,orderDetail.getRentEndTime()
                 ,orderDetail.getRentDays()));
                // For example, a rent of 200 shows as "200元/天" (per day), and an order total of
                // 1400 shows as "1400元".
                tvPriceInfo.setText(orderDetail.getRent() + "元/天");
                tvTotalInfo.setText(orderDetail.getOrderMoney() + "元");
                // Integer.parseInt throws NumberFormatException if the status code string is not
                // numeric, and the same holds for the goods type below.
                statusCode = Integer.parseInt(orderDetail.getStatus().getCode());
                int type = Integer.parseInt(orderDetail.getGoodsType().getCode());
                // Code 0 keeps the layout's vehicle labels and fills in plate number and brand.
                // Code 1 relabels those rows for equipment and shows the equipment name. Any other
                // code leaves those fields as the layout set them.
                switch (type){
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
        contractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(OrderDetailActivity.this,LicenseActivity.class);
                // position indexes contracts, the same list the adapter displays, so the tapped
                // row's Contract is the one sent. Passing it to putExtra requires Contract to be
                // Serializable or Parcelable.
                intent.putExtra("Contract",contracts.get(position));
                intent.putExtra("request",-1);
                startActivity(intent);
            }
        });
    }
    /**
     * Static because it needs nothing from the activity; each row shows only the contract name.
     */
    static class ContractAdapter extends BaseQuickAdapter<Contract, BaseViewHolder>{
        public ContractAdapter(int layoutResId, List<Contract> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Contract contract) {
            baseViewHolder.setText(R.id.tv_contract,contract.getContractName());
        }
    }
    /**
     * An inner class so it can build a weak reference to the enclosing activity, which the popup
     * builder needs as its context.
     */
    class AppearencesAdapter extends BaseQuickAdapter<ExteriorDto, BaseViewHolder>{
        WeakReference<Activity> reference = new WeakReference<>(OrderDetailActivity.this);

        public AppearencesAdapter(int layoutResId, List<ExteriorDto> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExteriorDto exteriorDto) {
            // Glide's request is scoped to the image view, and it loads the exterior image URL
            // into that view.
            Glide.with(baseViewHolder.getView(R.id.iv_photo))
                    .load(exteriorDto.getExteriorImg()).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
            // A new click listener is set on every bind, replacing the one left from the holder's
            // previous item, so a recycled view opens the image of its current item.
            baseViewHolder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped thumbnail is passed as the source view along with the image URL.
                    // isDestroyOnDismiss(true) releases the popup when it closes, and
                    // SmartGlideImageLoader is given R.mipmap.ic_launcher as its resource.
                    new XPopup.Builder(reference.get())
                            .isDestroyOnDismiss(true)
                            .asImageViewer(baseViewHolder.getView(R.id.iv_photo), exteriorDto.getExteriorImg(), true, Color.parseColor("#f1f1f1"),
                                    -1, 0, false, Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher), null)
                            .show();
                }
            });
        }
    }
}
