/*
 * Builds the OkHttp client used for the API, with fixed timeouts and an interceptor that adds the
 * bearer token to every outgoing request.
 */
package com.tornetec.qcw.util.okhttp;

import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of ApiRetrofit: the OkHttp client, which sends the saved token (SPUtils, AppConst.TOKEN)
 * as "Authorization: Bearer token" with each call.
 */
public class OKhttpProvider {

    public OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request rather than once at build time, so a
                    // later sign-in or sign-out takes effect on the same client. An empty value
                    // means no Authorization header is sent.
                    String token = SPUtils.getInstance().getString(AppConst.TOKEN, "");
                    Request.Builder request = chain.request().newBuilder();
                    if (!token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }
}
