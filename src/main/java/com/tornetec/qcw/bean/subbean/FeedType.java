/*
 * Lists the two feedback kinds, each pairing a string code, "0" for BUG and "1" for SUGGEST, with
 * a Chinese display message; getName just returns the constant's declared name.
 */
package com.tornetec.qcw.bean.subbean;

public enum FeedType {
    BUG("0", "异常报错"),
    SUGGEST("1", "改进建议");

    private String code;
    private String message;

    FeedType(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getName() {
        return name();
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
