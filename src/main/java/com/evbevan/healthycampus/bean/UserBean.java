/*
 * Serializable record of one user's profile: account and contact details, school and class, tags,
 * distance, dates, signature, age and sex. Each field is private and passed through an unchecked
 * getter/setter pair, so strings stay null and numbers stay zero until they are set.
 */
package com.evbevan.healthycampus.bean;

import java.io.Serializable;

/**
 * User data JavaBean
 */
public class UserBean implements Serializable {
	/**
	 * The user id defaults to 0 until setUserId is called, so 0 cannot be told apart from an unset
	 * id here.
	 */
	private int mUserId;
	private String mName;
	private String mPhone;
	private String mEmail;
	/**
	 * Gender here and mSex below are separate fields; setting one leaves the other unchanged, so
	 * callers must fill the one they later read.
	 */
	private String mGender;
	/**
	 * Birth, created and updated dates are ints while MessageBean keeps its creation time as a
	 * long, so storing a long timestamp here needs an explicit cast that drops the high bits.
	 */
	private int mBirthDate;
	private String mOccupation;
	private String mCompany;
	private String mSchool;
	private String mProfileImageUrl;
	private String mNativePlace;
	private String mRelation;
	private String mShout;
	private String mIndustryTags;
	private String mInterestTags;
	private float mDistance;
	private int mCreatedDate;
	private int mUpdatedDate;
	private String mRequestText;
	private String mNewsTags;
	/** 用户个性签名信息 */
	private String msign;
	/**
	 * The student number is a string, so leading zeros are kept as given.
	 */
	private String mstudent_number;
	private String mClass;
	private String mGrade;
	private String mType;
	/**用户年龄*/
	private String mAge;
	/**用户性别*/
	private String mSex;
	
	public int getUserId() {
		return mUserId;
	}
	public void setUserId(int userId) {
		this.mUserId = userId;
	}
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		this.mName = name;
	}
	public String getPhone() {
		return mPhone;
	}
	public void setPhone(String phone) {
		this.mPhone = phone;
	}
	public String getEmail() {
		return mEmail;
	}
	public void setEmail(String email) {
		this.mEmail = email;
	}
	public String getGender() {
		return mGender;
	}
	public void setGender(String gender) {
		this.mGender = gender;
	}
	public int getBirthDate() {
		return mBirthDate;
	}
	public void setBirthDate(int birthDate) {
		this.mBirthDate = birthDate;
	}
	public String getOccupation() {
		return mOccupation;
	}
	public void setOccupation(String occupation) {
		this.mOccupation = occupation;
	}
	public String getCompany() {
		return mCompany;
	}
	public void setCompany(String company) {
		this.mCompany = company;
	}
	public String getSchool() {
		return mSchool;
	}
	public void setSchool(String school) {
		this.mSchool = school;
	}
	public String getProfileImageUrl() {
		return mProfileImageUrl;
	}
	public void setProfileImageUrl(String profileImageUrl) {
		this.mProfileImageUrl = profileImageUrl;
	}
	public String getNativePlace() {
		return mNativePlace;
	}
	public void setNativePlace(String nativePlace) {
		this.mNativePlace = nativePlace;
	}
	public String getRelation() {
		return mRelation;
	}
	public void setRelation(String relation) {
		this.mRelation = relation;
	}
	public String getShout() {
		return mShout;
	}
	public void setShout(String shout) {
		this.mShout = shout;
	}
	public String getIndustryTags() {
		return mIndustryTags;
	}
	public void setIndustryTags(String industryTags) {
		this.mIndustryTags = industryTags;
	}
	public String getInterestTags() {
		return mInterestTags;
	}
	public void setInterestTags(String interestTags) {
		this.mInterestTags = interestTags;
	}
	public float getDistance() {
		return mDistance;
	}
	public void setDistance(float distance) {
		this.mDistance = distance;
	}
	public int getCreatedDate() {
		return mCreatedDate;
	}
	public void setCreatedDate(int createdDate) {
		this.mCreatedDate = createdDate;
	}
	public int getUpdatedDate() {
		return mUpdatedDate;
	}
	public void setUpdatedDate(int updatedDate) {
		this.mUpdatedDate = updatedDate;
	}
	public String getRequestText() {
		return mRequestText;
	}
	public void setRequestText(String requestText) {
		this.mRequestText = requestText;
	}
	public String getNewsTags() {
		return mNewsTags;
	}
	public void setNewsTags(String newsTags) {
		this.mNewsTags = newsTags;
	}
	/**
	 * The property is exposed as sign although the field is msign, so mappers that go by getter
	 * names see sign.
	 */
	public String getSign() {
		return msign;
	}
	public void setSign(String sign) {
		this.msign = sign;
	}
	public String getStudent_number() {
		return mstudent_number;
	}
	public void setStudent_number(String student_number) {
		this.mstudent_number = student_number;
	}
	/**
	 * Accessors for class, grade, type, age and sex keep the field's m prefix, so bean tools see
	 * properties named mClass, mGrade, mType, mAge and mSex.
	 */
	public String getmClass() {
		return mClass;
	}
	public void setmClass(String mClass) {
		this.mClass = mClass;
	}
	public String getmGrade() {
		return mGrade;
	}
	public void setmGrade(String mGrade) {
		this.mGrade = mGrade;
	}
	public String getmType() {
		return mType;
	}
	public void setmType(String mType) {
		this.mType = mType;
	}
	public String getmAge() {
		return mAge;
	}
	public void setmAge(String mAge) {
		this.mAge = mAge;
	}
	public String getmSex() {
		return mSex;
	}
	public void setmSex(String mSex) {
		this.mSex = mSex;
	}
}
