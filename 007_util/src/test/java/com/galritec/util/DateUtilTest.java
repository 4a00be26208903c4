/*
 * Tests DateUtil's conversions between dates and strings, the DCID day-of-year code, calendar
 * shifts and day counting. The at helper takes a one-based month and converts it to the zero-based
 * month that GregorianCalendar expects.
 */
package com.galritec.util;

import static org.junit.Assert.*;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilTest {

	private static Date at(int y, int m, int d, int h, int min, int s) {
		return new GregorianCalendar(y, m - 1, d, h, min, s).getTime();
	}

	@Test
	public void dcidReadsBackToItsOwnTime() {
		Date d = at(2026, 2, 5, 14, 3, 9);
		// The code is the three-digit day of the year followed by hours, minutes and seconds: 31
		// days of January plus 5 gives 036, then 140309.
		assertEquals("036140309", DateUtil.getDcidFromDate(d));
		Date sameDay = at(2026, 2, 5, 20, 0, 0);
		// The second argument is a reference time on the same day, giving the context that the
		// bare code lacks.
		assertEquals(d, DateUtil.parseTimeFromDCID(DateUtil.getDcidFromDate(d), sameDay).getTime());
		Calendar c = new GregorianCalendar(2024, 0, 1, 23, 59, 58);
		// Walks a whole leap year one day at a time at two seconds before midnight, checking the
		// day number and that each code reads back to the exact instant.
		for (int day = 1; day <= 366; day++, c.add(Calendar.DATE, 1)) {
			Date t = c.getTime();
			String dcid = DateUtil.getDcidFromDate(t);
			assertEquals(String.format("%03d", day), dcid.substring(0, 3));
			assertEquals(t, DateUtil.parseTimeFromDCID(dcid, t).getTime());
		}
	}

	@Test
	public void getDateGivesMidnight() {
		Calendar c = Calendar.getInstance();
		c.setTime(DateUtil.getDate(1991, 1, 1));
		assertEquals(1991, c.get(Calendar.YEAR));
		assertEquals(Calendar.JANUARY, c.get(Calendar.MONTH));
		assertEquals(1, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, c.get(Calendar.MINUTE));
		assertEquals(0, c.get(Calendar.SECOND));
		assertEquals(0, c.get(Calendar.MILLISECOND));
	}

	@Test
	public void formats() {
		Date d = at(2026, 2, 5, 14, 3, 9);
		Time t = new Time(d.getTime());
		assertEquals("05/02/2026", DateUtil.stringForFramework(d));
		assertEquals("05/02/2026 14:03", DateUtil.stringForFramework(t));
		assertEquals("2026-02-05", DateUtil.stringForSQL(d));
		assertEquals("2026-02-05 14:03", DateUtil.stringForSQL(t));
		assertEquals("2026-02-05.14h03m09s", DateUtil.stringForFileTimeStamp(d));
		// The calendar's month argument is zero-based, so 2 is the third month and formats as 03.
		assertEquals("05/03/2026", DateUtil.parseString(new GregorianCalendar(2026, 2, 5)));
	}

	@Test
	public void shifts() {
		// Starting from the 30th, the result lands on the last day of the shorter month instead of
		// spilling into the next one.
		assertEquals(at(2026, 2, 28, 10, 0, 0), DateUtil.shiftDate(at(2026, 1, 30, 10, 0, 0), 1, 1));
		assertEquals(at(2026, 3, 1, 1, 2, 3),
				DateUtil.shiftTime(new Time(at(2026, 2, 28, 23, 0, 0).getTime()), 0, 0, 2, 2, 3));
		assertEquals(at(2024, 2, 29, 10, 0, 0), DateUtil.shiftDateToLastDayOfMonth(at(2024, 2, 10, 10, 0, 0)));
		assertEquals(at(2024, 2, 1, 10, 0, 0), DateUtil.shiftDateToFirstDayOfMonth(at(2024, 2, 10, 10, 0, 0)));
	}

	@Test
	public void dayDifferenceAndLastDayOfPreviousMonth() {
		Date a = new Date(0), b = new Date(2L * DateUtil.MILLISECONDS_PER_DAY);
		// The count is inclusive, so the same day gives 1 and two days apart gives 3; with the
		// arguments reversed the result is −1.
		assertEquals(1, DateUtil.getDayDifferance(a, a));
		assertEquals(3, DateUtil.getDayDifferance(a, b));
		assertEquals(-1, DateUtil.getDayDifferance(b, a));
		TimeZone zone = TimeZone.getDefault();
		try {
			// The range crosses the spring clock change in this zone, so one day lasts 23 hours
			// and the count must still be 3; the finally block restores the default zone for other
			// tests.
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
			assertEquals(3, DateUtil.getDayDifferance(at(2026, 3, 28, 0, 0, 0), at(2026, 3, 30, 0, 0, 0)));
		} finally {
			TimeZone.setDefault(zone);
		}
		// Returns the length of the previous month: 29 in a leap February, 28 otherwise, and 31
		// when the previous month is December of the prior year.
		assertEquals(29, DateUtil.getLastDayOfPreviousMonth(at(2024, 3, 15, 0, 0, 0)));
		assertEquals(28, DateUtil.getLastDayOfPreviousMonth(at(2026, 3, 1, 0, 0, 0)));
		assertEquals(31, DateUtil.getLastDayOfPreviousMonth(at(2026, 1, 10, 0, 0, 0)));
	}
}
