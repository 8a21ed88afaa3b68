/*
 * Single-method callback in which all three attendance lists arrive together in one call, beside a
 * success flag and an int result code.
 */
package com.alsania.offline.listeners;

import com.alsania.models.LateComing;
import com.alsania.models.Leave;
import com.alsania.models.WorkingDays;

import java.util.ArrayList;

/** Receives the attendance downloaded for offline use: leaves, late comings and working-day totals, with the result code. */
public interface OfflineAttendanceListener {
    void onOfflineAttendanceLoaded(boolean isSuccess, ArrayList<Leave> leaves, ArrayList<LateComing> lateComings, ArrayList<WorkingDays> workingDays, int result);
}
