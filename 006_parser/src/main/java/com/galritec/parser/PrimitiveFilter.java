package com.galritec.parser;

import com.galritec.message.Message;
import com.galritec.message.MessageList;
import com.galritec.util.ObjectUtil;
import com.galritec.util.StringUtil;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Helper static and protected methods to implement common filters.
 */
public class PrimitiveFilter {

	public static final Logger logger = Logger
			.getLogger(PrimitiveFilter.class);

	/** formats of the data that can be accepted as dates */
	public static final String[] acceptedDateFormats = { "dd/MM/yy",
			"dd/MM/yyyy", "dd MM yy", "ddMMMyy", "ddMMyy", "yyyyMMdd",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss.S",
			"yyyy-MM-dd HH:mm:ss.SS", "yyyy-MM-dd HH:mm:ss.SSS", "ddMMyyyy",
			"ddMMMyyyy", "yyyy.MM.dd","hh:mm a","yyyy-MM-dd HH:mm"};

	/** this is a blank string */
	protected final String EMPTY_STRING = "";

	/**
	 * A shared filter that throws on errors instead of recording messages.
	 */
	public static final PrimitiveFilter staticFilter = new PrimitiveFilter(
			false);

	/**
	 * The message list of this filter.
	 */
	MessageList messageList = null;

	/**
	 * Should the messages be recorded?
	 */
	boolean createMessages;

	/**
	 * Creates a filter that either records messages or throws on errors.
	 */
	public PrimitiveFilter(boolean createMessages) {
		super();
		this.createMessages = createMessages;
		// messageList exists only when createMessages is true. The accessors below rely on it.
		if (createMessages) {
			messageList = new MessageList();
		}
	}

	public void cleanMessages() {
		messageList.reset();
	}

	public boolean hasMessages() {
		return messageList.hasMessages();
	}

	public boolean hasErrors() {
		return messageList.hasErrors();
	}

	public boolean hasWarningsOrErrors() {
		return messageList.hasWarningsOrErrors();
	}

	public MessageList getMessageList() {
		return messageList;
	}

	protected void processErrorBlankField(String data, String fieldName,
			int level) {
		processError(data, fieldName, "Can not be blank", level);
	}

	protected void processError(String data, String fieldName,
			String comment, int level) {
		// In throwing mode only ERROR raises an exception, and any other level is dropped
		// silently. In recording mode every level is kept.
		if (!createMessages) {
			// if not create the messages, we will throw the exception
			if (level == Message.ERROR) {
				throw new RuntimeException("Filtering error: " + comment
						+ " on field " + fieldName + " data is '" + data + "'");
			}
		} else {
			// The last Message argument is always the fixed text "not available".
			messageList.addMessage(new Message(level, comment, data, fieldName,
					"not available"));
		}
	}

	/**
	 * Filter for Boolean value. Accepted value (case insensitive): 1, 0, t, f,
	 * y, n, true, false, yes, no.
	 * 
	 * @param data
	 *            the string containing the boolean.
	 * @param fieldName
	 *            FIELD_... to identify the areas on the error message.
	 * @param defaultValue
	 *            the default value to return if the provided data is blank or
	 *            not recognized.
	 * @return filtered data.
	 */
	public Boolean filterBoolean(String data, String fieldName,
			Boolean defaultValue) {
		// The data is tidied and lowercased first, so matching ignores case and surrounding
		// whitespace.
		data = StringUtil.tidy(data, EMPTY_STRING).toLowerCase();
		if (ObjectUtil.isBlank(data)) {
			return defaultValue;
		}

		boolean value = false;

		if ("0".equals(data))
			value = false;
		else if ("1".equals(data))
			value = true;
		else if ("f".equals(data))
			value = false;
		else if ("t".equals(data))
			value = true;
		else if ("n".equals(data))
			value = false;
		else if ("y".equals(data))
			value = true;
		else if ("true".equals(data))
			value = true;
		else if ("false".equals(data))
			value = false;
		else if ("no".equals(data))
			value = false;
		else if ("yes".equals(data))
			value = true;
		else {
			// An unrecognised value reports an ERROR and falls back to the default.
			processError(data, fieldName,
					"this field must be boolean (true/false)", Message.ERROR);
			return defaultValue;
		}

		return value ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * Filter for Boolean value. Accepted value (case insensitive): 1, 0, t, f,
	 * y, n, true, false, yes, no.
	 * 
	 * @param data
	 *            the string containing the boolean.
	 * @param fieldName
	 *            FIELD_... to identify the areas on the error message.
	 * @return filtered data.
	 */
	public Boolean filterBoolean(String data, String fieldName) {
		Boolean retVal = filterBoolean(data, fieldName, null);
		// An unrecognised value also returns null here. When recording, it therefore adds both the
		// type error and the blank-field error.
		if (retVal == null) {
			processErrorBlankField(data, fieldName, Message.ERROR);
		}
		return retVal;
	}

	/**
	 * Filter of date field. The accepted formats are listed in the
	 * acceptedDateFormats constant.
	 * 
	 * @param data
	 *            The data containing date.
	 * @param fieldName
	 *            FIELD_... to identify the areas on the error message.
	 * @return the filtered date or null if the provided date is blank.
	 */
	public Date filterDate(String data, String fieldName) {
		// This delegates to the two-argument filterTime, so blank data reports a blank-field error
		// and gives null.
		java.util.Date time = filterTime(data, fieldName);
		if (time != null)
			return new Date(time.getTime());
		else
			return null;
	}

	public Date filterDate(String data, String fieldName,
			Date defaultValue) {
		java.util.Date time = filterTime(data, fieldName,
				defaultValue);
		if (time != null)
			return new Date(time.getTime());
		else
			return null;
	}

	public java.util.Date filterTimeAsDate(String data, String fieldName,
			Date defaultValue) {
		// The blank check runs on the raw data, before tidying.
		if (ObjectUtil.isBlank(data)) {
			return defaultValue;
		}

		data = StringUtil.tidy(data, EMPTY_STRING);

		java.util.Date retValue = null;
		// If tidying leaves nothing, null is returned with no error, not the default.
		if (data.length() > 0) {
			// Only patterns whose length equals the data length are tried, in array order, and the
			// first that parses wins. For example "31/01/2020" has 10 characters, so only
			// "dd/MM/yyyy", "yyyy-MM-dd" and "yyyy.MM.dd" are attempted. Parsing is strict, so a
			// day or month out of range fails the pattern instead of rolling over: "05022020" is
			// no yyyyMMdd date and is read as ddMMyyyy.
			for (int i = 0; i < acceptedDateFormats.length && retValue == null; i++) {
				if (acceptedDateFormats[i].length() == data.length()) {
					DateFormat format = new SimpleDateFormat(
							acceptedDateFormats[i]);
					format.setLenient(false);
					try {
						retValue = format.parse(data);
						break;
					} catch (ParseException e1) {
						retValue = null;
					}
				}
			}

			if (retValue == null) {
				processError(data, fieldName,
						"Sorry, this date is not recognized", Message.ERROR);
				retValue = defaultValue;
			}
		}
		return retValue;
	}

	public java.util.Date filterTimeAsDate(String data, String fieldName) {
		java.util.Date retVal = null;
		if (ObjectUtil.isBlank(data)) {
			processErrorBlankField(data, fieldName, Message.ERROR);
		} else {
			retVal = filterTimeAsDate(data, fieldName, null);
		}
		return retVal;
	}

	/**
	 * Filter of date field. The accepted formats are listed in the
	 * acceptedDateFormats constant.
	 * 
	 * @param data
	 *            The data containing date.
	 * @param fieldName
	 *            FIELD_... to identify the areas on the error message.
	 * @param defaultValue
	 *            returned if the data is blank or not recognized.
	 * @return the filtered date or the default value if the provided date is
	 *         blank.
	 */
	public Time filterTime(String data, String fieldName,
			Date defaultValue) {
		java.util.Date retVal = filterTimeAsDate(data, fieldName,
				defaultValue);
		if (retVal == null)
			return null;
		return new Time(retVal.getTime());
	}

	/**
	 * Filter of date field. The accepted formats are listed in the
	 * acceptedDateFormats constant.
	 * 
	 * @param data
	 *            The data containing date.
	 * @param fieldName
	 *            FIELD_... to identify the areas on the error message.
	 * @return the filtered date or null if the provided date is blank.
	 */
	public Time filterTime(String data, String fieldName) {
		Time retVal = null;
		if (ObjectUtil.isBlank(data)) {
			processErrorBlankField(data, fieldName, Message.ERROR);
		} else {
			retVal = filterTime(data, fieldName, null);
		}
		return retVal;
	}

	/**
	 * Filter a simple character. We accept the following value in this manner:
	 * <li>1 character only after trimming
	 * <li>the character is turned into uppercase
	 * 
	 * @param fieldName
	 *            a defaul FIELD_... to report about. May be null
	 * @param defaultValue
	 *            not used.
	 * @return the uppercase character, or null if data is blank or contains
	 *         more than one character.
	 */
	public Character filterCharacter(String data, String fieldName,
			Character defaultValue) {
		// defaultValue is never returned. Blank data gives null with an error.
		if (ObjectUtil.isBlank(data)) {
			processError(data, fieldName, "Character cannot be blank",
					Message.ERROR);
			return null;
		}

		// The data is trimmed and uppercased, so " a " gives 'A'.
		data = data.trim().toUpperCase();

		if (data.length() != 1) {
			processError(data, fieldName,
					"Character must be one character only", Message.ERROR);
			return null;
		}

		char type = data.charAt(0);
		return new Character(type);
	}

	protected Double filterDouble(String data, String fieldName,
			Double defaultValue, int severity) {
		data = StringUtil.tidy(data);
		if (ObjectUtil.isBlank(data)) {
			return defaultValue;
		}
		// Thousands separators and spaces are dropped, so "1,234.5" parses as 1234.5. "N" on its
		// own is read as zero.
		data = data.replaceAll("[, ]", "");

		Double retVal = defaultValue;

		try {
			if (data.equalsIgnoreCase("N"))
				retVal = new Double(0);
			else
				retVal = new Double(data);
		} catch (Exception e) {
			processError(data, fieldName, "This is not a number", severity);
		}
		return retVal;
	}

	protected Double filterDoubleWithRange(String data,
			String fieldName, Double defaultValue, double lowerBound,
			double topBound, int severity) {
		Double retVal = filterDouble(data, fieldName, defaultValue,
				severity);
		// An out-of-range value is still returned after the error is reported.
		if (retVal != null && (retVal > topBound || retVal < lowerBound)) {
			processError(data, fieldName,
					"This field is not in range, should be [" + lowerBound
							+ " - " + topBound + "]", severity);
		}
		return retVal;
	}

	public Double filterNonNegativeDouble(String data, String fieldName,
			Double defaultValue) {
		return filterDoubleWithRange(data, fieldName, defaultValue, 0,
				Double.MAX_VALUE, Message.ERROR);
	}

	protected Double filterDouble(String data, String fieldName, int severity) {
		// The null literal selects the public Double overload, so a bad number is reported at
		// ERROR here and only the blank-field error uses the given severity.
		Double retVal = filterDouble(data, fieldName, null);
		if (retVal == null) {
			processErrorBlankField(data, fieldName, severity);
		}
		return retVal;
	}

	/**
	 * @param data
	 *            the string to be converted
	 * @param fieldName
	 *            field to identify the errors
	 * @param defaultValue
	 *            a default value for this field in case of blank or not a
	 *            number.
	 * @return the double value or the default value.
	 */
	public Double filterDouble(String data, String fieldName, Double defaultValue) {
		return filterDouble(data, fieldName, defaultValue, Message.ERROR);
	}

	public Double filterDouble(String data, String fieldName) {
		return filterDouble(data, fieldName, Message.ERROR);
	}

	protected Integer filterInteger(String data, String fieldName,
			Integer defaultValue, int severity) {
		Double doubleValue = filterDouble(data, fieldName,
				defaultValue == null ? null : new Double(defaultValue
						.doubleValue()), severity);
		// Blank or unparseable input leaves the caller's default in place.
		Integer retVal = defaultValue;
		if (doubleValue != null) {
			retVal = new Integer(doubleValue.intValue());
			// The double is truncated to an int, and any change counts as an error, but the
			// truncated value is still returned. For example "3.7" gives 3 with an error.
			// "3000000000" saturates to 2147483647, which also fails this check.
			if (retVal.doubleValue() != doubleValue.doubleValue()) {
				processError(data, fieldName, "This is not an integer",
						severity);
			}
		}
		return retVal;
	}

	protected Integer filterInteger(String data, String fieldName,
			int severity) {
		Integer retVal = filterInteger(data, fieldName, null, severity);
		if (retVal == null) {
			processErrorBlankField(data, fieldName, severity);
		}

		return retVal;
	}

	public Integer filterInteger(String data, String fieldName) {
		return filterInteger(data, fieldName, Message.ERROR);
	}

	/**
	 * @param data
	 *            the integer to be converted.
	 * @param fieldName
	 *            field to identify the error.
	 * @param defaultValue
	 *            a default value if data is blank.
	 * @return the integer if data is convertable, otherwise generate an error.
	 */
	public Integer filterInteger(String data, String fieldName,
			Integer defaultValue) {
		return filterInteger(data, fieldName, defaultValue, Message.ERROR);
	}

	protected Integer filterIntegerWithRange(String data,
			String fieldName, Integer defaultValue, int lowerBound,
			int topBound, int severity) {

		Integer integer = filterInteger(data, fieldName, defaultValue,
				severity);
		if (integer != null
				&& (integer.intValue() < lowerBound || integer.intValue() > topBound)) {
			processError(data, fieldName,
					"This field is not in range, should be [" + lowerBound
							+ "-" + topBound + "]", severity);
		}
		return integer;
	}

	protected Integer filterIntegerWithRange(String data,
			String fieldName, int lowerBound, int topBound, int severity) {
		Integer retVal = null;
		if (ObjectUtil.isBlank(data)) {
			// The blank error is always reported as ERROR, whatever severity is passed.
			processErrorBlankField(data, fieldName, Message.ERROR);
		} else {
			retVal = filterIntegerWithRange(data, fieldName, null, lowerBound,
					topBound, severity);
		}
		return retVal;

	}

	public Integer filterPositiveInteger(String data, String fieldName) {
		return filterIntegerWithRange(data, fieldName, 1, Integer.MAX_VALUE,
				Message.ERROR);
	}

	public Integer filterNonNegativeInteger(String data, String fieldName,
			Integer defaultValue) {
		return filterIntegerWithRange(data, fieldName, defaultValue, 0,
				Integer.MAX_VALUE, Message.ERROR);
	}

	public Integer filterNonNegativeInteger(String data, String fieldName) {
		return filterIntegerWithRange(data, fieldName, 0, Integer.MAX_VALUE,
				Message.ERROR);
	}

	public Integer filterPositiveInteger(String data, String fieldName,
			Integer defaultValue) {

		// Data accepted by ObjectUtil.isBlankOr0 returns the default before the range check, so it
		// never reports a range error.
		if (ObjectUtil.isBlankOr0(data)) {
			return defaultValue;
		}
		return filterIntegerWithRange(data, fieldName, defaultValue, 1,
				Integer.MAX_VALUE, Message.ERROR);
	}

	/**
	 * @param data
	 *            the long to be converted.
	 * @param fieldName
	 *            field to identif the error.
	 * @return the long if data is convertable, otherwise generate an error and
	 *         return null.
	 */
	public Long filterLong(String data, String fieldName) {
		data = StringUtil.tidy(data);
		if (ObjectUtil.isBlank(data)) {
			return null;
		}
		data = data.replaceAll("[, ]", "");

		Long retVal = null;

		try {
			// Only whole numbers parse. A value such as "1.5" is an error, and the result is null.
			if (data.equalsIgnoreCase("N"))
				retVal = new Long(0);
			else
				retVal = new Long(data);
		} catch (Exception e) {
			processError(data, fieldName,
					"This is not a number to convert to Long ", Message.ERROR);
		}
		return retVal;
	}

	/**
	 * @param data
	 *            the long to be converted.
	 * @param fieldName
	 *            field to identif the error.
	 * @return the long if data is convertable, otherwise generate an error and
	 *         return null.
	 */
	public Long filterLong(String data, String fieldName, Long defaultValue) {
		// The blank check happens before tidying. Data that tidies to empty reaches filterLong and
		// returns null, not the default.
		if (ObjectUtil.isBlank(data)) {
			return defaultValue;
		}
		return filterLong(data, fieldName);
	}

	/**
	 * @param data
	 *            the integer to be converted.
	 * @param fieldName
	 *            field to identif the error.
	 * @return the short integer if data is convertable, otherwise generate an
	 *         error and return null.
	 */
	public Short filterShort(String data, String fieldName) {
		Integer value = filterInteger(data, fieldName, Message.ERROR);
		if (value == null) {
			return null;
		}

		Short retVal = new Short(value.shortValue());

		// A narrowing change means the value does not fit in a short. For example "40000" becomes
		// -25536 and is returned with an error.
		if (retVal.intValue() != value.intValue()) {
			processError(data, fieldName, "This is not a short integer",
					Message.ERROR);
		}

		return retVal;
	}

	/**
	 * @param data
	 *            the string to be converted.
	 * @param fieldName
	 *            field to identif the error.
	 * @param defaultValue
	 *            returned if data is blank.
	 * @return the short integer or the default value.
	 */
	public Short filterShort(String data, String fieldName,
			short defaultValue) {
		if (ObjectUtil.isBlank(data)) {
			return defaultValue;
		}
		return filterShort(data, fieldName);
	}

	public String filterString(String data, String fieldName) {
		if (ObjectUtil.isBlank(data)) {
			processErrorBlankField(data, fieldName, Message.ERROR);
			// Blank data gives an empty string, not null.
			return EMPTY_STRING;
		}

		return StringUtil.tidy(data);
	}

	public String filterString(String data, String fieldName,
			String defaultValue) {
		// Data accepted by ObjectUtil.isBlankOr0 returns the default, and the blank error of the
		// two-argument form is never reached.
		if (ObjectUtil.isBlankOr0(data)) {
			return defaultValue;
		}

		return filterString(data, fieldName);
	}

	public String filterDayHour(String data, String fieldName,
			String defaultValue) {
		if (ObjectUtil.isBlankOr0(data)) {
			return defaultValue;
		}

		return filterDayHour(data, fieldName);
	}

	public String filterDayHour(String data, String fieldName) {
		data = StringUtil.tidy(data);

		if (ObjectUtil.isBlank(data)) {
			processErrorBlankField(data, fieldName, Message.ERROR);
		}

		// try to find h then the index extent to m if possible
		int indexOfH = data.indexOf("h");
		if (indexOfH == -1) {
			indexOfH = data.indexOf("H");
		}

		if (indexOfH == -1) {
			indexOfH = data.indexOf(":");
		}

		int indexOfM = data.indexOf("m");
		if (indexOfM == -1) {
			indexOfM = data.indexOf("M");
		}

		// The character before the 'm' is taken as the start of the AM/PM marker. For example, in
		// "2:15 pm" the 'm' is at 6, so the marker starts at 5. An 'm' at position 0, or none at
		// all, means there is no marker, and the minutes run to the end.
		if (indexOfM < 1) {
			// not found or at the start
			indexOfM = -1;
		} else {
			indexOfM--;
		}
		if (indexOfM == -1) {
			indexOfM = data.length();
		}

		String hourString;
		String minString;
		String modifierString = "";

		if (indexOfH == -1) {
			// must be a plain integer
			hourString = data.substring(0, indexOfM);
			minString = "00";
		} else {
			hourString = data.substring(0, indexOfH);
			minString = data.substring(indexOfH + 1, indexOfM);
		}

		if (indexOfM != -1) {
			modifierString = data.substring(indexOfM);
		}

		modifierString = modifierString.trim().toUpperCase();
		hourString = hourString.trim();
		minString = minString.trim();

		if (!ObjectUtil.isBlank(minString) && minString.length() != 2) {
			processError(data, fieldName,
					"The minutes must have two digits", Message.ERROR);
		}

		int hour = 0;
		int min = 0;

		if (modifierString.equals("AM")) {
			// 12 AM is midnight: "12:15 am" gives "00h15".
			hour = filterIntegerWithRange(hourString, fieldName, 0, 1, 12,
					Message.ERROR).intValue() % 12;
		} else if (modifierString.equals("PM")) {
			// The 12-hour value is shifted by 12 for PM, 12 PM staying noon. For example "2:15 pm"
			// gives "14h15" and "12:15 pm" "12h15".
			hour = filterIntegerWithRange(hourString, fieldName, 0, 1, 12,
					Message.ERROR).intValue() % 12 + 12;
		} else if (modifierString.equals("")) {
			hour = filterIntegerWithRange(hourString, fieldName, 0, 0, 23,
					Message.ERROR).intValue();
		} else {
			processError(data, fieldName,
					"Expected AM or PM or blank instead of " + modifierString,
					Message.ERROR);
		}

		min = filterIntegerWithRange(minString, fieldName, 0, 0, 59,
				Message.ERROR).intValue();

		// Hours and minutes are zero-padded to two digits around "h". For example 9 and 5 give
		// "09h05".
		return "" + (hour < 10 ? "0" + hour : "" + hour) + "h"
				+ (min < 10 ? "0" + min : "" + min);

	}

	public Time filterDayTime(String data, String fieldName,
			Time defaultValue) {
		if (ObjectUtil.isBlankOr0(data)) {
			return defaultValue;
		}

		return filterDayTime(data, fieldName);
	}

	public Time filterDayTime(String data, String fieldName) {
		data = StringUtil.tidy(data);
		if (ObjectUtil.isBlank(data)) {
			processErrorBlankField(data, fieldName, Message.ERROR);
		}
		Time dayTime = null;
		data = data.toLowerCase();
		boolean am = false;
		// The marker must appear after position 0. A string that starts with it is not recognised.
		if (data.indexOf("am") > 0) {
			am = true;
		} else if (data.indexOf("pm") > 0) {
			am = false;
		} else {
			processError(data, fieldName,
					"Incorrect time format, please use time picker to choose time",
					Message.ERROR);
		}

		int minuteSeperator = data.indexOf(":");
		if (minuteSeperator < 1) {
			processError(data, fieldName,
					"Incorrect time format, please use time picker to choose time",
					Message.ERROR);
			return dayTime;
		}

		try {
			int hours = Integer.parseInt(data.substring(0, minuteSeperator));
			// The minutes are exactly the two characters after the colon. For example "9:05 pm"
			// gives hours 9 and minutes 5, which become "21:05:00".
			int minutes = Integer.parseInt(data.substring(
					minuteSeperator + 1, minuteSeperator + 3));

			/* Sanity checks on hours and minutes */
			if (am && hours > 12 || hours < 0 || !am
					&& (hours < 1 || hours > 12)) {
				processError(
						data,
						fieldName,
						"Incorrect hour format, please use time picker to choose time",
						Message.ERROR);
			}
			if (minutes < 0 || minutes > 59) {
				processError(data, fieldName,
						"Incorrect minute format, please use time picker to choose time",
						Message.ERROR);
			}

			// 12 AM is midnight and 12 PM noon: "12:30 am" gives 00:30 and "12:30 pm" 12:30.
			hours = hours % 12;
			if (!am)
				hours = hours + 12;
			DecimalFormat decimalFormat = new DecimalFormat("00");
			dayTime = Time.valueOf("" + decimalFormat.format(hours) + ":"
					+ decimalFormat.format(minutes) + ":00");
		} catch (NumberFormatException | IndexOutOfBoundsException nfe) {
			logger.error(nfe.getMessage(), nfe);
			processError(data, fieldName,
					"Incorrect time format, please use time picker to choose time",
					Message.ERROR);
		}
		return dayTime;
	}
}
