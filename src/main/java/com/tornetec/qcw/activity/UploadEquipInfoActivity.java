/*
 * Collects a device listing form (commission type, equipment name, brand, rent and several
 * images), uploads any images picked on the device to OSS, then requests a contract and opens
 * LicenseActivity with it. When started with an "id" extra it first loads the existing record and
 * fills the form. Server copies and local picks sit side by side: personCarImg, entrustedLeaseImg,
 * exteriorDtos and buyCertDtos hold uploaded URLs, while photo, entrust, localPaths and
 * localBuyCertPaths hold files still to send. checkInputInfo enables the next button after each
 * change. Pressing the button runs a chain: getOssInfo, then checkSize and checkListSize compress
 * large files, then uploadFile sends one file per round, and the last round calls getContract.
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
import com.tornetec.qcw.bean.GoodsBuyCert;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.bean.VehicleBean;
import com.tornetec.qcw.databinding.ActivityUploadEquipInfoBinding;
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

public class UploadEquipInfoActivity extends BaseActivity implements View.OnClickListener {


    private View viewCharacter;
    private TextView tvCharacter,tvPhoto,tvProve,tvEntrust;
    private RelativeLayout rlPhoto,rlProve,rlEntrust;
    /**
     * Either "SELF" or "OTHER", or null until chosen or loaded. checkPicInfo, selectFirstPic and
     * getContract branch on it, and "OTHER" adds the entrusted lease image to what must be
     * present.
     */
    private String commissionType;
    private VehicleAdapter vehicleAdapter;
    private BuyCertAdapter buyCertAdapter;
    private VehicleViewModel vehicleViewModel;
    private OssBean ossBean;
    private EditText etEquipment;
    private EditText etBrand;
    private EditText etRent;
    private RecyclerView rvAppearance;
    private Button btnNext;
    /**
     * Display list for the exterior RecyclerView. It holds URLs or local paths followed by an
     * empty-string entry that the adapter draws as the add tile. The empty entry is re-added only
     * while there are fewer than six entries.
     */
    private List<String> appearancePaths;
    /**
     * Display list for the buy proof RecyclerView, kept with the same placeholder rule as
     * appearancePaths.
     */
    private List<String> buyCertPaths;
    /**
     * Exterior images already on the server. uploadFile appends to it as local files finish, and
     * getContract sends it as it is.
     */
    private List<ExteriorDto> exteriorDtos;
    /**
     * Buy proof images already on the server. It is filled from the loaded record or by
     * uploadFile, and getContract sends it.
     */
    private List<GoodsBuyCert> buyCertDtos;
    private String equipmentName;
    private String brandName;
    private String rent;
    /**
     * Local path of the person-car image picked with request code 103; checkSize may replace it
     * with a compressed copy.
     */
    private String photo;
    private String prove;
    /**
     * Local path of the entrusted lease image picked with request code 106.
     */
    private String entrust;
    /**
     * A false flag means the matching single image has not yet passed through checkSize. checkSize
     * sets the flag to true when it stores the final path, and setPhotos sets all three to true
     * for server images.
     */
    private boolean photoC;
    private boolean proveC;
    private boolean entrustC;
    /**
     * Exterior images picked on the device and not yet uploaded. uploadFile takes them from the
     * front of the list.
     */
    private List<String> localPaths;
    /**
     * Buy proof images picked on the device and not yet uploaded, taken from the front by
     * uploadFile.
     */
    private List<String> localBuyCertPaths;
    private final Set<String> unshrunk = new HashSet<>(); // 压缩后未变小的图片，不再压缩
    /**
     * Server URL of the person-car image. Null means the image must still be uploaded from photo,
     * which selectFirstPic and uploadFile test first.
     */
    private String personCarImg;
    private String buyProve;
    private String entrustedLeaseImg;
    /**
     * Stays -1 for a new record; otherwise holds the id of the loaded record, which getContract
     * sets on the bean and passes as the resign extra.
     */
    private int id = -1;
    private ActivityUploadEquipInfoBinding mBinding;

    private ImageView ivPhoto;
    private ImageView ivProve;
    private ImageView ivEntrust;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_equip_info);
        mBinding = ActivityUploadEquipInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Each display list starts with only the empty placeholder, so the first item shown is the
        // add tile.
        localPaths = new ArrayList<>();
        appearancePaths = new ArrayList<>();
        appearancePaths.add("");
        exteriorDtos = new ArrayList<>();//车身外观
        localBuyCertPaths = new ArrayList<>();
        buyCertPaths = new ArrayList<>();//购买证明
        buyCertPaths.add("");
        buyCertDtos = new ArrayList<>();//购买证明
        // AndroidViewModelFactory.create builds a new instance rather than one kept in this
        // activity's ViewModelStore.
        vehicleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(VehicleViewModel.class);

        if (getIntent().getIntExtra("id", -1) != -1) {
            // LiveData delivers to this observer only once the activity is started, so the views
            // looked up later in onCreate are already assigned when it runs.
            vehicleViewModel.getGoodsDetail(getIntent().getIntExtra("id", -1)).observe(this, new Observer<BaseData<VehicleBean>>() {
                @Override
                public void onChanged(BaseData<VehicleBean> vehicleBeanBaseData) {
                    VehicleBean vehicleBean = vehicleBeanBaseData.getData();
                    id = vehicleBean.getId();
                    // Code "0" maps to SELF and "1" to OTHER; the entrust row and its divider are
                    // shown only for OTHER. Any other code leaves commissionType as it was.
                    switch (vehicleBean.getCommissionType().getCode()) {
                        case "0":
                            //本人产权
                            commissionType = "SELF";
                            rlEntrust.setVisibility(View.GONE);
                            findViewById(R.id.divider_sub8).setVisibility(View.GONE);
                            break;
                        case "1":
                            //他人委托
                            commissionType = "OTHER";
                            rlEntrust.setVisibility(View.VISIBLE);
                            findViewById(R.id.divider_sub8).setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    tvCharacter.setText(vehicleBean.getCommissionType().getMessage());
                    equipmentName = vehicleBean.getEquipmentName();
                    // Setting the EditText text fires AuthTextWatcher, which stores the same value
                    // and rechecks the button.
                    etEquipment.setText(equipmentName);
                    brandName = vehicleBean.getBrandName();
                    etBrand.setText(brandName);
                    // Rent is kept as text so that getContract can parse it back with
                    // Float.parseFloat.
                    rent = String.valueOf(vehicleBean.getRent());
                    etRent.setText(rent);
                    setPhotos(vehicleBean);
                }
            });
        }
        viewCharacter = findViewById(R.id.view_character);
        tvCharacter = findViewById(R.id.tv_character_tip);
        // The chosen position sets commissionType (0 is SELF, 1 is OTHER) and toggles the entrust
        // row as the edit-mode load does. The button is rechecked afterwards, because OTHER
        // requires one more image.
        viewCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(UploadEquipInfoActivity.this)
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, new String[]{"本人产权", "他人委托"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvCharacter.setText(text);
                                        switch (position) {
                                            case 0:
                                                //本人产权
                                                commissionType = "SELF";
                                                rlEntrust.setVisibility(View.GONE);
                                                findViewById(R.id.divider_sub8).setVisibility(View.GONE);
                                                break;
                                            case 1:
                                                //他人委托
                                                commissionType = "OTHER";
                                                rlEntrust.setVisibility(View.VISIBLE);
                                                findViewById(R.id.divider_sub8).setVisibility(View.VISIBLE);
                                                break;
                                            default:
                                                break;
                                        }
                                        checkInputInfo();
                                    }
                                })
                        .show();
            }
        });
        // All three fields share AuthTextWatcher, which tells them apart by view id.
        etEquipment = findViewById(R.id.et_equipment);
        etEquipment.addTextChangedListener(new AuthTextWatcher(etEquipment));
        etBrand = findViewById(R.id.et_brand);
        etBrand.addTextChangedListener(new AuthTextWatcher(etBrand));
        etRent = findViewById(R.id.et_rent);
        etRent.addTextChangedListener(new AuthTextWatcher(etRent));
        // Taps on the rows go to onClick, which uses request code 103 for the person-car photo row
        // and 106 for the entrust row.
        rlPhoto = findViewById(R.id.rl_photo);
        rlPhoto.setOnClickListener(this);
        rlEntrust = findViewById(R.id.rl_entrust);
        rlEntrust.setOnClickListener(this);

        ivPhoto = findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);
        ivEntrust = findViewById(R.id.iv_entrust);
        ivEntrust.setOnClickListener(this);

        tvPhoto = findViewById(R.id.tv_photo);
        tvProve = findViewById(R.id.tv_prove);
        tvEntrust = findViewById(R.id.tv_entrust);
        rvAppearance = findViewById(R.id.rv_equip_appearance);
        btnNext = findViewById(R.id.btn_next);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否需要上传图片
                // A non-null path means at least one local image still needs uploading, so the OSS
                // credentials are fetched first. Otherwise the contract request goes out directly.
                if (selectFirstPic() != null) {
                    // longRequest is set on both paths. It is cleared in getContract's observer or
                    // when a compression fails.
                    App.longRequest.set(true);
                    getOssInfo();
                } else {
                    App.longRequest.set(true);
                    getContract();
                }
            }
        });

        // The adapter holds appearancePaths itself, so edits to that list show after
        // notifyDataSetChanged.
        vehicleAdapter = new VehicleAdapter(R.layout.item_appearence_add, appearancePaths);
        rvAppearance.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAppearance.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the placeholder tile opens the picker; an image tile is removed through its
                // delete icon. For OTHER, the entrusted lease image must be present first, either
                // as a local pick or as a server URL.
                if (appearancePaths.get(position).equals("")) {
                    //打开相机/相册
                    if (commissionType != null) {
                        switch (commissionType) {
                            case "SELF":
                                requestPicture(107);
                                break;
                            case "OTHER":
                                if (entrust != null || entrustedLeaseImg != null) {
                                    requestPicture(107);
                                } else {
                                    showToast("请先选择委托租赁合同");
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        showToast("请选择设备性质");
                    }
                }
            }
        });

        buyCertAdapter = new BuyCertAdapter(R.layout.item_appearence_add, buyCertPaths);
        mBinding.rvProve.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvProve.setAdapter(buyCertAdapter);
        buyCertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Buy proof tiles need no commission type. Request code 108 sends the picked file
                // to localBuyCertPaths.
                if (buyCertPaths.get(position).equals("")) {
                    //打开相机/相册
                    requestPicture(108);
                }
            }
        });
    }

    /**
     * Called after text changes, picker results, deletions, a type choice and the edit-mode load,
     * so the button follows the current state of the form.
     */
    private void checkInputInfo() {
        if (checkTextInfo() && checkPicInfo()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * All three texts must be non-empty by StringUtil.isEmpty.
     */
    private boolean checkTextInfo() {
        return !StringUtil.isEmpty(equipmentName) && !StringUtil.isEmpty(brandName) && !StringUtil.isEmpty(rent);
    }

    /**
     * Each image requirement is met by a local pick or a server copy. SELF needs the person-car
     * image, at least one buy proof and at least one exterior image. OTHER needs the same plus the
     * entrusted lease image. An unset type fails.
     */
    private boolean checkPicInfo() {
        if (StringUtil.isEmpty(commissionType)){
            return false;
        }
        if (commissionType.equals("SELF")) {
            if (photo != null || personCarImg != null) {
                if (localBuyCertPaths.size() > 0 || (buyCertDtos != null && buyCertDtos.size() > 0)) {
                    if (exteriorDtos.size() > 0 || localPaths.size() > 0) {
                        return true;
                    }
                }
            }
        } else {
            if (photo != null || personCarImg != null) {
                if (localBuyCertPaths.size() > 0 || (buyCertDtos != null && buyCertDtos.size() > 0)) {
                    if (entrust != null || entrustedLeaseImg != null) {
                        if (exteriorDtos.size() > 0 || localPaths.size() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets all three flags to true so that checkSize does not treat server URLs as local files.
     * The server URLs fill personCarImg and entrustedLeaseImg and hide the text tips. For each
     * list, the placeholder is dropped, the server images are appended, and the placeholder is
     * re-added while there are fewer than six entries. For example, three exterior images give
     * four entries.
     */
    private void setPhotos(VehicleBean vehicleBean) {
        entrustC = true;
        proveC = true;
        photoC = true;
        personCarImg = vehicleBean.getPersonCarImg();
        tvPhoto.setVisibility(View.GONE);
        Glide.with(UploadEquipInfoActivity.this)
                .load(personCarImg)
                .into(ivPhoto);
        entrustedLeaseImg = vehicleBean.getEntrustedLeaseImg();
        tvEntrust.setVisibility(View.GONE);
        Glide.with(UploadEquipInfoActivity.this)
                .load(entrustedLeaseImg)
                .into(ivEntrust);
        // exteriorDtos becomes the server's list, so later uploads append to that list.
        exteriorDtos = vehicleBean.getExteriorDtos();
        if (exteriorDtos != null) {
            appearancePaths.remove(appearancePaths.size() - 1);
            for (ExteriorDto exteriorDto : exteriorDtos) {
                appearancePaths.add(exteriorDto.getExteriorImg());
            }
            if (appearancePaths.size() < 6) {
                appearancePaths.add("");
            }
            vehicleAdapter.notifyDataSetChanged();
        }
        // The buy proof list is replaced only when the record carries one; otherwise the empty
        // list made in onCreate stays.
        if (vehicleBean.getBuyProves() != null) {
            buyCertDtos = vehicleBean.getBuyProves();
            buyCertPaths.remove(buyCertPaths.size() - 1);
            for (GoodsBuyCert buyCert : buyCertDtos) {
                buyCertPaths.add(buyCert.getCertImg());
            }
            if (buyCertPaths.size() < 6) {
                buyCertPaths.add("");
            }
            buyCertAdapter.notifyDataSetChanged();
        }
        checkInputInfo();
    }

    /**
     * Refills the display lists after getContract cleared them. Each server URL not yet present is
     * added, and one placeholder is added when the list is under six entries and has none. Because
     * the lists were cleared, the placeholder ends up last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (buyCertDtos != null && !buyCertDtos.isEmpty()) {
            for (GoodsBuyCert buyCert : buyCertDtos) {
                if (!buyCertPaths.contains(buyCert.getCertImg())) {
                    buyCertPaths.add(buyCert.getCertImg());
                }
            }
            if (buyCertPaths.size() < 6 && !buyCertPaths.contains("")) {
                buyCertPaths.add("");
            }
            buyCertAdapter.notifyDataSetChanged();
        }
        if (exteriorDtos != null && !exteriorDtos.isEmpty()) {
            for (ExteriorDto exteriorDto : exteriorDtos) {
                if (!appearancePaths.contains(exteriorDto.getExteriorImg())) {
                    appearancePaths.add(exteriorDto.getExteriorImg());
                }
            }
            if (appearancePaths.size() < 6 && !appearancePaths.contains("")) {
                appearancePaths.add("");
            }
            vehicleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the upload credentials into ossBean for uploadFile, then starts the size check with
     * the first pending image.
     */
    private void getOssInfo() {
        vehicleViewModel.getOssInfo()
                .observe(this, new Observer<BaseData<OssBean>>() {
                    @Override
                    public void onChanged(BaseData<OssBean> ossBeanBaseData) {
                        ossBean = ossBeanBaseData.getData();
                        checkSize(selectFirstPic());
                    }
                });
    }

    /**
     * Returns the next local file to upload in a fixed order: the person-car photo, then entrust
     * (only for OTHER), then the first exterior path, then the first buy proof path. It returns
     * null once nothing is pending. uploadFile's observer tests the same conditions in the same
     * order, so each returned URL lands in the slot whose file was sent.
     */
    private String selectFirstPic() {
        if (personCarImg == null) {
            return photo;
        } else if (entrustedLeaseImg == null && commissionType.equals("OTHER")) {//第二张
            return entrust;
        } else if (localPaths.size() > 0) {
            return localPaths.get(0);
        } else if (localBuyCertPaths.size() > 0) {
            return localBuyCertPaths.get(0);
        }
        return null;
    }

    /**
     * Uploads one file with the OSS credentials. The observer records the returned URL, removes
     * the sent path from the front of its list, and calls uploadFile again until selectFirstPic
     * returns null; then getContract sends the form. Example for SELF with a new photo, two
     * exterior picks and one buy proof: the rounds send the photo, exterior 1, exterior 2 and the
     * buy proof, and then the contract is requested.
     */
    private void uploadFile(String uploadPath) {
        if (uploadPath == null) {
            return;
        }
        vehicleViewModel.uploadFile(ossBean.getHost(), uploadPath, ossBean, 0)
                .observe(UploadEquipInfoActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        // Each branch matches a branch of selectFirstPic, so setting personCarImg
                        // or entrustedLeaseImg here moves the next call on to the following slot.
                        if (personCarImg == null) {
                            personCarImg = stringBaseData.getData();
                        } else if (entrustedLeaseImg == null && commissionType.equals("OTHER")) {
                            entrustedLeaseImg = stringBaseData.getData();
                        } else if (localPaths.size() > 0) {
                            ExteriorDto exteriorDto = new ExteriorDto();
                            exteriorDto.setExteriorImg(stringBaseData.getData());
                            exteriorDtos.add(exteriorDto);
                            localPaths.remove(0);
                            Log.i(AppConst.TAG, "添加了: " + exteriorDto.getExteriorImg());
                        } else if (localBuyCertPaths.size() > 0) {
                            GoodsBuyCert buyCert = new GoodsBuyCert();
                            buyCert.setCertImg(stringBaseData.getData());
                            buyCertDtos.add(buyCert);
                            localBuyCertPaths.remove(0);
                            Log.i(AppConst.TAG, "添加购进证明: " + buyCert.getCertImg());
                        }
                        if (selectFirstPic() != null) {
                            uploadFile(selectFirstPic());
                        } else {
                            //提交
                            getContract();
                        }
                    }
                });
    }

    /**
     * Builds the ContractBean from the current fields. The id is set only when editing, the
     * entrusted lease image only for OTHER, and the goods type is always DEVICE.
     */
    private void getContract() {
        ContractBean contractBean = new ContractBean();
        if(id!=-1){
            contractBean.setId(id);
        }
        contractBean.setGoodsType("DEVICE");
        contractBean.setCommissionType(commissionType);
        contractBean.setEquipmentName(equipmentName);
        contractBean.setBrandName(brandName);
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text. The button
        // is enabled only when rent is non-empty.
        contractBean.setRent(Float.parseFloat(rent));
        contractBean.setPersonCarImg(personCarImg);
        contractBean.setBuyProves(buyCertDtos);
        if (commissionType.equals("OTHER")) {
            contractBean.setEntrustedLeaseImg(entrustedLeaseImg);
        }
        contractBean.setExteriorDtos(exteriorDtos);
        // On response, the loading state ends, the "loaded" event is posted, the contract PDF is
        // copied into the bean that is passed on, and this activity is registered with App before
        // LicenseActivity opens.
        vehicleViewModel.getContract(contractBean)
                .observe(this, new Observer<BaseData<Contract>>() {
                    @Override
                    public void onChanged(BaseData<Contract> contractBaseData) {
                        App.longRequest.set(false);
                        LiveEventBus.get("loaded").post("");
                        contractBean.setContractPdf(contractBaseData.getData().getContractPdf());
                        App.getInstance().addActivity(UploadEquipInfoActivity.this);
                        // The display lists are emptied as the form is left. onResume refills them
                        // from exteriorDtos and buyCertDtos, so on return they show uploaded URLs
                        // instead of local paths.
                        buyCertPaths.clear();
                        appearancePaths.clear();
                        Intent intent = new Intent(UploadEquipInfoActivity.this, LicenseActivity.class);
                        intent.putExtra("Contract", contractBean);
                        // The extras carry the bean, request 2, and resign, which is true only
                        // when an existing record is being edited.
                        intent.putExtra("request", 2);
                        intent.putExtra("resign",id!=-1);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The request code tells onActivityResult which slot the picked image fills.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_photo) {
            requestPicture(103);
        } else if (v.getId() == R.id.rl_entrust) {
            requestPicture(106);
        }
    }

    /**
     * Shows a two-option bottom list. Position 0 opens the camera and position 1 the album, both
     * through PictureUtil with the given code, so the result comes back to onActivityResult.
     */
    private void requestPicture(int request) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(null, new String[]{"拍照", "从相册选择"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        PictureUtil.requestCamera(UploadEquipInfoActivity.this, request);
                                        break;
                                    case 1:
                                        PictureUtil.requestPicture(UploadEquipInfoActivity.this, request);
                                        break;
                                }
                            }
                        })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no OK result and change nothing.
        if (RESULT_OK == resultCode) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
            // Only the first returned photo is used.
            Photo photo = resultPhotos.get(0);
            if (requestCode == 103) {
                // The server URL is cleared and the flag reset, so selectFirstPic returns the new
                // file and checkSize treats it as unchecked.
                photoC = false;
                personCarImg = null;
                this.photo = photo.path;
                tvPhoto.setVisibility(View.GONE);
                Glide.with(UploadEquipInfoActivity.this).load(this.photo).into(ivPhoto);
            } else if (requestCode == 106) {
                entrustC = false;
                entrustedLeaseImg = null;
                entrust = photo.path;
                tvEntrust.setVisibility(View.GONE);
                Glide.with(UploadEquipInfoActivity.this).load(entrust).into(ivEntrust);
            } else if (requestCode == 107) {
                localPaths.add(photo.path);
                // The last entry is the placeholder here, because an image is only picked from
                // that tile. For example, two images plus the placeholder become three images plus
                // a new placeholder.
                appearancePaths.remove(appearancePaths.size() - 1);
                appearancePaths.add(photo.path);
                if (appearancePaths.size() < 6) {
                    appearancePaths.add("");
                }
                vehicleAdapter.notifyDataSetChanged();
            } else if (requestCode == 108) {
                localBuyCertPaths.add(photo.path);
                buyCertPaths.remove(buyCertPaths.size() - 1);
                buyCertPaths.add(photo.path);
                if (buyCertPaths.size() < 6) {
                    buyCertPaths.add("");
                }
                buyCertAdapter.notifyDataSetChanged();
            }
            checkInputInfo();
        }
    }

    /**
     * Handles the single images in the order photo, prove, then entrust (OTHER only). The first
     * false flag decides which slot the current path fills, and control then passes to
     * checkListSize. A null path goes straight to the list.
     */
    private void checkSize(String path) {
        if (path == null) {
            checkListSize();
        } else {
            // Images above 512 (in the unit FileSizeUtil uses for 2) go through Luban. The result
            // comes back through checkSize, so a file is compressed again until it is under the
            // limit or Luban makes it no smaller. Luban leaves files under 100 KB alone, and the
            // filter skips empty paths and GIFs.
            if (FileSizeUtil.getFileOrFilesSize(path, 2) > 512 && !unshrunk.contains(path)) {
                Log.i(AppConst.TAG, "开始压缩：" + path);
                Luban.with(this).load(path).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A result no smaller than its input is added to unshrunk, so the
                        // recursive checkSize call stops compressing it and the chain cannot loop.
                        if (file.length() >= new File(path).length())
                            unshrunk.add(file.getPath());
                        checkSize(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the chain stops here: no upload or contract request follows,
                        // and the loading ends.
                        App.longRequest.set(false);
                        LiveEventBus.get("loaded").post("");
                        showToast("压缩失败");
                    }
                }).launch();
            } else {
                // The path is now within the limit. The first unchecked flag claims it, so its
                // slot receives the possibly compressed path before the next image is checked.
                // With all flags true, control moves on to the exterior list.
                if (!photoC) {
                    photoC = true;
                    photo = path;
                    checkSize(prove);
                } else if (!proveC) {
                    proveC = true;
                    prove = path;
                    if (commissionType.equals("OTHER")) {
                        checkSize(entrust);
                    } else {
                        checkListSize();
                    }
                } else if (!entrustC) {
                    entrustC = true;
                    entrust = path;
                    checkListSize();
                } else {
                    checkListSize();
                }
            }
        }
    }

    /**
     * Compresses oversized exterior images one at a time, then starts the uploads. Each oversized
     * path is taken out of localPaths and its compressed copy is appended at the end, so the
     * upload order can change. A file that Luban made no smaller is not compressed again.
     */
    private void checkListSize() {
        String path = "";
        // Only one file is compressed per call. The removal during iteration is followed at once
        // by break, so the loop never continues over the changed list.
        for (String local : localPaths) {
            if (FileSizeUtil.getFileOrFilesSize(local, 2) > 512 && !unshrunk.contains(local)) {
                path = local;
                localPaths.remove(local);
                break;
            }
        }
        // An empty path means every exterior file is within the limit or in unshrunk, so uploads
        // start with selectFirstPic.
        if (path.equals("")) {
            uploadFile(selectFirstPic());
        } else {
            final String compressing = path;
            Log.i(AppConst.TAG, "开始压缩：" + path);
            Luban.with(this).load(path).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // A copy no smaller than its source is added to unshrunk, so the next pass
                    // skips it instead of compressing it forever.
                    if (file.length() >= new File(compressing).length())
                        unshrunk.add(file.getPath());
                    // The compressed copy goes to the end of the list, and the next call looks for
                    // the next large file.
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

    /**
     * Binds each display entry. A non-empty string is loaded with Glide and gets a delete icon;
     * the empty placeholder shows the add image with no icon.
     */
    class VehicleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public VehicleAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final String s) {
            if (!s.equals("")) {
                Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tile by layout position, then removes the same string from
                        // the pending local files and from the server list, whichever holds it.
                        appearancePaths.remove(baseViewHolder.getLayoutPosition());
                        for (int i = 0; i < localPaths.size(); i++) {
                            String local = localPaths.get(i);
                            if (s.equals(local)) {
                                Log.i(AppConst.TAG, "删除了本地图片: " + s);
                                localPaths.remove(s);
                                break;
                            }
                        }
                        // The server list is searched as well, since a tile may show a URL from
                        // edit mode or from an earlier upload.
                        for (int i = 0; i < exteriorDtos.size(); i++) {
                            ExteriorDto exteriorDto = exteriorDtos.get(i);
                            if (exteriorDto.getExteriorImg().equals(s)) {
                                Log.i(AppConst.TAG, "删除了在线图片: " + exteriorDto.getExteriorImg());
                                exteriorDtos.remove(exteriorDto);
                                break;
                            }
                        }
                        // A placeholder comes back once the list drops below six entries, for
                        // example when one of six images is deleted.
                        if (appearancePaths.size() < 6 && !appearancePaths.contains("")) {
                            appearancePaths.add("");
                        }
                        checkInputInfo();
                        vehicleAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_addimg).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Same binding and deletion as VehicleAdapter, applied to buyCertPaths, localBuyCertPaths and
     * buyCertDtos.
     */
    class BuyCertAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BuyCertAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final String s) {
            if (!s.equals("")) {
                Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buyCertPaths.remove(baseViewHolder.getLayoutPosition());
                        for (int i = 0; i < localBuyCertPaths.size(); i++) {
                            String local = localBuyCertPaths.get(i);
                            if (s.equals(local)) {
                                Log.i(AppConst.TAG, "删除了本地图片: " + s);
                                localBuyCertPaths.remove(s);
                                break;
                            }
                        }
                        for (int i = 0; i < buyCertDtos.size(); i++) {
                            GoodsBuyCert goodsBuyCert = buyCertDtos.get(i);
                            if (goodsBuyCert.getCertImg().equals(s)) {
                                Log.i(AppConst.TAG, "删除了在线图片: " + goodsBuyCert.getCertImg());
                                buyCertDtos.remove(goodsBuyCert);
                                break;
                            }
                        }
                        if (buyCertPaths.size() < 6 && !buyCertPaths.contains("")) {
                            buyCertPaths.add("");
                        }
                        checkInputInfo();
                        buyCertAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_addimg).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
                baseViewHolder.getView(R.id.iv_del).setVisibility(View.GONE);
            }
        }
    }

    /**
     * After each edit, copies the new text into the field matching the view id and rechecks the
     * button. setText calls made in edit mode also go through here.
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
            if (view.getId() == R.id.et_equipment) {
                equipmentName = s.toString();
            } else if (view.getId() == R.id.et_brand) {
                brandName = s.toString();
            } else if (view.getId() == R.id.et_rent) {
                rent = s.toString();
            }
            checkInputInfo();
        }
    }
}
