package com.evbevan.healthycampus.biz.User;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 
 *UserProviderMetaData 消息访问器MateData
 *
 */
public class UserProviderMetaData {

	public static final String AUTHORITY = "com.qmessage.common.MessageProvider";
	public static final int MAXROWCACHE = 25;
	public UserProviderMetaData() {}
	
	/**
	 *
	 * USERTableMetaData 消息数据Table Maeta类 
	 *
	 */
	public static final class USERTableMetaData implements BaseColumns {

		/**
		 * Every constant in this declaration is a plain string used as a table or column name in
		 * SQL and ContentValues.
		 */
		public static final String TABLE_NAME = "messages", //数据库表名
								USER_ID = "id",
								NAME = "name",
								PHONE = "phone",
								EMAIL = "email",
								GENDER = "gender",
								BIRTH_DATE = "birth_date",
								OCCUPATION = "occupation",
								COMPANY = "company",
								SCHOOL = "school",
								NATIVE_PLACE = "native_place",
								PROFILE_IMAGE_URL = "profile_image_url", 
								DISTANCE = "distance",
								CREATED_DATE = "created_date",
								UPDATED_DATE = "updated_date",
								RELATION = "relation",
								REQUEST_TEXT = "request_text",
								INDUSTRY_TAGS = "industry_tags",
								INTEREST_TAGS = "interest_tags",
								SHOUT = "shout",
								NEWS_TAGS = "news_tags",
								SIGN = "sign",
								TYPE = "type",
								GRADE = "grade",
								CLASS = "class",
								STUDENT_NUMBER = "student_number",
								AGE = "age",
								SEX = "sex";
							
								
		public static final String APP_ID = "app_id", //应用程序id主键
				CHANNEL_ID = "channel_id", // 频道id主键
				SOURCE_ID = "source_id", // 消息提供者id主键
				PRIORITY = "priority", // 消息优先级
				BODY = "body", // 消息内容
				LINK = "link", // 消息连接
				IMAGE_FILE = "image_file", // 图片文件连接
				READ = "read", // 是否已经阅读
				FAVORITE = "favorite",
				IMAGES = "images";

		public static final String DEFAULT_SORT_ORDER = "created DESC";
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/"
				+ TABLE_NAME);
		/**
		 * The dir type describes a set of rows and the item type a single row, following Android's
		 * vnd.android.cursor convention.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.qmessage.Message";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.qmessage.Message";

	}
}
