/*
 * Holds one student as immutable fields and moves them into and out of a Parcel. writeToParcel
 * writes the seven fields and the Parcel constructor reads them back in the same order, so the two
 * must change together.
 */
package com.alsania.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One student registered to a mobile number, offered on the OTP screen. Parcelable so the list rides in the Intent's Bundle. */
public class OtpStudentDetails implements Parcelable {

    private final int mStuId;
    private final String mStuAdmissionId;
    private final String mStuImage;
    private final String mStuName;
    private final String mStuClass;
    private final int mStuClassId;
    private final String mStuMobile;

    public OtpStudentDetails(int stuId, String stuAdmissionId, String stuImage, String stuName, String stuClass,
                             int stuClassId, String stuMobile) {
        mStuId = stuId;
        mStuAdmissionId = stuAdmissionId;
        mStuImage = stuImage;
        mStuName = stuName;
        mStuClass = stuClass;
        mStuClassId = stuClassId;
        mStuMobile = stuMobile;
    }

    /**
     * Reads in write order: int id, admission id, image, name, class, int class id, mobile.
     * Reading a field out of turn shifts every later value.
     */
    protected OtpStudentDetails(Parcel in) {
        mStuId = in.readInt();
        mStuAdmissionId = in.readString();
        mStuImage = in.readString();
        mStuName = in.readString();
        mStuClass = in.readString();
        mStuClassId = in.readInt();
        mStuMobile = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild objects
     * and arrays from a Parcel.
     */
    public static final Creator<OtpStudentDetails> CREATOR = new Creator<OtpStudentDetails>() {
        @Override
        public OtpStudentDetails createFromParcel(Parcel in) {
            return new OtpStudentDetails(in);
        }

        @Override
        public OtpStudentDetails[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new OtpStudentDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids are written as ints, so they must be read back with readInt at the same
        // positions.
        dest.writeInt(mStuId);
        dest.writeString(mStuAdmissionId);
        dest.writeString(mStuImage);
        dest.writeString(mStuName);
        dest.writeString(mStuClass);
        dest.writeInt(mStuClassId);
        dest.writeString(mStuMobile);
    }

    public int getStuId() {
        return mStuId;
    }

    public String getStuAdmissionId() {
        return mStuAdmissionId;
    }

    public String getStuImage() {
        return mStuImage;
    }

    public String getStuName() {
        return mStuName;
    }

    public String getStuClass() {
        return mStuClass;
    }

    public int getStuClassId() {
        return mStuClassId;
    }

    public String getStuMobile() {
        return mStuMobile;
    }
}
