/*
 * Tests how PrimitiveFilter turns raw text into typed values. A filter built with true records
 * problems in its message list and still returns a value or null. One built with false, like the
 * shared staticFilter, has no list and throws a RuntimeException whose message starts with
 * "Filtering error: ". In most typed methods, blank input with a default returns the default
 * without a message, and blank input without one is an error.
 */
package com.galritec.parser;

import static org.junit.Assert.*;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

import com.galritec.message.Message;

public class PrimitiveFilterTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test starts with an empty
	 * list.
	 */
	private final PrimitiveFilter rec = new PrimitiveFilter(true);

	/**
	 * Errors recorded for one field, used to count the problems each bad input produced.
	 */
	private List<Message> errors(String field) {
		return rec.getMessageList().getErrors(field);
	}

	/**
	 * Passes only when the action throws with the filtering prefix.
	 */
	private static void throwsOn(Runnable r) {
		try {
			r.run();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("Filtering error: "));
		}
	}

	@Test
	public void recordingOrThrowing() {
		assertNull(rec.filterInteger("abc", "qty"));
		Message m = errors("qty").get(0);
		assertEquals("abc", m.getFieldValue());
		// With no object given, the natural id is recorded as "not available".
		assertEquals("not available", m.getNaturalId());
		rec.processError("d", "f", "careful", Message.WARNING);
		assertTrue(rec.hasWarningsOrErrors());
		rec.cleanMessages();
		rec.processError("d", "f", "careful", Message.WARNING);
		// After cleanMessages only the new warning is held, so messages exist but errors do not.
		assertFalse(rec.hasErrors());
		assertTrue(rec.hasMessages());

		PrimitiveFilter thrower = new PrimitiveFilter(false);
		assertNull(thrower.getMessageList());
		// Without a list, neither warnings nor info throw; only errors do.
		thrower.processError("d", "f", "careful", Message.WARNING);
		thrower.processError("d", "f", "careful", Message.INFO);
		throwsOn(() -> PrimitiveFilter.staticFilter.filterInteger("abc", "qty"));
		throwsOn(() -> thrower.filterString(" ", "name"));
	}

	@Test
	public void booleans() {
		// Surrounding spaces and case are ignored, and single-letter and numeric forms are
		// accepted.
		assertEquals(Boolean.TRUE, rec.filterBoolean(" YES ", "b"));
		assertEquals(Boolean.TRUE, rec.filterBoolean("t", "b"));
		assertEquals(Boolean.TRUE, rec.filterBoolean("1", "b"));
		assertEquals(Boolean.FALSE, rec.filterBoolean("False", "b"));
		assertEquals(Boolean.FALSE, rec.filterBoolean("n", "b"));
		assertEquals(Boolean.TRUE, rec.filterBoolean(null, "b", true));
		assertFalse(rec.hasMessages());
		// An unreadable value returns the default but still records an error.
		assertEquals(Boolean.FALSE, rec.filterBoolean("maybe", "b", false));
		assertEquals(1, errors("b").size());
		assertNull(rec.filterBoolean("", "blank"));
		assertEquals(1, errors("blank").size());
	}

	@Test
	public void datesByPatternLength() {
		Calendar c = new GregorianCalendar(2020, Calendar.FEBRUARY, 5);
		Date day = c.getTime();
		// Every layout, with or without separators and with two- or four-digit years, parses to
		// the same day.
		for (String s : new String[] { "05/02/2020", "05/02/20", "05 02 20", "050220", "20200205", "05022020", "2020-02-05", "2020.02.05" })
			assertEquals(s, day, rec.filterDate(s, "d"));
		c.set(Calendar.HOUR_OF_DAY, 14);
		c.set(Calendar.MINUTE, 3);
		assertEquals(c.getTime(), rec.filterTimeAsDate("2020-02-05 14:03", "d"));
		c.set(Calendar.SECOND, 9);
		assertEquals(c.getTime(), rec.filterTime("2020-02-05 14:03:09", "d"));
		assertFalse(rec.hasMessages());
		java.sql.Date def = new java.sql.Date(0);
		// A blank input returns the very default instance passed in.
		assertSame(def, rec.filterTimeAsDate(" ", "d", def));
		assertEquals(def, rec.filterDate("5 Feb", "bad", def));
		// A day past the month's end is rejected rather than rolled into the next month.
		assertEquals(def, rec.filterDate("31/02/2020", "bad", def));
		assertEquals(2, errors("bad").size());
		assertNull(rec.filterDate("", "blank"));
		assertEquals(1, errors("blank").size());
	}

	@Test
	public void numbers() {
		// Grouping commas and surrounding spaces are accepted.
		assertEquals(Integer.valueOf(1234), rec.filterInteger(" 1,234 ", "i"));
		assertEquals(Integer.valueOf(9), rec.filterInteger(" ", "i", Integer.valueOf(9)));
		assertFalse(rec.hasMessages());
		// A fraction is cut to its whole part and is also recorded as an error.
		assertEquals(Integer.valueOf(3), rec.filterInteger("3.7", "frac"));
		assertEquals(1, errors("frac").size());
		assertNull(rec.filterInteger("", "blank"));
		assertEquals(1, errors("blank").size());
		assertEquals(1234.5, rec.filterDouble("1,234.5", "d"), 0);

		assertEquals(Integer.valueOf(5), rec.filterPositiveInteger("5", "p"));
		assertEquals(Integer.valueOf(8), rec.filterPositiveInteger(" ", "p", 8));
		assertTrue(errors("p").isEmpty());
		// Zero fails the positive check, yet the parsed value comes back along with the error; the
		// non-negative checks behave the same way for negatives.
		assertEquals(Integer.valueOf(0), rec.filterPositiveInteger("0", "zero"));
		assertEquals(Integer.valueOf(-1), rec.filterNonNegativeInteger("-1", "neg"));
		assertEquals(-0.5, rec.filterNonNegativeDouble("-0.5", "negd", null), 0);
		assertEquals(1, errors("zero").size());
		assertEquals(1, errors("neg").size());
		assertEquals(1, errors("negd").size());

		assertEquals(Short.valueOf((short) 12), rec.filterShort("12", "s"));
		assertEquals(Short.valueOf((short) 7), rec.filterShort(" ", "s", (short) 7));
		// 40000 does not fit in a short, and the result wraps: 40000 − 65536 = −25536.
		assertEquals(Short.valueOf((short) -25536), rec.filterShort("40000", "big"));
		assertEquals(1, errors("big").size());

		assertEquals(Long.valueOf(12345678901L), rec.filterLong("12,345,678,901", "l"));
		assertEquals(Long.valueOf(5), rec.filterLong(" ", "l", 5L));
		// Unlike filterInteger, a blank long without a default gives null without recording an
		// error.
		assertNull(rec.filterLong("", "l"));
		assertTrue(errors("l").isEmpty());
		// A fraction gives null here, where filterInteger kept the whole part; this is the second
		// error for the frac field.
		assertNull(rec.filterLong("1.5", "frac"));
		assertEquals(2, errors("frac").size());
	}

	@Test
	public void strings() {
		// Outer spaces are trimmed and underscores become spaces.
		assertEquals("a b", rec.filterString(" a_b ", "s"));
		assertEquals("dflt", rec.filterString(" ", "s", "dflt"));
		assertFalse(rec.hasMessages());
		// A null string without a default yields an empty string plus an error.
		assertEquals("", rec.filterString(null, "blank"));
		assertEquals(1, errors("blank").size());
		// The single character is trimmed and upper-cased.
		assertEquals(Character.valueOf('A'), rec.filterCharacter(" a ", "c", null));
		// More than one character gives null, not the default.
		assertNull(rec.filterCharacter("ab", "c", 'x'));
		assertEquals(1, errors("c").size());
	}

	@Test
	public void dayHour() {
		// The output here is a two-digit 24-hour hour, "h", and two-digit minutes; "am" or "pm",
		// with or without a space before it, sets the half of the day.
		assertEquals("14h15", rec.filterDayHour("2:15 pm", "h"));
		assertEquals("09h05", rec.filterDayHour("9:05AM", "h"));
		assertEquals("09h00", rec.filterDayHour("9am", "h"));
		assertEquals("23h45", rec.filterDayHour("23h45", "h"));
		assertEquals("07h00", rec.filterDayHour("7", "h"));
		// Twelve maps to 12 with pm and to 00 with am.
		assertEquals("12h15", rec.filterDayHour("12:15 pm", "h"));
		assertEquals("00h15", rec.filterDayHour("12:15 am", "h"));
		// "0" counts as blank, so the default comes back without a message.
		assertEquals("dflt", rec.filterDayHour("0", "h", "dflt"));
		assertFalse(rec.hasMessages());
		// Each of these fails once: a one-digit minute, hour 24, an hour above 12 with pm, and an
		// unknown marker.
		rec.filterDayHour("9h5", "min");
		rec.filterDayHour("24h00", "hour");
		rec.filterDayHour("13:00 pm", "pm");
		rec.filterDayHour("9:00 xm", "mark");
		for (String f : new String[] { "min", "hour", "pm", "mark" })
			assertEquals(f, 1, errors(f).size());
		throwsOn(() -> PrimitiveFilter.staticFilter.filterDayHour("9:60", "h"));
	}

	@Test
	public void dayTime() {
		// Unlike filterDayHour, the result is a java.sql.Time and the am/pm marker is required.
		assertEquals(Time.valueOf("21:05:00"), rec.filterDayTime("9:05 PM", "t"));
		assertEquals(Time.valueOf("11:30:00"), rec.filterDayTime("11:30am", "t"));
		assertEquals(Time.valueOf("12:30:00"), rec.filterDayTime("12:30 pm", "t"));
		assertEquals(Time.valueOf("00:30:00"), rec.filterDayTime("12:30 am", "t"));
		Time def = Time.valueOf("08:00:00");
		assertSame(def, rec.filterDayTime(" ", "t", def));
		assertFalse(rec.hasMessages());
		rec.filterDayTime("9:05", "mark");
		rec.filterDayTime("13:00 am", "hour");
		// A one-digit minute, like the missing colon below, returns null as well as recording an
		// error.
		assertNull(rec.filterDayTime("9:5 pm", "min"));
		rec.filterDayTime("9:60 pm", "min60");
		assertNull(rec.filterDayTime("9 pm", "colon"));
		for (String f : new String[] { "mark", "hour", "min", "min60", "colon" })
			assertEquals(f, 1, errors(f).size());
		throwsOn(() -> PrimitiveFilter.staticFilter.filterDayTime("13:00 pm", "t"));
	}
}
