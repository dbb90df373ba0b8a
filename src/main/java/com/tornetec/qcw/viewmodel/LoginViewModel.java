/*
 * Wraps the server's login calls: code login, verification code request, login with a prebuilt
 * PostBody, and password setting, each handing back the server's LiveData.
 */
package com.tornetec.qcw.viewmodel;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.base.BaseViewModel;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.LoginBean;
import com.tornetec.qcw.bean.PostBody;

public class LoginViewModel extends BaseViewModel {
    /**
     * Mobile and code are packed into one PostBody before the login call.
     */
    public LiveData<BaseData<LoginBean> > getLoginData(String mobile, String code) {
        return  server.login(new PostBody(mobile,code));
    }

    public LiveData<BaseData<String> > getVerifyCode(String mobile) {
        return  server.getVerifyCode(mobile);
    }

    public LiveData<BaseData<LoginBean>> getLoginDataP(PostBody loginData) {
        return server.loginP(loginData);
    }

    public LiveData<BaseData<String>> setPassword(PostBody verifyPasswordBody) {
        return  server.setPassword(verifyPasswordBody);
    }
}
