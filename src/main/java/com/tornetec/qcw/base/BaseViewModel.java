/*
 * Base ViewModel whose server field holds the ApiServer from the ApiRetrofit singleton, fetched
 * once per instance.
 */
package com.tornetec.qcw.base;

import androidx.lifecycle.ViewModel;

import com.tornetec.qcw.api.ApiRetrofit;
import com.tornetec.qcw.api.ApiServer;

/**
 * ViewModel基类
 */
public class BaseViewModel extends ViewModel {
    public ApiServer server = ApiRetrofit.getInstance().getApiService();
}
