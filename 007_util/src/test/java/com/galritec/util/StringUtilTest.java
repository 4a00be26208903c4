/*
 * Tests StringUtil's splitting of names and places, case conversions, escaping for CSV, SQL and
 * wildcards, fixed-length splitting and padding, and the company-name check.
 */
package com.galritec.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void names() {
		// The first word is taken as the last name and the rest as given names, all title-cased; a
		// single word leaves the given names empty.
		assertArrayEquals(new String[] { "John Paul", "Smith" }, StringUtil.getFirstAndLastName("smith JOHN paul"));
		assertArrayEquals(new String[] { "", "Cher" }, StringUtil.getFirstAndLastName("cher"));
		assertArrayEquals(new String[] { "Mary Ann", "Smith" }, StringUtil.getFirstAndLastName(" mary_ann ", "SMITH"));
		// With a null last name, the first string is split as a whole name.
		assertArrayEquals(new String[] { "John", "Smith" }, StringUtil.getFirstAndLastName("smith john", null));
		assertEquals("New Town", StringUtil.getCityFromCityProvince("new town bc"));
		// The last word is the province, upper-cased; without one, the province is empty.
		assertEquals("BC", StringUtil.getProvinceFromCityProvince("new town bc"));
		assertEquals("", StringUtil.getProvinceFromCityProvince("victoria"));
		// Runs of spaces and tabs collapse to one space.
		assertEquals("Mary Ann", StringUtil.toTitleCase(" mARY \t ann"));
		assertEquals("fooBar", StringUtil.toMemberCase("FooBar"));
		assertEquals("FooBar", StringUtil.toClassCase("fooBar"));
		assertEquals("", StringUtil.toClassCase(" "));
	}

	@Test
	public void escaping() {
		assertEquals("", StringUtil.csvEscape(null));
		assertEquals("abc", StringUtil.csvEscape("abc"));
		assertEquals("\"a b\"", StringUtil.csvEscape("a b"));
		assertEquals("\"a,b\"", StringUtil.csvEscape("a,b"));
		assertEquals("\"a\"\"b\"", StringUtil.csvEscape("a\"b"));
		// A newline becomes a space, which then triggers quoting.
		assertEquals("\"a b\"", StringUtil.csvEscape("a\nb"));
		// Single quotes are doubled, and newline and tab each become one space.
		assertEquals("O''Neil  x", StringUtil.sqlEscape("O'Neil\n\tx"));
		assertEquals("plain", StringUtil.sqlEscape("plain"));
		assertNull(StringUtil.sqlEscape(null));
		// Stars become percent signs, and "*%" yields a single percent sign.
		assertEquals("ab%c%", StringUtil.wildcardEscape("ab*%c*"));
	}

	@Test
	public void lengths() {
		// Pieces are three characters wide; the short tail takes its own slot, and the slots left
		// over of the four are empty strings.
		assertArrayEquals(new String[] { "abc", "def", "g", "" }, StringUtil.splitAtFixedLengthString("abcdefg", 3, 4));
		assertArrayEquals(new String[] { "ab", "" }, StringUtil.splitAtFixedLengthString("ab", 2, 2));
		assertArrayEquals(new String[] { "", "" }, StringUtil.splitAtFixedLengthString(null, 2, 2));
		// Longer text is cut so it ends with "..." within the length, while cutting to 3 gives
		// plain text with no dots.
		assertEquals("abc...", StringUtil.setToLength("abcdefgh", 6));
		assertEquals("abc", StringUtil.setToLength("abcdef", 3));
		// Shorter text is padded with the given character up to the length.
		assertEquals("ab--", StringUtil.setToLength("ab", 4, "-"));
	}

	@Test
	public void isCompany() {
		assertTrue(StringUtil.isCompany(" Acme Ltd "));
		assertTrue(StringUtil.isCompany("ACME CORP."));
		assertTrue(StringUtil.isCompany("Bank of Canada"));
		assertFalse(StringUtil.isCompany("John Smith"));
		// A word that only begins like a company term does not count, so matching is by whole
		// word.
		assertFalse(StringUtil.isCompany("Incognito Bcd"));
	}
}
