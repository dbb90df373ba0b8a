/*
 * One goods record as the server sends it: status, type and commission as server enums, the
 * vehicle number and brand or the equipment name, rent, a reason text, and picture strings for
 * licences, owner photo, lease entrustment, exteriors and purchase proofs.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods record, vehicle (goods type "0") or equipment ("1"); Serializable as the list
 * fragments pass it on.
 */
public class VehicleBean implements Serializable {

    private int id;
    /**
     * status, goodsType and commissionType are all StatusBean, so branching compares getCode(), as
     * with goods type "0" or "1".
     */
    private StatusBean status;
    private StatusBean goodsType;
    private StatusBean commissionType;
    private String vehicleNum;
    private String brandName;
    private String equipmentName;
    private float rent;
    private String reviewReason;
    private String drivingLicensePrincipal;
    private String drivingLicenseDeputy;
    private String personCarImg;
    private String entrustedLeaseImg;
    private List<ExteriorDto> exteriorDtos;
    /**
     * Each GoodsBuyCert holds one picture; the list is null, not empty, if the reply leaves it
     * out.
     */
    private List<GoodsBuyCert> buyProves;

    public int getId() {
        return id;
    }

    public StatusBean getStatus() {
        return status;
    }

    public StatusBean getGoodsType() {
        return goodsType;
    }

    public StatusBean getCommissionType() {
        return commissionType;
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

    public float getRent() {
        return rent;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public String getDrivingLicensePrincipal() {
        return drivingLicensePrincipal;
    }

    public String getDrivingLicenseDeputy() {
        return drivingLicenseDeputy;
    }

    public String getPersonCarImg() {
        return personCarImg;
    }

    public String getEntrustedLeaseImg() {
        return entrustedLeaseImg;
    }

    public List<ExteriorDto> getExteriorDtos() {
        return exteriorDtos;
    }

    public List<GoodsBuyCert> getBuyProves() {
        return buyProves;
    }
}
