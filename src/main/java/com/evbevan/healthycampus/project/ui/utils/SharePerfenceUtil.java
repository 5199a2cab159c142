/*
 * Saves the logged-in user's fields to one private preferences file and reads them back as a new
 * UserBean. setUserInfo clears the file before writing, so saving null leaves it empty.
 * getUserInfo then returns null, because it treats a stored "id" as the sign of a login.
 */
package com.evbevan.healthycampus.project.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbevan.healthycampus.bean.UserBean;

/**
 * 登录用户保存在 SharedPreferences 中，重启后仍然有效；保存 null 即退出登录。
 */
public class SharePerfenceUtil {
	private static final String NAME = "user_info";

	public static UserBean getUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// No "id" key means nothing was saved; a user saved with id 0 still counts as present.
		if (!sp.contains("id")) {
			return null;
		}
		UserBean user = new UserBean();
		user.setUserId(sp.getInt("id", 0));
		user.setName(sp.getString("name", ""));
		user.setProfileImageUrl(sp.getString("profile_image_url", ""));
		user.setSign(sp.getString("sign", ""));
		user.setStudent_number(sp.getString("student_number", ""));
		user.setmType(sp.getString("type", ""));
		user.setmGrade(sp.getString("grade", ""));
		user.setmClass(sp.getString("class", ""));
		user.setmAge(sp.getString("age", "0"));
		user.setmSex(sp.getString("sex", "1"));
		return user;
	}

	public static void setUserInfo(Context context, UserBean user) {
		SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
		// Clearing first means that saving null removes every stored field, not just some of them.
		editor.clear();
		if (user != null) {
			editor.putInt("id", user.getUserId());
			editor.putString("name", user.getName());
			editor.putString("profile_image_url", user.getProfileImageUrl());
			editor.putString("sign", user.getSign());
			editor.putString("student_number", user.getStudent_number());
			editor.putString("type", user.getmType());
			editor.putString("grade", user.getmGrade());
			editor.putString("class", user.getmClass());
			editor.putString("age", user.getmAge());
			editor.putString("sex", user.getmSex());
		}
		// commit blocks until the file is written and returns whether it succeeded; that result is
		// ignored here.
		editor.commit();
	}
}
