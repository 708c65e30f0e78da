/*
 * Null-safe string and list helpers. Emptiness checks treat only null and "" as empty, not
 * whitespace.
 */
package com.ixnelia.beauty.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String content) {
        // Only null and "" count as empty, so " " is not empty.
        return content == null || "".equals(content);
    }

    public static boolean isNotEmpty(List data) {
        return data != null && !data.isEmpty();
    }

    public static boolean isListEmpty(List data) {
        return data == null || data.isEmpty();
    }

    public static boolean hasLength(String text) {
        return (text != null && text.length() != 0);
    }

    public static List<String> splitToList(String value, String separator) {
        // An empty input gives a list holding one "", so its size is 1.
        List<String> resultList = new ArrayList<>(16);
        if (StringUtils.isEmpty(value)) {
            resultList.add("");
            return resultList;
        }

        if (value.contains(separator)) {
            // The separator is a regex and trailing empty pieces are dropped: "a|b" split on "|"
            // splits between every character. This branch returns a fixed-size list, unlike the
            // others.
            return Arrays.asList(value.split(separator));
        }

        resultList.add(value);
        return resultList;
    }

    public static boolean isSameString(String source, String dest) {
        // Any null gives false, even when both are null.
        if (source == null || dest == null) {
            return false;
        }
        if (source.length() != dest.length()) {
            return false;
        }
        return source.equals(dest);
    }

    public static String maskPhone(String phone) {
        // Needs at least 11 characters: "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    public static String appendResourceString(Context context, String base, int id) {
        return base.concat(context.getResources().getString(id));
    }

    public static String replaceSafe(String text, String target, String replacement) {
        if (StringUtils.isEmpty(text))
            return "";
        return text.replace(target, replacement);
    }

    public static String removeSpaces(String content) {
        return content.replace(" ", "");
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
