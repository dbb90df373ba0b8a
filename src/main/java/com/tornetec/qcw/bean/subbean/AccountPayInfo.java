/*
 * Holds one account's payout details as a plain serializable bean: an Alipay logon id, a numeric
 * account id, five bank card fields and a money figure. Every field has a matching getter and
 * setter that store or return the value unchanged, with no validation or null checks.
 */
package com.tornetec.qcw.bean.subbean;

import java.io.Serializable;

public class AccountPayInfo implements Serializable {

    private String alipayLogonId;

    /**
     * Boxed Long, so it is null until set, and unboxing it to a primitive long before then throws
     * NullPointerException.
     */
    private Long appAccountId;

    private String cardNo;

    private String bankAccName;

    private String cardBank;

    private String cardLocation;

    private String cardDeposit;

    /**
     * Held as a String rather than a number, so callers must parse it before any arithmetic; any
     * text, including null, is accepted.
     */
    private String accountBookMoney;

    public String getAlipayLogonId() {
        return alipayLogonId;
    }

    public void setAlipayLogonId(String alipayLogonId) {
        this.alipayLogonId = alipayLogonId;
    }

    public Long getAppAccountId() {
        return appAccountId;
    }

    public void setAppAccountId(Long appAccountId) {
        this.appAccountId = appAccountId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardLocation() {
        return cardLocation;
    }

    public void setCardLocation(String cardLocation) {
        this.cardLocation = cardLocation;
    }

    public String getCardDeposit() {
        return cardDeposit;
    }

    public void setCardDeposit(String cardDeposit) {
        this.cardDeposit = cardDeposit;
    }

    public String getAccountBookMoney() {
        return accountBookMoney;
    }

    public void setAccountBookMoney(String accountBookMoney) {
        this.accountBookMoney = accountBookMoney;
    }
}
