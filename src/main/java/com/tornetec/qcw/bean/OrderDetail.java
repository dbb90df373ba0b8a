/*
 * Detail reply for one order. It inherits every list-row field from OrderBean and adds the owner's
 * contact, rent days, total money, brand and contracts; it is Serializable through its parent.
 */
package com.tornetec.qcw.bean;

import java.util.List;

/**
 * One order with its goods, rent period, pictures and contracts: the list row's fields and more.
 */
public class OrderDetail extends OrderBean {

    private String carOwnerName;
    private String carOwnerPhone;
    /**
     * Day count sent by the server, the number that TimeUtil.getShowTime prints.
     */
    private int rentDays;
    private float orderMoney;
    private String brandName;
    private List<Contract> contractUrls;

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public String getCarOwnerPhone() {
        return carOwnerPhone;
    }

    public int getRentDays() {
        return rentDays;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<Contract> getContractUrls() {
        return contractUrls;
    }
}
