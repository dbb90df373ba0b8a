/*
 * Drives paged goods loading like the order view model: a page posted to refreshTrigger feeds two
 * switchMap streams, plain goods info and a keyword-filtered list, while detail, order and
 * contract-resubmit calls go straight to the server. Extending the upload view model adds its
 * upload and contract calls.
 */
package com.tornetec.qcw.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.OrderDetail;
import com.tornetec.qcw.bean.VehicleBean;

public class VehicleViewModel extends UploadViewModel {

    /**
     * Both streams share this trigger, so setting a page re-runs the request in each observed
     * stream.
     */
    public MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    public LiveData<BaseData<VehicleBean>> getGoods = Transformations.switchMap(refreshTrigger, new Function<Integer, LiveData<BaseData<VehicleBean>>>() {
        @Override
        public LiveData<BaseData<VehicleBean>> apply(Integer page) {
            return server.getGoodsInfo(page);
        }
    });

    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public LiveData<BaseData<VehicleBean>> getVehicleListByKeyword = Transformations.switchMap(refreshTrigger, new Function<Integer, LiveData<BaseData<VehicleBean>>>() {
        @Override
        public LiveData<BaseData<VehicleBean>> apply(Integer page) {
            // keyword is read at trigger time, so set it before loadVehicleListByKeywordData.
            return server.getGoodsList(page,keyword.getValue());
        }
    });

    public LiveData<BaseData<VehicleBean>> getGoodsDetail(int id) {
        return server.getGoodsDetail(id);
    }

    public LiveData<BaseData<String>> reContract(Contract contract) {
        // Only the contract's id and status are sent.
        return server.reContract( contract.getId(),contract.getStatus());
    }

    public LiveData<BaseData<OrderDetail>> getGoodsOrder(int id) {
        return server.getGoodsOrder(id);
    }

    public void loadData(int page) {
        refreshTrigger.setValue(page);
    }

    public void loadVehicleListByKeywordData(int page) {
        refreshTrigger.setValue(page);
    }
}
