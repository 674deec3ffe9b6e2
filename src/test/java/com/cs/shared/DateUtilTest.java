/*
 * Checks DateUtil's handling of German dd.MM.yyyy strings against fixed expected values: shifting
 * by days, month and week bounds, validity, SQL and LocalDate conversion, weekday and month names,
 * and hh:mm minute arithmetic.
 */
package com.cs.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.time.LocalDate;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void tageAendernUeberMonatsUndJahresgrenze() {
        // 30.12.2023 plus 3 days crosses the year: 31.12, then 01.01, then 02.01.2024.
        assertEquals("02.01.2024", DateUtil.DatumTageAendern("30.12.2023", 3));
        assertEquals("28.02.2023", DateUtil.DatumTageAendern("01.03.2023", -1));
    }

    @Test
    public void monatsEndeUndWoche() {
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("29.02.2024", DateUtil.DatumMonatsEnde("15.02.2024"));
        assertEquals("31.12.2023", DateUtil.getMonatsEnde("10.12.2023"));
        // deutsche Woche: Montag bis Sonntag, auch von einem Sonntag aus
        assertEquals("07.12.2026", DateUtil.getWochenAnfang("13.12.2026"));
        // 09.12.2026 is a Wednesday, and its week ends on Sunday 13.12.2026.
        assertEquals("13.12.2026", DateUtil.getWochenEnde("09.12.2026"));
    }

    @Test
    public void datumPruefen() {
        // isDateValid accepts a date without a year.
        assertTrue(DateUtil.isDateValid("24.12"));
        assertTrue(DateUtil.isDateValid("29.02.2024"));
        assertFalse(DateUtil.isDateValid("31.02.2023"));
        // checkValidDate gives null for an impossible month, and below for a day past the month's
        // end, here 31 April.
        assertNull(DateUtil.checkValidDate("01.13.2023"));
        assertNull(DateUtil.checkValidDate("31.04.2026"));
        assertNotNull(DateUtil.checkValidDate("24.12.2023"));
    }

    @Test
    public void umwandlungen() {
        java.sql.Date sql = DateUtil.String2sqlDate("24.12.2023");
        assertEquals("2023-12-24", sql.toString());
        assertEquals("24.12.2023", DateUtil.SqlDateToString(sql));
        assertEquals("24.12.2023", DateUtil.SqlDatetoDatum(sql));
        assertEquals("", DateUtil.SqlDateToString(null));
        assertEquals(LocalDate.of(2023, 12, 24), DateUtil.String2LocalDate("24.12.2023"));
        assertEquals("24.12.2023 18:05", DateUtil.getDateTimeFromTimestamp(Timestamp.valueOf("2023-12-24 18:05:00")));
        assertEquals("", DateUtil.getDateTimeFromTimestamp(null));
    }

    @Test
    public void namen() {
        assertEquals("Sonntag", DateUtil.getWochentag("24.12.2023"));
        // Weekday numbers count Sunday as 0.
        assertEquals(0, DateUtil.getWochentagNr("24.12.2023"));
        assertEquals("März", DateUtil.getMonatsnameFromMonat(3));
        // A parenthesised list of month numbers becomes short names in the same form, but a single
        // number gives the full name.
        assertEquals("(Jan, Okt)", DateUtil.getMonatsStringFromInStr("(1, 10)"));
        assertEquals("Dezember", DateUtil.getMonatsStringFromInStr("(12)"));
    }

    @Test
    public void minuten() {
        assertEquals(150, DateUtil.getMinutesFromTime("02:30"));
        // The sign is dropped, so -01:15 gives 75 and not -75, and a one-digit hour such as 2:30
        // gives 0.
        assertEquals(75, DateUtil.getMinutesFromTime("-01:15"));
        assertEquals(0, DateUtil.getMinutesFromTime("2:30"));
        assertEquals("02:30", DateUtil.getTimeFromMinutes(150));
        assertEquals("00:00", DateUtil.getTimeFromMinutes(0));
        Timestamp von = Timestamp.valueOf("2023-12-31 23:00:00");
        Timestamp bis = Timestamp.valueOf("2024-01-01 00:30:00");
        // From 23:00 to 00:30 across the year boundary is 90 minutes, and swapping the arguments
        // gives -90.
        assertEquals(90, DateUtil.getMinutesFromDiffTwoDates(von, bis));
        assertEquals(-90, DateUtil.getMinutesFromDiffTwoDates(bis, von));
    }
}
