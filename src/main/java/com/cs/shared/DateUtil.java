/*
 * Converts dates between dd.MM.yyyy text, java.util.Date, java.sql.Date and LocalDate, turns
 * minute counts into HH:mm text and back, and finds month and week bounds. It also gives German
 * month and weekday names and compares dates with the current time. Most parsing goes through the
 * shared SimpleDateFormat DATEFORMAT, which is lenient and not thread-safe, so the methods that
 * use it are synchronized on the class; code that uses the public field directly bypasses that
 * lock. Several helpers reach a LocalDate by way of String2sqlDate and java.sql.Date.toString, so
 * unparseable input ends in a NullPointerException rather than a null result.
 */
package com.cs.shared;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    final static String DEFAULT_DATE_FORMAT = "dd.MM.yyyy";
    public final static SimpleDateFormat DATEFORMAT = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

    /**
     * Adds one calendar day rather than 24 hours, keeping the time of day across daylight-saving
     * changes; a midnight input yields the next midnight, which works as an exclusive end of day.
     */
    public static long DatumTagesEnde(Date d) {
        // gibt den Zeitpunkt einen Tag nach d in Millisekunden zurück
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Tage may be negative to move back; an unparseable Datum makes String2Date return null, and
     * setTime then throws a NullPointerException.
     */
    public static synchronized String DatumTageAendern(String Datum, int Tage) {
        Date d = String2Date(Datum);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, Tage);
        return DATEFORMAT.format(c.getTime());
    }

    public static synchronized String DatumMonatsEnde(String Datum) {
        Date d = String2Date(DatumMonatsAnfang(Datum));
        Calendar c = Calendar.getInstance();
        int monat = d.getMonth();
        
        if (monat < 12) {
            // getMonth is zero-based, so setting it to monat + 1 moves to the next month, with
            // December rolling into January of the next year. Stepping back one day from that
            // first day gives the month's last day: any day in February yields the 28th or 29th.
            monat++;
            d.setMonth(monat);
            c.setTime(d);
            c.add(Calendar.DATE, -1);
        } else {
            c.setTime(d);
            c.set(d.getYear(), 12, 31);

        }
        return DATEFORMAT.format(c.getTime());
    }

    public static String SqlDateToString(java.sql.Date Datum) {
        if (Datum == null) {
            return "";
        }
        // Relies on java.sql.Date.toString returning yyyy-mm-dd and reorders its parts into
        // dd.mm.yyyy.
        return Datum.toString().substring(8, 10) + "." + Datum.toString().substring(5, 7) + "." + Datum.toString().substring(0, 4);
    }

    /**
     * Returns null on failure; leniency lets day 32 roll into the next month, and DateFormat.parse
     * ignores any text after a complete date.
     */
    public static synchronized Date String2Date(String str) {
        Date d;
        try {
            d = DATEFORMAT.parse(str);
        } catch (ParseException e) {
            d = null;
        }
        return d;
    }

    public static synchronized java.sql.Date String2sqlDate(String str) {
        return String2sqlDate(str, DATEFORMAT);
    }

    public static synchronized java.sql.Date String2sqlDate(String str, DateFormat format) {
        try {
            Date parsed = format.parse(str);
            return new java.sql.Date(parsed.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String SqlDatetoDatum(java.sql.Date datum) {
        // Gives the same output as SqlDateToString, but a null argument throws a
        // NullPointerException instead of giving an empty string.
        LocalDate datLoc = datum.toLocalDate();
        return datLoc.format(DateTimeFormatter.ofPattern(DEFAULT_DATE_FORMAT));
    }

    public static String DatumMonatsAnfang(String Datum) {
        // Keeps everything from index 3, so it expects a two-digit day and a dot: an input of the
        // form 5.3.yyyy becomes 01..yyyy.
        return "01." + Datum.substring(3);
    }

    public static synchronized String Date2String(Date Datum) {
        return DATEFORMAT.format(Datum);
    }

    public static String Date2SqlDateString(Date Datum) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(Datum);
    }

    public static int getWochentagNr(String Datum) {
        LocalDate a = LocalDate.parse(DateUtil.String2sqlDate(Datum).toString());
        int Wochentag = a.getDayOfWeek().getValue();
        // DayOfWeek numbers run from Monday 1 to Sunday 7; mapping Sunday to 0 makes the result
        // run from Sunday 0 to Saturday 6.
        if (Wochentag == 7) {
            Wochentag = 0;
        }
        return Wochentag;
    }

    public static int getMonatFromDatum(String Datum) {
        LocalDate a = LocalDate.parse(DateUtil.String2sqlDate(Datum).toString());
        return a.getMonthValue();
    }

    public static String getMonatsAnfang(String Datum) {
        // Same result as DatumMonatsAnfang.
        return "01." + Datum.substring(3);
    }

    public static String getTimeStamp() {
        return String.valueOf(new Date().getTime());
    }

    public static String getDateTimeFromTimestamp(Timestamp Time) {
        String WERT = "";
        if (Time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            WERT = sdf.format(Time);
        }
        return WERT;
    }

    public static String getTimeFromMinutes(int minuten) {
        if (minuten == 0) {
            return "00:00";
        }
        // Integer division truncates toward zero: 135 gives 02:15 and -90 gives -01:30, but -30
        // gives 00:30 because the hours part is zero; 6000 gives 100:00.
        long Stunden = minuten / 60;
        long restminuten = minuten % 60;
        DecimalFormat format = new DecimalFormat("00");

        return format.format(Stunden) + ":" + format.format(Math.abs(restminuten));
    }

    public static String getMonatsEnde(String Datum) {
        return DateUtil.DatumMonatsEnde(Datum);
    }

    public static String getMonatsStringFromInStr(String InSTR) {
        // The two-digit months are replaced first, or the 1 rule would turn 10 into Jan0. Inputs
        // such as (1, 2) become (Jan, Feb) and are returned as they are, because only a single
        // month or the full list has a long form below.
        InSTR = InSTR.replaceAll("10", "Okt");
        InSTR = InSTR.replaceAll("11", "Nov");
        InSTR = InSTR.replaceAll("12", "Dez");
        InSTR = InSTR.replaceAll("1", "Jan");
        InSTR = InSTR.replaceAll("2", "Feb");
        InSTR = InSTR.replaceAll("3", "Mär");
        InSTR = InSTR.replaceAll("4", "Apr");
        InSTR = InSTR.replaceAll("5", "Mai");
        InSTR = InSTR.replaceAll("6", "Jun");
        InSTR = InSTR.replaceAll("7", "Jul");
        InSTR = InSTR.replaceAll("8", "Aug");
        InSTR = InSTR.replaceAll("9", "Sep");
        switch (InSTR) {
            case "(Jan)":
                InSTR = "Januar";
                break;
            case "(Feb)":
                InSTR = "Februar";
                break;
            case "(Mär)":
                InSTR = "März";
                break;
            case "(Apr)":
                InSTR = "April";
                break;
            case "(Mai)":
                InSTR = "Mai";
                break;
            case "(Jun)":
                InSTR = "Juni";
                break;
            case "(Jul)":
                InSTR = "Juli";
                break;
            case "(Aug)":
                InSTR = "August";
                break;
            case "(Sep)":
                InSTR = "September";
                break;
            case "(Okt)":
                InSTR = "Oktober";
                break;
            case "(Nov)":
                InSTR = "November";
                break;
            case "(Dez)":
                InSTR = "Dezember";
                break;
            case "(Jan, Feb, Mär, Apr, Mai, Jun, Jul, Aug, Sep, Okt, Nov, Dez)":
                InSTR = "Januar bis Dezember";
                break;
            default:
                break;
        }

        return InSTR;
    }

    public static int getJahrFromDatum(String Datum) {
        LocalDate a = LocalDate.parse(DateUtil.String2sqlDate(Datum).toString());
        return a.getYear();
    }

    public static String getWochentag(String Datum) {
        LocalDate a = LocalDate.parse(DateUtil.String2sqlDate(Datum).toString());
        return a.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.GERMANY);
    }

    public static String getMonatsnameFromMonat(int monat) {
        String Bez = "";
        switch (monat) {
            case 1:
                Bez = "Januar";
                break;
            case 2:
                Bez = "Februar";
                break;
            case 3:
                Bez = "März";
                break;
            case 4:
                Bez = "April";
                break;
            case 5:
                Bez = "Mai";
                break;
            case 6:
                Bez = "Juni";
                break;
            case 7:
                Bez = "Juli";
                break;
            case 8:
                Bez = "August";
                break;
            case 9:
                Bez = "September";
                break;
            case 10:
                Bez = "Oktober";
                break;
            case 11:
                Bez = "November";
                break;
            case 12:
                Bez = "Dezember";
                break;
            default:
                break;

        }
        // Empty string for values outside 1 to 12.
        return Bez;
    }

    public static synchronized String getWochenAnfang(String Datum) {
        Date d = String2Date(Datum);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.set stays within the week defined by the default locale's first weekday: with a
        // Monday start a Sunday goes back six days, and with a Sunday start it moves forward to
        // the following Monday.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return DATEFORMAT.format(c.getTime());
    }

    public static int getMinutesFromTime(String Zeit) {
        if (Zeit == null) {
            return 0;
        }
        // A leading minus is dropped, so negative durations count as positive: -01:30 gives 90.
        if (Zeit.contains("-")) {
            Zeit = Zeit.replace("-", "");
        }
        // Only exactly five characters in HH:mm form are read, so 7:30 gives 0; non-digit parts
        // throw NumberFormatException, and substring(3) skips the separator.
        if (Zeit.length() == 5) {
            String std = Zeit.substring(0, 2);
            String min = Zeit.substring(3);

            return Math.abs((Integer.parseInt(std) * 60) + Integer.parseInt(min));
        } else {
            return 0;
        }
    }

    public static synchronized String getWochenEnde(String Datum) {
        Date d = String2Date(Datum);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return DATEFORMAT.format(c.getTime());
    }

    public static synchronized boolean isDate(String Datum) {
        try {
            // Lenient and prefix-only, so it accepts inputs that isDateValid rejects, such as day
            // 32.
            DATEFORMAT.parse(Datum);
            return (true);
        } catch (Exception Ex) {
            return false;
        }
    }

    public static synchronized Date checkValidDate(String sampleDate) {
        try {
            Date date = DATEFORMAT.parse(sampleDate);
            String split[] = sampleDate.split("\\.");
            int tag = Integer.parseInt(split[0]);
            int monat = Integer.parseInt(split[1]);
            // Lenient parsing rolls invalid days over, so day 31 in April comes back as the first
            // of May; comparing the typed day with getDate catches that.
            if (tag <= 0 || tag > 31 || tag != date.getDate()) {
                return null;
            }
            // Month 13 would roll into the next year with the typed day unchanged, so the month
            // range is checked separately.
            if (monat <= 0 || monat > 12) {
                return null;
            }
            return date;
        } catch (java.text.ParseException ex) {
            return null;
        }
    }

    public static synchronized boolean isDateValid(String date) {
        return isDateValid(date, DEFAULT_DATE_FORMAT);
    }

    // prüft, ob korrektes Datumsformat ODER nur Tag und Monat angegeben wurde
    public static boolean isDateValid(String date, String dateFormat) {
        try {
            // A five-character dd.MM gets .1900 and a six-character dd.MM. gets 1900, so day and
            // month alone pass; because 1900 is not a leap year, 29.02 fails.
            switch(date.length()) {
                case 5:
                    date = date.concat(".1900");
                    break;
                case 6:
                    date = date.concat("1900");
                    break;
            }
            DateFormat df = new SimpleDateFormat(dateFormat);
            // Strict mode rejects day and month overflow instead of rolling it over; a null date
            // throws inside the try and yields false.
            df.setLenient(false);
            df.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static boolean checkFuture(Date date) {
        boolean check = true;
        Calendar cal = Calendar.getInstance();
        // Returns true unless the date lies more than seven days after the current moment, time of
        // day included.
        cal.add(Calendar.DATE, 7);
        if (date.compareTo(cal.getTime()) > 0) {
            check = false;
        }
        return check;
    }

    public static boolean isAfterSysDate(Date date) {
        Calendar sysDate = Calendar.getInstance();
        Calendar currDate = Calendar.getInstance();
        currDate.setTime(date);
        // Adding one day means anything from 24 hours ago onward counts: yesterday 10:00 gives
        // true at 09:00 now and false at 11:00 now.
        currDate.add(Calendar.DATE, 1);

        if (currDate.after(sysDate)) {
            return true;
        }
        return false;
    }

    public static boolean checkStringDateAfterDate(Date startDate, Date endDate) {
        boolean check = true;
        Calendar cal = Calendar.getInstance();
        Calendar calStart = Calendar.getInstance();
        cal.setTime(endDate);
        calStart.setTime(startDate);
        // Strictly after: equal instants give false.
        if (cal.after(calStart) == false) {
            check = false;
        }
        return check;
    }

    public static boolean isDateInPast(Date date) {
        boolean isPast = false;
        Calendar cal = Calendar.getInstance();

        Calendar sysDate = Calendar.getInstance();
        // A date counts as past only when it is more than 24 hours before now, so earlier today,
        // and yesterday later than the current time of day, do not count.
        sysDate.add(Calendar.DATE, -1);

        cal.setTime(date);
        if (cal.before(sysDate)) {
            isPast = true;
        }
        return isPast;
    }

    public static LocalDate String2LocalDate(String value) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DEFAULT_DATE_FORMAT);
        formatter = formatter.withLocale(Locale.GERMAN);  // Locale specifies human language for translating, and cultural norms for lowercase/uppercase and abbreviations and such. Example: Locale.US or Locale.CANADA_FRENCH
        // Unlike String2Date, this throws DateTimeParseException on bad input instead of returning
        // null.
        return LocalDate.parse(value, formatter);
    }

    public static synchronized long getDiffInDays(String dateStr) {
        try {
            Date date = DATEFORMAT.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            // The absolute difference is truncated to whole days, so past and future look alike,
            // and a date less than 24 hours away, such as tomorrow midnight, gives 0; a parse
            // failure or a null input gives -1.
            long diffInMillis = Math.abs(date.getTime() - cal.getTime().getTime());
            return TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);
        } catch (Exception ex) {
            return -1;
        }
    }

    public static int getMinutesFromDiffTwoDates(Date date1, Date date2) {
        // liegt date1 nach date2, kommt ein negativer Wert zurück
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long value1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long value2 = cal.getTimeInMillis();
        // Positive when date2 is later; the division truncates toward zero, so 90 seconds gives 1
        // minute.
        long diff = value2 - value1;
        return (int) (diff / 60000);

    }
}
