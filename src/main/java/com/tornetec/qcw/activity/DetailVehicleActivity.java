/*
 * Shows one vehicle's details, which VehicleViewModel.getGoodsDetail fetches using the "id" intent
 * extra. The result fills the status, commission type, plate, brand and rent text, a horizontal
 * list of certificate photos, and a banner of exterior images. The response's status code is
 * copied into the status field. That field relabels the bottom button when the data arrives, and
 * on a later tap it decides what happens: open the upload screen, send a take-down or relist
 * contract, or open the order screen. Until the detail response arrives, status and id keep their
 * default of 0.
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
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.databinding.ActivityDetailVehicleBinding;
import com.tornetec.qcw.viewmodel.VehicleViewModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetailVehicleActivity extends BaseActivity {

    private ActivityDetailVehicleBinding mBinding;
    private VehicleViewModel vehicleViewModel;

    private Banner banner;

    private TextView tvStatus, tvCharacter, tvNo, tvBrand, tvHandle, tvRent;

    private RecyclerView rvVehicle;

    private VehicleAdapter vehicleAdapter;
    /**
     * Backing list shared with vehicleAdapter; setPhotoData appends certificate entries here and
     * then notifies the adapter.
     */
    private List<Certificate> vehicleInfos;

    private List<ExteriorDto> exteriorDtos;

    private Button button;

    /**
     * status mirrors the vehicle's status code as an int (0 to 5) and is read by the bottom
     * button's listener; id is the vehicle id taken from the loaded bean and passed on in every
     * intent and contract request.
     */
    private int status, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDetailVehicleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        banner = findViewById(R.id.banner_vehicle);
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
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
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 0 and 3 open UploadVehicleInfoActivity to submit or resubmit info, 1 sends
                // an "ACTIVE_DOWN" contract, 2 opens OrderForGoodsActivity and 4 sends an "ADDED"
                // contract; 5 matches no case, and for 5 the observer hides this button.
                switch (status) {
                    case 0:
                    case 3:
                        Intent intent = new Intent(DetailVehicleActivity.this, UploadVehicleInfoActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case 1:
                        // The contract LiveData is observed with this activity as owner; its first
                        // delivered value shows the server's message and closes the screen without
                        // looking at the result code.
                        vehicleViewModel.reContract(new Contract("ACTIVE_DOWN", id)).observe(DetailVehicleActivity.this, new Observer<BaseData<String>>() {
                            @Override
                            public void onChanged(BaseData<String> stringBaseData) {
                                showToast(stringBaseData.getMsg());
                                finish();
                            }
                        });
                        break;
                    case 2:
                        Intent order = new Intent(DetailVehicleActivity.this, OrderForGoodsActivity.class);
                        order.putExtra("id", id);
                        startActivity(order);
                        break;
                    case 4:
                        vehicleViewModel.reContract(new Contract("ADDED", id)).observe(DetailVehicleActivity.this, new Observer<BaseData<String>>() {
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

        // Opens the same upload screen as status 0 and 3; the detail observer makes this area
        // visible when the status is 1.
        mBinding.clEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailVehicleActivity.this, UploadVehicleInfoActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // The adapter holds the same list instance as vehicleInfos, so entries added later by
        // setPhotoData show up once notifyDataSetChanged runs.
        vehicleAdapter = new VehicleAdapter(R.layout.item_certificate, vehicleInfos);
        rvVehicle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvVehicle.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

            }
        });
        // create() builds a fresh instance instead of going through a ViewModelProvider store, so
        // this ViewModel is not kept across configuration changes and each onCreate fetches the
        // detail again.
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(VehicleViewModel.class);

        // A missing "id" extra falls back to 0; from here on the id field is taken from the
        // response rather than from the intent.
        vehicleViewModel.getGoodsDetail(getIntent().getIntExtra("id", 0)).observe(this, new Observer<BaseData<VehicleBean>>() {
            @Override
            public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                VehicleBean vehicleBean = vehicleBeanBaseData.getData();
                id = vehicleBean.getId();
                tvStatus.setText(vehicleBean.getStatus().getMessage());
                tvCharacter.setText(vehicleBean.getCommissionType().getMessage());
                tvNo.setText(vehicleBean.getVehicleNum());
                tvBrand.setText(vehicleBean.getBrandName());
                tvRent.setText(vehicleBean.getRent() + "元");
                setPhotoData(vehicleBean);
                // Turns the string code into the int status and adjusts the tip text, the button
                // label and which views are visible for each state; an unlisted code leaves status
                // and the labels unchanged.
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
                    case "3"://审核失败
                        status = 3;
                        tvHandle.setText("审核失败，请检查信息是否有误");
                        button.setText("重新上传");
                        // The tip icon only appears for a failed review; its dialog shows the
                        // bean's review reason, captured from this response.
                        mBinding.ivTips.setVisibility(View.VISIBLE);
                        mBinding.ivTips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Arguments to asConfirm: an empty title, the reason as content,
                                // no cancel text, a single acknowledge button with a no-op
                                // listener, true to hide the cancel button, and a custom layout;
                                // the dialog can't be dismissed by touching outside it.
                                new XPopup.Builder(DetailVehicleActivity.this)
                                        .isViewMode(true)
                                        .isDestroyOnDismiss(true)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm("", vehicleBean.getReviewReason(), null, "我明白了", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, null, true, R.layout.dialog_confirm)
                                        .show();
                            }
                        });
                        break;
                    case "4":
                        status = 4;
                        mBinding.tvHandleTip.setText("");
                        mBinding.btnNext.setText("重新上架");
                        break;
                    case "5":
                        status = 5;
                        mBinding.tvHandleTip.setText("管理下架");
                        mBinding.btnNext.setVisibility(View.GONE);
                        break;
                }
                // A new banner adapter is built from each response's exterior list; every image is
                // loaded by Glide with rounded corners of 30 px radius.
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
     * Appends three fixed certificate cards, plus the entrusted lease contract when the commission
     * type code is "1". For example, code "1" gives four cards and any other code gives three.
     * Entries are added to whatever the list already holds.
     */
    private void setPhotoData(VehicleBean vehicleBean) {
        vehicleInfos.add(new Certificate("行驶证正本", vehicleBean.getDrivingLicensePrincipal()));
        vehicleInfos.add(new Certificate("行驶证副本", vehicleBean.getDrivingLicenseDeputy()));
        vehicleInfos.add(new Certificate("人车合照", vehicleBean.getPersonCarImg()));
        if (vehicleBean.getCommissionType().getCode().equals("1")) {
            vehicleInfos.add(new Certificate("委托租赁合同", vehicleBean.getEntrustedLeaseImg()));
        }
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each Certificate to a thumbnail and a caption; tapping the thumbnail opens a
     * full-screen viewer for that image.
     */
    class VehicleAdapter extends BaseQuickAdapter<Certificate, BaseViewHolder> {
        /**
         * The popup builder reads the activity from this reference at tap time.
         */
        WeakReference<Activity> reference = new WeakReference<>(DetailVehicleActivity.this);


        public VehicleAdapter(int layoutResId, List<Certificate> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Certificate certificate) {
            Glide.with(baseViewHolder.getView(R.id.iv_vehicle)).load(certificate.getImg()).into((ImageView) baseViewHolder.getView(R.id.iv_vehicle));
            baseViewHolder.setText(R.id.tv_vehicle, certificate.getName());

            // The listener is set again on every bind, so a recycled holder always opens the
            // certificate it currently shows.
            baseViewHolder.getView(R.id.iv_vehicle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer animates out of the tapped thumbnail, uses a light grey
                    // placeholder, shows no save button on a black background, and loads the image
                    // through SmartGlideImageLoader with the launcher icon as its error image.
                    new XPopup.Builder(reference.get())
                            .isDestroyOnDismiss(true)
                            .asImageViewer(baseViewHolder.getView(R.id.iv_vehicle), certificate.getImg(),
                                    true, Color.parseColor("#f1f1f1"), -1, 0, false,
                                    Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher), null)
                            .show();
                }
            });
        }
    }

}
