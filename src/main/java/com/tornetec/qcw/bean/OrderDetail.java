package com.tornetec.qcw.bean;

import java.util.List;

/**
 * One order with its goods, rent period, pictures and contracts.
 */
public class OrderDetail {

    private int id;
    private String orderNo;
    private StatusBean status;
    private StatusBean goodsType;
    private String carOwnerName;
    private String carOwnerPhone;
    private String rentStartTime;
    private String rentEndTime;
    private int rentDays;
    private float rent;
    private float orderMoney;
    private String vehicleNum;
    private String brandName;
    private String equipmentName;
    private List<ExteriorDto> exteriors;
    private List<Contract> contractUrls;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public StatusBean getStatus() {
        return status;
    }

    public StatusBean getGoodsType() {
        return goodsType;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public String getCarOwnerPhone() {
        return carOwnerPhone;
    }

    public String getRentStartTime() {
        return rentStartTime;
    }

    public String getRentEndTime() {
        return rentEndTime;
    }

    public int getRentDays() {
        return rentDays;
    }

    public float getRent() {
        return rent;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public List<ExteriorDto> getExteriors() {
        return exteriors;
    }

    public List<Contract> getContractUrls() {
        return contractUrls;
    }
}
