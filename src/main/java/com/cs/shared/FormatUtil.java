/*
 * Parses numbers written German-style, with comma decimals and dot thousands marks, into doubles,
 * and formats numbers back with DecimalFormat patterns that use the default locale's separators.
 * The string overloads of CSWaehrung and CSWert first parse through CSDouble(String) and then
 * format; it also converts HH:MM text to minutes and back.
 */
package com.cs.shared;

import java.text.DecimalFormat;

public class FormatUtil {

	/**
	 * Scales, rounds half up and scales back: round(1.2345, 2) gives 123.45, then 123, then 1.23.
	 */
	public static double round(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	public static Double CSDouble(String Wert) {

		// Null, empty or "-" mean zero; any other non-number throws NumberFormatException from
		// parseDouble.
		if ((Wert == null) || (Wert.isEmpty()) || (Wert.equals("-")))
			return 0.0;

		// With both separators the dots are thousands marks, so "1.234,56" becomes "1234.56"; a
		// lone dot stays the decimal point, so "1.234" is 1.234.
		if (Wert.contains(".")) {
			if (Wert.contains(","))
				Wert = Wert.replace(".", "");
			Wert = Wert.replace(",", ".");
		} else if (Wert.contains(","))
			Wert = Wert.replace(",", ".");

		return Double.parseDouble(Wert);
	}

	public static Double CSDouble(Double Wert) {
		// The 0.0001 nudge makes 2.675, which is stored just below that value, round to 2.68 when
		// it is formatted to two decimals and parsed back.
		Wert = Wert + 0.0001;
		DecimalFormat df = new DecimalFormat("0.00");
		return CSDouble(df.format(Wert));
	}

	public static boolean isNumeric(String value) {
		try {
			// German input passes as in CSDouble: with a comma, dots are thousands separators and
			// dropped; a null value throws NullPointerException rather than returning false.
			Double.parseDouble(value.contains(",") ? value.replace(".", "").replace(",", ".") : value);
			return true;
		} catch (final NumberFormatException nfe) {
			// not a number
		}

		return false;
	}

	public static double cscdbl(double value) {
		return value;
	}

	public static String CSWaehrung(double Wert, boolean keineNullen) {
		DecimalFormat df = new DecimalFormat("###,##0.00");

		String w = df.format(FormatUtil.cscdbl(Wert));

		// Compares with "0,00", so blanking works only where the default locale uses a comma as
		// decimal separator.
		if (keineNullen)
			if (w.equals("0,00"))
				w = "";

		return w;
	}

	/**
	 * format numeric string with 2 decimals
	 */
	public static String CSWaehrung(String Wert) {

		// Non-numeric text prints as zero instead of throwing.
		if (!FormatUtil.isNumeric(Wert))
			Wert = "0";

		DecimalFormat df = new DecimalFormat("###,##0.00");
		Wert = df.format(FormatUtil.CSDouble(Wert));
		return Wert;
	}

	/**
	 * format double with 2 decimals
	 */
	public static String CSWaehrung(double Wert) {
		DecimalFormat df = new DecimalFormat("###,##0.00");
		return df.format(FormatUtil.cscdbl(Wert));
	}

	/**
	 * format double with x decimals
	 */
	public static String CSWert(double Wert, int Nachkomma) {
		DecimalFormat df;

		// Counts outside 0 to 3 fall back to two decimals.
		switch (Nachkomma) {
		case (0):
			df = new DecimalFormat("###,##0");
			break;
		case (1):
			df = new DecimalFormat("###,##0.0");
			break;
		case (2):
			df = new DecimalFormat("###,##0.00");
			break;
		case (3):
			df = new DecimalFormat("###,##0.000");
			break;
		default:
			df = new DecimalFormat("###,##0.00");
			break;
		}
		return df.format(FormatUtil.cscdbl(Wert));
	}

	public static String CSNoFormat(int Wert, int Nachkomma) {
		DecimalFormat df;
		// Negative counts pad the integer digits with zeros, so -4 turns 42 into "00042"; no
		// grouping separators are used.
		switch (Nachkomma) {
		case (-4):
			df = new DecimalFormat("00000");
			break;
		case (-3):
			df = new DecimalFormat("0000");
			break;
		case (-2):
			df = new DecimalFormat("000");
			break;
		case (-1):
			df = new DecimalFormat("00");
			break;
		case (0):
			df = new DecimalFormat("0");
			break;
		case (1):
			df = new DecimalFormat("0.0");
			break;
		case (2):
			df = new DecimalFormat("0.00");
			break;
		case (3):
			df = new DecimalFormat("0.000");
			break;
		default:
			df = new DecimalFormat("0.00");
			break;
		}
		return df.format(FormatUtil.cscdbl(Wert));
	}

	public static String CSNoFormat(double Wert, int Nachkomma) {
		DecimalFormat df;
		// Only -1 pads here, so 7 becomes "07"; -2 to -4 get the two-decimal default.
		switch (Nachkomma) {
		case (-1):
			df = new DecimalFormat("00");
			break;
		case (0):
			df = new DecimalFormat("0");
			break;
		case (1):
			df = new DecimalFormat("0.0");
			break;
		case (2):
			df = new DecimalFormat("0.00");
			break;
		case (3):
			df = new DecimalFormat("0.000");
			break;
		default:
			df = new DecimalFormat("0.00");
			break;
		}
		return df.format(FormatUtil.cscdbl(Wert));
	}

	/**
	 * format numeric string with x decimals
	 */
	public static String CSWert(String Wert, int Nachkomma) {
		return CSWert(CSDouble(Wert), Nachkomma);
	}

	/**
	Wandelt eine Zeit in String in Minuten um 20:00 -> 1200
	 */
	public static int CSTimeToMinutes(String time) {
		// Parts after the second colon are ignored, so "20:00:30" gives 1200.
		String split[] = time.split(":");
		return (Integer.parseInt(split[0]) * 60) + (Integer.parseInt(split[1]));
	}

	/**
	Wandelt Minuten in eine Zeit-String um 1200 -> 20:00
	 */
	public static String CSMinutesToTime(int min) {
		String hours = "00";
		String minutes = "00";
		// Hours do not wrap at a day: 1500 gives "25:00", and 65 gives "01:05".
		int h = min / 60;
		int m = min % 60;
		if (h != 0) {
			hours = String.valueOf(h);
			if (hours.length() == 1)
				hours = "0" + hours;
		}
		if (m != 0) {
			minutes = String.valueOf(m);
			if (minutes.length() == 1)
				minutes = "0" + minutes;
		}

		return hours + ":" + minutes;
	}

	public static String snToHex(String sn) {

		// Takes the bytes in the default charset and writes two uppercase hex digits for each, so
		// "AB" gives "4142".
		return SysUtil.toHex(sn.getBytes());
	}
}
