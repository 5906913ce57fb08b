package com.cydavan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This is an all static class for converting date objects.
 * 
 * @see java.util.Date
 */
public class DateHandler {

	private static final String DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	private static final String TIME_FORMAT = "HH:mm:ss";

	/**
	 * This method will take in a Date object, and convert it into the specified
	 * format.
	 * 
	 * @param input The Date to be formatted.
	 * @param dateFormatType The DateFormatType indicating the desired format.
	 * @return A string containing the formatted date.
	 */
	public static String format(Date input, DateFormatType dateFormatType) {
		SimpleDateFormat formatter = null;
		// A new formatter is built per call because SimpleDateFormat is not thread-safe and these
		// methods are static. No current constant reaches the default branch.
		switch (dateFormatType) {
			case DATETIME:
				formatter = new SimpleDateFormat(DATETIME_FORMAT);
				break;
			case DATE:
				formatter = new SimpleDateFormat(DATE_FORMAT);
				break;
			case TIME:
				formatter = new SimpleDateFormat(TIME_FORMAT);
				break;
			default:
				formatter = new SimpleDateFormat();
				break;
		}

		return formatter.format(input);
	}

	/**
	 * This method will return a Date object based on a string input, and a format.
	 * 
	 * @param input The string that contains the date.
	 * @param dateFormatType The DateFormatType indicating the input format.
	 * @return A Date object converted from the string.
	 * @throws RuntimeException If the specified format doesn't match the provided
	 *           value.
	 */
	public static Date parse(String input, DateFormatType dateFormatType) {
		SimpleDateFormat formatter = null;
		switch (dateFormatType) {
			case DATETIME:
				formatter = new SimpleDateFormat(DATETIME_FORMAT);
				break;
			case DATE:
				formatter = new SimpleDateFormat(DATE_FORMAT);
				break;
			case TIME:
				formatter = new SimpleDateFormat(TIME_FORMAT);
				break;
			default:
				formatter = new SimpleDateFormat();
				break;
		}
		try {
			// Parsing may stop before the end of the input, so trailing text is ignored. A TIME
			// parse yields a Date on 1 January 1970 in the default time zone.
			return formatter.parse(input);
		} catch (ParseException parseException) {
			throw new RuntimeException(parseException.getMessage());
		}
	}

	/**
	 * This method will attempt to parse a string as a datetime, then date, then
	 * time, then with the default format.
	 * 
	 * @param input String containing the (presumed) date string.
	 * @return The parsed Date.
	 * @throws RuntimeException If input is unable to be parsed with any of the
	 *           formats.
	 */
	public static Date parse(String input) {
		// Order matters: DATE would accept a full datetime string and drop its time, so DATETIME
		// is tried first. Only the last failure's message is reported.
		SimpleDateFormat format = new SimpleDateFormat(DATETIME_FORMAT);
		try {
			return format.parse(input);
		} catch (ParseException datetimeFailure) {
			try {
				format = new SimpleDateFormat(DATE_FORMAT);
				return format.parse(input);
			} catch (ParseException dateFailure) {
				format = new SimpleDateFormat(TIME_FORMAT);
				try {
					return format.parse(input);
				} catch (ParseException timeFailure) {
					try {
						return new SimpleDateFormat().parse(input);
					} catch (ParseException defaultFailure) {
						throw new RuntimeException(defaultFailure.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Retrieve the current datetime at the system.
	 * 
	 * @return The Date for the current date and time.
	 */
	public static Date getNow() {
		return new Date(Calendar.getInstance().getTimeInMillis());
	}

	/**
	 * Check to determine the later of the two dates is within the range starting
	 * from the earlier one, plus the number of DateIntervals.
	 * 
	 * @param date1 One date of the pair.
	 * @param date2 The other date of the pair.
	 * @param dateInterval The DateInterval unit of the range.
	 * @param intervalValue The length of the range.
	 * @return true if the later date is not after the end of the range.
	 */
	public static boolean withinRange(final Date date1, final Date date2, final DateInterval dateInterval, final int intervalValue) {

		Date earlierDate = date1;
		Date laterDate = date2;
		// The pair is sorted so callers may pass the dates in either order.
		if (date1.getTime() > date2.getTime()) {
			earlierDate = date2;
			laterDate = date1;
		}

		Calendar calEndOfRange = new GregorianCalendar();
		calEndOfRange.setTimeInMillis(earlierDate.getTime());
		// This uses calendar arithmetic in the default time zone, clamped at month ends. If the
		// interval maps to Calendar.MONTH, 31 January plus one gives 28 February, or 29 in a leap
		// year.
		calEndOfRange.add(dateInterval.getCalendarInterval(), intervalValue);
		Date dateEndOfRange = new Date(calEndOfRange.getTimeInMillis());

		// The end is inclusive, so a later date exactly at it counts as within range.
		return laterDate.getTime() <= dateEndOfRange.getTime();

	}

}
