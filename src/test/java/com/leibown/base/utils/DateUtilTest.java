/*
 * Compares DateUtil with java.time: weekday indexes day by day over about a year, month lengths
 * for four years, and the getters for today.
 */
package com.leibown.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Date;

public class DateUtilTest {
    @Test
    public void weekdaysMonthLengthsAndToday() {
        for (LocalDate d = LocalDate.of(2023, 12, 25); d.getYear() < 2025; d = d.plusDays(1)) {
            // A time of 23:59 in the local zone checks that the weekday holds late in the day; ISO
            // numbering, Monday 1 to Sunday 7, must match.
            Date date = Date.from(d.atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant());
            assertEquals(d.toString(), d.getDayOfWeek().getValue(), DateUtil.getIndexWeekOfDate(date));
        }
        // 1900 gives a 28-day February, while 2000 and 2024 give 29.
        for (int y : new int[]{1900, 2000, 2023, 2024}) {
            for (int m = 1; m <= 12; m++) assertEquals(YearMonth.of(y, m).lengthOfMonth(), DateUtil.daysOfMonth(y, m));
        }
        LocalDate t = LocalDate.now();
        assertEquals(t.getMonthValue(), DateUtil.getNowMonth());
        assertEquals(t.getYear(), DateUtil.getNowYear());
        assertEquals(t.getDayOfMonth(), DateUtil.getNowDay());
        assertEquals(t.lengthOfMonth(), DateUtil.getNowDaysOfMonth());
    }
}
