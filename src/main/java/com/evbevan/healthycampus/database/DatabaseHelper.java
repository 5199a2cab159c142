/*
 * Creates, versions and hands out one SQLite database file in the app's private database
 * directory. getWritableDatabase opens it lazily through open. For a new file, open creates all
 * four tables. For an existing file whose stored version is below DATABASE_VERSION, open drops and
 * rebuilds them through upgrade. create ends by stamping the version, so a rebuilt file is not
 * upgraded again on the next open.
 */
package com.evbevan.healthycampus.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evbevan.healthycampus.global.TQApplication;

import java.io.File;

/**
 * 此类负责创建和管理用户的数据库。
 */
public class DatabaseHelper {

	/**
	 * Name passed to getDatabasePath; changing it starts a fresh database file instead of
	 * upgrading the existing one.
	 */
	private static final String DATABASE_NAME = "data12.db";// 数据库名称
	// 数据库版本
	private static final int DATABASE_VERSION = 7;

	/**
	 * Null until the first open; getWritableDatabase uses that null to decide whether to open.
	 */
	private SQLiteDatabase db;

	/**
	 * 构造函数
	 */
	public DatabaseHelper() {

	}

	/**
	 * 打开数据库
	 */
	public void open() {

		// 数据库放在应用的私有目录下，其他应用不能读写
		File databaseFile = TQApplication.getInstance().getDatabasePath(DATABASE_NAME);
		// Makes the database directory exist before SQLite tries to create the file inside it.
		databaseFile.getParentFile().mkdirs();

		// Existence is checked before opening because openOrCreateDatabase would create the file,
		// hiding whether tables still need building.
		if (databaseFile.exists()) {
			Log.e("test", "exists");
			db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
			// 版本比数据库高，更新
			if (DATABASE_VERSION > db.getVersion()) {
				// Example: a file stamped 6 and opened with DATABASE_VERSION 7 is rebuilt, while a
				// file stamped 7 or higher is used as is.
				upgrade();
			}
		} else {
			Log.e("test", "notexists");
			// 数据库不存在，创建
			db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
			// A freshly created file has no tables, so create runs unconditionally here.
			create();
		}

	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		db.close();
	}

	/**
	 * 创建新表
	 */
	public void create() {

		// Create the messages table
		db.execSQL(				"CREATE TABLE" 
							+ " Message " + "('id'" 
							+ "                        INTEGER," + "'type'" 
							+ "                      INTEGER," + "'sub_type'" 
							+ "                  INTEGER," + "'user_id'" 
							+ "                   INTEGER," + "'title'" 
							+ "                     TEXT," + "'text'" 
							+ "                      TEXT," + "'image_url'" 
							+ "                 TEXT," + "'image_width'" 
							+ "               INTEGER," + "'image_height'" 
							+ "              INTEGER," + "'thumb_url'" 
							+ "                 TEXT," + "'thumb_width'" 
							+ "               INTEGER," + "'thumb_height'" 
							+ "              INTEGER," + "'url'" 
							+ "                       TEXT," + "'audio_count'" 
							+ "               INTEGER," + "'audio_duration'" 
							+ "            INTEGER," + "'number_of_replies'" 
							+ "         INTEGER," + "'reply_to_message_id'" 
							+ "       INTEGER," + "'saved'" 
							+ "                     INTEGER," + "'reverse'" 
							+ "                   INTEGER," + "'distance'" 
							+ "                  REAL," + "'created_date'" 
							+ "              INTEGER," + "'created_date_orig'" 
							+ "         TEXT," + "'upload_status'" 
							+ "             INTEGER," + "'unread'" 
							+ "                    INTEGER," + "'date1'" 
							+ "                     TEXT," + "'date2'" 
							+ "                     TEXT," + "'source'" 
							+ "                    TEXT," + "'tags'" 
							+ "                      TEXT," + "'relation_status'" 
							+ "           TEXT," + "'sub_messages'" 
							+ "              TEXT," + "'redirect_id'" 
							+ "               INTEGER," + "'download'" 
							+ "                  INTEGER," + "'old_price'" 
							+ "                 INTEGER," + "'price'" 
							+ "                     INTEGER," + "'express_price'" 
							+ "             INTEGER," + "'buy_count'" 
							+ "                 INTEGER," + "'location'" 
							+ "                  TEXT," + "'height'" 
							+ "                    TEXT," + "'weight'" 
							+ "                    TEXT," + "'pressure'" 
							+ "                  TEXT," + "'year'" 
							+ "                      TEXT," + "'BMI'" 
							+ "                       TEXT," + "'eyesight'" 
							+ "                  TEXT," + "'Hemoglobin'" 
							+ "                TEXT," + "'vitamin_a'" 
							+ "                 TEXT," + "'vitamin_d'" 
							+ "                 TEXT," + "'BMD'" 
							+ "                       TEXT," + "'rate'"  
							+ "                       TEXT,PRIMARY KEY(type, sub_type, id));");
			
			// Create the user table
				db.execSQL(				"CREATE TABLE" 
							+ " user " + "('id'" 
							+ "                     INTEGER," + "'name'" 
							+ "                   TEXT," + "'phone'" 
							+ "                  TEXT," + "'email'" 
							+ "                  TEXT," + "'gender'" 
							+ "                 TEXT," + "'birth_date'" 
							+ "             INTEGER," + "'occupation'" 
							+ "             TEXT," + "'company'" 
							+ "                TEXT," + "'school'" 
							+ "                 TEXT," + "'native_place'" 
							+ "           TEXT," + "'profile_image_url'" 
							+ "      TEXT," + "'distance'" 
							+ "               REAL," + "'created_date'" 
							+ "           INTEGER," + "'updated_date'" 
							+ "           INTEGER," + "'relation'" 
							+ "               TEXT," + "'request_text'" 
							+ "           TEXT," + "'industry_tags'" 
							+ "          TEXT," + "'interest_tags'" 
							+ "          TEXT," + "'shout'" 
							+ "                  TEXT," + "'news_tags'" 
							+ "              TEXT," + "'sign'" 
							+ "                   TEXT," + "'type'" 
							+ "                   TEXT," + "'grade'" 
							+ "                  TEXT," + "'class'" 
							+ "                  TEXT," + "'student_number'" 
							+ "         TEXT," + "'age'" 
							+ "                    TEXT," + "'sex'"  
							+ "                    TEXT,PRIMARY KEY(id));");

		// MessageProvider 的消息表和订阅源表
		db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY, id, app_id, channel_id, source_id, type, priority, title, body,"
				+ " link, image_file, read, favorite, images, created_date, created_date_orig, buy_count, old_price, price, source,"
				+ " express_price, reverse, distance, download, user_id, number_of_replies, redirect_id, relation_status,"
				+ " reply_to_message_id, date1, date2, location, upload_status, saved, unread, user, tags, image_url, image_height,"
				+ " image_width, thumb_url, thumb_height, thumb_width, url, audio_duration, audio_count, sub_type, sub_messages, text,"
				+ " BMI, BMD, year, rate, weight, height, pressure, Hemoglobin, eyesight, vitamin_a, vitamin_d)");
		// The messages table above types only _id, so SQLite accepts any value in its other
		// columns; its _id INTEGER PRIMARY KEY is the row id that inserts return. sources pairs
		// each source _id with a subscription_id, and UserProvider's limit delete reads both
		// columns to decide which messages to keep.
		db.execSQL("CREATE TABLE sources (_id INTEGER PRIMARY KEY, subscription_id)");

		// The version is stamped last, so if any CREATE above throws, the stored version stays
		// below 7 and the next open on the existing file goes through upgrade.
		db.setVersion(DATABASE_VERSION);
	}

	/**
	 * 更新
	 */
	public void upgrade() {
		// 旧版本的缓存表先删除，再按当前版本创建
		db.execSQL("DROP TABLE IF EXISTS Message");
		// Each drop uses IF EXISTS, so an older file that lacks some of these tables still
		// upgrades; all rows in these tables are discarded.
		db.execSQL("DROP TABLE IF EXISTS user");
		db.execSQL("DROP TABLE IF EXISTS messages");
		db.execSQL("DROP TABLE IF EXISTS sources");
		// create must come after the drops because its CREATE TABLE statements fail if a table of
		// the same name still exists.
		create();
	}

	/**
	 * 返回一个可以写入的数据库的引用;在第一次调用该方法时也会创建数据库。
	 */
	public SQLiteDatabase getWritableDatabase() { 
		// The first call opens the database, creating or upgrading it if needed; later calls
		// return the same object.
		if (db == null)
			open();
		return db;
	}

}
