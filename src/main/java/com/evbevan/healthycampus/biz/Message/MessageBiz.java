/*
 * Maps rows of the local SQLite Message table to MessageBean objects and back, and turns server
 * JSON into beans. Each database method creates its own DatabaseHelper and writable database for
 * the call. initMessageBeanWithJsonDic parses a JSON object, recursing into its sub_messages
 * array, then saves each bean through replaceIntoDB. replaceIntoDB stores sub-messages only as a
 * comma-separated id list. loadFrom rebuilds that list by fetching each listed id with getMessage,
 * so sub-messages can be read back only if they were stored as rows of their own; the recursive
 * parse does this before the parent row is written.
 */
package com.evbevan.healthycampus.biz.Message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData.MessageTableMetaData;
import com.evbevan.healthycampus.biz.User.UserBiz;
import com.evbevan.healthycampus.database.DatabaseHelper;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.MessageUploadStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so calls share data only through the Message table.
 */
public class MessageBiz {
	/**
	 * Reads the cursor's current row, looking each column up by its metadata name, so the cursor
	 * must already be on a row and its query must include every column read here. Besides copying
	 * columns, it fixes upload status and the formatted date to constants and resolves the user
	 * and sub-messages through further queries.
	 */
	public static MessageBean loadFrom(Cursor c) {
		MessageBean message = new MessageBean();
		message.setMessageId(c.getInt(c.getColumnIndex(MessageTableMetaData.MESSAGE_ID)));
		message.setType(new MessageType(c.getInt(c.getColumnIndex(MessageTableMetaData.TYPE))));
		message.setSubType(c.getInt(c.getColumnIndex(MessageTableMetaData.SUB_TYPE)));
		message.setTitle(c.getString(c.getColumnIndex(MessageTableMetaData.TITLE)));
		message.setText(c.getString(c.getColumnIndex(MessageTableMetaData.TEXT)));
		message.setDistance(c.getFloat(c.getColumnIndex(MessageTableMetaData.DISTANCE)));
		message.setCreatedDate(c.getLong(c.getColumnIndex(MessageTableMetaData.CREATED_DATE)));
		message.setImageUrl(c.getString(c.getColumnIndex(MessageTableMetaData.IMAGE_URL)));
		message.setThumbUrl(c.getString(c.getColumnIndex(MessageTableMetaData.THUMB_URL)));
		message.setThumbWidth(c.getInt(c.getColumnIndex(MessageTableMetaData.THUMB_WIDTH)));
		message.setThumbHeight(c.getInt(c.getColumnIndex(MessageTableMetaData.THUMB_HEIGHT)));
		message.setImageWidth(c.getInt(c.getColumnIndex(MessageTableMetaData.IMAGE_WIDTH)));
		message.setImageHeight(c.getInt(c.getColumnIndex(MessageTableMetaData.IMAGE_HEIGHT)));
		message.setNumberOfReplies(c.getInt(c.getColumnIndex(MessageTableMetaData.NUMBER_OF_REPLIES)));
		message.setSaved(c.getInt(c.getColumnIndex(MessageTableMetaData.SAVED)));
		message.setReverse(c.getInt(c.getColumnIndex(MessageTableMetaData.REVERSE)));
		message.setAudioUrl(c.getString(c.getColumnIndex(MessageTableMetaData.AUDIO_URL)));
		message.setAudioCount(c.getInt(c.getColumnIndex(MessageTableMetaData.AUDIO_COUNT)));
		message.setAudioDuration(c.getInt(c.getColumnIndex(MessageTableMetaData.AUDIO_DURATION)));
		message.setCreatedDateOrig(c.getString(c.getColumnIndex(MessageTableMetaData.CREATED_DATE_ORIG)));
		// The stored upload_status column is not read; every bean built here reports status 0.
		message.setUploadStatus(new MessageUploadStatus(0));
		message.setUnread(c.getInt(c.getColumnIndex(MessageTableMetaData.UNREAD)));
		// 体检开始时间
		message.setDateStart(c.getString(c.getColumnIndex(MessageTableMetaData.DATE1)));
		// 体检结束时间
		message.setDateEnd(c.getString(c.getColumnIndex(MessageTableMetaData.DATE2)));
		// 体检地点
		message.setSource(c.getString(c.getColumnIndex(MessageTableMetaData.SOURCE)));
		// 体检注意事项
		message.setTags(c.getString(c.getColumnIndex(MessageTableMetaData.TAGS)));
		// 体检状态
		message.setRelationStatus(c.getString(c.getColumnIndex(MessageTableMetaData.RELATION_STATUS)));
		// Each id in the stored list costs one getMessage query, which calls loadFrom again, so
		// nested sub-messages load recursively.
		message.setSubMessages(getSubMessageWithIdString(c.getString(c.getColumnIndex(MessageTableMetaData.SUB_MESSAGES))));
		// 是否下载
		message.setDownload(c.getInt(c.getColumnIndex(MessageTableMetaData.DOWNLOAD)));
		// 快递费
		message.setExpressPrice(c.getInt(c.getColumnIndex(MessageTableMetaData.EXPRESS_PRICE)));

		message.setPrice(c.getInt(c.getColumnIndex(MessageTableMetaData.PRICE)));
		message.setOldPrice(c.getInt(c.getColumnIndex(MessageTableMetaData.OLD_PRICE)));

		message.setBuyCount(c.getInt(c.getColumnIndex(MessageTableMetaData.BUY_COUNT)));
		message.setRedirectId(c.getInt(c.getColumnIndex(MessageTableMetaData.REDIRECT_ID)));

		message.setLocation(c.getString(c.getColumnIndex(MessageTableMetaData.LOCATION)));
		message.setHeight(c.getString(c.getColumnIndex(MessageTableMetaData.HEIGHT)));
		message.setWeight(c.getString(c.getColumnIndex(MessageTableMetaData.WEIGHT)));
		message.setPressure(c.getString(c.getColumnIndex(MessageTableMetaData.PRESSURE)));
		message.setYear(c.getString(c.getColumnIndex(MessageTableMetaData.YEAR)));
		message.setBMI(c.getString(c.getColumnIndex(MessageTableMetaData.BMI)));
		message.setEyesight(c.getString(c.getColumnIndex(MessageTableMetaData.EYESIGHT)));
		message.setHemoglobin(c.getString(c.getColumnIndex(MessageTableMetaData.HEMOGLOBIN)));
		message.setVitamin_a(c.getString(c.getColumnIndex(MessageTableMetaData.VITAMIN_A)));
		message.setVitamin_d(c.getString(c.getColumnIndex(MessageTableMetaData.VITAMN_D)));
		message.setBMD(c.getString(c.getColumnIndex(MessageTableMetaData.BMD)));
		message.setRate(c.getString(c.getColumnIndex(MessageTableMetaData.RATE)));

		// The formatted date is a constant string, not derived from the created date column.
		message.setCreatedDateFormatted("ssss");


		int userId = c.getInt(c.getColumnIndex(MessageTableMetaData.USER_ID));
		// replaceIntoDB writes user_id 0 when a bean has no user, so 0 or less leaves the user
		// unset; a positive id is resolved through UserBiz.
		if (userId > 0) {
			message.setUser(UserBiz.getUserBeanWithId(userId));
		}

		// This second read of the sub-message list replaces the one set above and costs another
		// query per listed id.
		message.setSubMessages(getSubMessageWithIdString(c.getString(c.getColumnIndex(MessageTableMetaData.SUB_MESSAGES))));
		return message;
	}

	/**
	 * 根据id查询消息
	 *
	 * @param id
	 *            消息id
	 * @return MessageBean
	 */
	public static MessageBean getMessage(int id) {
		// Filters on id alone and uses only the first row returned. The cursor and database are
		// closed before returning.
		MessageBean bean = null;
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql =

				"SELECT id, type, sub_type, user_id, title, text, distance, created_date, image_url, "

						+ "thumb_url, thumb_width, thumb_height, image_width, image_height, "

						+ "number_of_replies, saved, reverse, url, audio_count, audio_duration, "

						+ "reply_to_message_id, created_date_orig, upload_status, unread, date1, date2, source, tags, "

						+ " relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count, location, height," +
						" weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, vitamin_d, BMD, rate FROM Message"

						+ " WHERE id = " + id;

		Cursor c = db.rawQuery(sql, null);
		// If no row matches, bean stays null and the miss is only logged.
		// getSubMessageWithIdString then adds that null to its list.
		if (c != null && c.moveToFirst()) {
			bean = loadFrom(c);
		} else {
			Log.e("test", "get null");
		}
		c.close();
		db.close();
		return bean;
	}

	/**
	 *
	 * @param id
	 *            消息id
	 * @param type
	 *            类型
	 * @param subType
	 *            子类型
	 * @return MessageBean
	 */
	public static MessageBean getMessage(int id, MessageType type, int subType) {
		// Same lookup as the id-only overload, but type and sub_type must match too; getAllMessage
		// uses it to re-read each row it finds.
		MessageBean bean = null;
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql = "SELECT id, type, sub_type, user_id, title, text, distance, created_date, image_url, thumb_url, thumb_width, thumb_height, image_width, image_height, number_of_replies, saved, reverse, url, audio_count, audio_duration, reply_to_message_id, created_date_orig, upload_status, unread, date1, date2, source, tags, "
				+ " relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count, location, height, weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, vitamin_d, BMD, rate "
				+ " FROM Message WHERE id = " + id + " AND type = " + type.toInt() + " AND sub_type = " + subType;

		Cursor c = db.rawQuery(sql, null);
		if (c != null && c.moveToFirst()) {
			bean = loadFrom(c);
		} else {

			Log.e("test", "get null");
		}
		c.close();
		db.close();
		return bean;
	}

	/**
	 * 根据用户id，类型，子类型，返回消息JavaBean
	 *
	 * @param userId
	 * @param type
	 * @param subType
	 * @return MessageBean
	 */
	public static MessageBean getMessageWithUser(int userId, MessageType type, int subType) {

		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql = "SELECT id, type, sub_type, user_id, title, text, distance, created_date, image_url, thumb_url, thumb_width, thumb_height, image_width, image_height, number_of_replies, saved, reverse, url, audio_count, audio_duration, reply_to_message_id, created_date_orig, upload_status, unread, date1, date2, source, tags, "
				+ " relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count, location, height, weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, vitamin_d, BMD, rate "
				+ " FROM Message WHERE user_id = " + userId + " AND type = " + type.toInt() + " AND sub_type = " + subType;

		Cursor c = db.rawQuery(sql, null);
		// With several matching rows, the first one SQLite returns is used, because the query has
		// no ORDER BY.
		MessageBean bean = c != null && c.moveToFirst() ? loadFrom(c) : null;
		c.close();
		db.close();
		return bean;
	}

	/**
	 * Appends to the caller's list instead of returning a new one, so entries already in the list
	 * are kept. Rows come in descending id order unless isAsc is true.
	 */
	public static void getAllMessage(MessageType type, int subType,
									 List<Object> list, boolean isAsc) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql =
				""
						+ "SELECT id, type, sub_type, user_id, title, text, distance, "
						+ "created_date, image_url, thumb_url, thumb_width, thumb_height, "
						+ "image_width, image_height, number_of_replies, saved, reverse, url, "
						+ "audio_count, audio_duration, reply_to_message_id, created_date_orig, "
						+ "upload_status, unread, date1, date2, source, tags, "
						+ " relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count, location, height, weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, vitamin_d, BMD, rate "
						+ " FROM Message WHERE type = " + String.valueOf( type.toInt() ) + " AND sub_type = " + String.valueOf( subType ) + " ORDER BY id DESC";

		// The ascending query differs from the default one only in its ORDER BY clause.
		if (isAsc) {
			sql =
					""
							+ "SELECT id, type, sub_type, user_id, title, text, distance, "
							+ "created_date, image_url, thumb_url, thumb_width, thumb_height, "
							+ "image_width, image_height, number_of_replies, saved, reverse, url, "
							+ "audio_count, audio_duration, reply_to_message_id, created_date_orig, "
							+ "upload_status, unread, date1, date2, source, tags, "
							+ " relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count,"
							+ " location, height, weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, " +
							"vitamin_d, BMD, rate "
							+ " FROM Message WHERE type = " + String.valueOf( type.toInt() ) + " AND sub_type = " + String.valueOf( subType ) + " ORDER BY id ASC";
		}
		Cursor c = db.rawQuery(sql, null);
		if (c.moveToFirst()) {

			// The loop is bounded by getCount and advanced with moveToNext, so the cursor stays in
			// step with i. Each id is then read again by a separate getMessage query: five rows
			// cost six queries.
			for (int i = 0; i < c.getCount(); i++) {
				list.add(MessageBiz.getMessage(c.getInt(c.getColumnIndex(MessageTableMetaData.MESSAGE_ID)), type, subType));
				c.moveToNext();
			}
		}
		c.close();
		db.close();
	}

	/**
	 * Removes every row of the Message table, whatever its type.
	 */
	public static void removeAllTypes() {
		String sql = "DELETE FROM Message";
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db.execSQL(sql);
	}

	public static void removeAll(MessageType type, int subType) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// Only rows matching both the type and the sub_type are removed.
		String sql = "DELETE FROM Message WHERE type = " + type.toInt() + " AND sub_type = " + subType;
		db.execSQL(sql);
	}

	public static void removeAllExceptLocalForInbox(MessageType type, int subType, long threshhold) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// Within one type and sub_type, every row with id at most 1000000000 is deleted. A row
		// with a larger id is deleted only if its created_date is below threshhold. Example with
		// threshhold 500: id 1000000005 with date 600 is kept, the same id with date 400 is
		// deleted, and id 42 is deleted whatever its date.
		String sql = "DELETE FROM Message WHERE type = " + type.toInt() + " AND sub_type = " + subType
				+ " AND (id <= 1000000000 OR (id > 1000000000 AND created_date < " + threshhold + ")" + ")";
		db.execSQL(sql);
	}

	public static void removeAllExceptLocalForThread(MessageType type, int subType, long threshhold) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// Uses the same id split as removeAllExceptLocalForInbox, plus a NOT IN subquery on the
		// larger-id branch. That subquery draws its ids from rows of the same type and sub_type as
		// the outer filter.
		String sql = "DELETE FROM Message WHERE type = " + type.toInt() + " AND sub_type = " + subType
				+ " AND (id <= 1000000000 OR (id > 1000000000 AND created_date < " + threshhold
				+ " AND id NOT IN (SELECT id FROM Message WHERE type = " + type.toInt() + " AND sub_type = "
				+ subType + "))) ";
		db.execSQL(sql);
	}

	public static void timeoutAllLocal(MessageType type, int subType, long threshhold) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// Rows with id above 1000000000 and created_date before threshhold are marked as failed
		// uploads, not removed. loadFrom sets status 0 on every bean it builds, so beans loaded
		// through this class do not show this mark.
		String sql = "UPDATE Message SET upload_status = " + MessageUploadStatus.MESSAGE_STATUS_UPLOAD_FAILED
				+ " WHERE type = " + type.toInt() + " AND sub_type = " + subType + " AND id > 1000000000 AND created_date < " + threshhold;
		db.execSQL(sql);
	}

	public static void deleteFromDB(int messageId, MessageType type, int subType) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql = "DELETE FROM Message WHERE id = " + messageId + " AND type = " + type.toInt()
				+ " AND sub_type = " + subType;
		db.execSQL(sql);
	}

	public static void deleteFromDBWithUser(int userId, MessageType type, int subType) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql = "DELETE FROM Message WHERE user_id = " + userId + " AND type = " + type.toInt()
				+ " AND sub_type = " + subType;
		db.execSQL(sql);
	}

	public static int maxIdByType(MessageType type, int subType) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// Only ids up to 1000000000 count toward the maximum.
		String sql = "SELECT max(id) FROM Message WHERE type = " + type.toInt() + " AND sub_type = " + subType
				+ " AND id <= 1000000000";
		Cursor c = db.rawQuery(sql, null);
		// An aggregate over no matching rows still returns one row holding NULL. For an empty set,
		// the result therefore comes from how getInt reads that NULL, not from the 0 fallback.
		int maxId = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		db.close();
		return maxId;
	}

	/**
	 * 将服务器传过来的json数据转换成javabean
	 *
	 * @param jsonDic
	 *            服务器传过来的json数据
	 * @return MessageBean
	 */
	public static MessageBean initMessageBeanWithJsonDic(JSONObject jsonDic) {
		Log.e("test",jsonDic.toString());
		// A JSONException from any getter below ends the parse: nothing is written and null is
		// returned. A NumberFormatException from Integer.valueOf is not caught here and propagates
		// to the caller.
		try {
			String value;
			MessageBean message = new MessageBean();
			// Absent keys get defaults: -1 for id, 0 for type, sub_type and created_date, the
			// string "0" for rate, and empty strings or 0 for the remaining fields.
			if (jsonDic.has("id")) {
				message.setMessageId(jsonDic.getInt("id"));
			} else {
				message.setMessageId(-1);
			}
			if (jsonDic.has("type")) {
				message.setType(new MessageType(jsonDic.getInt("type")));
			} else {
				message.setType(new MessageType(0));
			}
			if (jsonDic.has("rate")) {
				message.setRate(jsonDic.getString("rate"));
			} else {
				message.setRate("0");
			}
			if (jsonDic.has("sub_type")) {
				message.setSubType(jsonDic.getInt("sub_type"));
			} else {
				message.setSubType(0);
			}
			if (jsonDic.has("created_date")) {
				// optLong yields 0 when the value cannot be read as a number, so a malformed date
				// becomes 0 rather than failing.
				message.setCreatedDate(jsonDic.optLong("created_date"));
			} else {
				message.setCreatedDate(0);
			}

			// created_date_orig is set to a constant here, whatever the JSON contains.
			message.setCreatedDateOrig("sss");

			if (!jsonDic.has("title")) {
				message.setTitle("");
			} else {
				value = jsonDic.getString("title");
				message.setTitle(value);
			}

			if (!jsonDic.has("text")) {
				message.setText("");
			} else {
				value = jsonDic.getString("text");
				message.setText(value);
			}

			if (jsonDic.has("distance")) {
				// The cast requires distance to be a JSON string holding an integer: "12" gives
				// 12. Only that form gets through both the cast and Integer.valueOf.
				value = (String) jsonDic.get("distance");
				message.setDistance(Integer.valueOf(value));
			} else {
				message.setDistance(-1);
			}

			if (!jsonDic.has("image_url")) {
				message.setImageUrl("");
			} else {
				value = jsonDic.getString("image_url");
				message.setImageUrl(value);
			}

			if (!jsonDic.has("thumb_url")) {
				message.setThumbUrl("");
			} else {
				value = jsonDic.getString("thumb_url");
				message.setThumbUrl(value);
			}

			if (!jsonDic.has("url")) {
				message.setAudioUrl("");
			} else {
				value = jsonDic.getString("url");
				message.setAudioUrl(value);
			}

			if (!jsonDic.has("date1")) {
				message.setDateStart("");
			} else {
				value = jsonDic.getString("date1");
				message.setDateStart(value);
			}

			if (!jsonDic.has("date2")) {
				message.setDateEnd("");
			} else {
				value = jsonDic.getString("date2");
				message.setDateEnd(value);
			}

			if (!jsonDic.has("source")) {
				message.setSource("");
			} else {
				value = jsonDic.getString("source");
				message.setSource(value);
			}

			if (!jsonDic.has("tags")) {
				message.setTags("");
			} else {
				value = jsonDic.getString("tags");
				message.setTags(value);
			}

			if (!jsonDic.has("relation_status")) {
				message.setRelationStatus("");
			} else {
				value = jsonDic.getString("relation_status");
				message.setRelationStatus(value);
			}

			if (!jsonDic.has("thumb_width")) {
				message.setThumbWidth(0);
			} else {
				// getString renders a JSON number as text, so 120 and "120" both give 120. "12.5"
				// or "" makes Integer.valueOf throw NumberFormatException. The same holds for
				// every numeric field below.
				value = jsonDic.getString("thumb_width");
				message.setThumbWidth(Integer.valueOf(value));
			}

			if (!jsonDic.has("thumb_height")) {
				message.setThumbHeight(0);
			} else {
				value = jsonDic.getString("thumb_height");
				message.setThumbHeight(Integer.valueOf(value));
			}

			if (!jsonDic.has("image_height")) {
				message.setImageHeight(0);
			} else {
				value = jsonDic.getString("image_height");
				message.setImageHeight(Integer.valueOf(value));
			}

			if (!jsonDic.has("image_width")) {
				message.setImageWidth(0);
			} else {
				value = jsonDic.getString("image_width");
				message.setImageWidth(Integer.valueOf(value));
			}

			if (!jsonDic.has("number_of_replies")) {
				message.setNumberOfReplies(0);
			} else {
				value = jsonDic.getString("number_of_replies");
				message.setNumberOfReplies(Integer.valueOf(value));
			}

			if (!jsonDic.has("unread")) {
				message.setUnread(0);
			} else {
				value = jsonDic.getString("unread");
				message.setUnread(Integer.valueOf(value));
			}

			if (!jsonDic.has("audio_count")) {
				message.setAudioCount(0);
			} else {
				value = jsonDic.getString("audio_count");
				message.setAudioCount(Integer.valueOf(value));
			}

			if (!jsonDic.has("audio_duration")) {
				message.setAudioDuration(0);
			} else {
				value = jsonDic.getString("audio_duration");
				message.setAudioDuration(Integer.valueOf(value));
			}

			if (!jsonDic.has("saved")) {
				message.setSaved(0);
			} else {
				value = jsonDic.getString("saved");
				message.setSaved(Integer.valueOf(value));
			}

			if (!jsonDic.has("redirect_id")) {
				message.setRedirectId(0);
			} else {
				value = jsonDic.getString("redirect_id");
				message.setRedirectId(Integer.valueOf(value));
			}

			if (!jsonDic.has("download")) {
				message.setDownload(0);
			} else {
				value = jsonDic.getString("download");
				message.setDownload(Integer.valueOf(value));
			}

			if (!jsonDic.has("old_price")) {
				message.setOldPrice(0);
			} else {
				value = jsonDic.getString("old_price");
				message.setOldPrice(Integer.valueOf(value));
			}

			if (!jsonDic.has("price")) {
				message.setPrice(0);
			} else {
				value = jsonDic.getString("price");
				message.setPrice(Integer.valueOf(value));
			}

			if (!jsonDic.has("express_price")) {
				message.setExpressPrice(0);
			} else {
				value = jsonDic.getString("express_price");
				message.setExpressPrice(Integer.valueOf(value));
			}

			if (!jsonDic.has("buy_count")) {
				message.setBuyCount(0);
			} else {
				value = jsonDic.getString("buy_count");
				message.setBuyCount(Integer.valueOf(value));
			}

			if (!jsonDic.has("location")) {
				message.setLocation("");
			} else {
				value = jsonDic.getString("location");
				message.setLocation(value);
			}

			if (!jsonDic.has("reverse")) {
				message.setReverse(0);
			} else {
				value = jsonDic.getString("reverse");
				message.setReverse(Integer.valueOf(value));
			}

			// The sub-message list becomes null when the key is missing, when the value is not an
			// array, or when the array serialises as [null] (one JSON null element). replaceIntoDB
			// stores a null list as an empty id string.
			if (!jsonDic.has("sub_messages") || jsonDic.optJSONArray("sub_messages") == null
					|| "[null]".equals(jsonDic.optJSONArray("sub_messages").toString()) ) {
				Log.d("boy", "sub_message==>>>null");
				message.setSubMessages(null);

			} else {

				List<MessageBean> subMessages = new ArrayList<MessageBean>();
				JSONArray array = jsonDic.optJSONArray("sub_messages");
				Log.d("boy", "sub_message==>>>"+array.toString());
				// Each element is parsed recursively, which also writes it to the database before
				// the parent row. An element that is not an object throws JSONException and ends
				// the parent's parse.
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					MessageBean subMessage = MessageBiz.initMessageBeanWithJsonDic(object);
					subMessages.add(subMessage);
				}
				Log.d("boy", "sub_message==>>>null 11111" );

				message.setSubMessages(subMessages);
			}

			message.setCreatedDateFormatted("");

			// Only this second assignment takes effect, so the formatted date ends up as "0".
			message.setCreatedDateFormatted("0");
			// The user comes from the nested user object via UserBiz. Without that object the bean
			// has no user, and replaceIntoDB stores user_id 0.
			if (!jsonDic.has("user")) {
				message.setUser(null);
			} else {

				message.setUser(UserBiz.getUserBeanWithJsonDictionary(jsonDic.getJSONObject("user")));
			}

			// 将传过来的数据保存到数据库
			replaceIntoDB(message);

			// Reached only after replaceIntoDB has saved the bean, so any bean returned here is
			// already in the table.
			return message;
		} catch (JSONException e) {
			// On a JSON error the partly filled bean is discarded and never written.
			e.printStackTrace();
			Log.v("boy", e.getMessage());
		}
		return null;
	}

	/**
	 * Builds light beans holding only id, sub type, the measurement fields, text and rate; unlike
	 * initMessageBeanWithJsonDic, nothing is written to the database. A null array returns null
	 * and an empty array returns an empty list.
	 */
	public static List<MessageBean> getMessgeList(JSONArray jsonArray) {

		List<MessageBean> array = null;

		if (jsonArray != null) {
			array = new ArrayList<MessageBean>();

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject obj = new JSONObject();
				MessageBean messageBean = new MessageBean();

				// A JSONException for one element, such as a non-object entry, skips only that
				// element and the loop continues.
				try {
					obj = jsonArray.getJSONObject(i);
					messageBean.setMessageId(obj.optInt("id"));
					// The JSON type key is stored as the bean's sub type; the bean's type is not
					// set here.
					messageBean.setSubType(obj.optInt("type"));
					messageBean.setHeight(obj.optString("height"));
					messageBean.setWeight(obj.optString("weight"));
					messageBean.setPressure(obj.optString("pressure"));
					messageBean.setYear(obj.optString("year"));
					messageBean.setBMI(obj.optString("BMI"));
					messageBean.setEyesight(obj.optString("eyesight"));
					messageBean.setHemoglobin(obj.optString("Hemoglobin"));
					messageBean.setVitamin_a(obj.optString("vitamin_a"));
					messageBean.setVitamin_d(obj.optString("vitamin_d"));
					messageBean.setBMD(obj.optString("BMD"));
					// the right eye's correction, as TQCategoryFragment reads it
					messageBean.setText(obj.optString("text"));


					// optString renders a JSON null as the text "null", so both that case and a
					// literal "null" string become "0". A missing key gives an empty string, which
					// is kept as it is.
					if ("null".equals(obj.optString("rate"))){
						messageBean.setRate("0");

					}else {
						messageBean.setRate(obj.optString("rate"));
					}

					array.add(messageBean);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return array;
	}

	/**
	 * REPLACE INTO inserts the row, or deletes any row it collides with on a unique key and
	 * inserts this one, so every listed column is overwritten. All values are bound as text
	 * through String.valueOf, so a null String field is stored as the text "null", not SQL NULL.
	 */
	public static void replaceIntoDB(MessageBean message) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// userId stays 0 when the bean has no user; loadFrom reads 0 as no user.
		int userId = 0;
		if (message.getUser() != null) {
			userId = message.getUser().getUserId();
		}
		String sql = "REPLACE INTO Message (id, type, sub_type, user_id, title, text, distance, created_date, image_url, thumb_url, thumb_width, thumb_height, image_width, image_height, number_of_replies, saved, reverse, url, audio_count, audio_duration, reply_to_message_id, created_date_orig, upload_status, unread, date1, date2, source, tags ,relation_status, sub_messages, redirect_id, download, old_price, price, express_price, buy_count, location, height, weight, pressure, year, BMI, eyesight, Hemoglobin, vitamin_a, vitamin_d, BMD, rate " + " ) "

				+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?," + " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ "?,?,?,?,?,?,?,?,?,?,?"
				+ ")";

		SQLiteStatement sqlListStatment = db.compileStatement(sql);

		// The statement runs inside its own transaction. setTransactionSuccessful must be called
		// before endTransaction, or the write is rolled back.
		if (db.isOpen()) {
			db.beginTransaction();
			// Bind indexes follow the column list above, from 1 for id to 48 for rate. Adding or
			// moving a column means shifting each later index and the placeholder count.
			sqlListStatment.bindString(1, String.valueOf(message.getMessageId()));
			sqlListStatment.bindString(2, String.valueOf(message.getType().toInt()));
			sqlListStatment.bindString(3, String.valueOf(message.getSubType()));
			sqlListStatment.bindString(4, String.valueOf(userId));
			sqlListStatment.bindString(5, String.valueOf(message.getTitle()));
			sqlListStatment.bindString(6, String.valueOf(message.getText()));
			sqlListStatment.bindString(7, String.valueOf(message.getDistance()));
			sqlListStatment.bindString(8, String.valueOf(message.getCreatedDate()));
			sqlListStatment.bindString(9, String.valueOf(message.getImageUrl()));
			sqlListStatment.bindString(10, String.valueOf(message.getThumbUrl()));

			sqlListStatment.bindString(11, String.valueOf(message.getThumbWidth()));
			sqlListStatment.bindString(12, String.valueOf(message.getThumbHeight()));
			sqlListStatment.bindString(13, String.valueOf(message.getImageWidth()));
			sqlListStatment.bindString(14, String.valueOf(message.getImageHeight()));
			sqlListStatment.bindString(15, String.valueOf(message.getNumberOfReplies()));
			sqlListStatment.bindString(16, String.valueOf(message.getSaved()));
			sqlListStatment.bindString(17, String.valueOf(message.getReverse()));
			sqlListStatment.bindString(18, String.valueOf(message.getAudioUrl()));
			sqlListStatment.bindString(19, String.valueOf(message.getAudioCount()));
			sqlListStatment.bindString(20, String.valueOf(message.getAudioDuration()));
			// reply_to_message_id is bound only when there is no reply-to message. Otherwise
			// placeholder 21 stays unbound, which SQLite treats as NULL.
			if (message.getReplyToMessage() == null) {
				sqlListStatment.bindString(21, String.valueOf(0));
			}

			sqlListStatment.bindString(22, String.valueOf(message.getCreatedDateOrig()));
			// upload_status is always written as 0, whatever the bean holds.
			sqlListStatment.bindString(23, String.valueOf(0));
			sqlListStatment.bindString(24, String.valueOf(message.getUnread()));
			sqlListStatment.bindString(25, String.valueOf(message.getDateStart()));
			sqlListStatment.bindString(26, String.valueOf(message.getDateEnd()));
			sqlListStatment.bindString(27, String.valueOf(message.getSource()));
			sqlListStatment.bindString(28, String.valueOf(message.getTags()));
			sqlListStatment.bindString(29, String.valueOf(message.getRelationStatus()));
			// Sub-messages are saved as their ids joined by commas: ids 5, 8 and 13 become
			// "5,8,13", which getSubMessageWithIdString later splits back.
			sqlListStatment.bindString(30, String.valueOf(getSubMessageId(message.getSubMessages())));
			sqlListStatment.bindString(31, String.valueOf(message.getRedirectId()));
			sqlListStatment.bindString(32, String.valueOf(message.getDownload()));
			sqlListStatment.bindString(33, String.valueOf(message.getOldPrice()));
			sqlListStatment.bindString(34, String.valueOf(message.getPrice()));
			sqlListStatment.bindString(35, String.valueOf(message.getExpressPrice()));
			sqlListStatment.bindString(36, String.valueOf(message.getBuyCount()));
			sqlListStatment.bindString(37, String.valueOf(message.getLocation()));
			sqlListStatment.bindString(38,String.valueOf(message.getHeight()));
			sqlListStatment.bindString(39,String.valueOf(message.getWeight()));
			sqlListStatment.bindString(40,String.valueOf(message.getPressure()));
			sqlListStatment.bindString(41,String.valueOf(message.getYear()));
			sqlListStatment.bindString(42,String.valueOf(message.getBMI()));
			sqlListStatment.bindString(43,String.valueOf(message.getEyesight()));
			sqlListStatment.bindString(44,String.valueOf(message.getHemoglobin()));
			sqlListStatment.bindString(45,String.valueOf(message.getVitamin_a()));
			sqlListStatment.bindString(46,String.valueOf(message.getVitamin_d()));
			sqlListStatment.bindString(47,String.valueOf(message.getBMD()));
			sqlListStatment.bindString(48,String.valueOf(message.getRate()));


			sqlListStatment.execute();
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		sqlListStatment.close();
		db.close();
	}

	public static void deleteMessageBeanFromDB(MessageBean message) {
		// Deletes by id alone, so every row with this id is removed, whatever its type or sub
		// type.
		String sql = "DELETE FROM Message WHERE id = " + message.getMessageId();
		DatabaseHelper mOpenHelper = new DatabaseHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db.execSQL(sql);
	}

	private static String getSubMessageId(List<MessageBean> subMessages) {

		// A null list gives "", and so does an empty list, since the loop never runs.
		if (subMessages == null) {
			return "";
		}

		String idString = "";

		for (int i = 0; i < subMessages.size(); i++) {
			MessageBean message = subMessages.get(i);
			idString += message.getMessageId();

			// The comma is added only between ids: [7] gives "7" and [7, 9] gives "7,9".
			if (i != subMessages.size() - 1) {
				idString += ",";
			}
		}
		return idString;
	}

	/**
	 * 根据逗号分隔的id串从数据库读取子消息
	 *
	 * @param subMessageWithIdString
	 * @return 子消息列表，id串为空时返回null
	 */
	private static List<MessageBean> getSubMessageWithIdString(String subMessageWithIdString) {

		if (subMessageWithIdString == null || subMessageWithIdString.length() == 0) {
			return null;
		}

		List<MessageBean> subMessages = new ArrayList<MessageBean>();
		// Each piece must parse as an int. "5, 8" (with a space) or "5,,8" makes Integer.valueOf
		// throw. Each parsed id adds one entry, null if getMessage finds no row.
		String[] idStringList = subMessageWithIdString.split(",");
		for (int i = 0; i < idStringList.length; i++) {
			MessageBean bean = MessageBiz.getMessage(Integer.valueOf(idStringList[i]));
			subMessages.add(bean);
		}

		return subMessages;
	}
}
