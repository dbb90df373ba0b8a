/*
 * Builds and caches two Retrofit clients, one for the main API (ApiServer) and one for file
 * uploads (ApiServerOss). Both use lenient Gson, the OkHttp client inherited from OKhttpProvider
 * and a LiveData call adapter, so every call returns LiveData. Each client is a lazily created
 * singleton made with double-checked locking. An instance from one factory holds only its own
 * service; the other service field stays null.
 */
package com.tornetec.qcw.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tornetec.qcw.util.okhttp.OKhttpProvider;
import com.tornetec.qcw.util.retrofit.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofit extends OKhttpProvider {
    public static ApiRetrofit mInstance;
    public ApiServer mApi;

    public static ApiRetrofit mInstanceOss;
    public ApiServerOss mApiOss;

    private ApiRetrofit() {
        // Lenient Gson accepts slightly malformed JSON instead of failing the parse.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        this.mApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("qcw.baseUrl", "https://api.service.example"))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(ApiServer.class);
    }

    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    public ApiServer getApiService() {
        return this.mApi;
    }

    private ApiRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        this.mApiOss = new Retrofit.Builder()
                .baseUrl(url)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(ApiServerOss.class);
    }

    /**
     * ossUrl is used only on the first call; later calls return the cached instance even if a
     * different URL is passed.
     */
    public static ApiRetrofit getInstanceOss(String ossUrl) {
        if (mInstanceOss == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstanceOss == null) {
                    mInstanceOss = new ApiRetrofit(ossUrl);
                }
            }
        }
        return mInstanceOss;
    }

    public ApiServerOss getApiServiceOss() {
        return this.mApiOss;
    }
}
