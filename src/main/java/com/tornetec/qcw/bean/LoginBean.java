/*
 * Read-only reply fields; isNew stays false when the reply leaves it out.
 */
package com.tornetec.qcw.bean;

/**
 * Login reply: the token to save, and isNew for an account created by this login.
 */
public class LoginBean {

    private String token;
    private boolean isNew;

    public String getToken() {
        return token;
    }

    public boolean isNew() {
        return isNew;
    }
}
