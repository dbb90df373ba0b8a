/*
 * Serializable data holder for a contract record: id, brand and goods fields, vehicle identifiers,
 * several image and PDF string fields, a rent amount, and two lists of nested objects.
 * Implementing Serializable lets the whole object travel in an Intent or Bundle. For that to work,
 * every list element must be serializable too: ExteriorDto is, and GoodsBuyCert must be as well.
 * Setters keep the list they are given and getters return that same list, so a caller who changes
 * it changes this object.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;
import java.util.List;

public class ContractBean implements Serializable {

    /**
     * id is an Integer, so it is null until set, unlike the float rent, which starts at 0.
     */
    private Integer id;
    private String brandName;
    /**
     * Null until set; setBuyProves keeps the caller's list itself, not a copy.
     */
    private List<GoodsBuyCert> buyProves;
    private String commissionType;
    private String commitmentImg;

    private String contractPdf;

    private String drivingLicenseDeputy;

    private String drivingLicensePrincipal;
    private String engineNum;

    private String entrustedLeaseImg;

    private String equipmentName;
    private List<ExteriorDto> exteriorDtos;
    private String goodsType;
    private String personCarImg;
    /**
     * A float holds amounts in binary, so values like 0.1 are stored only approximately and sums
     * can drift slightly.
     */
    private float rent;
    private String vehicleNum;
    private String vin;

    
	/**
	 * 获取 id
	 */
	public Integer getId() {
		return this.id;
	}
	/**
	 * 设置 id
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
    
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }


    public float getRent() {
        return rent;
    }

    /**
     * No range check, so negative or zero rent is stored as given.
     */
    public void setRent(float rent) {
        this.rent = rent;
    }

    public String getContractPdf() {
        return contractPdf;
    }

    public void setContractPdf(String contractPdf) {
        this.contractPdf = contractPdf;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getDrivingLicensePrincipal() {
        return drivingLicensePrincipal;
    }

    public void setDrivingLicensePrincipal(String drivingLicensePrincipal) {
        this.drivingLicensePrincipal = drivingLicensePrincipal;
    }

    public String getDrivingLicenseDeputy() {
        return drivingLicenseDeputy;
    }

    public void setDrivingLicenseDeputy(String drivingLicenseDeputy) {
        this.drivingLicenseDeputy = drivingLicenseDeputy;
    }

    public String getPersonCarImg() {
        return personCarImg;
    }

    public void setPersonCarImg(String personCarImg) {
        this.personCarImg = personCarImg;
    }

    public List<GoodsBuyCert> getBuyProves() {
        return buyProves;
    }

    /**
     * The list is stored by reference; later changes by the caller show up here.
     */
    public void setBuyProves(List<GoodsBuyCert> buyProves) {
        this.buyProves = buyProves;
    }

    public String getCommitmentImg() {
        return commitmentImg;
    }

    public void setCommitmentImg(String commitmentImg) {
        this.commitmentImg = commitmentImg;
    }

    public String getEntrustedLeaseImg() {
        return entrustedLeaseImg;
    }

    public void setEntrustedLeaseImg(String entrustedLeaseImg) {
        this.entrustedLeaseImg = entrustedLeaseImg;
    }

    public List<ExteriorDto> getExteriorDtos() {
        return exteriorDtos;
    }

    /**
     * Stored by reference like buyProves, and null until set.
     */
    public void setExteriorDtos(List<ExteriorDto> exteriorDtos) {
        this.exteriorDtos = exteriorDtos;
    }
}
