/*
 * Holds either a contract from a reply, where name and PDF are filled by deserialisation, or a
 * status change built with the constructor, which sets only status and id.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;

/**
 * A contract (name and PDF URL) of an order or goods record; also carries the id and the new
 * status name of a goods status change. Serializable so LicenseActivity can receive it.
 */
public class Contract implements Serializable {

    private int id;
    private String status;
    private String contractName;
    private String contractPdf;

    public Contract(String status, int id) {
        this.status = status;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractPdf() {
        return contractPdf;
    }
}
