/*
 * Collects a student number and password and sends them through TQRequest.Login. On a JSON object
 * reply it reads the user from message.user. If a user is parsed, it is saved with
 * SharePerfenceUtil, its type is copied into the static Contents.USER_TYPE and the screen closes.
 * If the parse gives a null user, the type becomes "-1" and the screen stays open. Empty fields
 * stop the request with a toast.
 */
package com.evbevan.healthycampus.project.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.biz.User.UserBiz;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面
 */
public class LoginActvity extends StsActivity {
	private Button bt_login;
	private EditText et_password, et_username;
	private ImageView iv_back;
	private UserBean userBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		init();
	}

	private void init() {
		bt_login = (Button) findViewById(R.id.bt_login);
		et_password = (EditText) findViewById(R.id.et_password);
		et_username = (EditText) findViewById(R.id.et_username);
		iv_back = (ImageView) findViewById(R.id.iv_login_back);
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The username is checked before the password, so when both are empty only the
				// student-number prompt appears.
				if (TextUtils.isEmpty(et_username.getText().toString()))
					Toast.makeText(LoginActvity.this, "请输入学号",
							Toast.LENGTH_SHORT).show();
				else if (TextUtils.isEmpty(et_password.getText().toString()))
					Toast.makeText(LoginActvity.this, "请输入密码",
							Toast.LENGTH_SHORT).show();
				else {
					// A new request and delegate are built for every tap that passes both checks.
					TQRequest	tqRequest = new TQRequest(LoginActvity.this);
					tqRequest.setProgressIndicatorOff(false);
					tqRequest.setErrorDisplayOff(false);
					Log.d("boy_log", "username"+et_username.getText().toString());
					tqRequest.Login(et_username.getText().toString(),
							et_password.getText().toString());
					// The delegate is attached after Login is called. Of its callbacks, only the
					// JSON object one does anything; the array and failure callbacks have empty
					// bodies.
					tqRequest.setDelegate(new TQRequestDelegate() {

						@Override
						public void onSuccess(JSONArray response) {

						}

						@Override
						public void onFailure(Throwable error, String content) {

						}

						@Override
						public void onSuccess(JSONObject response) {
							showLog("111" + "respose" + "==>>" + "2222");
							try {
								 // Expects the user object at message.user. A missing key throws
								 // JSONException: the screen stays open and says that login failed.
								 userBean = UserBiz
										.initWithUserBeanJsonDictionary(response.getJSONObject("message")
												.getJSONObject("user"));
								// If UserBiz returns null, "-1" is recorded as the user type and
								// the screen stays open without a message.
								if (userBean != null) {
									SharePerfenceUtil.setUserInfo(
											LoginActvity.this, userBean);
									Contents.USER_TYPE = userBean.getmType();
									showToast("登录成功");
									finish();
								} else {
									Contents.USER_TYPE = "-1";
								}
							} catch (JSONException e) {
								// When this exception is thrown, userBean and Contents.USER_TYPE
								// keep whatever values they had before.
								e.printStackTrace();
								showToast("登录失败");
							}

						}
					});
				}
			}
		});
	}
}
