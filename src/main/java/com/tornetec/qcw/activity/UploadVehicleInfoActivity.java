/*
 * Collects a vehicle listing's data (plate number, brand, daily rent, ownership type, licence and
 * owner photos, and up to six exterior photos), uploads the pictures, requests a contract and then
 * opens LicenseActivity. Picks arrive in onActivityResult keyed by request code and are held as
 * local paths. Values already on the server, from an edited listing or an earlier upload, sit in
 * separate fields. checkInputInfo enables the next button once every required slot has one or the
 * other. Pressing next fetches upload credentials. checkSize and checkListSize then compress any
 * picture over 512 KB in a callback chain, uploadFile sends one picture per round trip in the
 * order given by selectFirstPic, and getContract submits the result.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ContractBean;
import com.tornetec.qcw.bean.ExteriorDto;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.util.FileSizeUtil;
import com.tornetec.qcw.util.PictureUtil;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.VehicleViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadVehicleInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Entries shown in the horizontal exterior list. The empty string is the add tile, which stays
     * as the last entry while fewer than six pictures are shown.
     */
    private List<String> appearancePaths;
    private RelativeLayout rlDriverId, rlDriverCopy, rlPhoto, rlEntrust;
    private ImageView ivDriverId, ivDriverCopy, ivPhoto, ivEntrust;
    private TextView tvCharacter, tvDriverId, tvDriverCopy, tvPhoto, tvEntrust;
    private RecyclerView rvAppearance;
    private Button btnNext;

    private EditText etPlateNum;    // 车牌号
    private EditText etBrand;       // 所属品牌
    private EditText etRent;        // 日租金

    /**
     * Local paths of the four document pictures the user picked. Each is null until picked, and it
     * is uploaded only while the matching server value declared further down is null.
     */
    private String driverId;
    private String driverCopy;
    private String photo;
    private String entrust;
    private String vehicleNum;
    private String brandName;
    private String rent;

    /**
     * True once the matching slot's picture has passed checkSize, or when it came from an existing
     * listing. A new pick sets it to false, and checkSize stores a size-checked path in the first
     * slot whose flag is false.
     */
    private boolean driverIdC;
    private boolean driverCopyC;
    private boolean photoC;
    private boolean entrustC;

    /**
     * Exterior pictures picked but not yet uploaded. uploadFile drops the head entry after each
     * exterior upload, and checkListSize swaps an oversized entry for its compressed copy.
     */
    private List<String> localPaths; // 图片路径列表，本地
    /**
     * Recording these outputs lets checkSize and checkListSize accept a file Luban cannot shrink
     * instead of compressing it again without end.
     */
    private final Set<String> unshrunk = new HashSet<>(); // 压缩后未变小的图片，不再压缩

    private VehicleViewModel vehicleViewModel;
    private ContractBean contractBean;
    private OssBean ossBean;

    /**
     * "SELF" or "OTHER", and null until chosen. Only OTHER shows the entrust row and makes the
     * entrust picture required.
     */
    private String commissionType;

    private VehicleAdapter vehicleAdapter;

    /**
     * Exterior pictures already on the server, loaded from the listing or appended by uploadFile.
     * This is the list the contract carries.
     */
    private List<ExteriorDto> exteriorDtos;
    /**
     * Server-side values for the four documents. A non-null value means that slot needs no upload,
     * and a new pick sets it back to null.
     */
    private String drivingLicensePrincipal;
    private String drivingLicenseDeputy;
    private String personCarImg;
    private String entrustedLeaseImg;
    /**
     * -1 marks a new listing. Any other value comes from the loaded listing and is sent with the
     * contract.
     */
    private int id = -1;


    /**
     * Builds the form. When started with an id extra it loads that listing and prefills every
     * field and picture. Otherwise the form starts empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle_info);
        localPaths = new ArrayList<>();
        appearancePaths = new ArrayList<>();
        // The list starts with only the add tile.
        appearancePaths.add("");
        exteriorDtos = new ArrayList<>();
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(VehicleViewModel.class);
        // An id other than -1 means an existing listing is being edited.
        if(getIntent().getIntExtra("id", -1) != -1){
            vehicleViewModel.getGoodsDetail(getIntent().getIntExtra("id", -1)).observe(this, new Observer<BaseData<VehicleBean>>() {
                @Override
                public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                    VehicleBean vehicleBean = vehicleBeanBaseData.getData();
                    id = vehicleBean.getId();
                    // commissionType must be set here before setPhotos, which reads it to decide
                    // whether to load the entrust picture. Codes other than "0" and "1" leave it
                    // unchanged.
                    switch (vehicleBean.getCommissionType().getCode()){
                        case "0":
                            commissionType = "SELF";
                            rlEntrust.setVisibility(View.GONE);
                            findViewById(R.id.divider_sub8).setVisibility(View.GONE);
                            break;
                        case "1":
                            commissionType = "OTHER";
                            rlEntrust.setVisibility(View.VISIBLE);
                            findViewById(R.id.divider_sub8).setVisibility(View.VISIBLE);
                            break;
                    }
                    tvCharacter.setText(vehicleBean.getCommissionType().getMessage());
                    vehicleNum = vehicleBean.getVehicleNum();
                    etPlateNum.setText(vehicleNum);
                    brandName = vehicleBean.getBrandName();
                    etBrand.setText(brandName);
                    rent = String.valueOf(vehicleBean.getRent());
                    etRent.setText(rent);
                    setPhotos(vehicleBean);
                }
            });
        }
        View viewCharacter = findViewById(R.id.view_character);
        tvCharacter = findViewById(R.id.tv_character_tip);
        // Position 0 maps to SELF and position 1 to OTHER, and the entrust row is shown only for
        // OTHER. The form is then rechecked because OTHER adds a required picture.
        viewCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(UploadVehicleInfoActivity.this)
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, new String[]{"本人产权", "他人委托"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvCharacter.setText(text);
                                        switch (position) {
                                            case 0:
                                                commissionType = "SELF";
                                                rlEntrust.setVisibility(View.GONE);
                                                findViewById(R.id.divider_sub8).setVisibility(View.GONE);
                                                break;
                                            case 1:
                                                commissionType = "OTHER";
                                                rlEntrust.setVisibility(View.VISIBLE);
                                                findViewById(R.id.divider_sub8).setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        checkInputInfo();
                                    }
                                })
                        .show();
            }
        });
        // Each watcher copies its field's text into the matching String and rechecks the form on
        // every edit.
        etPlateNum = findViewById(R.id.et_plate_number);
        etPlateNum.addTextChangedListener(new AuthTextWatcher(etPlateNum));
        etBrand = findViewById(R.id.et_brand);
        etBrand.addTextChangedListener(new AuthTextWatcher(etBrand));
        etRent = findViewById(R.id.et_rent);
        etRent.addTextChangedListener(new AuthTextWatcher(etRent));
        rlDriverId = findViewById(R.id.rl_driver_id);
        rlDriverId.setOnClickListener(this);
        rlDriverCopy = findViewById(R.id.rl_driver_copy);
        rlDriverCopy.setOnClickListener(this);
        rlPhoto = findViewById(R.id.rl_photo);
        rlPhoto.setOnClickListener(this);
        rlEntrust = findViewById(R.id.rl_entrust);
        rlEntrust.setOnClickListener(this);

        ivDriverId = findViewById(R.id.iv_driver_id);
        ivDriverId.setOnClickListener(this);
        ivDriverCopy = findViewById(R.id.iv_driver_copy);
        ivDriverCopy.setOnClickListener(this);
        ivPhoto = findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);
        ivEntrust = findViewById(R.id.iv_entrust);
        ivEntrust.setOnClickListener(this);

        tvDriverId = findViewById(R.id.tv_driver_id);
        tvDriverCopy = findViewById(R.id.tv_driver_copy);
        tvPhoto = findViewById(R.id.tv_photo);
        tvEntrust = findViewById(R.id.tv_entrust);

        rvAppearance = findViewById(R.id.rv_vehicle_appearance);
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If some picture still needs uploading, credentials are fetched first and the
                // chain ends in getContract. Otherwise the contract is requested directly. Both
                // branches raise the long-request flag, which getContract's callback or a
                // compression error lowers again.
                if(selectFirstPic() != null){
                    App.longRequest.set(true);
                    getOssInfo();
                }else {
                    App.longRequest.set(true);
                    getContract();
                }
            }
        });

        vehicleAdapter = new VehicleAdapter(R.layout.item_appearence_add, appearancePaths);
        rvAppearance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAppearance.setAdapter(vehicleAdapter);
        // Only the add tile reacts to a tap. Adding exterior pictures needs an ownership type,
        // then the person-and-car photo for SELF or the entrust picture for OTHER, either picked
        // locally or already on the server.
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (appearancePaths.get(position).equals("")) {
                    if (commissionType != null) {
                        switch (commissionType){
                            case "SELF":
                                if(photo != null || personCarImg != null){
                                    requestPicture(107);
                                }else {
                                    showToast("请先选择人车合照");
                                }
                                break;
                            case "OTHER":
                                if(entrust != null || entrustedLeaseImg != null){
                                    requestPicture(107);
                                }else {
                                    showToast("请先选择委托租赁合同");
                                }
                                break;
                        }
                    } else {
                        showToast("请选择车辆性质");
                    }
                }
            }
        });

    }

    /**
     * Called after every text edit, pick, deletion and ownership change, so the button state
     * follows the current form.
     */
    private void checkInputInfo() {
        if (checkTextInfo() && checkPicInfo()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Checks the values copied by AuthTextWatcher or prefilled from the listing, so a field is
     * counted only once it has text.
     */
    private boolean checkTextInfo() {
        return !(StringUtil.isEmpty(vehicleNum) ||
                StringUtil.isEmpty(brandName) ||
                StringUtil.isEmpty(rent));
    }

    /**
     * A required picture counts as present when either its local path or its server value is set.
     * For example, an edited listing with all server values and one server exterior picture passes
     * with no new picks. OTHER adds the entrust picture to the SELF requirements.
     */
    private boolean checkPicInfo() {
        if (StringUtil.isEmpty(commissionType)) return false;
        if (commissionType.equals("SELF")) {
            return !((driverId == null &&  drivingLicensePrincipal == null) ||
                    (driverCopy == null &&  drivingLicenseDeputy == null) ||
                    (photo == null && personCarImg == null) ||
                    (exteriorDtos.size() <= 0 && localPaths.size() <= 0));
        } else {
            return !((driverId == null &&  drivingLicensePrincipal == null) ||
                    (driverCopy == null &&  drivingLicenseDeputy == null) ||
                    (photo == null && personCarImg == null) ||
                    (entrust == null && entrustedLeaseImg == null) ||
                    (exteriorDtos.size() <= 0 && localPaths.size() <= 0));
        }
    }

    /**
     * Fills the picture slots from an existing listing. It sets every flag to true so checkSize
     * treats these slots as already handled, then shows each server image in place of its hint
     * text.
     */
    private void setPhotos(VehicleBean vehicleBean){
        driverIdC = true;
        driverCopyC = true;
        photoC = true;
        entrustC = true;
        drivingLicensePrincipal = vehicleBean.getDrivingLicensePrincipal();
        tvDriverId.setVisibility(View.GONE);
        Glide.with(this).load(drivingLicensePrincipal).into(ivDriverId);
        drivingLicenseDeputy = vehicleBean.getDrivingLicenseDeputy();
        tvDriverCopy.setVisibility(View.GONE);
        Glide.with(this).load(drivingLicenseDeputy).into(ivDriverCopy);
        personCarImg = vehicleBean.getPersonCarImg();
        tvPhoto.setVisibility(View.GONE);
        Glide.with(this).load(personCarImg).into(ivPhoto);
        if(commissionType.equals("OTHER")){
            entrustedLeaseImg = vehicleBean.getEntrustedLeaseImg();
            tvEntrust.setVisibility(View.GONE);
            Glide.with(this).load(entrustedLeaseImg).into(ivEntrust);
        }
        exteriorDtos = vehicleBean.getExteriorDtos();
        // Drops the initial add tile, appends each server exterior picture, and adds the tile back
        // only if fewer than six are shown. With four pictures the list ends as four entries plus
        // one tile.
        appearancePaths.remove(0);
        for(ExteriorDto exteriorDto : exteriorDtos){
            appearancePaths.add(exteriorDto.getExteriorImg());
        }
        if(appearancePaths.size() < 6){
            appearancePaths.add("");
        }
        vehicleAdapter.notifyDataSetChanged();
        checkInputInfo();
    }


    /**
     * ossBean must be set before any upload, because uploadFile reads its host and passes it
     * along. The size-check chain therefore starts only inside this callback.
     */
    private void getOssInfo() {
        vehicleViewModel.getOssInfo().observe(this, new Observer<BaseData<OssBean>>() {
            @Override
            public void onChanged(BaseData<OssBean> ossBeanBaseData) {
                ossBean = ossBeanBaseData.getData();
                checkSize(selectFirstPic());
            }
        });
    }

    /**
     * Returns the next local path to upload, in this order: principal licence, deputy licence,
     * person-and-car photo, the entrust picture (OTHER only), then the head of localPaths. Null
     * means nothing is left. uploadFile assigns each returned value by walking the same order, so
     * the two methods must change together.
     */
    private String selectFirstPic(){
        if(drivingLicensePrincipal == null){
            return driverId;
        }
        if(drivingLicenseDeputy == null){
            return driverCopy;
        }
        if(personCarImg == null){
            return photo;
        }
        if(entrustedLeaseImg == null && commissionType.equals("OTHER")){
            return entrust;
        }
        if(localPaths.size() > 0){
            Log.i(AppConst.TAG, "车辆外观图数量: " + localPaths.size());
            return localPaths.get(0);
        }
        return null;
    }

    /**
     * Uploads one picture, then in its callback stores the returned value in the first empty
     * server slot, which is the slot selectFirstPic chose. It then recurses for the next picture
     * or requests the contract. For example, with three documents and two exterior pictures
     * pending, five uploads run one after another before getContract.
     */
    private void uploadFile(String path) {
        if(path == null){
            return;
        }
        Log.e(AppConst.TAG, "原路径: " + path);
        vehicleViewModel.uploadFile(ossBean.getHost(), path, ossBean, 0).observe(this, new Observer<BaseData<String>>() {
            @Override
            public void onChanged(BaseData<String> stringBaseData) {
                if(drivingLicensePrincipal == null){
                    drivingLicensePrincipal = stringBaseData.getData();
                }else if(drivingLicenseDeputy == null){
                    drivingLicenseDeputy = stringBaseData.getData();
                }else if(personCarImg == null){
                    personCarImg = stringBaseData.getData();
                }else if(entrustedLeaseImg == null && commissionType.equals("OTHER")){
                    entrustedLeaseImg = stringBaseData.getData();
                }else {
                    ExteriorDto exteriorDto = new ExteriorDto();
                    exteriorDto.setExteriorImg(stringBaseData.getData());
                    exteriorDtos.add(exteriorDto);
                    // Removing the head keeps localPaths in step with selectFirstPic, which
                    // uploaded localPaths.get(0).
                    localPaths.remove(0);
                    Log.i(AppConst.TAG, "添加了: " + exteriorDto.getExteriorImg());
                }
                if(selectFirstPic() != null){
                    uploadFile(selectFirstPic());
                }else {
                    getContract();
                }
            }
        });
    }

    /**
     * Builds the contract request from the text fields and the server values only. It therefore
     * runs after every pending picture has been uploaded.
     */
    private void getContract() {
        contractBean = new ContractBean();
        // The id is sent only when an existing listing is being edited.
        if(id != -1){
            contractBean.setId(id);
        }
        contractBean.setGoodsType("CAR");
        contractBean.setCommissionType(commissionType);
        contractBean.setVehicleNum(vehicleNum);
        contractBean.setBrandName(brandName);
        // rent is read as a float, so a filled "180.0" or a typed decimal parses. checkTextInfo only
        // ensures the value is non-empty.
        contractBean.setRent(Float.parseFloat(rent));
        contractBean.setDrivingLicensePrincipal(drivingLicensePrincipal);
        contractBean.setDrivingLicenseDeputy(drivingLicenseDeputy);
        contractBean.setPersonCarImg(personCarImg);
        if(commissionType.equals("OTHER")){
            contractBean.setEntrustedLeaseImg(entrustedLeaseImg);
        }
        Log.i(AppConst.TAG, "获取合同: " + exteriorDtos.size());
        contractBean.setExteriorDtos(exteriorDtos);
        vehicleViewModel.getContract(contractBean).observe(this, new Observer<BaseData<Contract>>() {
            @Override
            public void onChanged(BaseData<Contract> stringBaseData) {
                Log.i(AppConst.TAG, "获取合同成功");
                App.longRequest.set(false);
                LiveEventBus.get("loaded").post("");
                // The returned PDF is stored on the same bean that is handed to LicenseActivity.
                contractBean.setContractPdf(stringBaseData.getData().getContractPdf());
                App.getInstance().addActivity(UploadVehicleInfoActivity.this);
                // The list is emptied as the form is left, and onResume rebuilds it from
                // exteriorDtos when the user returns.
                appearancePaths.clear();
                Intent intent = new Intent(UploadVehicleInfoActivity.this, LicenseActivity.class);
                intent.putExtra("Contract", contractBean);
                intent.putExtra("request", 1);
                // resign is true when an existing listing was edited.
                intent.putExtra("resign", id != -1);
                startActivity(intent);
            }
        });
    }


    /**
     * Each document row opens the picker with its own request code. Every row after the first
     * needs the previous document picked or already on the server, so documents are filled in
     * order: principal, deputy, person-and-car photo, entrust.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_driver_id) {
            requestPicture(101);
        } else if (v.getId() == R.id.rl_driver_copy) {
            if (driverId == null && drivingLicensePrincipal == null) {
                showToast("请先选择行驶证正本");
            } else {
                requestPicture(102);
            }
        } else if (v.getId() == R.id.rl_photo) {
            if (driverCopy == null && drivingLicenseDeputy == null) {
                showToast("请先选择行驶证副本");
            } else {
                requestPicture(103);
            }
        } else if (v.getId() == R.id.rl_entrust) {
            if (photo == null && personCarImg == null) {
                showToast("请先选择人车合照");
            } else {
                requestPicture(106);
            }
        }
    }

    /**
     * Offers camera or gallery. Both pass requestCode through so that onActivityResult knows which
     * slot the picture belongs to.
     */
    private void requestPicture(int requestCode) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(null, new String[]{"拍照", "从相册选择"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        PictureUtil.requestCamera(UploadVehicleInfoActivity.this, requestCode);
                                        break;
                                    case 1:
                                        PictureUtil.requestPicture(UploadVehicleInfoActivity.this, requestCode);
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * Rebuilds the exterior list from exteriorDtos, for example after getContract cleared it. The
     * contains checks stop duplicate entries and a second add tile when the list was not cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (exteriorDtos != null && !exteriorDtos.isEmpty()) {
            for (ExteriorDto exteriorDto : exteriorDtos) {
                if (!appearancePaths.contains(exteriorDto.getExteriorImg())) {
                    appearancePaths.add(exteriorDto.getExteriorImg());
                }
            }
            if (appearancePaths.size() < 6) {
                if (!appearancePaths.contains("")) {
                    appearancePaths.add("");
                }
            }
            vehicleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles only RESULT_OK and uses only the first returned photo. A document pick clears the
     * slot's server value and its flag, so the new picture must be uploaded and is size-checked
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);//返回
            data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);//是否选中原图
            Photo photo = resultPhotos.get(0);
            if(requestCode == 101){
                driverIdC = false;
                drivingLicensePrincipal = null;
                driverId = photo.path;
                tvDriverId.setVisibility(View.GONE);
                Glide.with(this).load(driverId).into(ivDriverId);
            }else if (requestCode == 102) {
                drivingLicenseDeputy = null;
                driverCopyC = false;
                driverCopy = photo.path;
                tvDriverCopy.setVisibility(View.GONE);
                Glide.with(this).load(driverCopy).into(ivDriverCopy);
            } else if (requestCode == 103) {
                //人车合照
                personCarImg = null;
                photoC = false;
                this.photo = photo.path;
                tvPhoto.setVisibility(View.GONE);
                Glide.with(this).load(this.photo).into(ivPhoto);
            } else if (requestCode == 106) {
                //委托租赁合同照片或承租人车辆所有权证明
                entrustedLeaseImg = null;
                entrustC = false;
                entrust = photo.path;
                tvEntrust.setVisibility(View.GONE);
                Glide.with(this).load(entrust).into(ivEntrust);
            } else if (requestCode == 107) {
                // Rejects a path that is already waiting in localPaths. Pictures already on the
                // server are not compared.
                for(String temp : localPaths){
                    if(temp.equals(photo.path)){
                        showToast("请勿选择相同图片~");
                        return;
                    }
                }
                localPaths.add(photo.path);
                // Replaces the trailing add tile with the new picture and re-adds the tile below
                // six. For example, [A, ""] becomes [A, B, ""], while five pictures plus a tile
                // become six pictures with no tile, which stops further adds.
                appearancePaths.remove(appearancePaths.size()-1);
                appearancePaths.add(photo.path);
                if (appearancePaths.size() < 6) {
                    appearancePaths.add("");
                }
                vehicleAdapter.notifyDataSetChanged();
            }
            checkInputInfo();
        }
    }


    /**
     * Shows each exterior entry as a picture with a delete button, or shows the add tile for an
     * empty entry.
     */
    class VehicleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public VehicleAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final String s) {
            if (!s.equals("")) {
                Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tapped entry by its layout position, then drops the same
                        // path from the local and server lists so that checkPicInfo and the upload
                        // no longer see it.
                        appearancePaths.remove(baseViewHolder.getLayoutPosition());
                        for(int i=0; i< localPaths.size(); i++){
                            String temp = localPaths.get(i);
                            if(s.equals(temp)){
                                localPaths.remove(s);
                            }
                        }
                        for(int i=0; i<exteriorDtos.size(); i++){
                            ExteriorDto exteriorDto = exteriorDtos.get(i);
                            if(exteriorDto.getExteriorImg().equals(s)){
                                exteriorDtos.remove(exteriorDto);
                                break;
                            }
                        }
                        // Restores the add tile when the count falls below six and no tile is
                        // present. For example, deleting one of six pictures leaves five plus a
                        // tile.
                        if (appearancePaths.size() < 6) {
                            if (!appearancePaths.contains("")) {
                                appearancePaths.add("");
                            }
                        }
                        checkInputInfo();
                        vehicleAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // The add tile hides the delete button, so it cannot be removed.
                Glide.with(getContext())
                        .load(R.mipmap.ic_addimg)
                        .into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.GONE);
            }
        }
    }

    /**
     * One class serves all three text fields and tells them apart by view id.
     */
    class AuthTextWatcher implements TextWatcher {

        private View view;

        AuthTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.et_plate_number) {
                vehicleNum = s.toString();
            } else if (view.getId() == R.id.et_brand) {
                brandName = s.toString();
            } else if (view.getId() == R.id.et_rent) {
                rent = s.toString();
            }
            checkInputInfo();
        }
    }

    /**
     * Walks the document slots in flag order. A path over 512 KB that is not in unshrunk is
     * compressed and the output is checked again. A path that is small enough is stored in the
     * first slot whose flag is false, and then the next slot's picture is checked, ending in
     * checkListSize. For example, a 900 KB principal licence compressed to 300 KB is stored in
     * driverId before driverCopy is checked.
     */
    private void checkSize(String path){
        // A null path moves straight on to the exterior pictures.
        if(path == null){
            checkListSize();
            return;
        }
        // 大于 512 KB 的图片先压缩再上传
        if (FileSizeUtil.getFileOrFilesSize(path, 2) > 512 && !unshrunk.contains(path)) {
            Log.i(AppConst.TAG, "开始压缩：" + path);
            Luban.with(this)
                    .load(path)                                   // 传入要压缩的图片
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file goes back through checkSize, so it lands in the
                            // same slot if it is now at most 512 KB, or is compressed again
                            // otherwise, unless Luban made it no smaller (a GIF it leaves as it is).
                            if (file.length() >= new File(path).length())
                                unshrunk.add(file.getPath());
                            checkSize(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The chain stops here and the loading ends.
                            App.longRequest.set(false);
                            LiveEventBus.get("loaded").post("");
                            showToast("压缩失败");
                        }
                    }).launch();
        } else {
            // After the photo slot, only OTHER goes on to the entrust picture. SELF goes straight
            // to the exterior pictures.
            if(!driverIdC){
                driverIdC = true;
                driverId = path;
                checkSize(driverCopy);
            }else if(!driverCopyC){
                driverCopyC = true;
                driverCopy = path;
                checkSize(photo);
            }else if(!photoC){
                photoC = true;
                photo = path;
                if(commissionType.equals("OTHER")){
                    checkSize(entrust);
                }else {
                    checkListSize();
                }
            }else if(!entrustC){
                entrustC = true;
                entrust = path;
                checkListSize();
            }else {
                checkListSize();
            }
        }
    }

    /**
     * Compresses at most one oversized exterior picture per pass and calls itself again from the
     * compress callback. Passes repeat until none remains, and then the upload chain starts.
     */
    private void checkListSize() {
        // An empty path means no exterior image that Luban can still shrink exceeds 512 KB. Once
        // that holds, uploading starts.
        String path = "";
        for(String localPath : localPaths){
            if (FileSizeUtil.getFileOrFilesSize(localPath, 2) > 512 && !unshrunk.contains(localPath)) {
                // The break right after the removal ends the for-each before it reads the changed
                // list. The compressed copy is later appended at the end.
                localPaths.remove(localPath);
                path = localPath;
                break;
            }
        }
        if(path.equals("")){
            uploadFile(selectFirstPic());
        }else {
            // Copied to a final local so that both callbacks can compare sizes against the
            // original or restore it.
            final String compressing = path;
            Log.i(AppConst.TAG, "开始压缩：" + path);
            Luban.with(this)
                    .load(path)                                   // 传入要压缩的图片
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The list is scanned again until no entry is over 512 KB, leaving out
                            // a file that Luban made no smaller.
                            if (file.length() >= new File(compressing).length())
                                unshrunk.add(file.getPath());
                            localPaths.add(file.getPath());
                            checkListSize();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The picture goes back to the pending list and the loading ends.
                            localPaths.add(compressing);
                            App.longRequest.set(false);
                            LiveEventBus.get("loaded").post("");
                            showToast("压缩失败");
                        }
                    }).launch();
        }
    }
}
