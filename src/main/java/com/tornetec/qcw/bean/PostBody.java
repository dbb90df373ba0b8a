/*
 * One body shape reused by several calls, each filling only its own fields. The two-argument
 * constructor covers a phone and code; setters cover the password, invitation code, account type
 * and the Alipay or bank account.
 */
package com.tornetec.qcw.bean;

/**
 * Request body of the login, password and account calls; fields left unset are not sent.
 */
public class PostBody {

    private String phone;
    private String code;
    private String password;
    private String invitationCode;
    private String accountType;
    private String zfbName;
    private String zfbPhone;
    private String bankName;
    private String bankCardNum;
    private String bankIdcard;

    /**
     * For calls that fill everything through setters.
     */
    public PostBody() {
    }

    /**
     * The argument is named mobile but is stored in phone, the field name that goes into the body.
     */
    public PostBody(String mobile, String code) {
        this.phone = mobile;
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }

    public void setZfbPhone(String zfbPhone) {
        this.zfbPhone = zfbPhone;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankIdcard(String bankIdcard) {
        this.bankIdcard = bankIdcard;
    }
}
