/*
 * Formats a rent-period line from two timestamps and a day count.
 */
package com.tornetec.qcw.util;

public class TimeUtil {

    /**
     * The rent period line: the date parts of start and end ("yyyy-MM-dd HH:mm:ss") and the days,
     * e.g. "2024-01-01~2024-01-10 共10天".
     */
    public static String getShowTime(String start, String end, int days) {
        // A value without a space is used whole.
        return start.split(" ")[0] + "~" + end.split(" ")[0] + " 共" + days + "天";
    }
}
