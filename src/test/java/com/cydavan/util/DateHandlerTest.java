/*
 * Checks DateHandler's formatting, parsing and range test against dates built by the local helper
 * in the default time zone, so the expected values match whatever zone the tests run in. Parsing
 * is tried both with a named DateFormatType and with the form that tries each format in turn, and
 * every failure must arrive as a RuntimeException.
 */
package com.cydavan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateHandlerTest {

	/**
	 * The month is zero-based as in GregorianCalendar, which is why callers pass Calendar
	 * constants.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
	}

	@Test
	public void formatsEachType() {
		Date date = date(2026, Calendar.DECEMBER, 11, 14, 5, 9);
		assertEquals("2026-12-11T14:05:09", DateHandler.format(date, DateFormatType.DATETIME));
		assertEquals("2026-12-11", DateHandler.format(date, DateFormatType.DATE));
		assertEquals("14:05:09", DateHandler.format(date, DateFormatType.TIME));
	}

	@Test
	public void parsesNamedFormatAndRejectsAnother() {
		assertEquals(date(2026, Calendar.DECEMBER, 11, 14, 5, 9), DateHandler.parse("2026-12-11T14:05:09", DateFormatType.DATETIME));
		assertEquals(date(2026, Calendar.DECEMBER, 11, 0, 0, 0), DateHandler.parse("2026-12-11", DateFormatType.DATE));
		// Time-only text lands on the epoch day, 1 January 1970, in local time.
		assertEquals(date(1970, Calendar.JANUARY, 1, 14, 5, 9), DateHandler.parse("14:05:09", DateFormatType.TIME));
		try {
			// A named type is strict, so time text does not parse as a DATE.
			DateHandler.parse("14:05:09", DateFormatType.DATE);
			fail("time text parsed as a date");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void parseTriesEachFormatInTurn() {
		assertEquals(date(2026, Calendar.DECEMBER, 11, 14, 5, 9), DateHandler.parse("2026-12-11T14:05:09"));
		assertEquals(date(2026, Calendar.DECEMBER, 11, 0, 0, 0), DateHandler.parse("2026-12-11"));
		assertEquals(date(1970, Calendar.JANUARY, 1, 14, 5, 9), DateHandler.parse("14:05:09"));
		Date minute = date(2026, Calendar.DECEMBER, 11, 14, 5, 0);
		// This checks the fallback to the default SimpleDateFormat text, which carries no seconds,
		// so a whole minute is used.
		assertEquals(minute, DateHandler.parse(new SimpleDateFormat().format(minute)));
		try {
			DateHandler.parse("not a date");
			fail("text no format reads was parsed");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void getNowIsTheCurrentTime() {
		long before = System.currentTimeMillis();
		long now = DateHandler.getNow().getTime();
		assertTrue(before <= now && now <= System.currentTimeMillis());
	}

	@Test
	public void withinRangeIncludesTheEndInEitherOrder() {
		// Start is 10:00 on the 11th, so two days reach exactly 10:00 on the 13th, which counts,
		// while one second later does not.
		Date start = date(2026, Calendar.DECEMBER, 11, 10, 0, 0);
		Date end = date(2026, Calendar.DECEMBER, 13, 10, 0, 0);
		Date past = date(2026, Calendar.DECEMBER, 13, 10, 0, 1);
		assertTrue(DateHandler.withinRange(start, date(2026, Calendar.DECEMBER, 12, 23, 0, 0), DateInterval.DAY, 2));
		assertTrue(DateHandler.withinRange(start, end, DateInterval.DAY, 2));
		// The order of the two dates does not matter.
		assertTrue(DateHandler.withinRange(end, start, DateInterval.DAY, 2));
		assertFalse(DateHandler.withinRange(start, past, DateInterval.DAY, 2));
		assertFalse(DateHandler.withinRange(past, start, DateInterval.DAY, 2));
		// The same inclusive rule applies to hours, since 10:00 plus 3 hours is 13:00.
		assertTrue(DateHandler.withinRange(start, date(2026, Calendar.DECEMBER, 11, 13, 0, 0), DateInterval.HOUR, 3));
		assertFalse(DateHandler.withinRange(start, date(2026, Calendar.DECEMBER, 11, 13, 0, 1), DateInterval.HOUR, 3));
	}
}
