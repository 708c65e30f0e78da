/*
 * All parsing happens once in the constructor, which fills the fields in a fixed order: province
 * from the first two characters, gender from the seventeenth, then the birth date from characters
 * seven to fourteen and an age derived from it. The getters only return what was stored. One try
 * block covers every step, so a failure part way keeps whatever was set before it; a bad birth
 * date, for example, leaves gender set but the birth fields at 0.
 */
package com.ixnelia.beauty.module.mine.authen.idcard;

import com.ixnelia.beauty.util.CommonUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Derives province, gender, birth date and age from an ID number that passes CommonUtils.isValidIdCard.
 * When the check fails, the fields stay 0 or null. A parse error is reported to Bugly instead of
 * thrown, and fields not yet reached stay unset.
 */
public class IdCardParser {

    private int birthYear;
    private int birthMonth;
    private int birthDay;
    private Date birthDate;

    private String province;
    private String gender;

    private int age;

    /**
     * Keyed by the two-digit region prefix of the number; a prefix missing from this table leaves
     * province null.
     */
    private Map<String, String> provinceNames = new HashMap<String, String>() {
        {
            put("11", "北京");
            put("12", "天津");
            put("13", "河北");
            put("14", "山西");
            put("15", "内蒙古");
            put("21", "辽宁");
            put("22", "吉林");
            put("23", "黑龙江");
            put("31", "上海");
            put("32", "江苏");
            put("33", "浙江");
            put("34", "安徽");
            put("35", "福建");
            put("36", "江西");
            put("37", "山东");
            put("41", "河南");
            put("42", "湖北");
            put("43", "湖南");
            put("44", "广东");
            put("45", "广西");
            put("46", "海南");
            put("50", "重庆");
            put("51", "四川");
            put("52", "贵州");
            put("53", "云南");
            put("54", "西藏");
            put("61", "陕西");
            put("62", "甘肃");
            put("63", "青海");
            put("64", "宁夏");
            put("65", "新疆");
            put("71", "台湾");
            put("81", "香港");
            put("82", "澳门");
            put("91", "国外");
        }
    };

    public IdCardParser(String idcard) {

        try {
            if (CommonUtils.isValidIdCard(idcard)) {

                String provinceId = idcard.substring(0, 2);

                // Scanning the keys with equals gives the same result as a direct get on
                // provinceId.
                for (String temp : provinceNames.keySet()) {
                    if (temp.equals(provinceId)) {
                        province = provinceNames.get(temp);
                        break;
                    }
                }

                // Character 17 (index 16) decides gender: an odd digit such as 3 gives 男, an even
                // one such as 4 gives 女. A non-digit there throws NumberFormatException, which is
                // caught below before any birth field is set.
                if (Integer.parseInt(idcard.substring(16, 17)) % 2 != 0) {
                    gender = "男";
                } else {
                    gender = "女";
                }

                // Characters 7 to 14 hold the birth date as yyyyMMdd, so 19900215 yields year
                // 1990, month 2, day 15.
                String birthDateStr = idcard.substring(6, 14);
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
                // SimpleDateFormat is lenient by default, so an out-of-range day such as 0230
                // rolls over into the next month instead of failing.
                birthDate = dateformat.parse(birthDateStr);

                GregorianCalendar birthday = new GregorianCalendar();
                birthday.setTime(birthDate);

                birthYear = birthday.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, hence the +1 so that February reads as 2.
                birthMonth = birthday.get(Calendar.MONTH) + 1;
                birthDay = birthday.get(Calendar.DATE);

                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                int year = Integer.parseInt(yearFormat.format(new Date()));
                // Age is a plain difference of calendar years and does not check whether this
                // year's birthday has passed, so someone born in December already counts a year
                // older from January.
                age = year - birthYear;
            }
        } catch (Exception e) {
            // Any exception is reported rather than rethrown, so the constructor does not throw;
            // callers must read 0 or null from the getters as not parsed.
            CrashReport.postCatchedException(e);
        }
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public String getGender() {
        return gender;
    }
}
