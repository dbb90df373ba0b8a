/*
 * Read-only fields of the upload policy. UploadUtil.createRequestBodyData copies them into the
 * upload form, with accessid sent as OSSAccessKeyId and dir as the key prefix.
 */
package com.tornetec.qcw.bean;

/**
 * Upload policy from getOssInfo: the host to post to and the form fields it asks for.
 */
public class OssBean {

    private String host;
    private String accessid;
    private String policy;
    private String signature;
    /**
     * Prefixed exactly as given, so any separator must already be in it.
     */
    private String dir;
    private String callback;

    public String getHost() {
        return host;
    }

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getDir() {
        return dir;
    }

    public String getCallback() {
        return callback;
    }
}
