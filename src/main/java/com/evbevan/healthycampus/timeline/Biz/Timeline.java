/*
 * Keeps an ordered in-memory list of message beans for one message type and subtype, and uses
 * MessageBiz to load and delete them in storage. loadAllMessages fills the list from storage. The
 * insert, replace, lookup and remove methods then work on it by position or by message id. The
 * Inbox insert keeps one message per user in descending created-date order and deletes the
 * messages it replaces from the database.
 */
package com.evbevan.healthycampus.timeline.Biz;

import android.util.Log;

import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.global.MessageCellType;
import com.evbevan.healthycampus.global.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Timeline {

	/**
	 * Elements are typed as Object, like getMessages and the List constructor, and every read
	 * casts them back to MessageBean.
	 */
	private ArrayList<Object> mMessages;
	
	// 属性
	private MessageType mType;
	private int mSubType;
	private MessageCellType mCellType;
	
	public Timeline(MessageType type, int subType) {
		mType = type;
		mSubType = subType;
		mMessages = new ArrayList<>();
	}
	/**
	 * Type and subtype come from the first element, so the list must be non-empty and start with a
	 * MessageBean; elements are copied into a new list.
	 */
	public Timeline(List<Object> messages) {
		MessageBean messageBean = (MessageBean) messages.get(0);	
		mType = messageBean.getType();
		mSubType = messageBean.getSubType();
		mMessages = new ArrayList<>();
		for (int i = 0; i < messages.size(); i++) {
			mMessages.add(messages.get(i));
		}
	}

	///////////////////////////////////////////////////////////	
	/////////////////////////////////////////////////////////
	///////操作从磁盘上加载的messages
	public static void resetAllMessageCache() {
		
	}
	public static void removeAllMessages(MessageType type, int subType) {
		MessageBiz.removeAll(type, subType);
	}
	public int count() {
		return mMessages.size();
	}
	public void loadAllMessages(boolean inverted) {
		// MessageBiz fills mMessages in place instead of returning a new list.
		MessageBiz.getAllMessage(mType, mSubType, mMessages, inverted);
	}
	public void loadAllMessagesWithDate1(boolean inverted) {
		loadAllMessages(inverted);
	}

	public void clear() {
		mMessages.clear();
	}
	public void removeAllMessage(MessageType type, int subType) {
		MessageBiz.removeAll(type, subType);
	}

	public void removeAllMessagesExceptLocalForInbox(MessageType type,int subType) {

	}

	public void removeAllMessagesExceptLocalForThread(MessageType type,int subType) {

	}

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////
	/////////////////操作内存中的messages
	
	// 添加
	public void insertMessage(MessageBean Message, int index) {
		mMessages.add(index, Message);
	}
	/**
	 * Inserts before the first message that is as new or newer, so ties go before existing
	 * entries. E.g. dates [1,3,5] plus a new 3 gives [1,3(new),3,5].
	 */
	public void insertMessageByCreatedDate(MessageBean Message) {
		int n = mMessages.size();
		for(int i = 0; i < n; i++) {
			MessageBean msg = (MessageBean) mMessages.get(i);
			if (Message.getCreatedDate() <= msg.getCreatedDate()) {
				mMessages.add(i, Message);
				return;
			}
		}
		// 比所有已有消息都新，放在末尾
		mMessages.add(Message);
	}
	
	// 替代
	public void replaceMessage(MessageBean Message, int index) {
		// The index must be below count(), or remove throws before anything is added.
		mMessages.remove(index);
		mMessages.add(index, Message);
	}
	
	// 取出指定位置的Message
	public MessageBean messageAtIndex(int i) {
		// Only the upper bound is checked, so an index past the end yields null and a negative
		// index still throws.
		if (i >= count()) {
			return null;
		} else {
			return (MessageBean)mMessages.get(i);
		}
	}
	public MessageBean messageById(int id) {
		for (int i = 0; i < count(); i++) {
			MessageBean msg = messageAtIndex(i);
			if (msg.getMessageId() == id) {
				return msg;
			} 
		}
		return null;
	}

	// 删除指定的Message
	public void removeMessage(MessageBean Message) {
		// Matches by message id, not identity, and removes only the first match.
		for (int i = 0; i < count(); i++) {
			MessageBean msg = messageAtIndex(i);
			if (msg.getMessageId() == Message.getMessageId()) {
				mMessages.remove(i);
				break;
			}
		}
	}
	public void removeMessageAtIndex(int index) {
		mMessages.remove(index);
	}

	// 判断某个Message是否存在并返回对应的index
	public int indexOfObject(MessageBean Message) {
		for (int i = 0; i < mMessages.size(); i++) {
			MessageBean msg = messageAtIndex(i);
			if (msg.getMessageId() == Message.getMessageId()) {
				return i;
			}
		}
		return -1;
	}	
	public boolean hasMessage(int messageId) {
		int n = count();
		for (int i = 0; i < n; i++) {
			MessageBean msg = messageAtIndex(i);
			if (messageId == msg.getMessageId()) {
				return true;
			}
		}
		return false;
	}

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////
	///////专门为Inbox写的一些方法
	public void insertMessageForInbox(MessageBean message) {
		
		// First pass: if any entry from the same user is as new or newer, the incoming message is
		// deleted from the database and nothing is inserted. Otherwise each older entry from that
		// user is removed from the list and the database.
		int n = count();
		for (int i = 0; i < n; i++) {
			MessageBean msg = (MessageBean) mMessages.get(i);
			if ((message.getUser().getUserId() == msg.getUser().getUserId())) {
				if (message.getCreatedDate() <= msg.getCreatedDate()) {
					MessageBiz.deleteFromDB(message.getMessageId(), MessageType.MESSAGE_TYPE_CHAT, 0);
					return;
				} else {
					mMessages.remove(i);
					MessageBiz.deleteFromDB(msg.getMessageId(), MessageType.MESSAGE_TYPE_CHAT, 0);
					// Stepping back both i and n re-examines the element that shifted into slot i.
					i--;
					n--;
				}					
			}
		}
		
		// Scans from the end for the last message that is at least as new and inserts after it.
		// E.g. [9,6,2] plus 5 gives [9,6,5,2]; if none is as new, the message goes first.
		for (int i = count() -1 ; i >= 0; i--) {
			MessageBean msg = (MessageBean) mMessages.get(i);
			if (message.getCreatedDate() <= msg.getCreatedDate()) {
				mMessages.add(i + 1, message);
				return;
			}			
		}
		mMessages.add(0, message);
	}

	public void setMessageRead() {
		for (int i = 0; i < count(); i++) {
				messageAtIndex(i).setUnread(0);
				MessageBiz.replaceIntoDB(messageAtIndex(i));
		}
	}
	/**
	 * Gives one URL per message in list order, so URL i belongs to messageAtIndex(i).
	 */
	public List<String> getBannerImageUrls(){
		List<String> bannerImageUrls = new ArrayList<String>();
		for(int i=0;i<mMessages.size();i++){
			MessageBean message = (MessageBean) mMessages.get(i);
			Log.e("boy", "getBannerImageUrls===>"+message.getImageUrl());
			bannerImageUrls.add(message.getImageUrl());
			
		}
		return bannerImageUrls;
	}

	public List<Object> getMessages() {
		// Wraps a copy of the current array, so later timeline changes don't show through, and add
		// or remove on the result throws.
		return Arrays.asList(mMessages.toArray());
	}

}
