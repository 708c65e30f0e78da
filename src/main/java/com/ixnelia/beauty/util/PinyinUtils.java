/*
 * Turns Chinese text into Hanyu Pinyin without tone marks. Each instance holds one output format,
 * and toPinyinWithSeparator sets that format's case on every call, so calls on one shared instance
 * affect each other. Characters up to code 128, and characters with no pinyin reading, are copied
 * as they are. Each character that has readings is replaced by its first reading, optionally
 * capitalized, with the separator placed between converted characters.
 */
package com.ixnelia.beauty.util;

public class PinyinUtils {
    net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat pinyinFormat = null;

    public PinyinUtils() {
        pinyinFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        //全小写
        pinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        pinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String toPinyin(String chinese) throws net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination {
        // Capitalizes each syllable and adds no separator, so "中国" becomes "ZhongGuo".
        return toPinyinWithSeparator(chinese, "", CaseType.FIRSTUPPER);
    }

    public String toPinyinWithSeparator(String chinese, String separator, CaseType caseType) throws net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination {
        // null, empty or all-whitespace input gives "".
        if (chinese == null || chinese.trim().length() == 0) {
            return "";
        }

        // FIRSTUPPER sets the format to lowercase; the first letter is capitalized further down.
        if (caseType == CaseType.UPPERCASE)
            pinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        else
            pinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);

        String pinyin = "";
        for (int i = 0; i < chinese.length(); i++) {
            char charAt = chinese.charAt(i);

            // Code 128 itself is also copied as it is, along with ASCII.
            if (charAt <= 128) {
                pinyin += charAt;
                continue;
            }
            String[] pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(charAt, pinyinFormat);
            if (pinyinArray == null) {
                pinyin += charAt;
                continue;
            }
            // Only the first reading is used for characters with several readings.
            String chinesePy = pinyinArray[0];
            if (caseType == CaseType.FIRSTUPPER)
                //首字母大写
                chinesePy = pinyinArray[0].toUpperCase().charAt(0) + chinesePy.substring(1);
            // The separator is skipped only after the last index, so a Chinese character followed
            // by ASCII still gets one, and ASCII characters never get one.
            pinyin += chinesePy + (i == chinese.length() - 1 ? "" : separator);
        }
        // trim removes outer whitespace, including a trailing separator made only of spaces.
        return pinyin.trim();
    }

    public enum CaseType {
        UPPERCASE, LOWERCASE, FIRSTUPPER
    }
}
