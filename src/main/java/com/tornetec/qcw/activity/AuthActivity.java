/*
 * Runs a four-step onboarding flow (ID details and photos, an agreement, a signature followed by a
 * video step, then payout account details), each step shown as a fragment in one container.
 * Fragments send values over LiveEventBus keys. This activity stores them in fields and calls
 * checkInputInfo to enable or disable the next button for the step held in index. On the last step
 * checkSize compresses the photos one after another, uploadFile then uploads them in order with
 * the video, and tryAuth submits everything with the signature file. Both chains rely on boolean
 * flags set in a fixed order, so each result lands in the slot of the first unset flag.
 */
package com.tornetec.qcw.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.AuthBean;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.fragment.AccountFragment;
import com.tornetec.qcw.fragment.AgreementFragment;
import com.tornetec.qcw.fragment.IdFragment;
import com.tornetec.qcw.fragment.VideoFragment;
import com.tornetec.qcw.util.FileSizeUtil;
import com.tornetec.qcw.util.PictureUtil;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.util.XPopupUtil;
import com.tornetec.qcw.util.bitmap.BitmapUtil;
import com.tornetec.qcw.viewmodel.AuthViewModel;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 入驻认证
 * */
public class AuthActivity extends BaseActivity {

    private TextView tvLogin; //切换账号
    private ImageView ivId,ivAgreement,ivVideo,ivAccount; //步骤图标
    private Button btnNext; //下一步按钮
    /**
     * Ranges from 0 to 3. The next button raises it, and a cancelled signature pad lowers it back
     * by one.
     */
    private int index; //当前步骤
    /**
     * Read once from the launching intent. When false, the license photo is neither required,
     * compressed nor uploaded, and the submission is marked NO.
     */
    private boolean needLicense; //是否需要营业执照
    private FragmentManager fragmentManager;

    //身份证模块
    private String frontPath,backPath,licensePath;
    private String name,creditCode,effectiveTime,education,politicalStatus,email; //基本信息
    /**
     * Remote paths returned by uploads. A null entry marks a photo still to upload, which is what
     * selectFirstPic looks for.
     */
    private String idCardFrontImg,idCardBackImg,idPhotoImg; //图片路径
    /**
     * The upload callback sets these in order and gives each returned path to the first unset
     * flag.
     */
    private boolean front,back,license,video; //是否已上传
    /**
     * checkSize sets these in the order front, back, license and swaps the matching local path for
     * its compressed copy.
     */
    private boolean frontC,backC,licenseC; //是否已压缩

    //签名模块
    private File userTablet; //用户签名

    //视频模块
    private String certificationVideo;

    //账户模块
    private String bankName,bankCardNum,bankIdcard,zfbName,zfbPhone;

    /**
     * Arrive over the event bus and go into the submission unchanged. The business one is sent
     * only when a license is needed.
     */
    private String commitFileUrl,businessFileUrl;
    private AuthViewModel authViewModel;
    /**
     * Local path from the video step. certificationVideo holds its remote address once the upload
     * chain reaches it.
     */
    private String videoPath;
    /**
     * checkSize consults this set, so a file that compression cannot shrink is passed on instead
     * of being compressed again and again.
     */
    private final Set<String> unshrunk = new HashSet<>(); //压缩后未变小的图片，不再压缩

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission answer arrives asynchronously, so the layout below is set up either way,
        // and a refusal closes the activity when the answer comes back.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (!allGranted)
                            finish();
        });

        setContentView(R.layout.activity_auth);

        needLicense = getIntent().getBooleanExtra("needLicense",false);

        //切换账号
        tvLogin = findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AuthActivity.this)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                                "提示",
                                "确定要退出当前帐号吗？",
                                "取消", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Saving an empty token logs out. The new-task and
                                        // clear-task flags drop every activity in the task, so
                                        // back cannot return here.
                                        SPUtils.getInstance().save(AppConst.TOKEN,"");
                                        Intent intent = new Intent(AuthActivity.this, LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                },
                                null,
                                false,
                                R.layout.dialog_confirm).show();
            }
        });

        ivId = findViewById(R.id.iv_step1);
        ivAgreement = findViewById(R.id.iv_step2);
        ivVideo = findViewById(R.id.iv_step3);
        ivAccount = findViewById(R.id.iv_step4);
        btnNext = findViewById(R.id.btn_next);

        // The factory's create() builds a new instance on each call instead of returning one kept
        // by a ViewModelStore.
        authViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AuthViewModel.class);

        // Drives the steps. On the final step it starts the upload chain; otherwise it advances
        // index, marks the finished step and swaps the fragment.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (index==3){//最后一步：提交账户信息，先上传文件再提交认证

                    //文件均已上传，直接提交
                    if (selectFirstPic() == null && certificationVideo != null) {
                        // Every required photo and the video already have remote paths, for
                        // example after an earlier press got that far, so only the submission is
                        // sent again.
                        App.longRequest.set(true);
                        tryAuth();
                        return;
                    }

                    // Marks a long request before the chains start. tryAuth's response or a
                    // compression error sets it back to false.
                    App.longRequest.set(true);

                    // Photos uploaded on an earlier press skip compression and go straight to the
                    // video upload, whose callback falls through to the video slot because the
                    // photo flags are already set.
                    if (idCardFrontImg != null && idCardBackImg != null
                            && (!needLicense || idPhotoImg != null)) {
                        //身份证模块已全部上传，开始上传视频
                        uploadFile(videoPath, 1);

                    } else {
                        //先压缩图片再上传
                        checkSize(selectFirstPic());
                    }
                    // Returning keeps index at 3, so the step logic below never runs on the final
                    // step.
                    return;
                }

                // Advances before branching, so each branch sets up the step just entered.
                index++;

                // Entering the agreement step, which receives the name, the ID number and YES or
                // NO for the license.
                if (index==1){

                    Log.i(AppConst.TAG,frontPath+"\n"+backPath);

                    //完成身份认证
                    Glide.with(AuthActivity.this).load(R.mipmap.ic_step_finish).into(ivId);
                    //开启协议认证页面
                    fragmentManager.beginTransaction().replace(R.id.auth_content,AgreementFragment.newInstance(name,creditCode,needLicense?"YES":"NO")).commit();

                } else if (index==2){
                    //完成入驻协议认证
                    //变为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    // Opens the signature pad in landscape. Its results come back on the three bus
                    // keys observed next.
                    XPopupUtil.showTabletView(AuthActivity.this);

                    // "H" returns the screen to portrait. Any other value leaves the orientation
                    // as it is.
                    LiveEventBus.get("switchHorV",String.class).observe(AuthActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if ("H".equals(s))
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        }
                    });

                    // A new signature goes through BitmapUtil.drawCupBitmap with black. It is
                    // written under the app's external files directory and kept as the file sent
                    // with the submission. Only then does the video step open.
                    LiveEventBus.get("userTablet",Bitmap.class).observe(AuthActivity.this, new Observer<Bitmap>() {
                        @Override
                        public void onChanged(Bitmap bitmap) {

                            Bitmap signature = BitmapUtil.drawCupBitmap(bitmap,Color.BLACK);
                            userTablet = BitmapUtil.bitmapChangeFile(getExternalFilesDir(null),signature);

                            Glide.with(AuthActivity.this).load(R.mipmap.ic_step_finish).into(ivAgreement);

                            // The statement names the signer and lists two documents when a
                            // license is needed, otherwise one.
                            String statement;
                            if (needLicense)
                                statement = "\"本人"+name+"《委托代理证明》《提交资料真实性承诺书》上的电子签名由本人操作,"
                                        +"本人认真阅读过,且认可这两份文件的真实性,合法性与有效性。\"";
                            else
                                statement = "\"本人"+name+"《提交资料真实性承诺书》上的电子签名由本人操作,"
                                        +"本人认真阅读过,且认可这份文件的真实性,合法性与有效性。\"";

                            fragmentManager.beginTransaction().replace(R.id.auth_content,VideoFragment.newInstance(statement)).commit();
                        }
                    });

                    // observeForever with self-removal makes this handler run for one event only.
                    // A false value restores portrait, steps index back from 2 to 1 and re-enables
                    // the button, so the next press reopens the pad.
                    LiveEventBus.get("userTabletClear",Boolean.class).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (!aBoolean){
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                index--;
                                btnNext.setEnabled(true);
                            }
                            LiveEventBus.get("userTabletClear",Boolean.class).removeObserver(this);
                        }
                    });

                } else if (index==3){
                    //完成视频认证
                    Glide.with(AuthActivity.this).load(R.mipmap.ic_step_finish).into(ivVideo);
                    //开启账户
                    fragmentManager.beginTransaction().replace(R.id.auth_content,AccountFragment.newInstance(creditCode,name)).commit();
                }

                // Runs after the step change so the button matches the new step. At index 1 no
                // rule applies, and the button keeps its state.
                checkInputInfo();
            }
        });

        // Assigned here, before any click can reach the listener above that uses it.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.auth_content, IdFragment.newInstance(needLicense)).commit();

        // The name also fills zfbName, and the ID number below also fills bankIdcard, so the
        // account step starts with both.
        LiveEventBus.get("name",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                name = s;
                zfbName = s;
                checkInputInfo();
            }
        });

        LiveEventBus.get("creditCode",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                creditCode = s;
                bankIdcard = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("effectiveTime",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                effectiveTime = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("education",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                education = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("politicalStatus",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                politicalStatus = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("email",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                email = s;

                checkInputInfo();
            }
        });

        // The video step posts its local path under this key. The remote address is stored only
        // after upload.
        LiveEventBus.get("certificationVideo",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                videoPath = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("bankName",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                bankName = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("bankCardNum",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                bankCardNum = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("zfbPhone",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                zfbPhone = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("commitFileUrl",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                commitFileUrl = s;

                checkInputInfo();
            }
        });

        LiveEventBus.get("businessFileUrl",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                businessFileUrl = s;

                checkInputInfo();
            }
        });

        // The value names the photo slot: "front" maps to request code 101, "back" to 102 and
        // anything else to 103. onActivityResult uses that code to route the picked photo.
        LiveEventBus.get("ivRequest",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                new XPopup.Builder(AuthActivity.this)
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, new String[]{"拍照", "从相册选择"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Position 0 is the camera option and 1 the album. Both
                                        // keep the slot's request code.
                                        switch (position) {
                                            case 0:
                                                if (s.equals("front"))
                                                    getPicture(0,101);
                                                else if (s.equals("back"))
                                                    getPicture(0,102);
                                                else
                                                    getPicture(0,103);
                                                break;
                                            case 1:
                                                if (s.equals("front"))
                                                    getPicture(1,101);
                                                else if (s.equals("back"))
                                                    getPicture(1,102);
                                                else
                                                    getPicture(1,103);
                                                break;
                                        }
                                    }
                                }).show();
            }
        });
    }

    //选定第一个上传的需要压缩的文件
    private String selectFirstPic() {

        // Checks remote paths in upload order (front, back, license) and returns the local path of
        // the first one missing. For example, with needLicense false and both sides uploaded it
        // returns null.
        if (idCardFrontImg == null)
            return frontPath;
        else if (idCardBackImg == null) {
            return backPath;
        }
        else if (idPhotoImg == null && needLicense)
            return licensePath;
        return null;
    }

    //请求拍照或者选择照片
    private void getPicture(int position,int requestCode){
        // 0 opens the camera and 1 the album. Other values do nothing.
        switch (position){
            case 0:
                PictureUtil.requestCamera(AuthActivity.this,requestCode);
                break;
            case 1:
                PictureUtil.requestPicture(AuthActivity.this,requestCode);
                break;
        }
    }

    //依次上传文件
    private void uploadFile(String path, int type) {
        // Each call fetches OSS info first, then uploads. The callback does not know which file it
        // received, so it fills the first unset flag in the order front, back, license, video and
        // starts the next upload; calls must therefore follow that order. Example with needLicense
        // false: front, back, the video with type 1, then tryAuth.
        authViewModel.getOssInfo().observe(AuthActivity.this, new Observer<BaseData<OssBean>>() {
            @Override
            public void onChanged(BaseData<OssBean> ossBeanBaseData) {
                //获取OssToken成功，上传文件
                authViewModel.uploadFile(ossBeanBaseData.getData().getHost(), path,ossBeanBaseData.getData(),type).observe(AuthActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        //文件上传成功，记录路径
                        if (!front){
                            front = true;
                            idCardFrontImg = stringBaseData.getData();
                            uploadFile(backPath,0);
                        }
                        else if (!back){
                            back = true;
                            idCardBackImg = stringBaseData.getData();


                            // Without a license the chain goes from the back photo straight to the
                            // video.
                            if (needLicense) {
                                uploadFile(licensePath,0);
                            } else {

                                uploadFile(videoPath,1);
                            }
                        }
                        else if (!license&&needLicense){
                            license = true;
                            idPhotoImg = stringBaseData.getData();

                            uploadFile(videoPath,1);
                        }
                        else if (!video){
                            certificationVideo = stringBaseData.getData();
                            video = true;
                            //上传结束，提交实名认证
                            tryAuth();
                        }
                    }
                });
            }
        });

    }

    /**
     * 提交实名认证
     * */
    private void tryAuth(){
        // Gathers every stored field into the bean. The license photo and business file go in only
        // when needLicense is true.
        AuthBean authBean = new AuthBean();
        authBean.setIdCardFrontImg(idCardFrontImg);
        authBean.setIdCardBackImg(idCardBackImg);
        authBean.setCommitFileUrl(commitFileUrl);

        if (needLicense){//需要营业执照
            authBean.setIdPhotoImg(idPhotoImg);
            authBean.setBusinessFileUrl(businessFileUrl);
            authBean.setRegisterBusiness("YES");
        }else
            authBean.setRegisterBusiness("NO");

        authBean.setName(name);
        authBean.setCreditCode(creditCode);
        authBean.setEffectiveTime(effectiveTime);
        authBean.setEducation(education);
        authBean.setPoliticalStatus(politicalStatus);
        authBean.setEmail(email);

        authBean.setCertificationVideo(certificationVideo);

        authBean.setBankName(bankName);
        authBean.setBankCardNum(bankCardNum);
        authBean.setBankIdcard(bankIdcard);
        authBean.setZfbName(zfbName);
        authBean.setZfbPhone(zfbPhone);

        // The signature file is sent beside the bean. Any emitted response ends the long request,
        // posts loaded, shows the returned message and opens the result screen with request 0,
        // closing this activity.
        authViewModel.tryAuth(authBean,userTablet).observe(AuthActivity.this, new Observer<BaseData<String>>() {
            @Override
            public void onChanged(BaseData<String> stringBaseData) {
                App.longRequest.set(false);
                LiveEventBus.get("loaded").post("");
                showToast(stringBaseData.getMsg());
                Intent intent = new Intent(AuthActivity.this,ResultTipActivity.class);
                intent.putExtra("request",0);
                startActivity(intent);
                finish();
            }
        });
    }

    //检查按钮状态
    private void checkInputInfo() {

        // Step 0 needs both ID photos, the license photo when required, and all six text fields
        // non-empty. Step 2 needs a video path, and step 3 needs the five account fields.
        if (index==0){
            if (frontPath==null || backPath==null || needLicense&&licensePath==null
                    || StringUtil.isEmpty(name)
                    || StringUtil.isEmpty(creditCode)
                    || StringUtil.isEmpty(effectiveTime)
                    || StringUtil.isEmpty(education)
                    || StringUtil.isEmpty(politicalStatus)
                    || StringUtil.isEmpty(email))
                btnNext.setEnabled(false);
            else
                btnNext.setEnabled(true);
        }else if (index==2){
            if (videoPath == null)
                btnNext.setEnabled(false);
            else
                btnNext.setEnabled(true);

        }else if (index==3){
            if (StringUtil.isEmpty(bankName) || StringUtil.isEmpty(bankCardNum)
                    || StringUtil.isEmpty(bankIdcard)
                    || StringUtil.isEmpty(zfbName)
                    || StringUtil.isEmpty(zfbPhone))
                btnNext.setEnabled(false);
            else {
                btnNext.setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks that do not return RESULT_OK are ignored. On success only the first returned photo
        // is used.
        if (Activity.RESULT_OK == resultCode) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);

            // The front photo is shown through ivFront and sent for recognition. A recognised name
            // or ID number replaces the current value; otherwise the old value stays, with null
            // turned into an empty string. Both are then posted as one comma-joined string on
            // idInfo.
            if (requestCode==101){
                LiveEventBus.get("ivFront").post(resultPhotos.get(0).path);

                frontPath = resultPhotos.get(0).path;
                uploadOcrFile(frontPath,mapBaseData -> { //在相应的方法体中处理
                    Map<String, String> ocrData = mapBaseData.getData();
                    if (ocrData != null) {
                        if (!StringUtil.isEmpty(ocrData.get("姓名")))
                            name = ocrData.get("姓名");
                        else
                        if (StringUtil.isEmpty(name))
                            name = "";
                        if (!StringUtil.isEmpty(ocrData.get("身份证号")))
                            creditCode = ocrData.get("身份证号");
                        else
                        if (StringUtil.isEmpty(creditCode))
                            creditCode = "";

                        LiveEventBus.get("idInfo").post(name + "," + creditCode);
                    }
                });

            }else if (requestCode==102){
                LiveEventBus.get("ivBack").post(resultPhotos.get(0).path);

                backPath = resultPhotos.get(0).path;
                uploadOcrFile(backPath,mapBaseData -> {//在相应的方法体中处理
                    Map<String, String> ocrData = mapBaseData.getData();
                    // Only a non-empty validity value from the back photo replaces effectiveTime
                    // and is posted on idInfo1.
                    if (ocrData != null&&!StringUtil.isEmpty(ocrData.get("有效期限"))){
                        effectiveTime = ocrData.get("有效期限");

                        LiveEventBus.get("idInfo1").post(effectiveTime);
                    }
                });

            }else{
                // Any other request code is treated as the license photo, and no recognition runs
                // for it.
                LiveEventBus.get("idPhotoImg").post(resultPhotos.get(0).path);

                licensePath = resultPhotos.get(0).path;
            }
            // Runs once the path is set and before recognition returns, so the button reflects the
            // new photo at once. Recognised fields are not re-checked by this call.
            checkInputInfo();
        }
    }

    /**
     * 发送身份证照片到OSS并识别
     * */
    private void uploadOcrFile(String path, Observer<BaseData<Map<String, String>>> observer) {
        // Uploads a quality-70 copy made by BitmapUtil instead of the original. It then sends the
        // returned address for recognition and hands the result to the caller's observer.
        authViewModel.getOssInfo().observe(AuthActivity.this, new Observer<BaseData<OssBean>>() {
            @Override
            public void onChanged(BaseData<OssBean> ossBeanBaseData) {
                //获取OssToken成功，上传压缩后的图片

                authViewModel.uploadFile(ossBeanBaseData.getData().getHost(), BitmapUtil.compressBitmapByQuality(path,70),ossBeanBaseData.getData(),0).observe(AuthActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        //发送身份证照片
                        authViewModel.idOcr(stringBaseData.getData()).observe(AuthActivity.this,observer);//信息获取成功，在相应的方法体中处理
                    }
                });
            }
        });

    }

    //将文件压缩至合适大小，递归调用
    private void checkSize(String path) {
        // Files above 512 are compressed again and re-checked on the result. This repeats until
        // the size falls to 512 or below, or Luban makes the file no smaller (a GIF it leaves as
        // it is).
        double size = FileSizeUtil.getFileOrFilesSize(path, 2);
        // Compared in the unit FileSizeUtil selects with 2. A path already in unshrunk skips
        // compression even when large.
        if (size > 512 && !unshrunk.contains(path)) {
            // ignoreBy(100) tells Luban to leave files below that size unchanged, and the filter
            // skips empty paths and GIFs.
            Luban.with(this)
                    .load(path)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed copy is checked again rather than trusted after one
                            // pass, unless it is no smaller.
                            if (file.length() >= new File(path).length())
                                unshrunk.add(file.getPath());
                            // Example: a 900 file compressed to 600 is compressed again. If the
                            // next pass returns 600 or more, that path joins unshrunk and the
                            // following check passes it on.
                            checkSize(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the chain stops here and the loading ends, so the button
                            // can be pressed again.
                            App.longRequest.set(false);
                            LiveEventBus.get("loaded").post("");
                            showToast("压缩失败");
                        }
                    }).launch();
        } else {
            // Reached with a file small enough to keep. It fills the first uncompressed slot in
            // the order front, back, license, so calls must arrive in that order, and the next
            // photo is checked.
            if (!frontC) {
                frontC = true;
                frontPath = path;
                checkSize(backPath);
            } else if (!backC) {
                backC = true;
                backPath = path;
                if (needLicense) {
                    checkSize(licensePath);
                } else {
                    // Without a license the back photo is the last one, so uploads begin, with
                    // selectFirstPic now returning the compressed front path.
                    uploadFile(selectFirstPic(),0);
                }
            } else if (!licenseC && needLicense) {
                licenseC = true;
                licensePath = path;
                uploadFile(selectFirstPic(),0);
            } else {
                // All needed slots are already compressed, as on a repeat press, so uploading
                // starts straight away.
                uploadFile(selectFirstPic(),0);
            }
        }
    }
}
