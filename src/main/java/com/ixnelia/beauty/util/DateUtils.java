/*
 * Converts between millisecond timestamps and date strings using shared static SimpleDateFormat
 * instances. Empty input yields an empty string. Parse failures are reported to CrashReport and
 * also yield an empty string.
 */
package com.ixnelia.beauty.util;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Produces a 14-digit string running from the year to the second.
     */
    private static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static String formatCompactTime(Date date) {
        return compactDateFormat.format(date);
    }

    /**
     * Goes through the string form, which is never empty, so a date is always produced.
     */
    public static String formatMillisAsDate(long dateMillis) {
        return formatMillisStringAsDate(Long.toString(dateMillis));
    }


    public static String formatMillisStringAsDate(String dateMillisString) {
        if (TextUtils.isEmpty(dateMillisString)) {
            return "";
        }
        // Non-numeric text makes Long.valueOf throw NumberFormatException, which is not caught
        // here.
        long millis = Long.valueOf(dateMillisString);
        Date date = new Date(millis);
        return dateFormat.format(date);
    }


    public static String formatChineseDate(String dateMillisString) {
        // Same conversion as formatMillisStringAsDate, but output uses the Chinese year-month-day
        // pattern.
        if (StringUtils.hasLength(dateMillisString)) {
            long millis = Long.valueOf(dateMillisString);
            Date date = new Date(millis);
            return chineseDateFormat.format(date);
        }
        return "";
    }



    public static String parseDateToMillis(String string) {
        try {
            // The result is midnight of the parsed day in the default time zone, as a decimal
            // millisecond string.
            return String.valueOf(dateFormat.parse(string).getTime());
        } catch (ParseException exception) {
            CrashReport.postCatchedException(exception);
        }
        return "";
    }
}
