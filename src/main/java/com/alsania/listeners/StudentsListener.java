/*
 * Single callback carrying the outcome, the Student entries as an ArrayList and an int code.
 */
package com.alsania.listeners;

import com.alsania.models.Student;

import java.util.ArrayList;

/** Receives the students loaded for the signed-in parent, with the result code. */
public interface StudentsListener {
    void onStudentsLoaded(boolean isSuccess, ArrayList<Student> students, int result);
}
