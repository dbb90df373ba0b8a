/*
 * Account profile read from getUserInfo, with name and phone, the Alipay and bank account details,
 * and the verification status. It is Serializable, so it can be put in an Intent extra.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;

/**
 * The account as getUserInfo returns it; accountVerifyStatus code "3" is verified.
 */
public class UserInfo implements Serializable {

    private String name;
    private String phone;
    /**
     * An empty zfbName means no Alipay account is bound; AlipayActivity branches on it.
     */
    private String zfbName;
    private String zfbPhone;
    private String bankName;
    private String bankCardNum;
    private String bankIdcard;
    private StatusBean accountVerifyStatus;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getZfbName() {
        return zfbName;
    }

    public String getZfbPhone() {
        return zfbPhone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankIdcard() {
        return bankIdcard;
    }

    public StatusBean getAccountVerifyStatus() {
        return accountVerifyStatus;
    }
}
