/*
 * Lets a date label sit in the session list: the label is kept in mHeader and also passed as the
 * superclass's first constructor argument, with the rest null.
 */
package com.alsania.models;

/**
 * The date header row placed before that date's sessions in the schedule list. It extends SessionSchedule
 * because the list is typed List&lt;SessionSchedule&gt; and told apart with instanceof; as a schedule it
 * carries only its date.
 */
public class SessionScheduleHeader extends SessionSchedule {

    private final String mHeader;

    public SessionScheduleHeader(String header) {
        super(header, null, null, null, null, null, null);
        mHeader = header;
    }

    public String getHeader() {
        return mHeader;
    }
}
