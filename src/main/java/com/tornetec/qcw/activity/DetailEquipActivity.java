/*
 * Shows one listed piece of equipment: its status, commission type, name, brand and rent, plus a
 * banner of exterior photos and a horizontal strip of certificate images. onCreate wires the views
 * and then requests the goods detail by the "id" extra. The response fills the views, rebuilds the
 * certificate list through setPhotoData, and maps the status code to the int status. That int
 * decides what the single bottom button does: re-upload, take down, view the order or relist.
 */
package com.tornetec.qcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Certificate;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ExteriorDto;
import com.tornetec.qcw.bean.GoodsBuyCert;
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.databinding.ActivityDetailEquipBinding;
import com.tornetec.qcw.viewmodel.VehicleViewModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetailEquipActivity extends BaseActivity {

    private Banner banner;
    private TextView tvStatus;
    private TextView tvCharacter;
    private TextView tvNo;
    private TextView tvBrand;
    private TextView tvHandle;
    private TextView tvRent;
    private List<Certificate> vehicleInfos;
    private RecyclerView rvVehicle;
    private VehicleAdapter vehicleAdapter;
    private VehicleViewModel vehicleViewModel;
    /**
     * Starts as 0 and is overwritten by the id in the detail response. The button and edit
     * handlers read it when tapped, so until the response arrives they pass 0.
     */
    private int id;
    private Button button;
    private List<ExteriorDto> exteriorDtos;
    /**
     * Mirrors the server status code "0" to "5". The default 0 means a tap before the response
     * opens the upload screen.
     */
    private int status;
    private ActivityDetailEquipBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_equip);
        // The binding's root replaces the layout set on the previous line. findViewById and
        // mBinding therefore both resolve against the same inflated view tree.
        mBinding = ActivityDetailEquipBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        banner = findViewById(R.id.banner_vehicle);
        banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        tvStatus = findViewById(R.id.tv_vehicle_status_info);
        tvCharacter = findViewById(R.id.tv_vehicle_character_info);
        tvNo = findViewById(R.id.tv_vehicle_no_info);
        tvBrand = findViewById(R.id.tv_brand_info);
        tvHandle = findViewById(R.id.tv_handle_tip);
        tvRent = findViewById(R.id.tv_rent);
        vehicleInfos = new ArrayList<>();
        rvVehicle = findViewById(R.id.rv_vehicle_info);
        button = findViewById(R.id.btn_next);
        // The status cases are: 0 or 3 open UploadEquipInfoActivity, 1 and 4 send a contract
        // change, and 2 opens the order screen. No case handles 5, and the button is hidden for
        // that status anyway.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case 0:
                    case 3:
                        Intent intent = new Intent(DetailEquipActivity.this, UploadEquipInfoActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case 1:
                        // Status 1 sends a Contract with type "ACTIVE_DOWN" for this id. When the
                        // response arrives, its message is shown as a toast and the screen closes.
                        vehicleViewModel.reContract(new Contract("ACTIVE_DOWN", id)).observe(DetailEquipActivity.this, new Observer<BaseData<String>>() {
                            @Override
                            public void onChanged(BaseData<String> stringBaseData) {
                                showToast(stringBaseData.getMsg());
                                finish();
                            }
                        });
                        break;
                    case 2:
                        Intent orderIntent = new Intent(DetailEquipActivity.this, OrderForGoodsActivity.class);
                        orderIntent.putExtra("id", id);
                        startActivity(orderIntent);
                        break;
                    case 4:
                        // Status 4 sends "ADDED" instead. Apart from that type string, the flow
                        // matches case 1.
                        vehicleViewModel.reContract(new Contract("ADDED", id)).observe(DetailEquipActivity.this, new Observer<BaseData<String>>() {
                            @Override
                            public void onChanged(BaseData<String> stringBaseData) {
                                showToast(stringBaseData.getMsg());
                                finish();
                            }
                        });
                        break;
                }
            }
        });
        // The edit area opens the same upload screen as statuses 0 and 3. It is made visible only
        // for status code "1".
        mBinding.clEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailEquipActivity.this, UploadEquipInfoActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        vehicleAdapter = new VehicleAdapter(R.layout.item_certificate, vehicleInfos);
        rvVehicle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvVehicle.setAdapter(vehicleAdapter);
        // The item click listener is empty. Taps on images are handled by the per-item listener
        // set in VehicleAdapter.convert.
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(VehicleViewModel.class);

        // The requested id comes from the Intent extra, defaulting to 0 if absent. The observer is
        // tied to this activity, so it stops when the activity is destroyed.
        vehicleViewModel.getGoodsDetail(getIntent().getIntExtra("id", 0)).observe(DetailEquipActivity.this, new Observer<BaseData<VehicleBean>>() {
            @Override
            public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                VehicleBean vehicleBean = vehicleBeanBaseData.getData();
                id = vehicleBean.getId();
                // getStatus and getCommissionType return objects with a message, a code and, for
                // commission type, a name. The message is what gets displayed here.
                tvStatus.setText(vehicleBean.getStatus().getMessage());
                tvCharacter.setText(vehicleBean.getCommissionType().getMessage());
                tvNo.setText(vehicleBean.getEquipmentName());
                tvBrand.setText(vehicleBean.getBrandName());
                tvRent.setText(vehicleBean.getRent() + "元");
                setPhotoData(vehicleBean);
                // Matches the status code as a string. A code outside "0" to "5" leaves status at
                // its previous value and the button text unchanged.
                switch (vehicleBean.getStatus().getCode()) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        mBinding.clEdit.setVisibility(View.VISIBLE);
                        mBinding.tvHandleTip.setVisibility(View.GONE);
                        button.setText("下架");
                        break;
                    case "2":
                        status = 2;
                        tvHandle.setText("当前租赁合同未到期");
                        button.setText("查看订单");
                        break;
                    case "3":
                        status = 3;
                        tvHandle.setText("审核失败，请检查信息是否有误");
                        button.setText("重新上传");
                        // For status "3", a tips icon is shown, and tapping it opens a confirm
                        // dialog built from the dialog_confirm layout. The dialog shows the review
                        // reason and has only a confirm action, which does nothing.
                        findViewById(R.id.iv_tips).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new XPopup.Builder(DetailEquipActivity.this)
                                        .isViewMode(true)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm("", vehicleBean.getReviewReason(), null, "我明白了", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }, null, true,
                                                R.layout.dialog_confirm)
                                        .show();
                            }
                        });
                        break;
                    case "4":
                        status = 4;
                        // Status "4" clears the tip text and relabels the button. The click then
                        // goes to the "ADDED" contract case.
                        mBinding.tvHandleTip.setText("");
                        mBinding.btnNext.setText("重新上架");
                        break;
                    case "5":
                        status = 5;
                        mBinding.tvHandleTip.setText("管理下架");
                        // Status "5" hides the button. The tip text is the only feedback, since no
                        // click case exists for 5.
                        mBinding.btnNext.setVisibility(View.GONE);
                        break;
                }
                // The banner adapter is replaced on every response, using the exterior list from
                // the bean. Each image is loaded by Glide with 30-pixel rounded corners.
                banner.setAdapter(new BannerImageAdapter<ExteriorDto>(vehicleBean.getExteriorDtos()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, ExteriorDto data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getExteriorImg())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                });
            }
        });
    }

    /**
     * Appends certificates to vehicleInfos in a fixed order and then refreshes the adapter. The
     * order is the person-with-equipment photo, one entry per purchase proof, then the entrusted
     * lease contract. For example, two proofs and commission type "OTHER" give 1 + 2 + 1 = 4
     * cards.
     */
    private void setPhotoData(VehicleBean vehicleBean) {
        vehicleInfos.add(new Certificate("人和设备合照", vehicleBean.getPersonCarImg()));
        List<GoodsBuyCert> certs = vehicleBean.getBuyProves();
        // A null or empty proof list adds nothing, so the strip may hold only the group photo.
        if (certs != null && !certs.isEmpty()) {
            for (GoodsBuyCert cert : certs) {
                vehicleInfos.add(new Certificate("购买证明", cert.getCertImg()));
            }
        }
        // The contract image is added only when the commission type's name equals "OTHER". The
        // constant-first equals also copes with a null name.
        if ("OTHER".equals(vehicleBean.getCommissionType().getName())) {
            vehicleInfos.add(new Certificate("委托租赁合同", vehicleBean.getEntrustedLeaseImg()));
        }
        // vehicleInfos is the same list instance the adapter was built with, so appending to it
        // and notifying is enough to redraw.
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each Certificate to one card with its image and title. Tapping the image opens a
     * full-screen XPopup image viewer anchored to that image view.
     */
    class VehicleAdapter extends BaseQuickAdapter<Certificate, BaseViewHolder> {

        /**
         * The popup builder gets the activity through this weak reference rather than a direct
         * outer-class reference.
         */
        WeakReference<Activity> reference = new WeakReference<>(DetailEquipActivity.this);

        public VehicleAdapter(int layoutResId, List<Certificate> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Certificate certificate) {
            Glide.with(baseViewHolder.getView(R.id.iv_vehicle))
                    .load(certificate.getImg())
                    .into((ImageView) baseViewHolder.getView(R.id.iv_vehicle));
            baseViewHolder.setText(R.id.tv_vehicle, certificate.getName());
            // A new click listener is set each time a holder is bound. The listener captures the
            // current holder and certificate, so a recycled view always opens the image it now
            // shows.
            baseViewHolder.getView(R.id.iv_vehicle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(reference.get())
                            .isDestroyOnDismiss(true)
                            .asImageViewer(
                                    baseViewHolder.getView(R.id.iv_vehicle),
                                    certificate.getImg(),
                                    true,
                                    Color.parseColor("#f1f1f1"),
                                    -1,
                                    0,
                                    false,
                                    Color.BLACK,
                                    new SmartGlideImageLoader(R.mipmap.ic_launcher),
                                    null).show();
                }
            });
        }
    }
}
