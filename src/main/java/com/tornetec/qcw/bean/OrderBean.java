/*
 * List-row form of an order: id and number, status and goods type as server enums, the rented
 * goods, rent and period, and exterior pictures.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the order list; Serializable as the list fragments pass it on.
 */
public class OrderBean implements Serializable {

    private int id;
    private String orderNo;
    /**
     * Server enums, so branching reads getCode(), as with goods type "0" or "1".
     */
    private StatusBean status;
    private StatusBean goodsType;
    private String vehicleNum;
    private String equipmentName;
    private float rent;
    /**
     * Start and end arrive as text; TimeUtil.getShowTime keeps the part of each before the first
     * space.
     */
    private String rentStartTime;
    private String rentEndTime;
    private List<ExteriorDto> exteriors;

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

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public float getRent() {
        return rent;
    }

    public String getRentStartTime() {
        return rentStartTime;
    }

    public String getRentEndTime() {
        return rentEndTime;
    }

    public List<ExteriorDto> getExteriors() {
        return exteriors;
    }
}
