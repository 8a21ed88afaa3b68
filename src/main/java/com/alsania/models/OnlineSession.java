/*
 * Holds one online class as eight immutable strings set by the constructor. Date, times, class
 * name, subject and video URL have getters; class id and subject id are stored without one.
 */
package com.alsania.models;

/** One online class of a date: time window, class, subject and the meeting URL; the getters are for the class list rows. */
public class OnlineSession {

    private final String mDate;
    private final String mTimeFrom;
    private final String mTimeTo;
    private final String mClassName;
    private final String mClassId;
    private final String mSubjectId;
    private final String mSubject;
    private final String mVideoUrl;

    /**
     * Arguments go in field order: className comes before classId, and subjectId comes before
     * subject, so neighbouring strings are easy to swap.
     */
    public OnlineSession(String date, String timeFrom, String timeTo, String className, String classId, String subjectId,
                         String subject, String videoUrl) {
        mDate = date;
        mTimeFrom = timeFrom;
        mTimeTo = timeTo;
        mClassName = className;
        mClassId = classId;
        mSubjectId = subjectId;
        mSubject = subject;
        mVideoUrl = videoUrl;
    }

    public String getDate() {
        return mDate;
    }

    public String getTimeFrom() {
        return mTimeFrom;
    }

    public String getTimeTo() {
        return mTimeTo;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }
}
