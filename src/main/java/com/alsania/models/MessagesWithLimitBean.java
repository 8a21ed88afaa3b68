/*
 * The short constructor sets the immutable message fields, and the long constructor calls it first
 * and then adds the sent id and year. Only template name, date, time and message have getters.
 */
package com.alsania.models;

import java.io.Serializable;

/** One message of a paged message list. Serializable so the full-message screen gets it as an Intent extra. */
public class MessagesWithLimitBean implements Serializable {

    private final String mPersonId;
    private final String mMessageKey;
    private final String mTemplateName;
    private final String mDate;
    private final String mTime;
    private final String mReadStatus;
    private final String mMessage;
    private final String mTimeAgo;
    /**
     * Not final because only the long constructor sets it; when the short constructor is used,
     * SentId and Year stay null.
     */
    private String mSentId;
    private String mYear;

    public MessagesWithLimitBean(String personId, String messageKey, String templateName, String date, String time,
                                 String readStatus, String message, String timeAgo) {
        mPersonId = personId;
        mMessageKey = messageKey;
        mTemplateName = templateName;
        mDate = date;
        mTime = time;
        mReadStatus = readStatus;
        mMessage = message;
        mTimeAgo = timeAgo;
    }

    /**
     * The first argument fills the same field that personId fills in the short constructor.
     */
    public MessagesWithLimitBean(String studentId, String messageKey, String templateName, String date, String time,
                                 String readStatus, String message, String timeAgo, String sentId, String year) {
        // Must come first, because Java requires a this(...) call to be the first statement; it
        // assigns all eight final fields.
        this(studentId, messageKey, templateName, date, time, readStatus, message, timeAgo);
        mSentId = sentId;
        mYear = year;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    public String getMessage() {
        return mMessage;
    }
}
