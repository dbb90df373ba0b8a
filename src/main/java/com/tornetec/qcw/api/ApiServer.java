/*
 * Declares the main backend's HTTP endpoints for Retrofit. Each method returns LiveData wrapping a
 * BaseData of its payload, produced by the call adapter set in ApiRetrofit. Requests send beans
 * such as PostBody as JSON bodies, or send query parameters, path ids or multipart parts. The
 * order and goods lists each have a paged-only form and a paged-with-keyword form.
 */
package com.tornetec.qcw.api;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ContractBean;
import com.tornetec.qcw.bean.JkwlQcwFeedback;
import com.tornetec.qcw.bean.LoginBean;
import com.tornetec.qcw.bean.OcrBean;
import com.tornetec.qcw.bean.OrderBean;
import com.tornetec.qcw.bean.OrderDetail;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.bean.VehicleBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths start with "/", so Retrofit resolves them against the host root of the base URL and drops
 * any path segment the base URL has.
 */
public interface ApiServer {

    /**
     * 登录
     */
    @POST("/app/login")
    LiveData<BaseData<LoginBean>> login(@Body PostBody postBody);

    /**
     * 登录
     */
    @POST("/app/uLogin")
    LiveData<BaseData<LoginBean>> loginP(@Body PostBody postBody);

    /**
     * 获取发送验证码
     */
    @GET("/common/phone/code")
    LiveData<BaseData<String>> getVerifyCode(@Query("phone") String phone);

    /**
     * 设置密码
     */
    @POST("/app/setPassword")
    LiveData<BaseData<String>> setPassword(@Body PostBody postBody);

    /**
     * 更新用户信息
     */
    @POST("/app/account/editOwner")
    LiveData<BaseData<String>> setUserInfo(@Body PostBody postBody);

    /**
     * 获取用户信息
     */
    @GET("/app/account/getUserInfo")
    LiveData<BaseData<UserInfo>> getUserInfo();

    /**
     * 认证
     */
    @Multipart
    @POST("/app/account/owner")
    LiveData<BaseData<String>> tryAuth(@Part List<MultipartBody.Part> idPic);

    /**
     * 获取OSS上传策略
     */
    @GET("/common/getOssPolicy")
    LiveData<BaseData<OssBean>> getOssInfo();

    /**
     * ocr识别
     */
    @POST("/common/urlOcr")
    LiveData<BaseData<Map<String, String>>> idOcr(@Body OcrBean ocrBean);

    /**
     * 获取合作企业信息
     */
    @GET("/app/account/getBusinessPact")
    LiveData<BaseData<Map<String, String>>> getBusinessPact(@Query("name") String name,
                                                            @Query("creditCode") String creditCode,
                                                            @Query("registerBusiness") String registerBusiness);

    /**
     * 获取订单列表
     */
    @GET("/system/order/list")
    LiveData<BaseData<OrderBean>> getOrderInfo(@Query("pageNum") int pageNum);

    /**
     * 获取车辆/设备列表
     */
    @GET("/system/goods")
    LiveData<BaseData<VehicleBean>> getGoodsInfo(@Query("pageNum") int pageNum);

    /**
     * This uses the same path as getOrderInfo but takes a boxed pageNum and a keyword. Retrofit
     * leaves out query parameters whose value is null, so a null keyword sends the same request as
     * getOrderInfo.
     */
    @GET("/system/order/list")
    LiveData<BaseData<OrderBean>> getOrderList(@Query("pageNum") Integer pageNum, @Query("keyword") String keyword);

    /**
     * pageNum is a primitive and is always sent, while a null keyword is left out, which makes the
     * request the same as getGoodsInfo.
     */
    @GET("/system/goods")
    LiveData<BaseData<VehicleBean>> getGoodsList(@Query("pageNum") int pageNum, @Query("keyword") String keyword);

    /**
     * 获取订单详情
     */
    @GET("/system/order/{id}")
    LiveData<BaseData<OrderDetail>> getOrderDetail(@Path("id") int id);

    /**
     * 获取商品订单详情
     */
    @GET("/system/goods/order/{goodsId}")
    LiveData<BaseData<OrderDetail>> getGoodsOrder(@Path("goodsId") int goodsId);

    /**
     * 获取商品详情
     */
    @GET("/system/goods/info/{id}")
    LiveData<BaseData<VehicleBean>> getGoodsDetail(@Path("id") int id);

    /**
     * 获取电子合同
     */
    @POST("/system/goods/pdf")
    LiveData<BaseData<Contract>> getContract(@Body ContractBean contractBean);

    /**
     * 重新签署合同
     */
    @PUT("/system/goods")
    LiveData<BaseData<String>> resignContract(@Body ContractBean contractBean);

    /**
     * 签署合同
     */
    @POST("/system/goods/signGoodsContract")
    LiveData<BaseData<String>> signContract(@Body ContractBean contractBean);

    /**
     * 修改商品状态
     */
    @PUT("/system/goods/edit/status")
    LiveData<BaseData<String>> reContract(@Query("id") int id,@Query("status") String status);

    /**
     * 添加收款方式
     */
    @POST("/app/account/editPayType")
    LiveData<BaseData<String>> setPayInfo(@Body PostBody postBody);

    /**
     * 反馈
     */
    @POST("/system/jkwlQcwFeedback")
    LiveData<BaseData<Void>> feedbackSave(@Body JkwlQcwFeedback body);

    /**
     * 注销账号
     */
    @POST("/app/account/accountLogOff")
    LiveData<BaseData<Void>> accountLogOff();
}
