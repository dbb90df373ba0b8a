/*
 * Request body holding a single url, set once at construction.
 */
package com.tornetec.qcw.bean;

/**
 * OCR request: the URL of an uploaded ID card picture.
 */
public class OcrBean {

    private String url;

    public OcrBean(String url) {
        this.url = url;
    }
}
