/*
 * A plain holder of a date string and its event text; the static list is process-wide and mutable,
 * so every caller sees and changes the same events.
 */
package com.alsania.apputil;

import java.util.ArrayList;

/**
 * One school event shown on the calendar grid. date_collection_arr holds the events of the month
 * on screen; CalendarAdapter reads it to mark the days that have an event.
 */
public class CalendarCollection {

    public static ArrayList<CalendarCollection> date_collection_arr = new ArrayList<>();

    public String date = "";
    public String event_message = "";

    public CalendarCollection(String date, String event_message) {
        this.date = date;
        this.event_message = event_message;
    }
}
