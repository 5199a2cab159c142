/*
 * Holds the server route tables as static maps, keyed by the toString of MessageType or
 * ServiceType values and filled by initService from a base address. TQRequest resolves every URL
 * through getSiteServiceRoute or getMessageServiceRoute, so initService must run first. Before it
 * runs, both maps are null and a lookup throws NullPointerException. The base comes from the
 * tq.serverRoot system property, with a built-in default, and each route is that base followed by
 * a fixed path.
 */
package com.evbevan.healthycampus.network;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.ServiceType;

import java.util.HashMap;

public class TQService {
	/**
	 * Base for image addresses; it is fixed here and does not follow tq.serverRoot.
	 */
	public static String serverImageRoot = "http://203.0.113.11:1337/img/";
	/**
	 * Maps a MessageType name to a list or timeline route; it stays null until initService runs.
	 */
	public static HashMap<String, Object> messageTypeServiceMap = null;
	/**
	 * Maps a ServiceType name to a single-action route; each ServiceType used by TQRequest has an
	 * entry here.
	 */
	public static HashMap<String, Object> siteServiceMap = null;

	/**
	 * Builds both maps from scratch on each call, so calling it again after changing tq.serverRoot
	 * switches every route to the new base. URLs already returned to callers keep the old value.
	 */
	public static void initService() {
		if (messageTypeServiceMap != null) {
			messageTypeServiceMap = null;
		}
		// Each route is plain concatenation of serverRoot and a path, with no normalisation of
		// slashes.
		String serverRoot = System.getProperty("tq.serverRoot", "http://api.example/healthschool/api.php/");
		messageTypeServiceMap = new HashMap<String, Object>();
		// Several message types map to the same path string, so they have distinct keys but not
		// distinct routes.
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_MEMBER.toString(), serverRoot + "/api/user_timeline");

		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_HOME_AD.toString(), serverRoot + "Index/bannerScroll");// 首页广告

		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_CATEGORY.toString(), serverRoot + "Index/indexMenu");// 分类

		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_HOME_APP.toString(), serverRoot + "/api/user_timeline");// 自定义应用
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_PRODUCT.toString(), serverRoot + "Index/schoolPublicityList");// 宣传列表

		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_SCHOOL_LIST.toString(), serverRoot + "Index/schoolNotice");// 学校通知

		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_HOME_CATEGORY.toString(), serverRoot + "/api/user_timeline");// 首页分类
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_HOME_APP_AD.toString(), serverRoot + "/api/user_timeline");// 活动相关的广告
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_OPPORTUNITY.toString(), serverRoot + "Question/questionAnswer");// 我的-问答
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_LUNCH.toString(), serverRoot + "/api/app_list");// 应用列表
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_ACTIVITY.toString(), serverRoot + "/api/user_timeline");
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_QUANLIAN.toString(), serverRoot + "/api/user_timeline");// 健康圈
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_NEWS.toString(), serverRoot + "/api/user_timeline");
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_ACTIVITY_MEMBER_IMAGE.toString(), serverRoot + "/api/user_timeline");// 健康圈多图上传
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_ACTIVITY_MEMBER.toString(), serverRoot + "/api/user_timeline");// 活动成员/报名名单
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_VIDEO.toString(), serverRoot + "/api/user_timeline");// 视频
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_CHAT.toString(), serverRoot + "/api/user_timeline");// 私信
		messageTypeServiceMap.put(MessageType.MESSAGE_TYPE_CHAT_LIST.toString(), serverRoot + "/api/user_timeline");// 私信列表

		if (siteServiceMap != null) {
			siteServiceMap = null;
		}
		siteServiceMap = new HashMap<String, Object>();
		// Keys come from toString of the enum value, so a lookup finds an entry only while that
		// string matches the one used here; otherwise the getter returns null.
		siteServiceMap.put(ServiceType.SERVICE_GET_MESSAGE.toString(), serverRoot + "/api/get_message");// 消息/资讯内容获取
		siteServiceMap.put(ServiceType.SERVICE_LOGIN.toString(), serverRoot + "Login/login");
		siteServiceMap.put(ServiceType.SERVICE_GET_USER.toString(), serverRoot + "User/aboutHealthSchool");
		siteServiceMap.put(ServiceType.SERVICE_UPDATE_OPPORTUNITY.toString(), serverRoot + "/message_update");
		siteServiceMap.put(ServiceType.SERVICE_UPDATE_RELATION.toString(), serverRoot + "/user_relation_update");// 修改用户关注关系
		siteServiceMap.put(ServiceType.SERVICE_UPDATE_USER.toString(), serverRoot + "/user_update");// 修改用户信息
		siteServiceMap.put(ServiceType.SERVER_UPDATA_ACTIVITY_RELATION.toString(), serverRoot + "/user_message_relation_update");// 修改用户与活动关系
		siteServiceMap.put(ServiceType.SERVER_GET_QUANLIAN_MESSAGE_PAGE_NUMBER.toString(), serverRoot + "/message_timeline");// 获取健康圈总页数
		siteServiceMap.put(ServiceType.SERVICE_UPLOAD_CHAT_MESSAGE.toString(), serverRoot + "/message_update");// 保存聊天信息
		siteServiceMap.put(ServiceType.SERVICE_GET_UNREAD.toString(), serverRoot + "/private_unread");// 获取未读信息条数
		siteServiceMap.put(ServiceType.SERVICE_CLEAR_UNREAD.toString(), serverRoot + "/private_clear_unread");// 清空未读消息
		siteServiceMap.put(ServiceType.SERVICE_UPLOAD_IMAGE.toString(), serverRoot + "/image_upload");// 上传图片
		siteServiceMap.put(ServiceType.SERVICE_UPLOAD_AUDIO.toString(), serverRoot + "/audio_upload");// 上传语音
		siteServiceMap.put(ServiceType.SERVICE_UPLOAD_USER_IMAGE.toString(), serverRoot + "/user_image_upload");// 上传用户图片
		siteServiceMap.put(ServiceType.SERVICE_UPDATE_USER_IMAGE.toString(), serverRoot + "/user_image_update");// 修改用户图片
		siteServiceMap.put(ServiceType.SERVICE_CLEAR_CHAT_HISTORY.toString(), serverRoot + "/private_thread_delete");// 删除私信聊天记录
		siteServiceMap.put(ServiceType.SERVICE_CHANGE_PASSWORD.toString(), serverRoot + "/user_password_update");// 修改密码
		siteServiceMap.put(ServiceType.SERVICE_UPDATE_TOKEN.toString(), serverRoot + "/user_device_update");
		siteServiceMap.put(ServiceType.SERVICE_GET_TOP_NEW.toString(), serverRoot + "Index/topScrollPropaganda");// 获取顶栏新闻数据
		siteServiceMap.put(ServiceType.SERVICE_NEWVERSIONINFO.toString(), serverRoot + "User/feedback");// 意见反馈

		siteServiceMap.put(ServiceType.SERVICE_UPDATEPWD.toString(), serverRoot + "User/updatePassword");
		siteServiceMap.put(ServiceType.SERVICE_UPDATESIGN.toString(), serverRoot + "User/updateSign");
		siteServiceMap.put(ServiceType.SERVICE_UPDATEHEAD.toString(), serverRoot + "User/updateHeaderPic");
		siteServiceMap.put(ServiceType.SERVICE_GETMY_HEALTH.toString(), serverRoot + "Health/myHealth");// 我的健康信息
		siteServiceMap.put(ServiceType.SERVICE_GETMY_LUNCH.toString(), serverRoot + "Lunch/nutritiousLunch");
		siteServiceMap.put(ServiceType.SERVICE_SUBMITE.toString(), serverRoot + "Question/question");// 问答提交
		siteServiceMap.put(ServiceType.SERVICE_ANSWER.toString(), serverRoot + "Question/answerQuestion");// 回答
		siteServiceMap.put(ServiceType.SERVICE_YIQING.toString(), serverRoot + "Epidemic/epidemicAlert");// 疫情提示
		siteServiceMap.put(ServiceType.SERVICE_YIQING_SUBMIT.toString(), serverRoot + "Epidemic/submitEpidemic");
		siteServiceMap.put(ServiceType.SERVICE_SUBMIT_COMENT.toString(), serverRoot + "Lunch/foodAppraise");// 营养餐评论
		siteServiceMap.put(ServiceType.SERVICE_GET_XUANCHUAN.toString(), serverRoot + "Index/schoolPublicity");

	}

	public static String getMessageServiceRoute(MessageType type) {
		// Casts the stored Object back to String; an unmapped type yields null, which the caller
		// then passes on as the URL.
		return (String) messageTypeServiceMap.get(type.toString());
	}

	public static String getSiteServiceRoute(ServiceType type) {
		// Same lookup as above against the service map; an unmapped type yields null.
		return (String) siteServiceMap.get(type.toString());
	}

}
