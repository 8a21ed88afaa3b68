/*
 * Holds one locally stored message as mutable fields: id, text, date, school code and user id as
 * strings, and the read status as an int. It can be built empty and filled by setters, or filled
 * at once by the full constructor.
 */
package com.alsania.models;

/** One message of a user as stored in the local database; MessageReadStatus is the stored Status column. */
public class Messages {

    private String mMessageId;
    private String mMessage;
    private String mMessageDate;
    /**
     * Kept as an int, unlike the string read status of MessagesWithLimitBean; this class does not
     * check the values it takes from the stored column.
     */
    private int mMessageReadStatus;
    private String mSchoolCode;
    private String mUserId;

    /**
     * Leaves the strings null and the read status at 0 until they are set.
     */
    public Messages() {
    }

    public Messages(String messageId, String message, String messageDate, int readStatus, String schoolCode, String userId) {
        mMessageId = messageId;
        mMessage = message;
        mMessageDate = messageDate;
        mMessageReadStatus = readStatus;
        mSchoolCode = schoolCode;
        mUserId = userId;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessageDate() {
        return mMessageDate;
    }

    public void setMessageDate(String messageDate) {
        mMessageDate = messageDate;
    }

    public int getMessageReadStatus() {
        return mMessageReadStatus;
    }

    public void setMessageReadStatus(int messageReadStatus) {
        mMessageReadStatus = messageReadStatus;
    }

    public String getSchoolCode() {
        return mSchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        mSchoolCode = schoolCode;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
