/*
 * Formats, builds and shifts java.util.Date, java.sql.Time and Calendar values through static
 * helpers that share a set of static format instances. The formatting methods pick a date-only or
 * a date-and-time pattern by checking whether the value is a Time. The Calendar-based builders
 * zero the time fields to give local midnight. Several helpers read year, month and day through
 * the deprecated Date getters and add DATE_YEAR_OFFSET to rebuild a GregorianCalendar.
 * getDcidFromDate writes a nine-character layout of day of year plus HHmmss, and parseTimeFromDCID
 * reads the time back from it.
 */
package com.galritec.util;

import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * this provides helper methods that deal with dates
 */
public class DateUtil {

	//==========================] values for dates [======================
	public final static SimpleDateFormat dateFormatForFramework = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * The month comes out as a short name in the default locale, so 5 March 2024 prints as
	 * 05Mar2024 under an English locale.
	 */
	public final static SimpleDateFormat dateFormatForLicensing = new SimpleDateFormat("ddMMMyyyy");
	public final static SimpleDateFormat dateFormatForSQL = new SimpleDateFormat("yyyy-MM-dd");

	//==========================] values for times [==============================
	public final static SimpleDateFormat timeFormatForFramework = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	public final static SimpleDateFormat timeFormatForSQL = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Quoted letters are literals, so 14:30:05 on 5 March 2024 gives 2024-03-05.14h30m05s, which
	 * contains no colons.
	 */
	public final static SimpleDateFormat timeFormatForFile = new SimpleDateFormat("yyyy-MM-dd.HH'h'mm'm'ss's'");
	
	/**
	 * Six digits with no separators; getDcidFromDate appends this after the day of year and
	 * parseTimeFromDCID reads it back from character 3.
	 */
	public final static SimpleDateFormat timeFormatForDcid = new SimpleDateFormat("HHmmss");

	//==========================] values for showing dates on jspf components [==============================
	final public static DateFormat timeFormatForTimePicker = DateFormat.getTimeInstance(DateFormat.SHORT); //remove the seconds

	/**
	 * Deprecated Date.getYear returns the year minus 1900, so adding this gives the calendar year.
	 */
	public final static int DATE_YEAR_OFFSET=1900;

	/**
	 * 86,400,000 fits in an int; getDayDifferance divides a long difference by it.
	 */
	public static final int MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;

	//==========================] utility functions [==============================
	public static String stringForFramework(Date date) {
		// Time extends Date, so a Time gets dd/MM/yyyy HH:mm and any other Date gets only
		// dd/MM/yyyy.
		if (date instanceof Time) {
			return timeFormatForFramework.format(date);
		}
		return dateFormatForFramework.format(date);
	}

	public static String stringForLicensing(Date date) {
		return dateFormatForLicensing.format(date);
	}
	
	public static String stringForSQL(Date date)
	{
		if(date instanceof Time)
		{
			return timeFormatForSQL.format(date);
		}
		return dateFormatForSQL.format(date);
	}
	
	public static String stringForFileTimeStamp(Date date)
	{
		return timeFormatForFile.format(date);
	}

	public static String parseString(GregorianCalendar date) {
		String year, month, day;
		year = Integer.toString(date.get(GregorianCalendar.YEAR));
		// Calendar months run from 0, so 1 is added. toString pads the day and month to two digits
		// but the year is not padded, so 5 March 2024 gives 05/03/2024.
		month = toString(date.get(GregorianCalendar.MONTH) + 1);
		day = toString(date.get(GregorianCalendar.DATE));

		return day + "/" + month + "/" + year;
	}

	public static Time getCurrentTime() {
		return new Time(new java.util.Date().getTime());
	}

	public static Date getCurrentDate() {
		return new Date(new java.util.Date().getTime());
	}

	public static Date getDate(int year, int month, int day) {
		GregorianCalendar temp = new GregorianCalendar();
		temp.set(Calendar.YEAR, year);
		// Callers pass a 1-based month, which is converted here to Calendar's 0-based month. The
		// lenient default calendar rolls an out-of-range day over, so getDate(2024, 4, 31) gives 1
		// May 2024 at midnight.
		temp.set(Calendar.MONTH, month - 1);
		temp.set(Calendar.DAY_OF_MONTH, day);
		temp.set(Calendar.HOUR_OF_DAY, 0);
		temp.set(Calendar.MINUTE, 0);
		temp.set(Calendar.SECOND, 0);
		temp.set(Calendar.MILLISECOND, 0);

		return new Date(temp.getTime().getTime());
	}

	public static Calendar parseTimeFromDCID(
			String dcid,
			java.util.Date fromDate) {
		// Characters 0 to 2 (the day of year) are ignored. The date comes from fromDate, and only
		// the hour, minute and second are replaced, so the milliseconds stay as they were. For
		// "045143005" this gives hour 14, minute 30, second 5. Input shorter than nine characters
		// throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		int hr = Integer.parseInt(dcid.substring(3, 5));
		int min = Integer.parseInt(dcid.substring(5, 7));
		int sec = Integer.parseInt(dcid.substring(7, 9));

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fromDate);

		calendar.set(Calendar.HOUR_OF_DAY, hr);
		calendar.set(Calendar.MINUTE, min);
		calendar.set(Calendar.SECOND, sec);

		return calendar;
	}

	
	public static GregorianCalendar getDateFromDayOfYear(int dayOfYear, int year)
	{
		GregorianCalendar temp = new GregorianCalendar();
		temp.set(Calendar.YEAR, year);
		// Day of year counts from 1, so day 60 of 2024 (a leap year) gives 29 February at local
		// midnight.
		temp.set(Calendar.DAY_OF_YEAR, dayOfYear);
		temp.set(Calendar.HOUR_OF_DAY, 0);
		temp.set(Calendar.MINUTE, 0);
		temp.set(Calendar.SECOND, 0);
		temp.set(Calendar.MILLISECOND, 0);

		return temp;
	}
	
	public static Integer getYearOfDate(Date date)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(date);
		
		return temp.get(Calendar.YEAR);
	}
	
	public static Integer getCurrentYear()
	{
		Calendar temp = Calendar.getInstance();
		
		return temp.get(Calendar.YEAR);
	}
	
	public static int getAbsoluteDayOfYear()
	{
		Date currentDate = getCurrentDate();
		
		return getDayOfYearFromDate(currentDate);
	}
	
	public static int getDayOfYearFromDate(Date dateToTranslate)
	{
		// Rebuilds the calendar day from the deprecated getters and drops the time of day;
		// getMonth is already 0-based, like GregorianCalendar.
		GregorianCalendar temp = new GregorianCalendar(dateToTranslate.getYear() + DATE_YEAR_OFFSET, dateToTranslate.getMonth(), dateToTranslate.getDate());
		
		return temp.get(GregorianCalendar.DAY_OF_YEAR);
	}

	public static int getLastDayOfLastMonth()
	{
		Date currentDate = getCurrentDate();
		return getLastDayOfPreviousMonth(currentDate);
	}

	public static int getLastDayOfPreviousMonth(Date date)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(date);
		// Moving to the 1st and stepping back one day lands on the last day of the previous month.
		// For 15 March 2024 this goes to 1 March, then 29 February, and returns 29; in January it
		// goes back to 31 December.
		temp.set(Calendar.DAY_OF_MONTH, 1);
		temp.add(Calendar.DAY_OF_MONTH, -1);

		return temp.get(Calendar.DAY_OF_MONTH);

	}

	public static String getDcidFromDate(Date dateToTranslate)
	{
		// Uses the same rebuild as getDayOfYearFromDate, while the time part comes from the
		// original Date through the format. For 14 February at 14:30:05 the result is "045143005".
		GregorianCalendar temp = new GregorianCalendar(dateToTranslate.getYear() + DATE_YEAR_OFFSET, dateToTranslate.getMonth(), dateToTranslate.getDate());

		// The day of year is zero-padded to three digits, so the time starts at character 3.
		return String.format("%03d", temp.get(GregorianCalendar.DAY_OF_YEAR)) + timeFormatForDcid.format(dateToTranslate);

	}

	public static int getCurrentDayOfWeek() {
		return getDayOfWeekFromDate(getCurrentDate());
	}

	public static int getDayOfWeekFromDate(Date date) {
		Calendar calendar =
			new GregorianCalendar(
					date.getYear() + DATE_YEAR_OFFSET,
					date.getMonth(),
					date.getDate());
		//Sunday(1) monday(2) tuesday(3) ... sat(7)

		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public static String getCurrentDayHour() {
		Calendar oCalendar = Calendar.getInstance();
		int hour = oCalendar.get(Calendar.HOUR_OF_DAY);
		int min = oCalendar.get(Calendar.MINUTE);

		// Hour and minute are zero-padded to two digits around an "h", so 9:05 gives "09h05".
		return ""
			+ ((hour < 10) ? "0" + hour : "" + hour)
			+ "h"
			+ ((min < 10) ? "0" + min : "" + min);
	}

	public static boolean isTodayLastDayOfMonth() {
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(getCurrentDate());

		// getActualMaximum gives the real length of this month, 28 to 31, so a day in February
		// 2024 is compared against 29.
		Integer maxDays = oCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		if (maxDays.equals(oCalendar.get(Calendar.DAY_OF_MONTH))) {
			return true;
		} else {
			return false;
		}

	}
	
	public static boolean isTodayFirstDayOfMonth()
	{
		// getDate is the deprecated day-of-month getter (1 to 31). The int is boxed, so
		// Integer.equals compares the values.
		return (new Integer(1)).equals(getCurrentDate().getDate());
	}
	

	/**
	 * The difference is taken in local time, so a daylight-saving change between the dates doesn't
	 * shift it. The division truncates toward zero and +1 makes the count inclusive. The same
	 * instant gives 1, exactly two days apart gives 3, and date1 after date2 gives 1 or less.
	 */
	public static int getDayDifferance(Date date1, Date date2) {

		TimeZone zone = TimeZone.getDefault();
		long differance = (date2.getTime() + zone.getOffset(date2.getTime()))
				- (date1.getTime() + zone.getOffset(date1.getTime()));
		return (int) (differance / MILLISECONDS_PER_DAY) + 1;
	}

	public static Date shiftDateToLastDayOfMonth(Date date){
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(date);

		// Only the day moves and the time of day is kept, so 10 February 2023 10:00 becomes 28
		// February 2023 10:00.
		int lastDayOfMonth = oCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		oCalendar.set(Calendar.DAY_OF_MONTH, lastDayOfMonth);

		return new Date(oCalendar.getTime().getTime());
	}

	public static Date shiftDateToFirstDayOfMonth(Date date)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(date);

		temp.set(Calendar.DAY_OF_MONTH,1);
		return new Date(temp.getTime().getTime());
	}

	public static Date getFirstDateOfYear(int year)
	{
		return getDate(year,1,1);
	}

	public static Date getLastDateOfYear(int year) {
		// The result is local midnight at the start of 31 December, not its end.
		return getDate(year,12, 31);
	}


	public static Time shiftTime(
			Time timeToShift,
			int delayInMonth,
			int delayInDays,
			int delayInHour,
			int delayInMin,
			int delayInSecs) {
		Calendar calendarA = Calendar.getInstance();

		//set the calendar time
		calendarA.setTime(timeToShift);

		// Fields are added from seconds up to months, and each add carries into larger fields.
		// Because months come last, day-of-month clamping happens after the day shift: 30 January
		// 2024 plus 1 day and 1 month gives 31 January, then 29 February.
		calendarA.add(Calendar.SECOND, delayInSecs);
		calendarA.add(Calendar.MINUTE, delayInMin);
		calendarA.add(Calendar.HOUR, delayInHour);
		calendarA.add(Calendar.DATE, delayInDays);
		calendarA.add(Calendar.MONTH, delayInMonth);

		return new Time(calendarA.getTimeInMillis());
	}

	public static Date shiftDate(Date dateToShift, int delayInMonth, int delayInDays) {
		// Wraps the Date in a Time only to reuse shiftTime, then copies the milliseconds back into
		// a plain Date, so the time of day is kept.
		Time t = shiftTime(new Time(dateToShift.getTime()), delayInMonth, delayInDays, 0,0,0);

		return new Date(t.getTime());
	}


	//==========================] utility private functions [==============================
	private static String toString(int d) {
		// Only values under 10 get a leading zero, so 7 gives "07" and 12 stays "12".
		String s = Integer.toString(d);

		if (d < 10) {
			return "0" + s;
		}

		return s;
	}

}
