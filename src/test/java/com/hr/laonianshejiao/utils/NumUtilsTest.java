/*
 * Pins the output of NumUtils.timeForSFM and numberFilter with worked values.
 */
package com.hr.laonianshejiao.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The formats of replay lengths and of like, comment and share counts.
 */
public class NumUtilsTest {

    @Test
    public void replayLengthsAreHoursMinutesSeconds() {
        assertEquals("00:00:05", NumUtils.timeForSFM(5));
        assertEquals("00:30:00", NumUtils.timeForSFM(1800));
        // 90061 seconds is 25 h, 1 min and 1 s, so hours go past 24 instead of wrapping into days.
        assertEquals("25:01:01", NumUtils.timeForSFM(90061));
    }

    @Test
    public void countsAreShortenedInWanAndYi() {
        assertEquals("9999", NumUtils.numberFilter(9999));
        assertEquals("1.2万", NumUtils.numberFilter(12345));
        // 1234567 is 123.4567万, shown here with no decimal part, while 12345 above keeps one.
        assertEquals("123万", NumUtils.numberFilter(1234567));
        assertEquals("1.5亿", NumUtils.numberFilter(150000000));
    }
}
