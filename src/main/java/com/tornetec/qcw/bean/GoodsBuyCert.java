/*
 * One certificate picture string, readable from a reply and settable when a record is built on the
 * client.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;

/**
 * A purchase certificate picture of an equipment record.
 */
public class GoodsBuyCert implements Serializable {

    private String certImg;

    public String getCertImg() {
        return certImg;
    }

    public void setCertImg(String certImg) {
        this.certImg = certImg;
    }
}
