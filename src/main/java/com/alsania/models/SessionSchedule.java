/*
 * Immutable record of one scheduled session (date, class, subject, session name, times and staff),
 * all strings set by the constructor.
 */
package com.alsania.models;

/** One scheduled session of a class on a date. */
public class SessionSchedule {

    private final String mDate;
    private final String mClassName;
    private final String mSubjectName;
    private final String mSessionName;
    private final String mSessionFrom;
    private final String mSessionTo;
    private final String mStaffName;

    /**
     * Arguments go in field order; className is stored but has no getter, while the other six
     * fields do.
     */
    public SessionSchedule(String date, String className, String subjectName, String sessionName, String sessionFrom,
                           String sessionTo, String staffName) {
        mDate = date;
        mClassName = className;
        mSubjectName = subjectName;
        mSessionName = sessionName;
        mSessionFrom = sessionFrom;
        mSessionTo = sessionTo;
        mStaffName = staffName;
    }

    public String getDate() {
        return mDate;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public String getSessionName() {
        return mSessionName;
    }

    /**
     * Start and end times stay strings, and nothing checks their order.
     */
    public String getSessionFrom() {
        return mSessionFrom;
    }

    public String getSessionTo() {
        return mSessionTo;
    }

    public String getStaffName() {
        return mStaffName;
    }
}
