/*
 * Pairs a caption with a picture string, both fixed at construction and with no setters.
 */
package com.tornetec.qcw.bean;

/**
 * A titled picture tile of the detail screens.
 */
public class Certificate {

    private String name;
    private String img;

    public Certificate(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
