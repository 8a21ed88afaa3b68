/*
 * Holds a user's account, identity, family-contact, class, school and payment details as plain
 * String fields plus an optional image byte array, with a getter and setter for each field. Two
 * positional constructors fill overlapping subsets of the fields. The longer one sets the father's
 * and mother's mobile numbers, the roll number and the school website, but not MobileNumber. The
 * shorter one sets MobileNumber but none of those four. Neither sets HasMultiHeadPayment,
 * moodleUsername, moodlePassword, paymentProvider or allowPartialPayment, so these stay null until
 * their setters run; implementing Serializable lets the whole object, image bytes included, go
 * through Java serialization.
 */
package com.alsania.models;

import java.io.Serializable;

public class UserClass implements Serializable{

	private String UserId;
	private String Username;
	private String Password;
	private String UserImageUrl;
	/**
	 * Starts null and stays null unless a constructor or setUserImage supplies bytes, so callers
	 * must be ready for a missing image alongside UserImageUrl.
	 */
	private byte [] UserImage=null;
	private String AdmissionNumber;
	private String Name;
	private String Gender;
	private String ClassNumber;
	private String FatherName;
	private String MotherName;
	private String MobileNumber;
	private String Address;
	private String ClassId;
	/**
	 * Kept as a String rather than a date type, so it is stored in whatever format the source
	 * gives, and any parsing or comparing is up to the caller.
	 */
	private String PrevSyncDt;
	private String SchoolCode;
	private String PaymentType;
	/**
	 * Flags such as this one, HasMultiHeadPayment and allowPartialPayment are Strings, not
	 * booleans, so callers compare text, and null means the flag was never set.
	 */
	private String HasPaymentPending;
	private String FatherMobileNumber;
	private String MotherMobileNumber;
	private String RollNo;
	private String PaymentHistory;
	private String SchoolWebSite;
	private String HasMultiHeadPayment;
	private String moodleUsername;
	private String moodlePassword;
	private String paymentProvider;
	private String allowPartialPayment;

	public UserClass() {
	}
	
    /**
     * Every parameter except userImage is a String matched by position, and the order here differs
     * from the field declaration order. Swapping two of them, say fatherMobileNumber and
     * motherMobileNumber, or rollNo and address, still compiles and stores the values in the wrong
     * fields.
     */
    public UserClass(String userId, String username, String password, String userImageUrl, byte[] userImage, 
    		String admissionNumber, String name,String gender, String classNumber, String fatherName, 
    		String motherName,String fatherMobileNumber,String motherMobileNumber,String rollNo,String address, 
    		String classId, String prevSyncDt, String schoolCode, String paymentType,
    		String hasPayPending,String paymentHistory,String schoolWebSite) {
		super();
		UserId = userId;
		Username = username;
		Password = password;
		UserImageUrl = userImageUrl;
		UserImage = userImage;
		AdmissionNumber = admissionNumber;
		Name = name;
		Gender = gender;
		ClassNumber = classNumber;
		FatherName = fatherName;
		MotherName = motherName;
		FatherMobileNumber = fatherMobileNumber;
		MotherMobileNumber = motherMobileNumber;
		RollNo = rollNo;
		Address = address;
		ClassId = classId;
		PrevSyncDt = prevSyncDt;
		SchoolCode = schoolCode;
		PaymentType = paymentType;
		HasPaymentPending = hasPayPending;	
		PaymentHistory=paymentHistory;
		SchoolWebSite=schoolWebSite;
	}
    
	/**
	 * Follows the same positional pattern as the longer constructor but takes a single
	 * mobileNumber in place of the parent numbers, rollNo and schoolWebSite. An object built here
	 * returns null from getFatherMobileNumber, getMotherMobileNumber, getRollNo and
	 * getSchoolWebSite.
	 */
	public UserClass(String userId, String username, String password, String userImageUrl, byte[] userImage,
			String admissionNumber, String name, String gender, String classNumber, String fatherName,
			String motherName, String mobileNumber, String address, String classId, String prevSyncDt,
			String schoolCode, String paymentType, String hasPayPending,String paymentHistory) {
		super();
		UserId = userId;
		Username = username;
		Password = password;
		UserImageUrl = userImageUrl;
		UserImage = userImage;
		AdmissionNumber = admissionNumber;
		Name = name;
		Gender = gender;
		ClassNumber = classNumber;
		FatherName = fatherName;
		MotherName = motherName;
		MobileNumber = mobileNumber;
		Address = address;
		ClassId = classId;
		PrevSyncDt = prevSyncDt;
		SchoolCode = schoolCode;
		PaymentType = paymentType;
		HasPaymentPending = hasPayPending;
		PaymentHistory=paymentHistory;
	}

	public String getSchoolCode() {
		return SchoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		SchoolCode = schoolCode;
	}

	public String getUserImageUrl() {
		return UserImageUrl;
	}

	public void setUserImageUrl(String userImageUrl) {
		UserImageUrl = userImageUrl;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	/**
	 * Returns the stored array itself, so changing its bytes also changes this object's image.
	 */
	public byte[] getUserImage() {
		return UserImage;
	}

	/**
	 * Keeps the caller's array reference without copying it, so later writes to that array show up
	 * here.
	 */
	public void setUserImage(byte[] userImage) {
		UserImage = userImage;
	}

	public String getAdmissionNumber() {
		return AdmissionNumber;
	}

	public void setAdmissionNumber(String admissionNumber) {
		AdmissionNumber = admissionNumber;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getGender() {
		return Gender;
	}

	public String getPaymentHistory() {
		return PaymentHistory;
	}

	public void setPaymentHistory(String paymentHistory) {
		PaymentHistory = paymentHistory;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getClassNumber() {
		return ClassNumber;
	}

	public void setClassNumber(String classNumber) {
		ClassNumber = classNumber;
	}

	public String getFatherName() {
		return FatherName;
	}

	public void setFatherName(String fatherName) {
		FatherName = fatherName;
	}

	public String getMotherName() {
		return MotherName;
	}

	public void setMotherName(String motherName) {
		MotherName = motherName;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getClassId() {
		return ClassId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public String getPrevSyncDt() {
		return PrevSyncDt;
	}

	public void setPrevSyncDt(String prevSyncDt) {
		PrevSyncDt = prevSyncDt;
	}

	public String getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}

	public String getHasPaymentPending() {
		return HasPaymentPending;
	}

	public void setHasPaymentPending(String hasPaymentPending) {
		HasPaymentPending = hasPaymentPending;
	}

	public String getFatherMobileNumber() {
		return FatherMobileNumber;
	}

	public void setFatherMobileNumber(String fatherMobileNumber) {
		FatherMobileNumber = fatherMobileNumber;
	}

	public String getMotherMobileNumber() {
		return MotherMobileNumber;
	}

	public void setMotherMobileNumber(String motherMobileNumber) {
		MotherMobileNumber = motherMobileNumber;
	}

	public String getRollNo() {
		return RollNo;
	}

	public void setRollNo(String rollNo) {
		RollNo = rollNo;
	}

	public String getSchoolWebSite() {
		return SchoolWebSite;
	}

	public void setSchoolWebSite(String schoolWebSite) {
		SchoolWebSite = schoolWebSite;
	}

	public String getHasMultiHeadPayment() {
		return HasMultiHeadPayment;
	}

	public void setHasMultiHeadPayment(String hasMultiHeadPayment) {
		HasMultiHeadPayment = hasMultiHeadPayment;
	}

	public String getMoodleUsername() {
		return moodleUsername;
	}

	public void setMoodleUsername(String moodleUsername) {
		this.moodleUsername = moodleUsername;
	}

	public String getMoodlePassword() {
		return moodlePassword;
	}

	public void setMoodlePassword(String moodlePassword) {
		this.moodlePassword = moodlePassword;
	}

	public String getPaymentProvider() {
		return paymentProvider;
	}

	public void setPaymentProvider(String paymentProvider) {
		this.paymentProvider = paymentProvider;
	}

	public String getAllowPartialPayment() {
		return allowPartialPayment;
	}

	/**
	 * Like the other flag setters, it accepts any String, null included, without checking it.
	 */
	public void setAllowPartialPayment(String allowPartialPayment) {
		this.allowPartialPayment = allowPartialPayment;
	}
}
