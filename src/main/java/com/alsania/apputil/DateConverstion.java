/*
 * Converts a date string from "dd-MMM-yyyy" with US month names to "yyyy-MM-dd", keeping the
 * latest result in one static field.
 */
package com.alsania.apputil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverstion {

	/**
	 * Holds the result of the most recent call; every call sets it, to null when parsing fails.
	 */
	static String formatDate;

	/**
	 * Converts "dd-MMM-yyyy" to "yyyy-MM-dd", e.g. "05-Mar-2020" to "2020-03-05". On a parse
	 * failure it returns null.
	 */
	public static String dateConverstion(String strDate)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
		SimpleDateFormat formatterNew = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Date date = null;
		try {
			date = formatter.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			formatDate = null;
		}
		if (date != null) {
			formatDate = formatterNew.format(date);
		}
		return formatDate;
	}
	
}
