/*
 * Gathers time helpers: a duration wrapper converted to milliseconds for cache lifetimes, builders
 * of offset-labelled ISO timestamps from a picked date and time, and converters from server
 * timestamps to the display patterns "MM-dd-yyyy" and "hh:mm a". The getSystem methods emit the
 * same patterns that compareDates and compareTime parse, so current and scheduled values can be
 * compared directly. Most helpers catch parsing failures and return null or an empty string.
 * getDateFromString and addMinutesToTime let their exceptions through. Offsets come from the
 * device default zone, either directly or through WGUTimezone.
 */
package edu.welvedor.students.android.utility;

import edu.welvedor.students.mvvm.utils.DateTimeUtils;
import edu.welvedor.students.mvvm.utils.WGUTimezone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

public class WGUTimeUnit {
  /**
   * Amount and unit of a duration; toMilliseconds converts the pair, so DAYS and 1 give
   * 86,400,000.
   */
  private final TimeUnit sourceUnit;
  private final long sourceDuration;

  public WGUTimeUnit() {
    sourceUnit = null;
    sourceDuration = 0;
  }

  public WGUTimeUnit(TimeUnit sourceUnit, long sourceDuration) {
    this.sourceUnit = sourceUnit;
    this.sourceDuration = sourceDuration;
  }

  public long toMilliseconds() {
    return TimeUnit.MILLISECONDS.convert(sourceDuration, sourceUnit);
  }

  /**
   * Standard offset of the default zone, ignoring daylight saving, as whole hours with a sign and
   * at least two digits: -7 h gives "-07", 5 gives "+05" and -10 gives "-10". toHours truncates,
   * so a +5:30 zone gives "+05".
   */
  public static String getTimeZoneOffset() {
    int offsetInMillis = DateTimeZone.getDefault().getStandardOffset(DateTime.now().getMillis());
    Long tzoffset = TimeUnit.MILLISECONDS.toHours(offsetInMillis);
    if (tzoffset >= 10) {
      return "+" + tzoffset;
    } else if (tzoffset >= 0) {
      return "+0" + tzoffset;
    } else if (tzoffset > -10) {
      return "-0" + -tzoffset;
    } else {
      return tzoffset.toString();
    }
  }

  /**
   * Same format as getTimeZoneOffset, but it uses the offset in force now, so daylight saving
   * counts: a zone at -7 standard gives "-06" while saving is on.
   */
  public static String getTimeZoneOffsetLocal() {
    int offsetInMillis = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
    Long tzoffset = TimeUnit.MILLISECONDS.toHours(offsetInMillis);
    if (tzoffset >= 10) {
      return "+" + tzoffset;
    } else if (tzoffset >= 0) {
      return "+0" + tzoffset;
    } else if (tzoffset > -10) {
      return "-0" + -tzoffset;
    } else {
      return tzoffset.toString();
    }
  }

  /**
   * Returns the first of the six region names, in array order, found case-insensitively inside the
   * name WGUTimezone reports.
   */
  public static String getTimeZoneName() {
    final String[] timeZones = new String[]{"Hawaii", "Alaska", "Pacific", "Mountain", "Central", "Eastern"};
    String localTimeZoneString = WGUTimezone.Companion.timeZoneName("").toLowerCase(Locale.getDefault());

    for (String timeZone : timeZones) {
      if (localTimeZoneString.contains(timeZone.toLowerCase(Locale.getDefault()))) {
        return timeZone;
      }
    }

    return "Mountain"; // Return Mountain as default, if time zone not found.
  }
  public static String getTimeZoneSuffixedTime(String time) {
    return time + " " + getTimeZoneName();
  }

  /**
   * Current wall-clock time of the device zone, without millis, followed by the standard offset,
   * so during daylight saving the digits and the label come from different offsets.
   */
  public static String getUtcTime() {
    return String.format("%s%s",
        LocalDateTime.now().toString(ISODateTimeFormat.dateTimeNoMillis()),
        WGUTimezone.Companion.getStandardOffset());
  }

  /**
   * The selected day (its "yyyy-MM-dd" part) at the selected "hh:mm a" time, labelled with the
   * standard offset, e.g. "2024-03-07T14:30:00-07:00"; daylight saving is sent apart from it.
   * Empty when either value is missing or unparsable.
   */
  public static String getUtcTime(String selectedDate, String selectedTime) {
    return getLabelledTime(selectedDate, selectedTime, WGUTimezone.Companion.getStandardOffset().toString());
  }

  /**
   * Same as getUtcTime, labelled with the current offset (daylight saving included), so the
   * result names the wall-clock moment the student picked.
   */
  public static String getUtcTimeLocal(String selectedDate, String selectedTime) {
    return getLabelledTime(selectedDate, selectedTime, WGUTimezone.Companion.getOffset());
  }

  private static String getLabelledTime(String selectedDate, String selectedTime, String offset) {
    try {
      // "hh:mm a" is parsed with the default locale, so "02:30 PM" becomes 14:30:00; an unparsable
      // time lands in the catch.
      LocalTime time = LocalTime.fromDateFields(new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(selectedTime));
      // Only the first ten characters of the date are kept, so "2024-03-07T00:00:00" and
      // "2024-03-07" both work. A null or shorter date throws, and the catch logs it and returns
      // "".
      return LocalDate.parse(selectedDate.substring(0, 10)).toLocalDateTime(time).toString("yyyy-MM-dd'T'HH:mm:ss") + offset;
    } catch (Exception e) {
      Timber.e(e);
      return "";
    }
  }

  /**
   * The offset the schedule requests carry, e.g. "-07:00" (standard time, as getUtcTime).
   */
  public static String getTimeZone() {
    return WGUTimezone.Companion.getStandardOffset().toString();
  }

  /**
   * Parses "yyyy-MM-dd'T'HH:mm:ss" followed by an offset such as "-07:00" or "Z".
   */
  public static Date getDateFromString(String dateTime) throws ParseException {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).parse(dateTime);
  }

  /**
   * Epoch milliseconds of the ISO date-time plus the given number of minutes.
   */
  public static long addMinutesToTime(String dateTime, String minutes) {
    // Both the date-time parse and Integer.parseInt can throw, and neither is caught here. For
    // example, "2024-03-07T14:30:00-07:00" with "45" gives the epoch millis of 15:15 at that
    // offset.
    return new DateTime(dateTime).plusMinutes(Integer.parseInt(minutes)).getMillis();
  }

  /**
   * "MMM dd, yyyy" at the timestamp's own offset, e.g. "Mar 07, 2024"; empty when unparsable.
   */
  public static String utcToLongDate(String utcDate) {
    return DateTimeUtils.INSTANCE.getUtcDate(utcDate, "MMM dd, yyyy");
  }

  /**
   * Reads the leading "yyyy-MM-dd'T'HH:mm:ss" in the device zone and rewrites it as "MM-dd-yyyy",
   * so "2024-03-07T14:30:00" gives "03-07-2024". Text after the seconds, such as an offset, is not
   * read. Returns null when parsing fails.
   */
  public static String getDatefromTimeStamp(String utcTimeStamp){
    try {
      final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      final Date mDate = sdf.parse(utcTimeStamp);
      final SimpleDateFormat mDateInMMDDYYYY = new SimpleDateFormat("MM-dd-yyyy");
      return mDateInMMDDYYYY.format(mDate);
    } catch (ParseException e) {
     Timber.e(e);
    }
    return null;
  }

  /**
   * Same parsing as getDatefromTimeStamp, formatted as "hh:mm a", so "2024-03-07T14:30:00" gives
   * "02:30 PM".
   */
  public static String getTimefromTimeStamp(String utcTimeStamp){
    try {
      final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      final Date mDate = sdf.parse(utcTimeStamp);
      final SimpleDateFormat stdTime = new SimpleDateFormat("hh:mm a");
      return stdTime.format(mDate);
    } catch (ParseException e) {
      Timber.e(e);
    }
    return null;
  }

  public static String getValidateTimeFromTimeStamp(String date,String time,String tz) {
    try {
      // tz is read from its second character up to the first ")", and the first run of signs and
      // digits found there becomes the offset: "(UTC-07) Mountain" gives "-07", which becomes
      // "-07:00". If there are no digits, matcher.start throws, and the method returns null.
      String tzoffset = StringUtils.substring(tz, 1, StringUtils.indexOf(tz, ")"));
      Pattern pattern = Pattern.compile("[-+]*[0-9]+");
      Matcher matcher = pattern.matcher(tzoffset);
      matcher.find();
      String timezoneoffset = tzoffset.substring(matcher.start(), matcher.end());
      String timezone = String.format("%s:00", timezoneoffset);

      SimpleDateFormat formatterone = new SimpleDateFormat("hh:mm a");
      // The 12-hour time is rewritten as 24-hour and joined with the date and offset, for example
      // "2024-03-07T14:30-07:00".
      String strDate = String.format("%sT%s%s", date, new SimpleDateFormat("HH:mm").format(formatterone.parse(time)), timezone);

      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
      Date mDate = formatter.parse(strDate);

      // The parsed instant is shown in the device zone with its zone name, and any exception along
      // the way gives null.
      SimpleDateFormat mSDF = new SimpleDateFormat("MMM d, yyyy hh:mm a z");
      return mSDF.format(mDate);

    }catch(Exception e){}
    return null;
  }

  /**
   * Formats the current time in the device zone with the pattern compareTime parses.
   */
  public static String getSystemTime(){
    final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
    final Date date = new Date();
    return sdf.format(date);

  }

  /**
   * Formats today in the device zone with the pattern compareDates parses.
   */
  public static String getSystemDate(){
    final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
    final Date date = new Date();
    return sdf.format(date);
  }

  /**
   * Returns the sign of current minus scheduled date: negative before, zero on the same day,
   * positive after, so "03-07-2024" against "03-08-2024" is negative. The scheduled date is parsed
   * first, so if it fails both stay null and the result is 0. If only the current date fails, the
   * null counts as earlier and the result is negative.
   */
  public static int compareDates(String currentDate,String scheduledDate){
    Date d1 = null;
    Date d2 = null;
    try {
      d1 = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).parse(scheduledDate);
      d2 = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).parse(currentDate);
    } catch (ParseException e) {
      Timber.e(e);
    }

    return ObjectUtils.compare(d2, d1);

  }

  /**
   * Same comparison for "hh:mm a" times, with the same null rules. Both times are parsed onto the
   * same epoch day, so only the time of day matters.
   */
  public static int compareTime(String currentTime,String scheduledTime){
    Date d1 = null;
    Date d2 = null;

    try {
      d1 = new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(scheduledTime);
      d2 = new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(currentTime);

    } catch (ParseException e) {
      Timber.e(e);

    }

    return ObjectUtils.compare(d2, d1);

  }

  /**
   * Input must be UTC with millis and a literal Z. The output is in the device zone, so 18:30 UTC
   * shows as 11:30 AM at UTC-7. Null if parsing fails.
   */
  public static String emaTaskTimes(String utcTimeStamp) {
    final SimpleDateFormat mUTCFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    // The trailing Z is a quoted literal, so the parser must be set to UTC explicitly, or the
    // input would be read as device time.
    mUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    final SimpleDateFormat mLocalFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
    mLocalFormat.setTimeZone(TimeZone.getDefault());

    Date mDate = null;
    try {
      mDate = mUTCFormat.parse(utcTimeStamp);
    } catch (ParseException e) {
      Timber.e(e);
    }
    return mDate == null ? null : mLocalFormat.format(mDate);
  }
}
