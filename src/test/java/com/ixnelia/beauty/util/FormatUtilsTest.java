/*
 * Fixes NumberUtils and DateUtils output on sample values, including what they return for blank or
 * unparsable input.
 */
package com.ixnelia.beauty.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void numbers() {
        // Two decimals unless the value is whole: 3.1 gives "3.10", 3.0 gives "3".
        assertEquals("3.10", NumberUtils.formatDecimal(3.1));
        assertEquals("3", NumberUtils.formatDecimal(3.0));
        assertEquals("1,234.50", NumberUtils.formatThousands(1234.5));
        assertEquals("1,234", NumberUtils.formatThousands(1234.0));
        // Blank or non-numeric text gives "0" instead of an exception.
        assertEquals("0", NumberUtils.formatPriceString(""));
        assertEquals("0", NumberUtils.formatTwoDecimals("abc"));
        // A delta of 0 means these must be exactly the two-decimal doubles: 10 / 3 gives 3.33, and
        // 100 × 0.011 gives 1.10.
        assertEquals(3.33, NumberUtils.divideToDouble("10", 3), 0);
        assertEquals(1.10, NumberUtils.multiplyAndRound("100", 0.011), 0);
        assertEquals(0, NumberUtils.parseIntOrZero(""));
    }

    @Test
    public void dates() {
        // Calendar months count from zero; both sides use the default time zone, so the texts
        // match local time.
        Calendar c = new GregorianCalendar(2026, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("20260305070809", DateUtils.formatCompactTime(c.getTime()));
        assertEquals("2026-03-05", DateUtils.formatMillisAsDate(c.getTimeInMillis()));
        assertEquals("2026年03月05日", DateUtils.formatChineseDate(String.valueOf(c.getTimeInMillis())));
        // Text that is not yyyy-MM-dd gives "" instead of throwing.
        assertEquals("", DateUtils.parseDateToMillis("5.3.2026"));
        assertEquals("2026-03-05", DateUtils.formatMillisAsDate(Long.parseLong(DateUtils.parseDateToMillis("2026-03-05"))));
    }
}
