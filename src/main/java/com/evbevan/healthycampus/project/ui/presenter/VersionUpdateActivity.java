/*
 * Feedback screen where the user types text and a live counter shows its length against maxlenth.
 * Submit sends the text with the stored user's id through newVersiontokn. ButterKnife binds only
 * the counter; init finds the other views with findViewById. Sending requires a stored user and
 * non-empty text. When the reply's message is empty or "null", the screen thanks the user and
 * closes.
 */
package com.evbevan.healthycampus.project.ui.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*新版本提交*/
public class VersionUpdateActivity extends StsActivity implements View.OnClickListener {

    private ImageView iv_back;
    private Button bt_version_submit;
    private EditText et_version_content;
    /**
     * Only drives the counter text and the warning; input and submit are not limited by it.
     */
    private int maxlenth = 300;
    @BindView(R.id.tv_text_lenth)
    TextView tvTextLenth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versionupdate);
        // Binding must follow setContentView and come before init, because the watcher added there
        // writes to tvTextLenth.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        iv_back = (ImageView) findViewById(R.id.iv_version_back);
        et_version_content = (EditText) findViewById(R.id.et_version_content);
        bt_version_submit = (Button) findViewById(R.id.bt_version_submit);
        iv_back.setOnClickListener(this);
        bt_version_submit.setOnClickListener(this);
        et_version_content.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

        }

        @Override
        public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
            // For example, 12 typed characters show "12/300" in grey, and the grey also resets the
            // colour after a red warning.
            tvTextLenth.setText(pCharSequence.length() + "/" + maxlenth);
            tvTextLenth.setTextColor(Color.parseColor("#cccccc"));
        }

        @Override
        public void afterTextChanged(Editable pEditable) {
            // This runs after onTextChanged, so above maxlenth the red warning replaces the
            // counter. At exactly maxlenth the counter stays. The text itself is not truncated.
            if (pEditable.length() > maxlenth) {
                tvTextLenth.setText("您已超出了字数限制");
                tvTextLenth.setTextColor(Color.RED);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_version_back:
                finish();
                break;
            case R.id.bt_version_submit:

                // The login check comes first, so getUserInfo is non-null when its id is read
                // below.
                if (SharePerfenceUtil.getUserInfo(this) == null) {
                    showToast("必须登录了才能提交您的宝贵意见哦！");
                    return;
                }
                // TextUtils.isEmpty checks only length, so text made only of spaces is still sent.
                if (!(TextUtils.isEmpty(et_version_content.getText()))) {
                    TQRequest tQRequest = new TQRequest();
                    tQRequest.setProgressIndicatorOff(false);
                    tQRequest.setErrorDisplayOff(false);
                    tQRequest.newVersiontokn(SharePerfenceUtil.getUserInfo(this).getUserId(), et_version_content.getText().toString());
                    tQRequest.setDelegate(new TQRequestDelegate() {
                        @Override
                        public void onSuccess(JSONArray response) {

                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            Log.d("boy_Log", "news==>>" + response.toString());
                            try {
                                String resoult = response.getString("message");
                                // A JSON null comes back from getString as "null". Any other
                                // message shows nothing and leaves the screen open.
                                if (TextUtils.isEmpty(resoult) || "null".equals(resoult)) {
                                    showToast("感谢您对我们的宝贵意见");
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
                } else
                    showToast("请填写您的宝贵意见！");


                break;

        }
    }
}
