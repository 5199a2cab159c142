/*
 * Exercises the message ContentProvider through the app's ContentResolver: insert, query by table
 * and by item URI, update, delete and the limit/N delete, plus how its database file is created
 * and upgraded. insert returns the new row's URI, and titles gives the rows' titles in the
 * provider's order, joined by spaces.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData.MessageTableMetaData;
import com.evbevan.healthycampus.biz.User.UserProvider;
import com.evbevan.healthycampus.database.DatabaseHelper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class MessageProviderTest extends AppTestBase {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private Uri insert(long source, String title, long created) {
		ContentValues v = new ContentValues();
		v.put(MessageTableMetaData.SOURCE_ID, source);
		v.put(MessageTableMetaData.TITLE, title);
		v.put(MessageTableMetaData.CREATED_DATE, created);
		return resolver.insert(MessageTableMetaData.CONTENT_URI, v);
	}

	/**
	 * An empty cursor yields the empty string after trim.
	 */
	private String titles(Uri uri) {
		StringBuilder s = new StringBuilder();
		try (Cursor c = resolver.query(uri, new String[] {MessageTableMetaData.TITLE}, null, null, null)) {
			while (c.moveToNext()) {
				s.append(c.getString(0)).append(' ');
			}
		}
		return s.toString().trim();
	}

	@Test
	public void providerInsertsQueriesUpdatesAndDeletes() {
		insert(1, "早餐", 100);
		Uri lunch = insert(1, "午餐", 200);
		// The default order puts the newest creation date first, 200 before 100.
		assertEquals("午餐 早餐", titles(MessageTableMetaData.CONTENT_URI));
		assertEquals("午餐", titles(lunch));

		ContentValues v = new ContentValues();
		v.put(MessageTableMetaData.TITLE, "营养午餐");
		// Update returns the number of rows changed, one here for the lunch row's id.
		assertEquals(1, resolver.update(MessageTableMetaData.CONTENT_URI, v, MessageTableMetaData._ID + "=?",
				new String[] {"" + ContentUris.parseId(lunch)}));
		assertEquals("营养午餐", titles(lunch));

		v = new ContentValues();
		v.put(MessageTableMetaData.SOURCE_ID, 1);
		try {
			// The title is required, so values holding only a source are refused with
			// SQLException.
			resolver.insert(MessageTableMetaData.CONTENT_URI, v);
			fail("a message without a title was stored");
		} catch (SQLException expected) {
		}
		assertEquals(2, resolver.delete(MessageTableMetaData.CONTENT_URI, null, null));
		assertEquals("", titles(MessageTableMetaData.CONTENT_URI));

		// the user provider's default order is a column of the table too
		Robolectric.setupContentProvider(UserProvider.class).query(MessageTableMetaData.CONTENT_URI, null, null, null, null).close();
	}

	@Test
	public void cacheIsPrivateNeedsNoExternalStorageAndReplacesAnOlderVersion() {
		// With external storage removed the database must still open from the app's private
		// database path, where a version-6 file with an unrelated Message table waits; the insert
		// succeeding and the version reading 7 show it was replaced.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		File file = RuntimeEnvironment.getApplication().getDatabasePath("data12.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE Message (id)");
		old.setVersion(6);
		old.close();
		insert(1, "早餐", 100);
		assertEquals("早餐", titles(MessageTableMetaData.CONTENT_URI));
		assertEquals(7, SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY).getVersion());
	}

	@Test
	public void limitDeleteKeepsTheNewestOfSubscribedSourcesAndClearsTheOthers() {
		DatabaseHelper db = new DatabaseHelper();
		// Source 1 has subscription 5 and source 2 subscription 0; after limit/2 only source 1's
		// two newest rows, created 4 and 3, remain and source 2's row is gone.
		db.getWritableDatabase().execSQL("INSERT INTO sources (_id, subscription_id) VALUES (?, ?), (?, ?)", new Object[] {1, 5, 2, 0});
		for (int i = 1; i <= 4; i++) {
			insert(1, "a" + i, i);
		}
		insert(2, "b1", 10);
		resolver.delete(Uri.withAppendedPath(MessageTableMetaData.CONTENT_URI, "limit/2"), null, null);
		assertEquals("a4 a3", titles(MessageTableMetaData.CONTENT_URI));
	}
}
