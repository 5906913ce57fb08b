/*
 * Picks which of three fixed patterns DateHandler uses to format or parse a date.
 */
package com.cydavan.util;

public enum DateFormatType {
	DATETIME,
	DATE,
	TIME;
}
