/*
 * Keeps loaded UserBean objects in a static in-memory map keyed by the decimal string of the user
 * id. getUser returns null for unknown ids, and setUser replaces any earlier entry with the same
 * id.
 */
package com.evbevan.healthycampus.biz.User;

import com.evbevan.healthycampus.bean.UserBean;

import java.util.HashMap;

public class UserStore {
	private static UserStore UserStoreinstance = new UserStore();
	private static HashMap<String, Object> users = new HashMap<> ();
	private UserStore(){
	}
	
	public static UserStore ShareInstance()
	{
		return UserStoreinstance;
	}
	
	private static void initDictionary()
	{
		
	}
	
	public static UserBean getUser(int id)
	{
		String key = String.valueOf(id);
		if(users.containsKey(key))
		{
			return (UserBean) users.get(key);
		}
		return null;
	}
	
	public static void setUser(UserBean user)
	{
		String key = String.valueOf(user.getUserId());
		users.put(key, user);
	}
}
