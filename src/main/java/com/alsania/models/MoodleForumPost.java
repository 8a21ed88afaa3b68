/*
 * Holds one post as immutable strings plus a mutable reply list, so posts can be linked into a
 * tree: a post's replies are other MoodleForumPost objects, each of which may carry its own list.
 */
package com.alsania.models;

import java.util.List;

/** One post of a Moodle discussion; ReplyList holds the posts whose parent is this one. */
public class MoodleForumPost {

    private final String mDiscussionId;
    private final String mPostId;
    private final String mParentId;
    private final String mAuthorId;
    private final String mUserName;
    private final String mUserImage;
    private final String mSubject;
    private final String mMessage;
    private final String mCreated;
    private final String mCanReply;
    /**
     * Null until setReplyList is called; nothing here checks that each reply's ParentId matches
     * this PostId.
     */
    private List<MoodleForumPost> mReplyList;

    /**
     * All ten values are stored as given; flags such as canReply stay strings and are not turned
     * into booleans.
     */
    public MoodleForumPost(String discussionId, String postId, String parentId, String authorId, String userName,
                           String userImage, String subject, String message, String created, String canReply) {
        mDiscussionId = discussionId;
        mPostId = postId;
        mParentId = parentId;
        mAuthorId = authorId;
        mUserName = userName;
        mUserImage = userImage;
        mSubject = subject;
        mMessage = message;
        mCreated = created;
        mCanReply = canReply;
    }

    public String getPostId() {
        return mPostId;
    }

    /**
     * Returns the id of the post this one answers, which is the key for placing it under its
     * parent.
     */
    public String getParentId() {
        return mParentId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserImage() {
        return mUserImage;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCreated() {
        return mCreated;
    }

    public List<MoodleForumPost> getReplyList() {
        return mReplyList;
    }

    public void setReplyList(List<MoodleForumPost> replyList) {
        mReplyList = replyList;
    }
}
