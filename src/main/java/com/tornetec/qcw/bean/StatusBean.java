/*
 * Read-only enum value from a reply: code drives branching, as with "3" for a verified account,
 * while message and name are kept as text.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;

/**
 * A server enum as {code, message, name}, the same shape as subbean/FeedType: goods and order
 * status, goods type, commission type and verify status.
 */
public class StatusBean implements Serializable {

    private String code;
    private String message;
    private String name;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }
}
