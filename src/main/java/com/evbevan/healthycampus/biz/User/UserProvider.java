/*
 * Serves the messages and sources tables of the app's SQLite database through Android's
 * content-provider interface. A static UriMatcher turns each incoming URI into a collection,
 * single-row or limit code. Each operation switches on that code and throws
 * IllegalArgumentException for any code it does not handle. Every operation reaches the database
 * through one DatabaseHelper, which opens the file lazily on the first getWritableDatabase call.
 * The static projection map limits which columns a query may return, and query and insert register
 * or fire change notifications on the content resolver.
 */
package com.evbevan.healthycampus.biz.User;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData;
import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData.MessageTableMetaData;
import com.evbevan.healthycampus.database.DatabaseHelper;

import java.util.HashMap;

/**
 * 
 *UserProvider 消息数据提供者
 *
 */
public class UserProvider extends ContentProvider {

	/**
	 * Match codes for messages, messages/<number> and messages/limit/<number>; getType answers
	 * only the first two, and insert and update accept only the first.
	 */
	private static final int INCOMING_MESSAGE_COLLECTION_URI_INDICATOR = 1;
	private static final int INCOMING_SINGLE_MESSAGE_URI_INDICATOR = 2;
	private static final int INCOMING_MESSAGE_LIMIT_URI_INDICATOR = 3;

	/**
	 * Maps every allowed message column to itself; SQLiteQueryBuilder rejects requested projection
	 * columns that are not keys here.
	 */
	private static HashMap<String, String> sMessageProjectionMap;

	private static final UriMatcher sUriMatcher;

	private DatabaseHelper mOpenHelper;
	
	/**
	 * 在被第一次调用时创建和初始化DatabaseHelper实例。
	 */
	public boolean onCreate() {
		// Only builds the helper; the database file is opened or created on the first
		// getWritableDatabase call.
		mOpenHelper = new DatabaseHelper();
		return true;
	}

	/**
	 * 返回该provider中的数据所匹配的类型，根据uri匹配到正确的MIME类型。
	 */
	public String getType(Uri uri) {
		String ret = null;
		switch (sUriMatcher.match(uri)) {
		//消息类型
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			ret = MessageTableMetaData.CONTENT_TYPE;
			break;
		//单条消息
		case INCOMING_SINGLE_MESSAGE_URI_INDICATOR:
			ret = MessageTableMetaData.CONTENT_ITEM_TYPE;
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return ret;
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		switch (sUriMatcher.match(uri)) {
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			qb.setTables(MessageTableMetaData.TABLE_NAME);
			qb.setProjectionMap(sMessageProjectionMap);
			break;

		case INCOMING_SINGLE_MESSAGE_URI_INDICATOR:
			qb.setTables(MessageTableMetaData.TABLE_NAME);
			qb.setProjectionMap(sMessageProjectionMap);
			// Path segment 1 is the number in messages/<number>, so messages/42 restricts the
			// query to _id=42; the matcher's # pattern guarantees the segment is numeric.
			qb.appendWhere(MessageTableMetaData._ID + "="
					+ uri.getPathSegments().get(1));
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		String orderBy;
		// A null or empty sortOrder falls back to the table's default order.
		if (TextUtils.isEmpty(sortOrder)) {
			orderBy = MessageTableMetaData.DEFAULT_SORT_ORDER;
		} else {
			orderBy = sortOrder;
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, orderBy);

		// Registers the URI so observers of it hear about later changes, such as the notifyChange
		// sent by insert.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	/**
	 *插入数据 
	 */
	public Uri insert(Uri uri, ContentValues values) {
		if (sUriMatcher.match(uri) != INCOMING_MESSAGE_COLLECTION_URI_INDICATOR) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// CREATED_DATE defaults to the current time in milliseconds only when the caller did not
		// supply it.
		Long now = Long.valueOf(System.currentTimeMillis());

		if (values.containsKey(MessageTableMetaData.CREATED_DATE) == false) {
			values.put(MessageTableMetaData.CREATED_DATE, now);
		}

		// source_id and title are both required; missing either aborts with SQLException before
		// the database is touched.
		if (values.containsKey(MessageTableMetaData.SOURCE_ID) == false) {
			throw new SQLException("Failed to insert row because source_id column is needed " + uri);
		}

		if (values.containsKey(MessageTableMetaData.TITLE) == false) {
			throw new SQLException("Failed to insert row because title column is needed " + uri);
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		long rowId = db.insert(MessageTableMetaData.TABLE_NAME,
				MessageTableMetaData.TITLE, values);

		// SQLiteDatabase.insert returns -1 on failure, so only a positive row id yields a URI;
		// anything else ends in the SQLException below.
		if (rowId > 0) {
			// The new URI is CONTENT_URI plus the row id, so row 7 becomes .../messages/7, and
			// observers of that URI are notified.
			Uri messageUri = ContentUris.withAppendedId(
					MessageTableMetaData.CONTENT_URI, rowId);

			getContext().getContentResolver().notifyChange(messageUri, null);
			return messageUri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 *删除数据 
	 */
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = 0;
		// count accumulates deleted rows; for the limit URI it sums the deletions across every
		// source.
		switch (sUriMatcher.match(uri)) {
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			count = db.delete(MessageTableMetaData.TABLE_NAME, where, whereArgs);
			break;
		case INCOMING_MESSAGE_LIMIT_URI_INDICATOR:
			// 已订阅的来源只保留最新的 rowCount 条消息，未订阅的来源删除全部消息
			int rowCount = Integer.parseInt(uri.getPathSegments().get(2));
			// Path segment 2 is the number in messages/limit/<number>. Each sources row supplies
			// an _id and a subscription_id, and a subscription_id above 0 takes the keep-newest
			// branch.
			String[] cols = {"_id", "subscription_id"};
			String[] col1s = {MessageTableMetaData._ID};
			Cursor c = db.query("sources", cols, null, null, null, null, null);
			while(c.moveToNext()) {
				long Source_ID = c.getLong(0);
				if(c.getLong(1) > 0) {
					// Reads this source's message ids newest first, capped at rowCount, so after
					// the loop oldID holds the smallest id being kept.
					Cursor c1 = db.query(MessageTableMetaData.TABLE_NAME, col1s, MessageTableMetaData.SOURCE_ID + "=" + Source_ID, null, null, null, MessageTableMetaData._ID + " desc limit " + rowCount);
					long oldID = 0;
					while(c1.moveToNext()) oldID=c1.getLong(0);
					c1.close();
					// Example: rowCount 3 and ids 10 to 14 return 14, 13, 12, so oldID is 12 and
					// rows 10 and 11 are deleted. A source with no messages leaves oldID at 0, and
					// the condition then matches only ids below 0.
					count += db.delete(MessageTableMetaData.TABLE_NAME, MessageTableMetaData.SOURCE_ID + "=" + Source_ID + " AND " + MessageTableMetaData._ID + " < " + oldID, null);
				}else{
					count += db.delete(MessageTableMetaData.TABLE_NAME, MessageTableMetaData.SOURCE_ID + "=" + Source_ID, null);
				}
			}
			// The inner cursor is closed on each pass and the sources cursor here, so no cursor
			// outlives the call.
			c.close();
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return count;
	}

	/**
	 * 更新数据
	 */
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		// Only the collection URI is accepted, so the caller's where clause and args alone choose
		// the rows to update.
		if (sUriMatcher.match(uri) != INCOMING_MESSAGE_COLLECTION_URI_INDICATOR) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = db.update(MessageTableMetaData.TABLE_NAME, values, where,
				whereArgs);

		return count;
	}

	static {
		sMessageProjectionMap = new HashMap<String, String>();
		sMessageProjectionMap.put(MessageTableMetaData._ID,
				MessageTableMetaData._ID);
		sMessageProjectionMap.put(MessageTableMetaData.APP_ID,
				MessageTableMetaData.APP_ID);
		sMessageProjectionMap.put(MessageTableMetaData.CHANNEL_ID,
				MessageTableMetaData.CHANNEL_ID);
		sMessageProjectionMap.put(MessageTableMetaData.SOURCE_ID,
				MessageTableMetaData.SOURCE_ID);
		sMessageProjectionMap.put(MessageTableMetaData.TYPE,
				MessageTableMetaData.TYPE);
		sMessageProjectionMap.put(MessageTableMetaData.PRIORITY,
				MessageTableMetaData.PRIORITY);
		sMessageProjectionMap.put(MessageTableMetaData.TITLE,
				MessageTableMetaData.TITLE);
		sMessageProjectionMap.put(MessageTableMetaData.BODY,
				MessageTableMetaData.BODY);
		sMessageProjectionMap.put(MessageTableMetaData.LINK,
				MessageTableMetaData.LINK);
		sMessageProjectionMap.put(MessageTableMetaData.IMAGE_FILE,
				MessageTableMetaData.IMAGE_FILE);
		sMessageProjectionMap.put(MessageTableMetaData.READ,
				MessageTableMetaData.READ);
		sMessageProjectionMap.put(MessageTableMetaData.FAVORITE,
				MessageTableMetaData.FAVORITE);
		sMessageProjectionMap.put(MessageTableMetaData.IMAGES,
				MessageTableMetaData.IMAGES);
		sMessageProjectionMap.put(MessageTableMetaData.CREATED_DATE,
				MessageTableMetaData.CREATED_DATE);

		// NO_MATCH makes any unregistered URI return -1, which lands in each switch's default
		// branch. Because # matches only digits, messages/limit/5 cannot be taken as a
		// single-message URI.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY, "messages",
				INCOMING_MESSAGE_COLLECTION_URI_INDICATOR);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY, "messages/#",
				INCOMING_SINGLE_MESSAGE_URI_INDICATOR);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY, "messages/limit/#",
				INCOMING_MESSAGE_LIMIT_URI_INDICATOR);
	}
}
