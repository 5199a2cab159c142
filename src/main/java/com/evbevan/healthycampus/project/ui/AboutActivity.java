/*
 * Shows the about screen with the version text from Contents.APPVERSION, an image and a text that
 * the launching Intent supplies. init wires the views and reads two extras: the image URL from
 * "about_erweima" and the text from "about_jieshao". onClick then either closes the screen, shows
 * a fixed message for the version button, or passes the stored text on to SchoolJieshaoActivity
 * under the same extra key.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.project.ui.utils.Contents;

/**
 * description: 关于界面
 */

public class AboutActivity extends StsActivity implements View.OnClickListener {
    private ImageView iv_back;
    private Button bt_school;
    private TextView tv_version;
    private Button bt_version;
    private ImageView iv_erweima;
    /**
     * Starts empty but is overwritten in init by getStringExtra, which yields null when the extra
     * is absent; a null then travels unchanged into the bt_school Intent.
     */
    private String jieshao = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // init must follow setContentView, because its findViewById calls search the layout that
        // was just set.
        init();
    }

    private void init() {
        iv_back = (ImageView) findViewById(R.id.iv_about_back);
        bt_school = (Button) findViewById(R.id.bt_school);
        bt_version = (Button) findViewById(R.id.bt_version);
        tv_version = (TextView) findViewById(R.id.tv_version);
        iv_erweima = (ImageView) findViewById(R.id.iv_erweima);

        iv_back.setOnClickListener(this);
        bt_version.setOnClickListener(this);
        bt_school.setOnClickListener(this);
        tv_version.setText(Contents.APPVERSION);

        Intent intent = getIntent();
        String image_url = intent.getStringExtra("about_erweima");
        jieshao = intent.getStringExtra("about_jieshao");

        // A missing or empty URL skips ImageLoader, so iv_erweima keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(image_url)){
            ImageLoader.getInstance().displayImage(image_url, iv_erweima);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_about_back:
                finish();
                break;
            case R.id.bt_version:
                // No version lookup happens; this button always shows the same message.
                showToast("已是最新版本");
                break;
            case R.id.bt_school:
                startActivity(new Intent(this, SchoolJieshaoActivity.class).putExtra("about_jieshao", jieshao));
                break;
        }
    }
}
