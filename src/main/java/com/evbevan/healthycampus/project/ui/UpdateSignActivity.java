/*
 * Lets the user edit their signature. init finds the views, loads the saved user info into
 * userBean and puts its current signature into the field with the cursor at the end. Submit
 * refuses an empty field or an unchanged signature, then sends the student number and the new text
 * through TQRequest. When the reply's message is empty or the text null, the new signature is
 * written into userBean and saved back before the screen closes.
 */
package com.evbevan.healthycampus.project.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSignActivity extends StsActivity implements View.OnClickListener {

    private ImageView iv_back;
    private Button bt_sign_submit;
    private EditText et_sign;

    /**
     * Loaded once in init, then reused by the unchanged-text check and by the success handler,
     * which updates and saves this same object.
     */
    private  UserBean userBean=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.updatesignactivity);
        init();
    }

    private void init(){
        iv_back= (ImageView) findViewById(R.id.iv_sign_back);
        bt_sign_submit= (Button) findViewById(R.id.bt_sign_submit);
        et_sign= (EditText) findViewById(R.id.et_sign);

        iv_back.setOnClickListener(this);
        bt_sign_submit.setOnClickListener(this);

        // Every later step in this screen reads the signature and the student number from this
        // bean.
        userBean=SharePerfenceUtil.getUserInfo(this);

        et_sign.setText(userBean.getSign());
        et_sign.requestFocus();
        // Guards against a null or empty signature, whose length can't be taken or is 0 anyway;
        // for "hello" the cursor goes to 5.
        if (!TextUtils.isEmpty(userBean.getSign())){
            et_sign.setSelection(userBean.getSign().length());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sign_back:
                finish();
                break;
            case R.id.bt_sign_submit:
                if (TextUtils.isEmpty(et_sign.getText())){
                    Utils.showHintInfo(this,"签名不能为空哦！");
                    break;
                }
                // Compares the exact text, so adding one trailing space counts as a change.
                if (et_sign.getText().toString().equals(userBean.getSign())){
                    Utils.showHintInfo(this,"您没有修改签名，如不想修改请返回");
                    break;
                }

                //更新签名
                TQRequest tqRequest=new TQRequest(this);
                tqRequest.setProgressIndicatorOff(false);
                tqRequest.setErrorDisplayOff(false);
                String stu_num=userBean.getStudent_number();
                tqRequest.updateSign(stu_num,et_sign.getText().toString());
                tqRequest.setDelegate(new TQRequestDelegate() {
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("boy_Log", "news==>>" + response.toString());
                        try {
                            String resoult = response.getString("message");
                            if (TextUtils.isEmpty(resoult) || "null".equals(resoult)) {
                                // Uses the field's text at reply time, which is the text that was
                                // sent unless the user edited it while waiting.
                                userBean.setSign(et_sign.getText().toString());
                                // Writing the bean back makes the stored user info carry the new
                                // signature for screens that read it later.
                                SharePerfenceUtil.setUserInfo(UpdateSignActivity.this,userBean);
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
}
