/*
 * Checks FormatUtil's German number handling against fixed cases: parsing with comma or point
 * decimals, currency and fixed-digit formatting, rounding, numeric checks, hh:mm conversion and
 * snToHex.
 */
package com.cs.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void csDouble() {
        assertEquals(1234.56, FormatUtil.CSDouble("1.234,56"), 0);
        assertEquals(1.5, FormatUtil.CSDouble("1,5"), 0);
        assertEquals(2.5, FormatUtil.CSDouble("2.5"), 0);
        // A lone minus or null parses to 0, and the double overload rounds to two places, so 2.345
        // gives 2.35.
        assertEquals(0.0, FormatUtil.CSDouble("-"), 0);
        assertEquals(0.0, FormatUtil.CSDouble((String) null), 0);
        assertEquals(2.35, FormatUtil.CSDouble(2.345), 0);
    }

    @Test
    public void waehrungUndWert() {
        assertEquals("1.234,50", FormatUtil.CSWaehrung(1234.5));
        assertEquals("1.234,50", FormatUtil.CSWaehrung("1234,5"));
        assertEquals("0,00", FormatUtil.CSWaehrung("abc"));
        assertEquals("1.234,56", FormatUtil.CSWaehrung("1.234,56"));
        // With the flag set to true, a zero amount is shown as an empty string.
        assertEquals("", FormatUtil.CSWaehrung(0.0, true));
        assertEquals("0,00", FormatUtil.CSWaehrung(0.0, false));
        assertEquals("1.234,568", FormatUtil.CSWert(1234.5678, 3));
        assertEquals("1.234", FormatUtil.CSWert(1234.4, 0));
        // Asking for 7 places still gives two here, and CSNoFormat with 9 below does the same.
        assertEquals("1,50", FormatUtil.CSWert(1.5, 7));
        // A negative count pads the integer with leading zeros, so -4 turns 42 into the five-digit
        // 00042.
        assertEquals("00042", FormatUtil.CSNoFormat(42, -4));
        assertEquals("1234,50", FormatUtil.CSNoFormat(1234.5, 2));
        assertEquals("1,50", FormatUtil.CSNoFormat(1.5, 9));
    }

    @Test
    public void rundenUndPruefen() {
        assertEquals(3.14, FormatUtil.round(3.14159, 2), 0);
        // 2.5 rounds up to 3.0.
        assertEquals(3.0, FormatUtil.round(2.5, 0), 0);
        assertTrue(FormatUtil.isNumeric("12,5"));
        assertFalse(FormatUtil.isNumeric("abc"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rundenOhneNegativeStellen() {
        FormatUtil.round(1.0, -1);
    }

    @Test
    public void zeitenUndHex() {
        assertEquals(1200, FormatUtil.CSTimeToMinutes("20:00"));
        assertEquals("20:00", FormatUtil.CSMinutesToTime(1200));
        assertEquals("01:05", FormatUtil.CSMinutesToTime(65));
        assertEquals("00:00", FormatUtil.CSMinutesToTime(0));
        // Each character becomes its two hex digits: A gives 41, B gives 42 and 1 gives 31.
        assertEquals("414231", FormatUtil.snToHex("AB1"));
    }
}
