/*
 * Holds one session's fixed details from the constructor, plus two values set later: the
 * attendance status and whether to show it.
 */
package com.alsania.models;

/** One online session of a day and the student's attendance in it (shown only when ShouldShowAttendance). */
public class SessionAttendance {

    private final String mSubjectName;
    private final String mSessionName;
    private final String mSessionFrom;
    private final String mSessionTo;
    private final String mStaffName;
    /**
     * Null until setAttendanceStatus is called.
     */
    private String mAttendanceStatus;
    /**
     * Starts false, so attendance stays hidden until setShouldShowAttendance(true) is called.
     */
    private boolean mShouldShowAttendance;

    /**
     * Takes subject, session name, start and end times, and staff name; the times are plain
     * strings.
     */
    public SessionAttendance(String subjectName, String sessionName, String sessionFrom, String sessionTo, String staffName) {
        mSubjectName = subjectName;
        mSessionName = sessionName;
        mSessionFrom = sessionFrom;
        mSessionTo = sessionTo;
        mStaffName = staffName;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public String getSessionName() {
        return mSessionName;
    }

    public String getSessionFrom() {
        return mSessionFrom;
    }

    public String getSessionTo() {
        return mSessionTo;
    }

    public String getStaffName() {
        return mStaffName;
    }

    public String getAttendanceStatus() {
        return mAttendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        mAttendanceStatus = attendanceStatus;
    }

    /**
     * Returns the flag alone; it does not depend on whether a status has been set.
     */
    public boolean isShouldShowAttendance() {
        return mShouldShowAttendance;
    }

    public void setShouldShowAttendance(boolean shouldShowAttendance) {
        mShouldShowAttendance = shouldShowAttendance;
    }
}
