/*
 * Shows a title and an HTML body passed in through the launching Intent, with a back image that
 * closes the screen. onCreate inflates the layout, binds the views, then reads the extras and
 * fills the views. That order matters because setContent writes to bound fields, which are only
 * set after binding.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;

public class OtherActivity extends StsActivity {
    @BindView(R.id.iv_other_back)
    ImageView ivOtherBack;
    @BindView(R.id.tv_other_title)
    TextView tvOtherTitle;
    @BindView(R.id.web_other_content)
    WebView webOtherContent;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otheractivity);
        // Binding must follow setContentView, or the required views are not found and binding
        // fails.
        ButterKnife.bind(this);
        getIntentData();
        setContent();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null; a null or empty content skips the web view
        // entirely.
        title = intent.getStringExtra("title_other");
        content = intent.getStringExtra("content_other");
    }

    /**
     * 设置页面显示的内容
     */
    private void setContent() {
        tvOtherTitle.setText(title);
        if (!TextUtils.isEmpty(content)) {
            // The body is loaded from the string itself, decoded as UTF-8, rather than from a URL.
            webOtherContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);        //设置显示的内容
            //拦截页面内的链接跳转，不加载新页面
            webOtherContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true reports the navigation as handled, so a tapped link loads
                    // nothing in this view.
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.iv_other_back)
    public void onClick() {
        // Closes the screen without setting any result.
        finish();
    }
}
