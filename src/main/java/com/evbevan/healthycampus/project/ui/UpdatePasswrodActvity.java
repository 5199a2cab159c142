/*
 * Lets the user change the password. onCreate sets the layout and binds the visibility toggle with
 * ButterKnife; init then finds the back button, the two password fields and the submit button and
 * routes their clicks to onClick(View). Submit checks the old password, then the new one, then its
 * length, and stops at the first problem with a toast. When all checks pass it sends the student
 * number from the saved user info and both passwords through TQRequest. The reply closes the
 * screen only when its message is empty or the text null.
 */
package com.evbevan.healthycampus.project.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswrodActvity extends StsActivity implements View.OnClickListener {

    private Button bt_update;//修改
    private ImageView iv_back;//返回
    private EditText et_newpasswrod;//新密码输入框
    private EditText et_oldpasswrod;//原密码输入框
    @BindView(R.id.cb_isshow)
    ImageView cbIsshow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepasswrod);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 填充view和点击事件
     */
    private void init() {
        iv_back= (ImageView) findViewById(R.id.iv_update_back);//返回
        et_newpasswrod= (EditText) findViewById(R.id.et_newpassword);//新密码输入框
        et_oldpasswrod=(EditText) findViewById(R.id.et_oldpasswrod);//原密码输入框
        bt_update= (Button) findViewById(R.id.bt_update_submit);//修改
        iv_back.setOnClickListener(this);
        bt_update.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_update_back://返回
                finish();
                break;
            case R.id.bt_update_submit://提交
                if (TextUtils.isEmpty(et_oldpasswrod.getText())){
                    showToast("请输入原密码");
                    break;
                }
                if (TextUtils.isEmpty(et_newpasswrod.getText())){
                    showToast("请输入新密码");
                    break;
                }
                // Only the length is checked here, with 6 as the minimum: "abc12" has 5 characters
                // and is refused, while "abc123" goes on.
                if (et_newpasswrod.getText().toString().length()<6){
                    showToast("密码为6-16数字和字母组合");
                    break;
                }
                //提交新密码
                TQRequest request=new TQRequest(this);
                // Both flags are set to false, so this request keeps its progress indicator and
                // its error display.
                request.setProgressIndicatorOff(false);
                request.setErrorDisplayOff(false);
                // The account is identified by the student number stored with the saved user info.
                String stu_num=SharePerfenceUtil.getUserInfo(this).getStudent_number();
                request.updatePwd(stu_num,et_oldpasswrod.getText().toString(),et_newpasswrod.getText().toString());
                request.setDelegate(new TQRequestDelegate() {
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("boy_Log", "news==>>" + response.toString());
                        try {
                            String resoult = response.getString("message");
                            // Success is an empty message or the text "null", which getString
                            // gives for a JSON null; any other text leaves the screen open without
                            // a toast.
                            if (TextUtils.isEmpty(resoult) || "null".equals(resoult)) {
                                showToast("修改成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {

                    }
                });
                break;

        }
    }

    @OnClick(R.id.cb_isshow)
    public void onClick() {
         // One tap hands both password fields and the toggle image to Utils.isShowpassword.
         Utils.isShowpassword(et_newpasswrod,et_oldpasswrod,cbIsshow);
    }
}
