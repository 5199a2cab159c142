package com.evbevan.healthycampus.project.ui.utils;

/**
 * 全局常量和登录用户的类型。
 */
public class Contents {
	/** 当前登录用户的类型，"-1" 表示未登录 */
	public static String USER_TYPE = "-1";

	/** 关于页面显示的版本号 */
	public static final String APPVERSION = "V1.0";
}
