/*
 * Extends the upload view model with verification calls: a multipart auth request built from a
 * file and an AuthBean, an OCR lookup by URL, and a business lookup by name and codes, each
 * returning the server's LiveData directly.
 */
package com.tornetec.qcw.viewmodel;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.bean.AuthBean;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.util.UploadUtil;

import java.io.File;
import java.util.Map;

public class AuthViewModel extends UploadViewModel {


    @Override
    public LiveData<BaseData<OssBean> >getOssInfo() {
        return server.getOssInfo();
    }
    /**
     * UploadUtil merges the file and the bean into one multipart body before the call.
     */
    public LiveData<BaseData<String>> tryAuth(AuthBean authBean, File file) {
        return server.tryAuth(UploadUtil.constructMultipartBody(file, authBean));
    }

    public LiveData<BaseData<Map<String,String>>> idOcr(String url) {
        // The URL is wrapped by UploadUtil first; getBusinessPact below passes its values
        // through unchanged.
        return server.idOcr(UploadUtil.createOcrData(url));
    }

    public LiveData<BaseData<Map<String,String>>> getBusinessPact(String name,String creditCode,String registerBusiness) {
        return server.getBusinessPact(name,creditCode,registerBusiness);
    }

}
