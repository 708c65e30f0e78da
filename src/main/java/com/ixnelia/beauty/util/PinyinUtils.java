package com.ixnelia.beauty.util;

public class PinyinUtils {
    b.a.a.a.b_2 pinyinFormat = null;

    public PinyinUtils() {
        pinyinFormat = new b.a.a.a.b_2();
        //全小写
        pinyinFormat.a(b.a.a.a.a_2.b);
        pinyinFormat.a(b.a.a.a.c_2.b);
    }

    public String toPinyin(String chinese) throws b.a.a.a.a.a_2 {
        // No separator and first-letter upper case. Example: "张三" gives "ZhangSan".
        return toPinyinWithSeparator(chinese, "", CaseType.FIRSTUPPER);
    }

    public String toPinyinWithSeparator(String chinese, String separator, CaseType caseType) throws b.a.a.a.a.a_2 {
        // null, "" and whitespace-only input all give "".
        if (chinese == null || chinese.trim().length() == 0) {
            return "";
        }

        if (caseType == CaseType.UPPERCASE)
            pinyinFormat.a(b.a.a.a.a_2.a);
        else
            pinyinFormat.a(b.a.a.a.a_2.b);

        String pinyin = "";
        for (int i = 0; i < chinese.length(); i++) {
            char charAt = chinese.charAt(i);

            // Chars up to 128 are copied as they are and are never followed by a separator.
            if (charAt <= 128) {
                pinyin += charAt;
                continue;
            }
            String[] pinyinArray = b.a.a.e.a(charAt, pinyinFormat);
            if (pinyinArray == null) {
                pinyin += charAt;
                continue;
            }
            // Only the first entry is used when a char has several readings.
            String chinesePy = pinyinArray[0];
            if (caseType == CaseType.FIRSTUPPER)
                //首字母大写
                chinesePy = pinyinArray[0].toUpperCase().charAt(0) + chinesePy.substring(1);
            // No separator after the last char of the input.
            pinyin += chinesePy + (i == chinese.length() - 1 ? "" : separator);
        }
        return pinyin.trim();
    }

    public enum CaseType {
        UPPERCASE, LOWERCASE, FIRSTUPPER
    }
}
