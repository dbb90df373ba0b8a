/*
 * Forwards the main screen's account calls to the server: fetching and updating user info,
 * requesting a verification code and closing the account.
 */
package com.tornetec.qcw.viewmodel;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.base.BaseViewModel;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.bean.UserInfo;

public class MainViewModel extends BaseViewModel {


    public LiveData<BaseData<UserInfo>> getUserInfo() {
        return server.getUserInfo();
    }

    public LiveData<BaseData<String>> setUserInfo(PostBody postBody) {
        return server.setUserInfo(postBody);
    }



    public LiveData<BaseData<String>> getVerifyCode(String mobile) {
        return server.getVerifyCode(mobile);
    }

    /**
     * Typed Void, so the reply holds no data body.
     */
    public LiveData<BaseData<Void>> accountLogOff() {
        return server.accountLogOff();
    }
}
