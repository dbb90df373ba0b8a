/*
 * Gathers upload and contract calls: a file upload sent through a client built for the given host,
 * and contract fetch, sign, re-sign and OSS info calls sent through the shared server.
 */
package com.tornetec.qcw.viewmodel;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.api.ApiRetrofit;
import com.tornetec.qcw.base.BaseViewModel;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ContractBean;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.util.UploadUtil;

public class UploadViewModel extends BaseViewModel {


    public LiveData<BaseData<String>> uploadFile(String host, String path, OssBean ossBean, int what) {
        // Unlike the other calls, this gets its service from ApiRetrofit for the host passed in,
        // and UploadUtil turns path, ossBean and what into the request body.
        return ApiRetrofit.getInstanceOss(host).getApiServiceOss().uploadFile(UploadUtil.createRequestBodyData(path, ossBean, what));
    }

    public LiveData<BaseData<Contract> >getContract(ContractBean contractBean) {
        return server.getContract(contractBean);
    }

    public LiveData<BaseData<String>> signContract(ContractBean contractBean ) {
        return server.signContract(contractBean);
    }

    public LiveData<BaseData<String>> resignContract(ContractBean contractBean) {
        return server.resignContract(contractBean);
    }

    public LiveData<BaseData<OssBean> > getOssInfo() {
        return server.getOssInfo();
    }
}
