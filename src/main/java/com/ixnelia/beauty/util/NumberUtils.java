/*
 * Parses numeric strings and formats amounts for display, with BigDecimal helpers for adding,
 * subtracting, multiplying and dividing. formatThousands builds on formatDecimal, which uses two
 * DecimalFormat passes. Most parse paths throw on non-numeric text, while formatTwoDecimals
 * catches and returns "0".
 */
package com.ixnelia.beauty.util;

import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    public static boolean isNumeric(String str){
        // The * also matches an empty string, so "" counts as numeric; signs and decimal points do
        // not.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static String doubleToString(double number){
        return String.valueOf(number);
    }

    public static double parseDouble(String number){
        return Double.valueOf(number);
    }

    public static int parseIntOrZero(String number){
        // Input rejected by StringUtils.hasLength gives 0; other text goes to Integer.parseInt,
        // which throws on "1.5".
        if (StringUtils.hasLength(number)){
            return Integer.parseInt(number);
        }else {
            return 0;
        }
    }

    public static String intToString(int number){
        return String.valueOf(number);
    }

    public static String formatThousands(double  d){
        String str = formatDecimal(d);
        // Examples: 12.3 gives "12.30", 2000 gives "2,000" and 1234.5 gives "1,234.50".
        if (d < 1000){
            return str;
        }else {
            if (str.indexOf(".")>0){
                return new DecimalFormat("#,###.00").format(d);
            }
            return new DecimalFormat("#,###").format(d);

        }
    }

    public static String formatPriceString(String number){
        if (StringUtils.hasLength(number)){
            return formatThousands(Double.valueOf(number));
        }else {
            return "0";
        }


    }
    public static String formatTwoDecimals(String memberF){

        String str = "0";
        try {
            if(!StringUtils.isEmpty(memberF))
            {
                // The first pass keeps at most two decimals and drops zero ones; the second pads
                // any remaining fraction to two places: "3.5" gives "3.50", "3.456" gives "3.46",
                // "3" stays "3". Values pass through float.
                DecimalFormat df = new DecimalFormat("######.##");
                str = df.format(Float.valueOf(memberF));

                if(str.indexOf(".")>0){
                    str = new DecimalFormat("0.00").format(Float.valueOf(str));
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        return str;
    }

    public static String formatDecimal(double d){
        String str = "0";
        String s = String.valueOf(d);
        if(!StringUtils.isEmpty(s))
        {
            DecimalFormat df = new DecimalFormat("######.##");
            // Same two passes as formatTwoDecimals, applied to String.valueOf(d): 2000.0 gives
            // "2000".
            str = df.format(Float.valueOf(s));

            if(str.indexOf(".")>0){
                str = new DecimalFormat("0.00").format(Float.valueOf(str));
            }
        }
        return str;

    }

    /**
     * 将 aD1 除以 aD2并保留两位小数点
     */
    public static double divideToDouble(String aD1, int aD2){
        BigDecimal d1 = new BigDecimal(aD1);
        BigDecimal d2 = new BigDecimal(aD2);
        // Truncates toward zero at two decimals: "10"/3 gives 3.33 and "-10"/3 gives -3.33; a zero
        // divisor throws ArithmeticException.
        return d1.divide(d2,2,BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 将 aDes1 加 aDes2
     */
    public static double add(double aDes1, double aDes2) {
        BigDecimal d1 = new BigDecimal(aDes1);
        BigDecimal d2 = new BigDecimal(aDes2);
        return d1.add(d2).doubleValue();
    }

    /**
     * 将 aDes1 减  aDes2
     */
    public static float subtract(int aDes1, int aDes2) {
        BigDecimal d1 = new BigDecimal(aDes1);
        BigDecimal d2 = new BigDecimal(aDes2);
        return d1.subtract(d2).floatValue();
    }


    public static String multiplyToString(double aDes1, double aDes2){
        BigDecimal d1 = new BigDecimal(String.valueOf(aDes1));
        BigDecimal d2 = new BigDecimal(aDes2);
        return d1.multiply(d2).toString();

    }

    /**
     * 将 aSor1 乘以 aSor2并保留两位小数点
     */
    public static double multiplyAndRound(String aSor1, double aSor2) {
        double aDes1 = parseDouble(aSor1);

        // Both factors go through String.valueOf so BigDecimal sees their decimal text: "1.999"
        // times 3 gives 5.997, truncated to 5.99.
        BigDecimal d1 = new BigDecimal(String.valueOf(aDes1)).multiply(new BigDecimal(String.valueOf(aSor2)));
        return d1.divide(BigDecimal.ONE, 2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String trimTrailingZeros(String v) {
        // Only strings with a dot after the first character are trimmed: "1.500" becomes "1.5",
        // "2.0" becomes "2." then "2", and "100" is untouched.
        if (v.indexOf(".") > 0) {
            // 去掉多余的0
            v = v.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            v = v.replaceAll("[.]$", "");
        }
        return v;
    }
}
