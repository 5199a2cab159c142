package com.evbevan.healthycampus.biz.Message;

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

import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData.MessageTableMetaData;
import com.evbevan.healthycampus.database.DatabaseHelper;

import java.util.HashMap;

/**
 * Content provider over the local messages table. It serves the collection URI, single-row URIs
 * addressed by _id, and a delete-only "limit" URI that trims each source's messages.
 */
public class MessageProvider extends ContentProvider {

	private static final int INCOMING_MESSAGE_COLLECTION_URI_INDICATOR = 1;
	private static final int INCOMING_SINGLE_MESSAGE_URI_INDICATOR = 2;
	private static final int INCOMING_MESSAGE_LIMIT_URI_INDICATOR = 3;
	
	/**
	 * Every exposed column maps to itself. Once this map is set on the query builder, a requested
	 * column that is not a key here is rejected, so a new column must be added both here and in
	 * the table.
	 */
	private static HashMap<String, String> sMessageProjectionMap;
	private static final UriMatcher sUriMatcher;
	private DatabaseHelper mOpenHelper;
	
	static {
		sMessageProjectionMap = new HashMap<String, String>();
		sMessageProjectionMap.put(MessageTableMetaData._ID, MessageTableMetaData._ID);
		sMessageProjectionMap.put(MessageTableMetaData.APP_ID, MessageTableMetaData.APP_ID);
		sMessageProjectionMap.put(MessageTableMetaData.CHANNEL_ID, MessageTableMetaData.CHANNEL_ID);
		sMessageProjectionMap.put(MessageTableMetaData.SOURCE_ID, MessageTableMetaData.SOURCE_ID);
		sMessageProjectionMap.put(MessageTableMetaData.TYPE, MessageTableMetaData.TYPE);
		sMessageProjectionMap.put(MessageTableMetaData.PRIORITY, MessageTableMetaData.PRIORITY);
		sMessageProjectionMap.put(MessageTableMetaData.TITLE, MessageTableMetaData.TITLE);
		sMessageProjectionMap.put(MessageTableMetaData.BODY, MessageTableMetaData.BODY);
		sMessageProjectionMap.put(MessageTableMetaData.LINK, MessageTableMetaData.LINK);
		sMessageProjectionMap.put(MessageTableMetaData.IMAGE_FILE, MessageTableMetaData.IMAGE_FILE);
		sMessageProjectionMap.put(MessageTableMetaData.READ, MessageTableMetaData.READ);
		sMessageProjectionMap.put(MessageTableMetaData.FAVORITE, MessageTableMetaData.FAVORITE);
		sMessageProjectionMap.put(MessageTableMetaData.IMAGES, MessageTableMetaData.IMAGES);
		sMessageProjectionMap.put(MessageTableMetaData.CREATED_DATE, MessageTableMetaData.CREATED_DATE);
		
		// "#" matches digits only. This means the id segment of messages/# and the count segment
		// of messages/limit/# always parse as numbers.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY,
				"messages", 
				INCOMING_MESSAGE_COLLECTION_URI_INDICATOR);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY, 
				"messages/#",
				INCOMING_SINGLE_MESSAGE_URI_INDICATOR);
		sUriMatcher.addURI(MessageProviderMetaData.AUTHORITY, 
				"messages/limit/#",
				INCOMING_MESSAGE_LIMIT_URI_INDICATOR);
	}
	

	@Override
	public boolean onCreate() {

		mOpenHelper = new DatabaseHelper();

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Only the collection and single-row URIs have a MIME type. The limit URI exists only for
		// delete, so it falls to the exception here.
		switch (sUriMatcher.match(uri)) {
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			return MessageTableMetaData.CONTENT_TYPE;
		case INCOMING_SINGLE_MESSAGE_URI_INDICATOR:
			return MessageTableMetaData.CONTENT_ITEM_TYPE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
			
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		// Queries accept only the collection and single-row URIs. The limit URI is rejected.
		switch (sUriMatcher.match(uri)) {
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			qb.setTables(MessageTableMetaData.TABLE_NAME);
			qb.setProjectionMap(sMessageProjectionMap);
			break;

		case INCOMING_SINGLE_MESSAGE_URI_INDICATOR:
			qb.setTables(MessageTableMetaData.TABLE_NAME);
			qb.setProjectionMap(sMessageProjectionMap);
			// Segment 0 is "messages" and segment 1 is the id, which the matcher has already
			// restricted to digits. For example, messages/42 adds the filter _id=42, which is
			// ANDed with any caller selection.
			qb.appendWhere(MessageTableMetaData._ID + "=" + uri.getPathSegments().get(1));
			break;

		default:
			// If the URI doesn't match any of the known patterns, throw an exception.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		String orderBy;

		// An empty or null sort order falls back to the table default.
		if (TextUtils.isEmpty(sortOrder)) {
			orderBy = MessageTableMetaData.DEFAULT_SORT_ORDER;
		} else {
			orderBy = sortOrder;
		}

		// Gets the SQLite database from the helper class.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		// Query the database
		Cursor c = qb.query(db, projection, selection, selectionArgs, 
				null /* no group */, 
				null /* no filter */, 
				orderBy);
		
		// Tells the Cursor what URI it can watch, so it knows when its source data changes
		c.setNotificationUri(getContext().getContentResolver(), uri);
		
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		// Validates the incoming URI. Only the full provider URI is allowed for inserts.
		if (sUriMatcher.match(uri) != INCOMING_MESSAGE_COLLECTION_URI_INDICATOR) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// Make sure that the fields are all set
		Long now = Long.valueOf(System.currentTimeMillis());
		// Fills created_date with the current time in milliseconds when the caller left it out.
		// This writes into the caller's ContentValues.
		if (values.containsKey(MessageTableMetaData.CREATED_DATE) == false) {
			values.put(MessageTableMetaData.CREATED_DATE, now);
		}
		// source_id and title are mandatory. Their absence fails before the database is opened.
		if (values.containsKey(MessageTableMetaData.SOURCE_ID) == false) {
			throw new SQLException("Failed to insert row because source_id column is needed " + uri);
		}
		if (values.containsKey(MessageTableMetaData.TITLE) == false) {
			throw new SQLException("Failed to insert row because title column is needed " + uri);
		}
			
		// Opens the database object in "write" mode.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		// Performs the insert and returns the ID of the new row.
		long rowId = db.insert(MessageTableMetaData.TABLE_NAME, MessageTableMetaData.TITLE, values);

		// If the insert succeeded, the row ID exists.
		if (rowId > 0) {
			// Creates a URI with the message ID pattern and the new row ID appended to it.
			Uri insertedMessageUri = ContentUris.withAppendedId(MessageTableMetaData.CONTENT_URI, rowId);

			// Notifies observers registered against this provider that the data changed.
			getContext().getContentResolver().notifyChange(insertedMessageUri, null);

			return insertedMessageUri;
		}

		// If the insert didn't succeed, then the rowID is <= 0. Throws an exception.
		throw new SQLException("Failed to insert row into " + uri);

	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = 0;
		switch (sUriMatcher.match(uri)) {
		case INCOMING_MESSAGE_COLLECTION_URI_INDICATOR:
			// The caller's where clause is used unchanged. A null where clause deletes every
			// message.
			count = db.delete(
					MessageTableMetaData.TABLE_NAME,  // The database table name.
					where,                     // The incoming where clause column names.
					whereArgs                  // The incoming where clause values.
					);
			break;
		case INCOMING_MESSAGE_LIMIT_URI_INDICATOR:
			// Segment 2 is the count in messages/limit/<n>. It is digits only, but a value beyond
			// int range makes parseInt throw NumberFormatException.
			String number = uri.getPathSegments().get(2);
			int limit = Integer.parseInt(number);

			{
				// Keeps only the newest "limit" messages of subscribed sources, clears the others
				String[] cols = {"_id", "subscription_id"};
				// Walks every row of the sources table. Column 0 is the source id and column 1 its
				// subscription_id.
				Cursor c = db.query("sources", cols, null, null, null, null, null);
				while (c.moveToNext()) {
					long sid = c.getLong(0);
					// A source with subscription_id above 0 keeps only its newest "limit"
					// messages. Any other source loses all of its messages.
					if (c.getLong(1) > 0) {
						String[] col1s = {MessageTableMetaData._ID};
						// Reads the ids of the newest "limit" messages in descending order, so the
						// last row read holds the smallest id that is kept.
						Cursor c1 = db.query(MessageTableMetaData.TABLE_NAME, col1s, 
								MessageTableMetaData.SOURCE_ID + "=" + sid, null, null, null, MessageTableMetaData._ID + " desc limit " + limit);
						// With limit 3 and ids 10 to 15, the cursor yields 15, 14, 13. msg_id ends
						// as 13, and ids 10, 11 and 12 are deleted. A source with no messages
						// leaves msg_id at 0, so nothing below it matches.
						long msg_id = 0;
						while (c1.moveToNext()) {
							msg_id = c1.getLong(0);
						}
						c1.close();
						count += db.delete(
								MessageTableMetaData.TABLE_NAME,  										// The database table name.
								MessageTableMetaData.SOURCE_ID + "=" + sid + " AND " + 
									MessageTableMetaData._ID + " < " + msg_id,    // The where clause column names.
								null);                     	// The where clause values.
					} else {
						count += db.delete(
								MessageTableMetaData.TABLE_NAME,  // The database table name.
								MessageTableMetaData.SOURCE_ID + "=" + sid,    // The where clause column names.
								null);                     	// The where clause values.
					}
				}
				c.close();
			}			
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates accept only the collection URI. The selection and its arguments pass straight
		// through.
		if (sUriMatcher.match(uri) != INCOMING_MESSAGE_COLLECTION_URI_INDICATOR) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = db.update(MessageTableMetaData.TABLE_NAME, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
