/*
 * Generic reply envelope: code and msg come on every reply, with data for a single object, or rows
 * plus total for a page.
 */
package com.tornetec.qcw.bean;

import java.util.List;

/**
 * Reply wrapper of every call. code "200" is success; paged lists come in rows with their total.
 */
public class BaseData<T> {

    /**
     * A string, so success means matching the text "200", not a number.
     */
    private String code;
    private String msg;
    private T data;
    private int total;
    private List<T> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }
}
