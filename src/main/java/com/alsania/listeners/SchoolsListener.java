/*
 * Single callback carrying the outcome, the School entries as an ArrayList and an int code.
 */
package com.alsania.listeners;

import com.alsania.models.School;

import java.util.ArrayList;

/** Receives the list of schools loaded from the server, with its result code. */
public interface SchoolsListener {
    void onSchoolsLoaded(boolean isSuccess, ArrayList<School> schools, int result);
}
