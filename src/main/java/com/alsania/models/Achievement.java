/*
 * The record is immutable: every field is set once in the constructor and read through getters
 * only. Nothing here rejects null or empty values, so a view must check each image path before
 * loading it.
 */
package com.alsania.models;

/** One achievement of a student, with up to two image URLs. */
public class Achievement {

    private final String mAchievementId;
    private final String mStudentName;
    private final String mClassName;
    private final String mStudentPhoto;
    private final String mStaffName;
    private final String mDescription;
    private final String mImagePath1;
    private final String mImagePath2;
    private final String mDate;

    /**
     * Arguments are stored as given, in the listed order; imageUrl1 and imageUrl2 land in
     * ImagePath1 and ImagePath2, so swapping them at a call site silently swaps the pictures.
     */
    public Achievement(String achievementId, String studentName, String className, String studentPhoto, String staffName,
                       String description, String imageUrl1, String imageUrl2, String date) {
        mAchievementId = achievementId;
        mStudentName = studentName;
        mClassName = className;
        mStudentPhoto = studentPhoto;
        mStaffName = staffName;
        mDescription = description;
        mImagePath1 = imageUrl1;
        mImagePath2 = imageUrl2;
        mDate = date;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDate() {
        return mDate;
    }

    public String getImagePath1() {
        return mImagePath1;
    }

    public String getImagePath2() {
        return mImagePath2;
    }
}
