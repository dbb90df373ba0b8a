/*
 * Adapts a Retrofit Call into a LiveData that runs the request once, the first time the LiveData
 * gains an active observer. Progress and errors travel over LiveEventBus rather than through the
 * LiveData. "loading" is posted before enqueue and "loaded" after the reply, and every failure
 * path posts a BaseData to "net_error". Only a 2xx reply whose body code equals "200" reaches
 * postValue, so observers of the LiveData see good data and nothing else. The adapter casts each
 * successful body to BaseData.
 */
package com.tornetec.qcw.util.retrofit;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.bean.BaseData;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * @Description
 * liveData的adapter
 */
public class LiveDataCallAdapter<T> implements CallAdapter<T, LiveData<T>> {
    // 目标数据的实际类型
    private final Type realType;
    private static final  String TAG = "LYB_ANDROID";
    /**
     * realType is handed back by responseType, which Retrofit uses to pick the converter for the
     * body.
     */
    LiveDataCallAdapter(Type realType) {
        this.realType = realType;
    }

    @Override
    public Type responseType() {
        return realType;
    }


    @Override
    public LiveData<T> adapt(Call<T> call) {
        return new LiveData<T>() {
            // The compareAndSet lets only the first activation enqueue the call. Later observers,
            // or a re-activation after onInactive, get the already posted value instead of a
            // second request.
            final AtomicBoolean executed = new AtomicBoolean(false);
            @Override
            protected void onActive() {
                super.onActive();
                if (executed.compareAndSet(false, true)) {
                    // 发送开始请求消息
                    LiveEventBus.get("loading").post("");
                    call.enqueue(new Callback<T>() {
                        @Override
                        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                            // When App.longRequest is set, "loaded" is not posted here, so the
                            // loading state stays up after this reply. onFailure posts "loaded"
                            // whatever the flag holds.
                            if(!App.longRequest.get()){
                            // 发送结束请求消息
                            LiveEventBus.get("loaded").post("");}
                            // isSuccessful covers HTTP 200 to 299, and the code inside the body
                            // decides separately whether data reaches observers. For example, HTTP
                            // 200 with body code "500" goes to "net_error", and the LiveData gets
                            // no value.
                            if(response.isSuccessful()) {
                                // 请求成功
                                BaseData res = (BaseData) response.body();
                                // 这里要根据自己情况调整
                                if (res.getCode().equals("200")) {
                                    // 更新返回结果
                                    postValue(response.body());
                                    Log.i(TAG, "请求成功:"+call.request().url());
                                } else {
                                    // 返回数据异常
                                    LiveEventBus.get("net_error").post(res);
                                }
                            }else{
                                // For a non-2xx reply, the server's error body is parsed as a
                                // BaseData so that its own message can be shown.
                                Log.i(TAG, "请求失败:"+call.request().url()+"\n"+response.message());
                                // 解析错误数据
                                if(response.errorBody()!=null){
                                    try {
                                        // errorBody().string() consumes the stream, so it can be
                                        // read only once per response. An IOException while
                                        // reading or malformed JSON both fall back to
                                        // getErrorBean.
                                        BaseData bean = new Gson().fromJson(response.errorBody().string(), BaseData.class);
                                        // A parsed bean without msg, for example from an empty
                                        // JSON object, is replaced by the generic error bean, so
                                        // "net_error" subscribers get a message on this path.
                                        if(bean!=null && bean.getMsg()!=null){
                                            LiveEventBus.get("net_error").post(bean);
                                        }else{
                                            LiveEventBus.get("net_error").post(getErrorBean());
                                            Log.i(TAG, "错误提示为空");
                                        }
                                    } catch (IOException | JsonParseException e) {
                                        LiveEventBus.get("net_error").post(getErrorBean());
                                        Log.i(TAG, "错误转换异常");
                                    }
                                }else{
                                    Log.i(TAG, "数据为空");
                                    LiveEventBus.get("net_error").post(getErrorBean());
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<T> call, @NonNull Throwable e) {
                            // 发送结束请求消息
                            LiveEventBus.get("loaded").post("");
                            Log.i(TAG, "请求失败:"+call.request().url()+"\n"+e.toString());
                            // 更新错误
                            String errorTip;
                            // Maps the exception class to a user-facing message, and the checks
                            // run in order, so the first match wins. Any other Throwable falls
                            // back to its own getMessage, which can be null.
                            if (e instanceof HttpException ) {
                                errorTip = "系统处理异常，请稍后再试。";
                            } else if (e instanceof ConnectException
                                    || e instanceof UnknownHostException) {
                                errorTip = "服务器连接失败";
                            } else if (e instanceof InterruptedIOException) {
                                errorTip = "网络连接超时";
                            } else if (e instanceof JSONException
                                    || e instanceof ParseException) {
                                errorTip = "数据解析异常";
                            }else{
                                errorTip = e.getMessage();
                            }
                            // Transport failures are posted with code "-1", unlike the "9999" of
                            // getErrorBean, so subscribers can tell a failed call from an unusable
                            // server reply.
                            BaseData res = new BaseData<T>();
                            res.setCode("-1");
                            res.setMsg(errorTip);
                            LiveEventBus.get("net_error").post(res);
                        }
                    });
                }
            }

            // Nothing is cancelled when observers leave, so an enqueued call still runs and posts
            // its events.
            @Override
            protected void onInactive() {
                super.onInactive();
            }
        };
    }

    /**
     * Builds the fallback bean with code "9999" and a fixed message, used when a non-2xx reply has
     * no readable error body or no msg.
     */
    private BaseData<T> getErrorBean(){
        BaseData<T> res = new BaseData<>();
        res.setCode("9999");
        res.setMsg("数据异常");
        return res;
    }
}
