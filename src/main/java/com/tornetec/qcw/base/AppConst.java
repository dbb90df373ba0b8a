/*
 * App-wide constants: keys and fixed values read by other classes, with no logic of their own.
 */
package com.tornetec.qcw.base;

/**
 * @desc app全局常量
 */

public class AppConst {
    public static final String IS_MANAGER = "IS_MANAGER";
    public static final String ADVERT_SWITCH = "advert-switch";
    /**
     * The switch values are the strings "1" and "0", so compare them with equals against these
     * constants, not as numbers.
     */
    public static final String ADVERT_SWITCH_ON = "1";
    public static final String ADVERT_SWITCH_OFF = "0";
    public static final String USER_NAME = "user_name";
    /**
     * BaseActivity saves an empty string under this key when a net_error event carries code "401".
     */
    public static final String TOKEN = "TOKEN";
    public static final String QR_BASE64 = "qr_base64";
    public static final String TAG = "LYB_ANDROID";
    public static final String FETCH_COMPLETE = "fetch_complete";
    public static final int DEBUGLEVEL = 7;
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String REGION = "86";
    public static final String BRAND_ID = "brand_id";
    public static final String STATION_ADDRESS="station_address";
}
