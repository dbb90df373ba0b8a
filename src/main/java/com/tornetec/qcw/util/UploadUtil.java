/*
 * Builds multipart part lists for two requests. The real-name form turns the bean's JSON fields
 * and the signature picture into parts. The upload form places the policy fields from OssBean
 * before the file. createOcrData wraps an uploaded picture's URL in a request object.
 */
package com.tornetec.qcw.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tornetec.qcw.bean.AuthBean;
import com.tornetec.qcw.bean.OcrBean;
import com.tornetec.qcw.bean.OssBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart forms of the real-name submission and of the file upload.
 */
public class UploadUtil {

    /**
     * The signature picture as part "file" and every set field of the bean as a form part of
     * the same name.
     */
    public static List<MultipartBody.Part> constructMultipartBody(File file, AuthBean authBean) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Gson leaves out null fields, so only set fields become parts, and each value is sent in
        // its string form.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(authBean).getAsJsonObject().entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue().getAsString());
        }
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return builder.build().parts();
    }

    public static OcrBean createOcrData(String url) {
        return new OcrBean(url);
    }

    /**
     * The upload form the OssBean asks for: key (dir + file name), policy, OSSAccessKeyId,
     * signature, callback and success_action_status, then the file at path as part "file"
     * (what 0 an image, 1 a video; the file comes last, as the upload server reads it last).
     */
    public static List<MultipartBody.Part> createRequestBodyData(String path, OssBean ossBean, int what) {
        File file = new File(path);
        // Only what 1 picks video/mp4; any other value is sent as image/jpeg.
        MediaType type = MediaType.parse(what == 1 ? "video/mp4" : "image/jpeg");
        // The key puts the current milliseconds before the file name, so dir "img/" and a.jpg give
        // "img/<millis>_a.jpg", and two uploads of one file get different keys unless they fall in
        // the same millisecond.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", ossBean.getDir() + System.currentTimeMillis() + "_" + file.getName())
                .addFormDataPart("policy", ossBean.getPolicy())
                .addFormDataPart("OSSAccessKeyId", ossBean.getAccessid())
                .addFormDataPart("signature", ossBean.getSignature())
                .addFormDataPart("callback", ossBean.getCallback())
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", file.getName(), RequestBody.create(type, file))
                .build().parts();
    }
}
