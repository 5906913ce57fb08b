package com.cydavan.util;

import java.util.Calendar;

/**
 * Units of time for date arithmetic, each mapped to the Calendar field that Calendar.add steps.
 */
public enum DateInterval {
	SECOND(Calendar.SECOND),
	MINUTE(Calendar.MINUTE),
	HOUR(Calendar.HOUR_OF_DAY),
	DAY(Calendar.DAY_OF_MONTH),
	WEEK(Calendar.WEEK_OF_YEAR),
	MONTH(Calendar.MONTH),
	YEAR(Calendar.YEAR);

	private final int calendarInterval;

	private DateInterval(final int calendarInterval) {
		this.calendarInterval = calendarInterval;
	}

	/**
	 * The Calendar field for this unit, as taken by Calendar.add.
	 * 
	 * @return The Calendar field constant.
	 */
	public int getCalendarInterval() {
		return calendarInterval;
	}
}
