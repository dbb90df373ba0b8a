/*
 * Declares the single multipart upload, which posts the given parts to the root of the URL passed
 * to ApiRetrofit.getInstanceOss.
 */
package com.tornetec.qcw.api;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.bean.BaseData;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServerOss {
    /**
     * 上传文件
     */
    @Multipart
    @POST("/")
    LiveData<BaseData<String>> uploadFile(@Part List<MultipartBody.Part> file);
}
