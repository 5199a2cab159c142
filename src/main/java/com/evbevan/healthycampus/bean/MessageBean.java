/*
 * Serializable record for one message: its id, type and sub type, author, text, media links and
 * sizes, dates, counters, shop prices, health readings and a list of child messages. Each field is
 * private and reached through a getter/setter pair that stores or returns the value unchanged,
 * with no checks, copies or derived values. MyListViewAdpter reads one bean's sub type and child
 * list to build its rows, so those two fields must both be set before such a list is shown.
 */
package com.evbevan.healthycampus.bean;

import android.os.Message;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.MessageUploadStatus;

import java.io.Serializable;
import java.util.List;

/**
 * Message data JavaBean
 */
public class MessageBean implements Serializable {
	private int mMessageId;
	/**
	 * Kind of message as a MessageType value; null until setType is called, since nothing here
	 * assigns a default.
	 */
	private MessageType mType;
	/**
	 * Decides how MyListViewAdpter draws child rows: 1 shows each child's title and text, and any
	 * other value, including the default 0, shows the title only.
	 */
	private int mSubType;
	private UserBean mUser;
	private String mTitle;
	private String mText;
	private float mDistance;
	/**
	 * Creation time as a number, kept apart from the formatted and original string forms below;
	 * setting one never updates the others, so callers must keep them in step.
	 */
	private long mCreatedDate;
	private String mCreatedDateFormatted;
	private String mCreatedDateOrig;
	private int mThumbWidth;
	private int mThumbHeight;
	private int mImageWidth;
	private int mImageHeight;
	private String mImageUrl;
	private String mThumbUrl;
	private String mAudioUrl;
	private int mAudioDuration;
	private String mDateStart;
	private String mDateEnd;
	private String mSource;
	private int mNumberOfReplies;
	/**
	 * Flag-like fields such as this one and mSaved, mUnread, mIsLocal and mIsPlaying are plain
	 * ints that default to 0; their meaning comes from the callers that set them.
	 */
	private int mReverse;
	private int mSaved;
	private int mUnread;
	private int mAudioCount;
	private float mCellHeight;
	private int mIsLocal;
	private int mIsPlaying;
	/**
	 * Holds an android.os.Message, which is Parcelable rather than Serializable, so Java
	 * serialization of this bean needs this field to be null.
	 */
	private Message mReplyToMessage;
	private int mBUploading;

	private int redirectId;
	private int download;
	/**
	 * Prices and counts are whole ints, so any fractional amount must be scaled or rounded by the
	 * caller before it is set.
	 */
	private int oldPrice;
	private int price;
	private int expressPrice;
	private int buyCount;
	private String mTags;
	/** 是否加好友 */
	private String mRelationStatus;
	private MessageUploadStatus mUploadStatus;
	/**
	 * Child messages; the bean holds whatever list reference it is given, and a null list makes
	 * MyListViewAdpter.getCount fail.
	 */
	private List<MessageBean> mSubMessages;

	/** 附近位置信息 */
	private String location;
	/** 血压信息 */
	private String pressure;
	/** 心跳信息 */
	private String rate;

	/**
	 * Health readings are stored as strings exactly as given, so units, parsing and numeric checks
	 * are left to the code that fills or reads them.
	 */
	private String BMD;
	private String vitamin_d;
	private String vitamin_a;
	private String Hemoglobin;
	private String eyesight;
	private String BMI;
	private String year;
	private String weight;
	private String height;

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getBMI() {
		return BMI;
	}

	/**
	 * The parameter differs from the field only in case, so the field is assigned without this;
	 * naming the parameter BMI would make the line assign the parameter to itself.
	 */
	public void setBMI(String bMI) {
		BMI = bMI;
	}

	public String getEyesight() {
		return eyesight;
	}

	public void setEyesight(String eyesight) {
		this.eyesight = eyesight;
	}

	public String getHemoglobin() {
		return Hemoglobin;
	}

	/**
	 * Same case-only naming as setBMI: the field Hemoglobin is written directly.
	 */
	public void setHemoglobin(String hemoglobin) {
		Hemoglobin = hemoglobin;
	}

	public String getVitamin_a() {
		return vitamin_a;
	}

	public void setVitamin_a(String vitamin_a) {
		this.vitamin_a = vitamin_a;
	}

	public String getVitamin_d() {
		return vitamin_d;
	}

	public void setVitamin_d(String vitamin_d) {
		this.vitamin_d = vitamin_d;
	}

	public String getBMD() {
		return BMD;
	}

	public void setBMD(String bMD) {
		BMD = bMD;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getPressure() {
		return pressure;
	}

	public void setPressure(String pressure) {
		this.pressure = pressure;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getRedirectId() {
		return redirectId;
	}

	public void setRedirectId(int redirectId) {
		this.redirectId = redirectId;
	}

	public int getDownload() {
		return download;
	}

	public void setDownload(int download) {
		this.download = download;
	}

	public int getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getExpressPrice() {
		return expressPrice;
	}

	public void setExpressPrice(int expressPrice) {
		this.expressPrice = expressPrice;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public int getMessageId() {
		return mMessageId;
	}

	public void setMessageId(int messageId) {
		this.mMessageId = messageId;
	}

	public MessageType getType() {
		return mType;
	}

	public void setType(MessageType type) {
		this.mType = type;
	}

	public int getSubType() {
		return mSubType;
	}

	public void setSubType(int subType) {
		this.mSubType = subType;
	}

	public UserBean getUser() {
		return mUser;
	}

	public void setUser(UserBean user) {
		this.mUser = user;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		this.mText = text;
	}

	public float getDistance() {
		return mDistance;
	}

	public void setDistance(float distance) {
		this.mDistance = distance;
	}

	public long getCreatedDate() {
		return mCreatedDate;
	}

	public void setCreatedDate(long createdDate) {
		this.mCreatedDate = createdDate;
	}

	public String getCreatedDateFormatted() {
		return mCreatedDateFormatted;
	}

	public void setCreatedDateFormatted(String createdDateFormatted) {
		this.mCreatedDateFormatted = createdDateFormatted;
	}

	public String getCreatedDateOrig() {
		return mCreatedDateOrig;
	}

	public void setCreatedDateOrig(String createdDateOrig) {
		this.mCreatedDateOrig = createdDateOrig;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.mImageUrl = imageUrl;
	}

	public String getThumbUrl() {
		return mThumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.mThumbUrl = thumbUrl;
	}

	public String getAudioUrl() {
		return mAudioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.mAudioUrl = audioUrl;
	}

	public String getDateStart() {
		return mDateStart;
	}

	public void setDateStart(String dateStart) {
		this.mDateStart = dateStart;
	}

	public String getDateEnd() {
		return mDateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.mDateEnd = dateEnd;
	}

	public String getSource() {
		return mSource;
	}

	public void setSource(String source) {
		this.mSource = source;
	}

	public int getThumbWidth() {
		return mThumbWidth;
	}

	public void setThumbWidth(int thumbWidth) {
		mThumbWidth = thumbWidth;
	}

	public int getThumbHeight() {
		return mThumbHeight;
	}

	/**
	 * The parameter ThumbHeight is capitalised, but the field carries the m prefix, so the names
	 * do not clash and the field is written.
	 */
	public void setThumbHeight(int ThumbHeight) {
		mThumbHeight = ThumbHeight;
	}

	public int getImageWidth() {
		return mImageWidth;
	}

	public void setImageWidth(int imageWidth) {
		mImageWidth = imageWidth;
	}

	public int getImageHeight() {
		return mImageHeight;
	}

	public void setImageHeight(int imageHeight) {
		mImageHeight = imageHeight;
	}

	public int getNumberOfReplies() {
		return mNumberOfReplies;
	}

	public void setNumberOfReplies(int numberOfReplies) {
		this.mNumberOfReplies = numberOfReplies;
	}

	public int getAudioCount() {
		return mAudioCount;
	}

	public void setAudioCount(int audioCount) {
		this.mAudioCount = audioCount;
	}

	public int getAudioDuration() {
		return mAudioDuration;
	}

	public void setAudioDuration(int audioDuration) {
		this.mAudioDuration = audioDuration;
	}

	public int getSaved() {
		return mSaved;
	}

	public void setSaved(int saved) {
		this.mSaved = saved;
	}

	public int getReverse() {
		return mReverse;
	}

	public void setReverse(int reverse) {
		this.mReverse = reverse;
	}

	public float getCellHeight() {
		return mCellHeight;
	}

	public void setCellHeight(float cellHeight) {
		this.mCellHeight = cellHeight;
	}

	public int getUnread() {
		return mUnread;
	}

	public void setUnread(int unread) {
		this.mUnread = unread;
	}

	public int getIsLocal() {
		return mIsLocal;
	}

	public void setIsLocal(int isLocal) {
		this.mIsLocal = isLocal;
	}

	public int getIsPlaying() {
		return mIsPlaying;
	}

	public void setIsPlaying(int isPlaying) {
		this.mIsPlaying = isPlaying;
	}

	public Message getReplyToMessage() {
		return mReplyToMessage;
	}

	public void setReplyToMessage(Message replyToMessage) {
		this.mReplyToMessage = replyToMessage;
	}

	public MessageUploadStatus getUploadStatus() {
		return mUploadStatus;
	}

	public void setUploadStatus(MessageUploadStatus uploadStatus) {
		this.mUploadStatus = uploadStatus;
	}

	public String getTags() {
		return mTags;
	}

	public void setTags(String tags) {
		this.mTags = tags;
	}

	/**
	 * Getter and setter put a lower-case b after get and set, so bean tools that derive property
	 * names from them expect a property spelled bUploading.
	 */
	public int getbUploading() {
		return mBUploading;
	}

	public void setbUploading(int bUploading) {
		this.mBUploading = bUploading;
	}

	public String getRelationStatus() {
		return mRelationStatus;
	}

	public void setRelationStatus(String mRelationStatus) {
		this.mRelationStatus = mRelationStatus;
	}

	public List<MessageBean> getSubMessages() {
		return mSubMessages;
	}

	/**
	 * Stores the caller's list itself, not a copy; later adds or removes by the caller are seen by
	 * getSubMessages and by any adapter reading it.
	 */
	public void setSubMessages(List<MessageBean> messages) {
		this.mSubMessages = messages;
	}

}
