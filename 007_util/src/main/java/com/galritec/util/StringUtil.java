package com.galritec.util;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * this class has functions that work on String's
 */
public class StringUtil {

	/*
	 * check if a String is only digits
	 */
	public static boolean isOnlyDigits(String string)
	{
		// null and "" both count as only digits. Character.isDigit also accepts non-ASCII digits.
		if(string == null)
		{
			return true;
		}
		for(int i=0; i<string.length(); i++)
		{
			if(!Character.isDigit(string.charAt(i)))
			{
				return false;
			}
		}

		return true;
	}

	public static boolean isCompany(String allNames)
	{
		boolean retVal = false;

		allNames = allNames.trim().toLowerCase();

		// Splits on single spaces after lower-casing and matches whole tokens only, so "ltd," with
		// a comma does not count. A null argument throws NullPointerException.
		String[] tokens = allNames.split(" ");
		String[] corpTokens = { "ltd", "ltd.", "corp", "corp.", "corporation",
				"inc", "inc.", "incorporated", "canada", "bc" };

		for (int i = 0; i < corpTokens.length; i++)
		{
			if (Arrays.asList(tokens).contains(corpTokens[i]))
			{
				retVal = true;
				break;
			}
		}

		return retVal;
	}

	public static String setToLength(String what, int length)
	{
		return setToLength(what, length, "          ");
	}

	public static String setToLength(String what, int length, String padding)
	{
		// Pads short strings first, then cuts long ones with an ellipsis when length > 3:
		// ("abcdefgh", 6) gives "abc...".
		what = setToMinLength(what, length, padding);
		if (what.length() > length)
		{
			if (length > 3)
			{
				what = what.substring(0, length - 3) + "...";
			}
			else
			{
				what = what.substring(0, length);
			}
		}

		return what;
	}

	public static String toTitleCase(String name)
	{
		String retVal = "";
		// Runs of whitespace collapse to single spaces and everything after each first letter is
		// lower-cased: "mARY  ann" gives "Mary Ann".
		StringTokenizer tokenizer = new StringTokenizer(name.trim()
				.toLowerCase());
		while (tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken().trim();

			if (token.length() > 0)
			{
				token = "" + Character.toUpperCase(token.charAt(0))
						+ (token.substring(1));
				retVal = ((retVal.length() > 0) ? retVal + " " : "") + token;
			}
		}
		return retVal;
	}

	public static String toMemberCase(String name)
	{
		String retVal = "";

		// Blank or null input gives "".
		if (!ObjectUtil.isBlank(name))
		{
			retVal = "" + Character.toLowerCase(name.charAt(0))
					+ name.substring(1);
		}

		return retVal;
	}

	public static String toClassCase(String name)
	{
		String retVal = "";

		if (!ObjectUtil.isBlank(name))
		{
			retVal = "" + Character.toUpperCase(name.charAt(0))
					+ name.substring(1);
		}

		return retVal;
	}

	// 	-----] utilities for parsing names [-----

	/**
	 * use this to extract just the last name from a firstname/lastname pair
	 *
	 * @param firstName
	 * @param lastName
	 * @return
	 */
	public static String getLastName(String firstName, String lastName) {
		return (getFirstAndLastName(firstName, lastName))[1];
	}

	public static String getLastName(String allNames) {
		return (getFirstAndLastName(allNames))[1];
	}

	/**
	 * use this to extract just the first name from a firstname/lastname pair
	 *
	 * @param firstName
	 * @param lastName
	 * @return
	 */
	public static String getFirstName(String firstName, String lastName) {
		return (getFirstAndLastName(firstName, lastName))[0];
	}

	public static String getFirstName(String allNames) {
		return (getFirstAndLastName(allNames))[0];
	}

	public static String[] getFirstAndLastName(
			String firstName,
			String lastName) {
		String[] retVal = new String[2];

		firstName = tidy(firstName);
		if(lastName == null)
			lastName = "";
		lastName = tidy(lastName);

		// If either part is empty after tidying, both are joined and split again as a single name.
		if (firstName.length() != 0 && lastName.length() != 0) {
			retVal[0] = toTitleCase(firstName);
			retVal[1] = toTitleCase(lastName);
		} else {
			String allNames = firstName + " " + lastName;
			retVal = getFirstAndLastName(allNames);
		}

		return retVal;
	}

	public static String[] getFirstAndLastName(String allNames) {

		String[] retVal = new String[2];
		allNames = tidy(allNames);
		int sepIdx = allNames.indexOf(' ');

		if (sepIdx == -1) {
			retVal[0] = "";
			retVal[1] = toTitleCase(allNames);
			return retVal;
		}

		// The first word is taken as the last name and the rest as the first name: "smith john
		// paul" gives first "John Paul", last "Smith". The leading space of the remainder is
		// trimmed by toTitleCase.
		retVal[1] = toTitleCase(allNames.substring(0, sepIdx));
		retVal[0] = toTitleCase(allNames.substring(sepIdx));
		return retVal;
	}

	public static String[] getCityAndProvinceFromCityProvince(String cityProvince) {
		String[] retVal = new String[2];

		cityProvince = tidy(cityProvince, "");

		int sepIdx =  cityProvince.lastIndexOf(' ');

		if(sepIdx == -1)
		{
			retVal[0] = toTitleCase(cityProvince);
			retVal[1] = "";
			return retVal;
		}

		retVal[0] = toTitleCase(cityProvince.substring(0, sepIdx));
		// The last word becomes the upper-cased province: "new town bc" gives city "New Town",
		// province "BC".
		retVal[1] =  cityProvince.substring(sepIdx).trim().toUpperCase();

		return retVal;
	}

	
	/****************************************************** 
	 * Method: getArrayAsString
	 * Parameters: Object[] array, String separator, boolean replaceBlankByEmpty
	 * Description: Get String representation of an array with the given separator
	 * Design Notes:
	 * Ex. getArrayAsString({14, 4, 33}, " ", false) => "14 4 33"
	 ******************************************************/
	public static String getArrayAsString(
			Object[] array,
			String separator, boolean replaceBlankByEmpty) {

		String retVal = "";
		for(int i = 0; i < array.length; i++)
		{
			if(i != 0 )
			{
				retVal += separator;
			}
			
			// Blank elements become "<EMPTY>" or a single space, so positions are kept between
			// separators.
			if(ObjectUtil.isBlank(array[i]))
			{
				if(replaceBlankByEmpty)
				{
					retVal += "<EMPTY>";
				}
				else
				{
					retVal += " ";
				}
			}
			else
			{
				retVal += array[i].toString();
			}
		}

		return retVal;

	}

	public static String[] getStringArrayFromIntegerArray(Integer[] integers) {
		if(integers==null)
		{
			return null;
		}
		String[] strings = new String[integers.length];
		for(int i=0; i<integers.length; i++)
		{
			if(ObjectUtil.isBlank(integers[i]))
			{
				strings[i] = "";
			}
			else
			{
				strings[i] = integers[i].toString();
			}
		}

		return strings;
	}

	public static String setToMinLength(String what, int length)
	{
		return setToMinLength(what, length, "          ");
	}

	public static String setToMinLength(String what, int length, String padding)
	{
		if(what == null)
		{
			// null is padded as the literal text "null"; a string already longer than length is
			// returned unchanged.
			what = "null";
		}
		if (what.length() <= length)
		{
			while (what.length() < length)
			{
				what += padding;
			}
			what = what.substring(0, length);
		}

		return what;
	}

	public static String tidy(String data)
	{
		return tidy(data, "");
	}

	public static String tidy(String data, String defaultValue)
	{
		if (data == null)
		{
			data = "";
		}


		// Underscores become spaces before trimming. An empty result or the exact text "null" is
		// replaced by defaultValue unless that is null.
		String retVal = data.replace('_', ' ');
		retVal = retVal.trim();

		if( (retVal.equals("") || retVal.equals("null")) && defaultValue != null)
		{
			retVal = defaultValue;
		}
		
		return retVal;
	}

	/**
	 * doubles every occurrence of the separator (useful for SQL escaping)
	 * and replaces newlines and tabs by spaces
	 */
	public static String escapeRepeating(String s, char separator) {

		if (s == null) {
			return null;
		}

		String retvalue = s;

		// Without the separator, a newline or a tab the input is returned as is.
		if (s.indexOf(separator) != -1 || s.indexOf('\n') != -1 || s.indexOf('\t') != -1) {
			final StringBuffer hold = new StringBuffer();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == separator) {
					// "O'Neil" escaped with '\'' becomes "O''Neil".
					hold.append("" + separator + separator);
				} else if (c == '\n' || c == '\t') {
					hold.append(" ");
				} else {
					hold.append(c);
				}
			}
			retvalue = hold.toString();
		}
		return retvalue;
	}

	public static String sqlEscape(String s) {
		return escapeRepeating(s, '\'');

	}

	public static String wildcardEscape(String s) {
		// Literal % is removed first so only * from the input becomes a wildcard: "ab*%c" gives
		// "ab%c".
		s = s.replace("%", ""); // remove all literal % so they can't act as wildcards
		s = s.replace("*", "%");
		return s;
	}

	/**
	 * toString() data for writing to a CSV file if the data has a " ", or "\n or " ' " character, put it in quotes and escape by doubling
	 * @param s
	 * @return
	 */
	static public String csvEscape(String s) {

		// eliminate NULL's
		if (s == null) {
			s = "";
		}

		// just return if there are no " or , or space or \n
		if(s.trim().equals(s) && s.indexOf('"') == -1 && s.indexOf(' ') == -1 && s.indexOf('\t') == -1 && s.indexOf('\n')==-1 && s.indexOf('\'')==-1 && s.indexOf(',')==-1) {
			// Anything with surrounding whitespace, a quote, apostrophe, comma, space, tab or
			// newline is quoted. Inner quotes are doubled and newlines become spaces: a"b becomes
			// "a""b".
			return s;
		} else {
			//quote: "this thing" => "\"this thing\""
			return '"'+escapeRepeating(s, '"')+'"';
		}
	}

	public static String getProvinceFromCityProvince(String cityProvince) {
		return getCityAndProvinceFromCityProvince(cityProvince)[1];
	}

	public static String getCityFromCityProvince(String cityProvince) {
		return getCityAndProvinceFromCityProvince(cityProvince)[0];
	}

	public static int getLineCnt(String data) {
		int lineCnt = 0;
		int indexOfCr = -1;
		do {
			// The count is newlines plus one, so "" gives 1 and "a\nb\n" gives 3.
			lineCnt++;
			indexOfCr = data.indexOf('\n', indexOfCr + 1);
		} while (indexOfCr != -1);

		return lineCnt;
	}

	/**
	 * converts comma separated string, for e.g. "some,text,here" into
	 * array of strings
	 *
	 * @param stringToBeParsed string to be conerted
	 * @return 1D array of strings
	 */
	public static String[] getCommaSeparatedStringToStringArray(String stringToBeParsed)
	{
		String[] splitted = null;

		// Empty or null input returns null rather than an empty array, and split drops trailing
		// empty pieces.
		if(stringToBeParsed != null && !stringToBeParsed.equalsIgnoreCase(""))
		{
			splitted = stringToBeParsed.split(",");
		}

		return splitted;
	}

	/**
	 * use this to split a string every length characters
	 */
	public static String[] splitAtFixedLengthString(String what, int length, int splits)
	{
		if(what == null)
			what = "";

		// Always returns exactly splits pieces and pads with "": ("abcdefg", 3, 4) gives "abc",
		// "def", "g", "".
		String[] retVal = new String[splits];
		for(int i=0; i<splits; i++)
		{
			if(i*length > what.length())
			{
				retVal[i] = "";
			}
			else if((i+1)*length > what.length())
			{
				retVal[i] = what.substring(i*length);
			}
			else
			{
				retVal[i] = what.substring(i*length, (i+1)*length);
			}
		}
		return retVal;
	}

	public static Integer stringToInteger (String stringNumber){
		// A leading + is stripped before parsing; null input throws NullPointerException.
		if(stringNumber.trim().startsWith("+")){
			return Integer.parseInt(stringNumber.trim().substring(1));
		}
		else
			return Integer.parseInt(stringNumber.trim());
	}

}
