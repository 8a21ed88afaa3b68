/*
 * Holds one forum discussion as nine immutable strings set by the constructor. Every field except
 * Id has a getter, including author name and photo, subject, message, creation time and the two
 * counts.
 */
package com.alsania.models;

import java.io.Serializable;

/** One discussion of a Moodle forum. Serializable: it is an Intent extra ("discussion"). */
public class MoodleDiscussion implements Serializable {

    private final String mId;
    private final String mDiscussionId;
    private final String mUserName;
    private final String mUserPhoto;
    private final String mSubject;
    private final String mMessage;
    private final String mCreatedOn;
    /**
     * The discussion and reply counts are kept as strings, so callers that need numbers must parse
     * them and handle non-numeric values themselves.
     */
    private final String mNoOfDiscussion;
    private final String mNoOfReply;

    /**
     * Arguments go in field order; the first, id, is stored apart from discussionId and has no
     * getter.
     */
    public MoodleDiscussion(String id, String discussionId, String userName, String userPhoto, String subject,
                            String message, String createdOn, String noOfDiscussion, String noOfReply) {
        mId = id;
        mDiscussionId = discussionId;
        mUserName = userName;
        mUserPhoto = userPhoto;
        mSubject = subject;
        mMessage = message;
        mCreatedOn = createdOn;
        mNoOfDiscussion = noOfDiscussion;
        mNoOfReply = noOfReply;
    }

    public String getDiscussionId() {
        return mDiscussionId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCreatedOn() {
        return mCreatedOn;
    }

    public String getNoOfDiscussion() {
        return mNoOfDiscussion;
    }

    public String getNoOfReply() {
        return mNoOfReply;
    }
}
