/*
 * Maps user records between three forms: server JSON, a UserBean, and rows of the local user
 * table. JSON goes through updateUserBeanWithDictionary, which fills each bean field, with
 * defaults for absent keys, and then writes the whole bean to the table with replaceIntoDB.
 * getUserBeanWithJsonDictionary first looks the id up in the in-memory UserStore and registers new
 * beans there. getUserBeanWithId reads the other way: it tries UserStore before querying the table
 * and builds the bean through loadFrom. Each method that opens a database closes it before
 * returning.
 */
package com.evbevan.healthycampus.biz.User;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.database.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBiz {
	
	/**
	 * User table meta information
	 */
	interface UserTableMetaData {
		/**
		 * These names serve both as user table columns and as the matching JSON keys read in
		 * updateUserBeanWithDictionary. The SELECT in getUserBeanWithId and the REPLACE in
		 * replaceIntoDB list the columns in the same order.
		 */
		String TABLE_NAME = "user";
		
		// User server id
		String USER_ID = "id";
		// user name
		String USER_NAME = "name";
		String USER_PHONE = "phone";
		String USER_EMAIL = "email";
		String USER_GENDER = "gender";
		String USER_BIRTH_DATE = "birth_date";
		String USER_OCCUPATION = "occupation";
		String USER_COMPANY = "company";
		String USER_SCHOOL = "school";
		String USER_NATIVE_PLACE = "native_place";
		String USER_PROFILE_IMAGE_URL = "profile_image_url";
		String USER_DISTANCE = "distance";
		String USER_CREATED_DATE = "created_date";
		String USER_UPDATED_DATE = "updated_date";
		String USER_RELATION = "relation";
		String USER_REQUEST_TEXT = "request_text";
		String USER_INDUSTRY_TAGS = "industry_tags";
		String USER_INTEREST_TAGS = "interest_tags";
		String USER_SHOUT = "shout";
		String USER_NEWS_TAGS = "news_tags";
		String USER_SIGN = "sign";
		
		 String TYPE = "type";
		 String GRADE = "grade";
		 String CLASS = "class";
		 String STUDENT_NUMBER = "student_number";
		 String AGE = "age";
		 String SEX = "sex";
		
	}
	
	/**
	 * Reads the cursor's current row by column name, so the cursor must already be positioned on a
	 * row and its projection must include all 27 columns read here. birth_date, created_date and
	 * updated_date are read as int, distance as float, and the rest as strings.
	 */
	public UserBean loadFrom( Cursor c) {
		
		UserBean user = new UserBean();
		user.setUserId(c.getInt(c.getColumnIndex(UserTableMetaData.USER_ID)));
		user.setName(c.getString(c.getColumnIndex(UserTableMetaData.USER_NAME)));
		user.setPhone(c.getString(c.getColumnIndex(UserTableMetaData.USER_PHONE)));
		user.setEmail(c.getString(c.getColumnIndex(UserTableMetaData.USER_EMAIL)));
		user.setGender(c.getString(c.getColumnIndex(UserTableMetaData.USER_GENDER)));
		user.setBirthDate(c.getInt(c.getColumnIndex(UserTableMetaData.USER_BIRTH_DATE)));
		user.setOccupation(c.getString(c.getColumnIndex(UserTableMetaData.USER_OCCUPATION)));
		user.setCompany(c.getString(c.getColumnIndex(UserTableMetaData.USER_COMPANY)));
		user.setSchool(c.getString(c.getColumnIndex(UserTableMetaData.USER_SCHOOL)));
		user.setNativePlace(c.getString(c.getColumnIndex(UserTableMetaData.USER_NATIVE_PLACE)));
		user.setProfileImageUrl(c.getString(c.getColumnIndex(UserTableMetaData.USER_PROFILE_IMAGE_URL)));
		user.setDistance(c.getFloat(c.getColumnIndex(UserTableMetaData.USER_DISTANCE)));
		user.setCreatedDate(c.getInt(c.getColumnIndex(UserTableMetaData.USER_CREATED_DATE)));
		user.setUpdatedDate(c.getInt(c.getColumnIndex(UserTableMetaData.USER_UPDATED_DATE)));
		user.setRelation(c.getString(c.getColumnIndex(UserTableMetaData.USER_RELATION)));
		user.setRequestText(c.getString(c.getColumnIndex(UserTableMetaData.USER_REQUEST_TEXT)));
		user.setIndustryTags(c.getString(c.getColumnIndex(UserTableMetaData.USER_INDUSTRY_TAGS)));
		user.setInterestTags(c.getString(c.getColumnIndex(UserTableMetaData.USER_INTEREST_TAGS)));
		user.setShout(c.getString(c.getColumnIndex(UserTableMetaData.USER_SHOUT)));
		user.setNewsTags(c.getString(c.getColumnIndex(UserTableMetaData.USER_NEWS_TAGS)));
		user.setSign(c.getString(c.getColumnIndex(UserTableMetaData.USER_SIGN)));
		
		user.setmType(c.getString(c.getColumnIndex(UserTableMetaData.TYPE)));
		user.setmGrade(c.getString(c.getColumnIndex(UserTableMetaData.GRADE)));
		user.setmClass(c.getString(c.getColumnIndex(UserTableMetaData.CLASS)));
		user.setStudent_number(c.getString(c.getColumnIndex(UserTableMetaData.STUDENT_NUMBER)));
		user.setmAge(c.getString(c.getColumnIndex(UserTableMetaData.AGE)));
		user.setmSex(c.getString(c.getColumnIndex(UserTableMetaData.SEX)));
		return user;
	}
	
	/**
	 * Returns the UserStore entry when there is one. Otherwise it selects the row whose id equals
	 * theUserId and builds the bean with loadFrom, returning null when no row matches. A user
	 * found in the table is not put into UserStore, so each later cache miss queries the table
	 * again.
	 */
	public static UserBean getUserBeanWithId(int theUserId) {
		UserBean user = UserStore.getUser(theUserId);
		if(user == null) {
			DatabaseHelper mOpenHelper = new DatabaseHelper();
  		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
  		// Lists all 27 columns that loadFrom reads. Leaving one out would make its getColumnIndex
  		// lookup return -1.
  		String sql = "SELECT "+UserTableMetaData.USER_ID +", "+UserTableMetaData.USER_NAME + ", "
  				+ UserTableMetaData.USER_PHONE + ", "+UserTableMetaData.USER_EMAIL + ", "
  				+ UserTableMetaData.USER_GENDER +", "+UserTableMetaData.USER_BIRTH_DATE + ", "
  				+ UserTableMetaData.USER_OCCUPATION +", "+UserTableMetaData.USER_COMPANY + ", "
  				+ UserTableMetaData.USER_SCHOOL +", "+UserTableMetaData.USER_NATIVE_PLACE + ", "
  				+ UserTableMetaData.USER_PROFILE_IMAGE_URL +", "+UserTableMetaData.USER_DISTANCE + ", "
  				+ UserTableMetaData.USER_CREATED_DATE +", "+UserTableMetaData.USER_UPDATED_DATE + ", "
  				+ UserTableMetaData.USER_RELATION +", "+UserTableMetaData.USER_REQUEST_TEXT + ", "
  				+ UserTableMetaData.USER_INDUSTRY_TAGS +", "+UserTableMetaData.USER_INTEREST_TAGS + ", "
  				+ UserTableMetaData.USER_SHOUT +", "+UserTableMetaData.USER_NEWS_TAGS + ", "
  				+ UserTableMetaData.USER_SIGN+", "+UserTableMetaData.TYPE+", "+UserTableMetaData.GRADE+", "
  				+UserTableMetaData.CLASS+", "+UserTableMetaData.STUDENT_NUMBER+", "+UserTableMetaData.AGE
  				+", "+UserTableMetaData.SEX+"  "
  				+"FROM " + UserTableMetaData.TABLE_NAME + " " + "WHERE " + UserTableMetaData.USER_ID + " = " + theUserId;
  		Cursor c = db.rawQuery(sql, null);
  		// moveToFirst returns false on an empty result, which is the not-found case.
  		if (c != null && c.moveToFirst()) {
  			user = new UserBiz().loadFrom(c);
  		} else {
  			user = null;
  		}
  		c.close();
  		db.close();
		}
		
		return user;
	}
	
	/**
	 * Overwrites the fields of rs from userInfo and then saves rs with replaceIntoDB. An absent
	 * key resets its field to a default instead of keeping the old value: an empty string for
	 * text, 0 for dates, -1.0 for distance, "0" for age and "1" for sex. Only the id is left
	 * untouched when its key is absent. A JSONException, such as a non-numeric id, stops the
	 * remaining fields and the save; it is printed, not rethrown.
	 */
	public static void updateUserBeanWithDictionary(JSONObject userInfo, UserBean rs) {
		try {
			if (userInfo.has("id")) {
				int theId = userInfo.getInt("id");
				rs.setUserId(theId);
			}
			
			if (!userInfo.has("name")) {
				rs.setName("");
			} else {
				String theValue = userInfo.optString("name");
				rs.setName(theValue);
			}
			
			if (!userInfo.has("phone")) {
				rs.setPhone("");
			} else {
				String theValue= userInfo.optString("phone");
				rs.setPhone(theValue);
			}
			
			if (!userInfo.has("email")) {
				rs.setEmail("");
			} else {
				String theValue = userInfo.optString("email");
				rs.setEmail(theValue);
			}
			
			if (!userInfo.has("gender")) {
				rs.setGender("");
			} else {
				String theValue = userInfo.optString("gender");
				rs.setGender(theValue);
			}
			
			if (!userInfo.has("birth_date")) {
				rs.setBirthDate(0);
			} else {
				int theValue = 0;
				rs.setBirthDate(theValue);
			}
			
			if (!userInfo.has("occupation")) {
				rs.setOccupation("");
			} else {
				String theValue = userInfo.optString("occupation");
				rs.setOccupation(theValue);
			}
			
			if (!userInfo.has("company")) {
				rs.setCompany("");
			} else {
				String theValue = userInfo.optString("company");
				rs.setCompany(theValue);
			}
			
			if (!userInfo.has("native_place")) {
				rs.setNativePlace("");
			} else {
				String theValue = userInfo.optString("native_place");
				rs.setNativePlace(theValue);
			}
			
			if (!userInfo.has("profile_image_url")) {
				rs.setProfileImageUrl("");
			} else {
				String theValue = userInfo.optString("profile_image_url");
				rs.setProfileImageUrl(theValue);
			}
			
			if (!userInfo.has("distance")) {
				rs.setDistance(-1.0f);
			} else {
				float theValue = -1.0f;
				rs.setDistance(theValue);
			}
			
			if (!userInfo.has("created_date")) {
				rs.setCreatedDate(0);
			} else {
				rs.setCreatedDate(0);
			}
			
			if (!userInfo.has("updated_date")) {
				rs.setUpdatedDate(0);
			} else {
				int theValue = 0;
				rs.setUpdatedDate(theValue);
			}
			
			if (!userInfo.has("relation")) {
				rs.setRelation("");
			} else {
				String theValue = userInfo.optString("relation");
				rs.setRelation(theValue);
			}
			
			if (!userInfo.has("request_text")) {
				rs.setRequestText("");
			} else {
				String theValue = userInfo.optString("request_text");
				rs.setRequestText(theValue);
			}
			
			if (!userInfo.has("shout")) {
				rs.setShout("");
			} else {
				String theValue = userInfo.optString("shout");
				rs.setShout(theValue);
			}
			
			if (!userInfo.has("industry_tags")) {
				rs.setIndustryTags("");
			} else {
				// Read with get and a cast rather than optString, so the value must already be a
				// JSON string. Any other type throws ClassCastException, which escapes this
				// method.
				String theValue = (String) userInfo.get("industry_tags");
				rs.setIndustryTags(theValue);
			}
			
			if (!userInfo.has("interest_tags")) {
				rs.setInterestTags("");
			} else {
				String theValue = (String) userInfo.get("interest_tags");
				rs.setInterestTags(theValue);
			}
			
			if (!userInfo.has("school")) {
				rs.setSchool("");
			} else {
				String theValue = userInfo.optString("school");
				rs.setSchool(theValue);
			}
			
			if (!userInfo.has("news_tags")) {
				rs.setNewsTags("");
			} else {
				String theValue = userInfo.optString("news_tags");
				rs.setNewsTags(theValue);
			}
			// A JSON null comes back from optString as the text "null". That, like an absent key,
			// leaves the sign empty; no other field gets this check.
			if (userInfo.has("sign") ) {
				if(!"null".equals(userInfo.optString("sign"))){
						String theValue = userInfo.optString("sign");
						rs.setSign(theValue);
					}else{
						rs.setSign("");
					}
			} else {
				rs.setSign("");
			}
			
			if (!userInfo.has("type")) {
				rs.setmType("");
			} else {
				String theValue = userInfo.optString("type");
				rs.setmType(theValue);
			}
	
			if (!userInfo.has("grade")) {
				rs.setmGrade("");
			} else {
				String theValue = userInfo.optString("grade");
				rs.setmGrade(theValue);
			}
			
			if (!userInfo.has("class")) {
				rs.setmClass("");
			} else {
				String theValue = userInfo.optString("class");
				rs.setmClass(theValue);
			}
			
			if (!userInfo.has("student_number")) {
				rs.setStudent_number("");
			
			} else {
				String theValue =userInfo.optString("student_number");
				rs.setStudent_number(theValue);
			}
			
			if (!userInfo.has("age")) {
				rs.setmAge("0");
			
			} else {
				String theValue =userInfo.optString("age");
				rs.setmAge(theValue);
			}
			
			if (!userInfo.has("sex")) {
				rs.setmSex("1");
			} else {
				String theValue = userInfo.optString("sex");
				rs.setmSex(theValue);
			}
			
			// Reached only when every read above succeeded. The bean is saved whole, so the table
			// row mirrors it, including the defaults set above.
			replaceIntoDB(rs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes all 27 fields of rs as one row with SQLite REPLACE INTO, which deletes any row that
	 * collides on a unique key before inserting. If id is the table's key, saving the same user
	 * again replaces the old row instead of adding one. Every value is bound as text through
	 * String.valueOf. A null field is therefore stored as the string "null", and numbers are
	 * stored as their decimal text; for example, distance -1.0f becomes "-1.0".
	 */
	public static void replaceIntoDB(UserBean rs) {
		DatabaseHelper mOpenHelper = new DatabaseHelper();
  	SQLiteDatabase db = mOpenHelper.getWritableDatabase();
  	
  	String sql = "REPLACE INTO " + UserTableMetaData.TABLE_NAME + " ("
  			+ UserTableMetaData.USER_ID + ", " + UserTableMetaData.USER_NAME + ", " + UserTableMetaData.USER_PHONE + ", "
  			+ UserTableMetaData.USER_EMAIL + ", " + UserTableMetaData.USER_GENDER + ", " + UserTableMetaData.USER_BIRTH_DATE + ", " 
  			+ UserTableMetaData.USER_OCCUPATION + ", " + UserTableMetaData.USER_COMPANY + ", " + UserTableMetaData.USER_SCHOOL + ", "
  			+ UserTableMetaData.USER_NATIVE_PLACE + ", " + UserTableMetaData.USER_PROFILE_IMAGE_URL + ", " + UserTableMetaData.USER_DISTANCE + ", " 
  			+ UserTableMetaData.USER_CREATED_DATE + ", " + UserTableMetaData.USER_UPDATED_DATE + ", " + UserTableMetaData.USER_RELATION + ", " 
  			+ UserTableMetaData.USER_REQUEST_TEXT + ", " + UserTableMetaData.USER_INDUSTRY_TAGS + ", " + UserTableMetaData.USER_INTEREST_TAGS + ", " 
  			+ UserTableMetaData.USER_SHOUT + ", " + UserTableMetaData.USER_NEWS_TAGS + ", " + UserTableMetaData.USER_SIGN+", "
  			+UserTableMetaData.TYPE+", "+UserTableMetaData.GRADE+", "+UserTableMetaData.CLASS+", "
  			+UserTableMetaData.STUDENT_NUMBER+", "+UserTableMetaData.AGE+", "+UserTableMetaData.SEX+"  "
  			+")" 
  			+"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? , ?)"; 
  		SQLiteStatement sqlListStatment = db.compileStatement(sql);   
  			// When the database is not open, the row is skipped without any error.
  			if (db.isOpen()) {
  				// endTransaction commits only because setTransactionSuccessful is called before
  				// it; without that call the REPLACE would be rolled back.
  				db.beginTransaction();
  				// Placeholder numbers follow the column list above: 1 is id, 21 is sign, and 22 to
  				// 27 are type through sex. A new column has to be added to the list, to the VALUES
  				// placeholders and to these binds together.
  				sqlListStatment.bindString(1, String.valueOf(rs.getUserId()));
  				sqlListStatment.bindString(2, String.valueOf(rs.getName()));
  				sqlListStatment.bindString(3, String.valueOf(rs.getPhone())); 
  				sqlListStatment.bindString(4, String.valueOf(rs.getEmail()));
  				sqlListStatment.bindString(5, String.valueOf(rs.getGender())); 
  				sqlListStatment.bindString(6, String.valueOf(rs.getBirthDate()));
  				sqlListStatment.bindString(7, String.valueOf(rs.getOccupation())); 
  				sqlListStatment.bindString(8, String.valueOf(rs.getCompany()));
  				sqlListStatment.bindString(9, String.valueOf(rs.getSchool())); 
  				sqlListStatment.bindString(10, String.valueOf(rs.getNativePlace()));
  				sqlListStatment.bindString(11, String.valueOf(rs.getProfileImageUrl())); 
  				sqlListStatment.bindString(12, String.valueOf(rs.getDistance()));
  				sqlListStatment.bindString(13, String.valueOf(rs.getCreatedDate())); 
  				sqlListStatment.bindString(14, String.valueOf(rs.getUpdatedDate()));
  				sqlListStatment.bindString(15, String.valueOf(rs.getRelation())); 
  				sqlListStatment.bindString(16, String.valueOf(rs.getRequestText()));
  				sqlListStatment.bindString(17, String.valueOf(rs.getIndustryTags())); 
  				sqlListStatment.bindString(18, String.valueOf(rs.getInterestTags()));
  				sqlListStatment.bindString(19, String.valueOf(rs.getShout())); 
  				sqlListStatment.bindString(20, String.valueOf(rs.getNewsTags()));
  				sqlListStatment.bindString(21, String.valueOf(rs.getSign()));
  				
  				sqlListStatment.bindString(22, String.valueOf(rs.getmType()));//type
	  		sqlListStatment.bindString(23, String.valueOf(rs.getmGrade()));//grade
	  		sqlListStatment.bindString(24, String.valueOf(rs.getmClass()));//class
	  		sqlListStatment.bindString(25, String.valueOf(rs.getStudent_number()));//student_number
  				sqlListStatment.bindString(26, String.valueOf(rs.getmAge()));//age  
				sqlListStatment.bindString(27, String.valueOf(rs.getmSex()));//sex 
				
  				sqlListStatment.execute();
  				db.setTransactionSuccessful();
  				db.endTransaction();
  			}
  		// Closes the statement and the connection whether or not the write ran.
  		sqlListStatment.close();
  		db.close();
	}
	
	/**
	 * Returns the bean that UserStore holds for the JSON's id. An existing bean is updated in
	 * place, so other holders of it see the new values; a new bean is filled and then registered.
	 * Both paths also save to the table through updateUserBeanWithDictionary. A missing or
	 * non-numeric id throws JSONException at getInt; it is logged, nothing is stored, and the
	 * result is null.
	 */
	public static UserBean getUserBeanWithJsonDictionary(JSONObject userInfo) {
		Log.e("test", "init1");
		Log.e("test", userInfo.toString());
		UserBean rs = null;
		try {
			Log.e("test", "init7");
			int theId = userInfo.getInt("id");
			rs = UserStore.getUser(theId);
			Log.e("test", "init6");
			if (rs != null) {
				Log.e("test", "init4");
				updateUserBeanWithDictionary(userInfo, rs);
				Log.e("test", "init5");
				Log.e("test",rs.getName());
			} else {
				Log.e("test", "init2");
				rs = new UserBean();
				updateUserBeanWithDictionary(userInfo, rs);
				Log.e("test", "init3");
				// Stored after the update, so the bean has been filled, including its id, before
				// UserStore receives it.
				UserStore.setUser(rs);
				Log.e("test", "TESTTTT"+rs.getName());
			}
		} catch (JSONException e) {
			Log.e("et", e.toString());
			rs = null;
			e.printStackTrace();
		}
		return rs;
	}
	
	/**
	 * Builds a fresh bean from JSON without looking up or updating UserStore, though the bean is
	 * still saved to the table. If the JSON has no id, the bean keeps the id that a new UserBean
	 * starts with.
	 */
	public static UserBean initWithUserBeanJsonDictionary(JSONObject theDictionary) {
		UserBean tmpRef = new UserBean();
		updateUserBeanWithDictionary(theDictionary, tmpRef);
		return tmpRef;
	}
}
