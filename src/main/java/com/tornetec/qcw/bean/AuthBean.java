/*
 * Mutable data holder for account verification details: bank card fields, identity and licence
 * image fields, company and contact fields, a password and several ids. It has no logic. Each
 * setter stores its argument unchanged and each getter returns the stored value, so null and empty
 * strings pass through as given. The String fields are null until set.
 */
package com.tornetec.qcw.bean;

public class AuthBean {

	private String bankCardNum;
	private String bankIdcard;
	private String bankName;
	private String businessLicenseImg;
	private String certificationVideo;
	private String companyAddress;
	private String contacts;
	private String creditCode;
	/**
	 * deptId, id, salesCompanyId and salesmanId are primitive ints, so a value that was never set
	 * reads as 0 and cannot be told apart from a real 0.
	 */
	private int deptId;
	private String education;
	private String effectiveTime;
	private String email;
	private int id;
	private String idCardBackImg;
	private String idCardFrontImg;
	private String legalPerson;
	private String name;
	private String organType;
	private String ownerType;
	/**
	 * Held and returned exactly as set; the class does no masking or checking.
	 */
	private String password;
	private String phone;
	private String politicalStatus;
	private int salesCompanyId;
	private int salesmanId;
	private String zfbName;
	private String zfbPhone;
	/**
	 * businessFileUrl and commitFileUrl are unchecked Strings; any format check has to happen
	 * where they are set.
	 */
	private String businessFileUrl;
	private String commitFileUrl;
	/**
	 * registerBusiness is a String, not a boolean, so its meaning depends entirely on the text a
	 * caller stores.
	 */
	private String registerBusiness;
	private String idPhotoImg;


	/**
	 * Stores the reference as given, with no trimming or validation; the same holds for every
	 * setter below.
	 */
	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}
	public String getBankCardNum() {
		return bankCardNum;
	}

	public void setBankIdcard(String bankIdcard) {
		this.bankIdcard = bankIdcard;
	}
	public String getBankIdcard() {
		return bankIdcard;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankName() {
		return bankName;
	}

	public void setBusinessLicenseImg(String businessLicenseImg) {
		this.businessLicenseImg = businessLicenseImg;
	}
	public String getBusinessLicenseImg() {
		return businessLicenseImg;
	}

	public void setCertificationVideo(String certificationVideo) {
		this.certificationVideo = certificationVideo;
	}
	public String getCertificationVideo() {
		return certificationVideo;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}
	public String getContacts() {
		return contacts;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}
	public String getCreditCode() {
		return creditCode;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}
	public int getDeptId() {
		return deptId;
	}

	public void setEducation(String education) {
		this.education = education;
	}
	public String getEducation() {
		return education;
	}

	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	public String getEffectiveTime() {
		return effectiveTime;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmail() {
		return email;
	}

	/**
	 * This id is a primitive int, unlike ContractBean's Integer id, so it has no null state.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}

	public void setIdCardBackImg(String idCardBackImg) {
		this.idCardBackImg = idCardBackImg;
	}
	public String getIdCardBackImg() {
		return idCardBackImg;
	}

	public void setIdCardFrontImg(String idCardFrontImg) {
		this.idCardFrontImg = idCardFrontImg;
	}
	public String getIdCardFrontImg() {
		return idCardFrontImg;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	public String getLegalPerson() {
		return legalPerson;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setOrganType(String organType) {
		this.organType = organType;
	}
	public String getOrganType() {
		return organType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public String getOwnerType() {
		return ownerType;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}

	public void setPoliticalStatus(String politicalStatus) {
		this.politicalStatus = politicalStatus;
	}
	public String getPoliticalStatus() {
		return politicalStatus;
	}

	public void setSalesCompanyId(int salesCompanyId) {
		this.salesCompanyId = salesCompanyId;
	}
	public int getSalesCompanyId() {
		return salesCompanyId;
	}

	public void setSalesmanId(int salesmanId) {
		this.salesmanId = salesmanId;
	}
	public int getSalesmanId() {
		return salesmanId;
	}

	/**
	 * zfbName and zfbPhone are plain Strings like the other contact fields, with no format check.
	 */
	public void setZfbName(String zfbName) {
		this.zfbName = zfbName;
	}
	public String getZfbName() {
		return zfbName;
	}

	public void setZfbPhone(String zfbPhone) {
		this.zfbPhone = zfbPhone;
	}
	public String getZfbPhone() {
		return zfbPhone;
	}

	/**
	 * From here on each getter comes before its setter; callers see no difference.
	 */
	public String getIdPhotoImg() {
		return idPhotoImg;
	}

	public void setIdPhotoImg(String idPhotoImg) {
		this.idPhotoImg = idPhotoImg;
	}

	public String getRegisterBusiness() {
		return registerBusiness;
	}

	public void setRegisterBusiness(String registerBusiness) {
		this.registerBusiness = registerBusiness;
	}

	public String getCommitFileUrl() {
		return commitFileUrl;
	}

	public void setCommitFileUrl(String commitFileUrl) {
		this.commitFileUrl = commitFileUrl;
	}

	public String getBusinessFileUrl() {
		return businessFileUrl;
	}

	public void setBusinessFileUrl(String businessFileUrl) {
		this.businessFileUrl = businessFileUrl;
	}
}
