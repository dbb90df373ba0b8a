/*
 * Drives paged order loading: a page posted to refreshTrigger feeds two switchMap streams, one for
 * plain order info and one for the keyword-filtered list, while detail requests go straight to the
 * server.
 */
package com.tornetec.qcw.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tornetec.qcw.base.BaseViewModel;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OrderBean;
import com.tornetec.qcw.bean.OrderDetail;

public class OrderViewModel extends BaseViewModel {

    /**
     * Both streams share this trigger, so every page set here re-runs the request in each stream
     * that is observed.
     */
    public MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    public LiveData<BaseData<OrderBean>> getOrderInfo = Transformations.switchMap(refreshTrigger, new Function<Integer, LiveData<BaseData<OrderBean>>>() {
        @Override
        public LiveData<BaseData<OrderBean>> apply(Integer page) {
            return server.getOrderInfo(page);
        }
    });


    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public LiveData<BaseData<OrderBean>> getOrderListByKeyword = Transformations.switchMap(refreshTrigger, new Function<Integer, LiveData<BaseData<OrderBean>>>() {
        @Override
        public LiveData<BaseData<OrderBean>> apply(Integer page) {
            // keyword is read only when a page arrives, so set it before calling
            // loadOrderListByKeywordData; a null keyword is passed through as is.
            return server.getOrderList(page, keyword.getValue());
        }
    });

    public LiveData<BaseData<OrderDetail>> getOrderDetail(int id) {
        return server.getOrderDetail(id);
    }

    public void loadData(int page) {
        refreshTrigger.setValue(page);
    }
    //加载查询数据
    public void loadOrderListByKeywordData(int page) {
        refreshTrigger.setValue(page);
    }
}
