/*
 * Settings screen that routes six clickable views through one onClick switch and hides logout when
 * no user is stored. It also fetches settings info from the server, which fills the phone-number
 * text and messageBean. messageBean stays null until that request succeeds, so the About row does
 * nothing before then. The phone row dials only once its text is non-empty. Logout clears the
 * stored user, resets Contents.USER_TYPE to "-1" and closes the screen.
 */
package com.evbevan.healthycampus.project.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.AboutActivity;
import com.evbevan.healthycampus.project.ui.UpdatePasswrodActvity;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.ViewUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*设置*/
public class SettingActivity extends StsActivity implements View.OnClickListener {

    private RelativeLayout rl_setting_tell;
    private RelativeLayout rl_setting_updatepwd;
    private RelativeLayout rl_setting_about;
    private RelativeLayout rl_setting_newv;
    private Button bt_login_out;
    private TextView tv_setting_tell;
    /**
     * Built from the "message" object of the settings response. Its title is shown and dialled as
     * the phone number, and its image URL and text are passed to the About screen.
     */
    private MessageBean messageBean;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    /**
     * Must run after setContentView, because findViewById searches that layout. event is called
     * last so that every listener attaches to a found view.
     */
    private void init() {

        rl_setting_about = (RelativeLayout) findViewById(R.id.rl_setting_about);
        rl_setting_newv = (RelativeLayout) findViewById(R.id.rl_setting_newv);
        rl_setting_updatepwd = (RelativeLayout) findViewById(R.id.rl_setting_updatepwd);
        rl_setting_tell = (RelativeLayout) findViewById(R.id.rl_setting_tell);
        tv_setting_tell = (TextView) findViewById(R.id.tv_setting_tell);
        bt_login_out = (Button) findViewById(R.id.bt_loginout);
        back = (ImageView) findViewById(R.id.iv_setting_back);
        event();
    }

    private void event() {

        back.setOnClickListener(this);
        rl_setting_about.setOnClickListener(this);
        rl_setting_updatepwd.setOnClickListener(this);
        rl_setting_newv.setOnClickListener(this);
        rl_setting_tell.setOnClickListener(this);
        bt_login_out.setOnClickListener(this);
        // Visibility is decided once, at creation, so a login that happens while this screen is
        // open does not show the button.
        if (SharePerfenceUtil.getUserInfo(this) == null) {
            bt_login_out.setVisibility(View.GONE);
        } else {
            bt_login_out.setVisibility(View.VISIBLE);

        }

        TQRequest tQRequest = new TQRequest();
        tQRequest.setProgressIndicatorOff(false);
        tQRequest.setErrorDisplayOff(false);
        tQRequest.getSettingInfo();
        tQRequest.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                Log.d("boy_Log", "news==>>" + response.toString());
                try {
                    // If "message" is missing or is not an object, getJSONObject throws,
                    // messageBean keeps its earlier value, and the text stays as the layout set
                    // it.
                    messageBean = MessageBiz.initMessageBeanWithJsonDic(response.getJSONObject("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (messageBean != null) {
                    // The title is what the phone row later dials.
                    tv_setting_tell.setText(messageBean.getTitle());
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rl_setting_tell:

                if (!TextUtils.isEmpty(tv_setting_tell.getText())) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tv_setting_tell.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }

                break;
            case R.id.rl_setting_about:
                // the settings info may not have loaded yet
                if (messageBean != null) {
                    startActivity(new Intent(this, AboutActivity.class).putExtra("about_erweima", messageBean.getImageUrl()).putExtra("about_jieshao", messageBean.getText()));
                }
                break;
            case R.id.rl_setting_updatepwd:
                // Changing the password needs a stored user; otherwise only a toast is shown.
                if (SharePerfenceUtil.getUserInfo(this) != null)
                    startActivity(new Intent(this, UpdatePasswrodActvity.class));
                else showToast("请您先登录");
                break;
            case R.id.rl_setting_newv:
                startActivity(new Intent(this, VersionUpdateActivity.class));
                break;

            case R.id.bt_loginout:/*退出*/

                // Only the confirm button logs out; the cancel button has a null listener and just
                // closes the dialog.
                ViewUtil.showTwoButtonDialogNo(this, true, null, "你确定要退出吗", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the stored user makes the getUserInfo null checks in these
                        // screens treat the user as logged out.
                        SharePerfenceUtil.setUserInfo(SettingActivity.this, null);
                        // "-1" is the type left after logout; TQMoreFragment copies the real type
                        // back in when it is shown with a stored user.
                        Contents.USER_TYPE = "-1";
                        finish();
                    }
                }, null);

                break;
        }
    }
}
