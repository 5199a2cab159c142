/*
 * Wraps each backend call of the app in one method that looks up its route in TQService, builds
 * xUtils parameters and posts them asynchronously with a new TQCallback. The callback sends the
 * JSON reply to the delegate. A reply whose error field is empty or the text null goes to
 * onSuccess. Any other reply, and any transport error, goes to onFailure, with a dialog unless
 * errors are muted. Unless the progress indicator is switched off, a request method shows it
 * before sending and onFinished hides it afterwards. The flags, context and delegate are shared by
 * every request made through one instance, so set them before calling a request method.
 */
package com.evbevan.healthycampus.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evbevan.healthycampus.global.Helper;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.ServiceType;
import com.evbevan.healthycampus.network.xUtils.TQParams;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One instance can issue several requests at once. Each request gets its own callback, but every
 * callback reads the same flags and delegate when its response arrives, so changing them in
 * between also affects requests still pending.
 */
public class TQRequest {
	/**
	 * When true, server and network errors go only to the delegate and no dialog is shown.
	 */
	private boolean mErrorDisplayOff;

	public boolean isErrorDisplayOff() {
		return mErrorDisplayOff;
	}

	public void setErrorDisplayOff(boolean mErrorDisplayOff) {
		this.mErrorDisplayOff = mErrorDisplayOff;
	}

	/**
	 * When true, request methods skip showing the indicator and onFinished skips hiding it, so the
	 * two calls stay paired.
	 */
	private boolean mProgressIndicatorOff;

	public boolean isProgressIndicatorOff() {
		return mProgressIndicatorOff;
	}

	public void setProgressIndicatorOff(boolean mProgressIndicatorOff) {
		this.mProgressIndicatorOff = mProgressIndicatorOff;
	}

	/**
	 * Receives every outcome; the callbacks call it without a null check, so it must be set before
	 * any response arrives.
	 */
	private TQRequestDelegate mDelegate;

	public TQRequestDelegate getDelegate() {
		return this.mDelegate;

	}

	public void setDelegate(TQRequestDelegate delegate) {
		this.mDelegate = delegate;
	}

	/**
	 * Passed to Helper for the progress indicator and the error dialogs; it is not used to build
	 * requests.
	 */
	private Context mContext;

	public TQRequest(Context context) {
		mContext = context;
	}

	/**
	 * Leaves mContext null, and that null is what Helper then receives for indicators and dialogs.
	 */
	public TQRequest() {
	}


	/**
	 * Posts the credentials as form fields; the result arrives later through the delegate, not as
	 * a return value.
	 */
	public void Login(String phone, String password) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_LOGIN);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		// false keeps the parameters as form fields rather than a JSON body; the other form-based
		// methods below follow the same pattern.
		params.setAsJsonContent(false);
		params.addParameter("student_number", phone);
		params.addParameter("password", password);
		// post returns at once; TQCallback runs when the reply or an error arrives.
		x.http().post(params, new TQCallback());
	}


	public void getprogandeInfo(String id) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GET_XUANCHUAN);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("redirect_id", id);
		x.http().post(params, new TQCallback());
	}


	/**
	 * msg is read by position and needs at least ten entries: index 0 is the sub type string and 1
	 * to 9 are the symptom fields in the order below. A shorter array throws
	 * ArrayIndexOutOfBoundsException before anything is sent.
	 */
	public void submitEpidemic(String[] msg) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_YIQING_SUBMIT);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("sub_type_string", msg[0]);
		params.addParameter("absence", msg[1]);
		params.addParameter("fever", msg[2]);
		params.addParameter("cough", msg[3]);
		params.addParameter("diarrhea", msg[4]);
		params.addParameter("nausea", msg[5]);
		params.addParameter("rash", msg[6]);
		params.addParameter("red_eye", msg[7]);
		params.addParameter("jaundice", msg[8]);
		params.addParameter("other", msg[9]);
		x.http().post(params, new TQCallback());
	}

	/**
	 * msg is read by position and needs at least four entries: uid, dietary id, rate and type.
	 */
	public void submitcomment(String[] msg) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_SUBMIT_COMENT);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("uid", msg[0]);
		params.addParameter("dietary_id", msg[1]);
		params.addParameter("rate", msg[2]);
		params.addParameter("type", msg[3]);
		x.http().post(params, new TQCallback());
	}

	public void yiqing(String title) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_YIQING);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("sub_type_string", title);
		x.http().post(params, new TQCallback());
	}


	public void submit(String uid, String title) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_SUBMITE);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("uid", uid);
		params.addParameter("title", title);
		x.http().post(params, new TQCallback());
	}

	public void answer(String msgid, String replyuid,String title) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_ANSWER);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("id", msgid);
		params.addParameter("reply_uid", replyuid);
		params.addParameter("text", title);
		x.http().post(params, new TQCallback());
	}


	public void getHealthData(String userId) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GETMY_HEALTH);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("sub_type", userId);
		x.http().post(params, new TQCallback());
	}


	public void getSettingInfo() {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GET_USER);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("student_number", "");
		x.http().post(params, new TQCallback());
	}


	/**
	 * Posts uid as an int and the given text to the route registered for SERVICE_NEWVERSIONINFO.
	 */
	public void newVersiontokn(int uid, String txt) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_NEWVERSIONINFO);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("uid", uid);
		params.addParameter("text", txt);
		x.http().post(params, new TQCallback());
	}


	public void getLunchData(int uid, int type) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GETMY_LUNCH);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("uid", uid);
		params.addParameter("type", type);
		x.http().post(params, new TQCallback());
	}


	public void updateSign(String student_number, String txt) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_UPDATESIGN);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("student_number", student_number);
		params.addParameter("sign", txt);
		x.http().post(params, new TQCallback());
	}

	public void updateHead(String student_number, File head) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_UPDATEHEAD);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("student_number", student_number);
		// The File is added as a parameter value, so xUtils sends it as a file part under this
		// field name rather than as text.
		params.addParameter("profile_image_url", head);
		x.http().post(params, new TQCallback());
	}


	public void updatePwd(String student_number, String oldpassword, String password) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_UPDATEPWD);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		params.addParameter("student_number", student_number);
		params.addParameter("oldpassword", oldpassword);
		params.addParameter("password", password);
		x.http().post(params, new TQCallback());
	}


	/**
	 * Unlike the other request methods, builds a TQParams and sends its body as JSON rather than
	 * as form fields.
	 */
	public void getnews() {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GET_TOP_NEW);
		if (!this.mProgressIndicatorOff) {
			Helper.getInstance().showProgressIndicator(mContext, "请等待...", "");
		}
		TQParams params = new TQParams(url);
		params.setAsJsonContent(true);
		params.addBodyParameter("1", "");
		x.http().post(params, new TQCallback());
	}

	/**
	 * Sends a GET with the type code and the id appended to the route as a query string, and it
	 * never shows the progress indicator.
	 */
	public void getMessage(MessageType type, int messageId) {
		String url = TQService.getSiteServiceRoute(ServiceType.SERVICE_GET_MESSAGE);
		// For example, a type whose toInt is 3 and an id of 42 give the route followed by
		// ?type=3&id=42.
		url = url + "?type=" + type.toInt() + "&id=" + (messageId);
		TQParams params = new TQParams(url);
		x.http().get(params, new TQCallback());
	}

	/**
	 * Takes its route from the message-type map rather than the service map. Every map entry
	 * becomes one form field, in HashMap iteration order, which is unspecified. No progress
	 * indicator is shown here.
	 */
	public void getTimeline(MessageType type, HashMap<String, String> hashMapParm) {
		String url = TQService.getMessageServiceRoute(type);
		Iterator<Map.Entry<String, String>> iter = hashMapParm.entrySet().iterator();

		RequestParams params = new RequestParams(url);
		params.setAsJsonContent(false);
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			params.addParameter(key, val);
		}

		Log.e("test", "params==>>" + url);
		Log.e("test", "params==>>" + params.getStringParams().toString());
		x.http().post(params, new TQCallback());
	}

	/**
	 * Declared as an inner class so that it reads the outer instance's flags, context and delegate
	 * at reply time.
	 */
	class TQCallback implements Callback.CommonCallback<JSONObject> {

		@Override
		public void onSuccess(JSONObject result) {
			Log.d("boy_Log", "result==>>" + result.toString());
			try {
				// optString gives an empty string for a missing key and the text null for a JSON
				// null, so both count as success; any other value is an error reported by the
				// server.
				if (TextUtils.isEmpty(result.optString("error")) || "null".equals(result.optString("error"))) {
					// 正常
					Log.d("boy", "111respose==>>++++");
					mDelegate.onSuccess(result);
				} else {
					String error = result.getString("error");
					Log.d("boy", "error==>" + error);
					// The dialog is skipped when errors are muted, but the delegate below is told
					// in either case.
					if (!mErrorDisplayOff) {
						if (!TextUtils.isEmpty(error)) {
							Helper.getInstance().showDailog(mContext, "提示信息", error);

						}
					}
					// The error text becomes both the Throwable's message and the message
					// argument.
					mDelegate.onFailure(new Throwable(error), error);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			// A message that is empty or the text null gets no dialog, because there is nothing
			// readable to show.
			if (!mErrorDisplayOff) {
				if (!TextUtils.isEmpty(ex.getMessage()) && !"null".equals(ex.getMessage())) {
					Log.d("boy", "error==>1111");
					Helper.getInstance().showDailog(mContext, "错误信息", ex.getMessage());
				}
			}
			// ex.getMessage() may be null; the delegate receives it unchanged.
			mDelegate.onFailure(ex, ex.getMessage());
		}

		@Override
		public void onCancelled(Callback.CancelledException cex) {
		}

		/**
		 * xUtils calls this after onSuccess, onError or onCancelled, so the indicator is hidden
		 * whatever the outcome. A cancelled request reaches only this method, so the delegate
		 * hears nothing of it.
		 */
		@Override
		public void onFinished() {
			Log.d("boy", "onFinished: ====" + mProgressIndicatorOff + "");

			if (!mProgressIndicatorOff) {
				Helper.getInstance().hideProgressIndicator();
			}
		}
	}
}
