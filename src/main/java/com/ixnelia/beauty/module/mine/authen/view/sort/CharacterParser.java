package com.ixnelia.beauty.module.mine.authen.view.sort;

import com.ixnelia.beauty.util.PinyinUtils;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音首字母，用于按字母排序和分组。
 * The sort letter is the upper-case first letter of the name's pinyin, or "#" when that is not A-Z.
 * Example: "张三" gives "Z", "123" gives "#".
 */
public class CharacterParser {

    private PinyinUtils pinyinUtils = new PinyinUtils();

    public String getSortLetters(String name) {
        String pinyin;
        try {
            pinyin = pinyinUtils.toPinyin(name);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            pinyin = "";
        }
        String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
