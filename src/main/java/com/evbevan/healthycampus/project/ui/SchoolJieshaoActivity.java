/*
 * Shows a school introduction, passed as HTML in the about_jieshao intent extra, inside a WebView
 * with a back button. onCreate sets the layout, then init looks up the two views and wires the
 * back button to finish, and envet loads the HTML. init must run first because envet uses the
 * WebView field.
 */
package com.evbevan.healthycampus.project.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;

public class SchoolJieshaoActivity extends StsActivity {


    private ImageView ivSchooljieshaoBack;
    private WebView webShcooljieshao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_schooljieshao);
        ButterKnife.bind(this);
        init();
        envet();
    }

    private void init() {
        // Views are looked up by id here rather than through bound fields, so both fields stay
        // null until init runs.
        ivSchooljieshaoBack = (ImageView) findViewById(R.id.iv_schooljieshao_back);
        webShcooljieshao = (WebView) findViewById(R.id.web_shcooljieshao);

        ivSchooljieshaoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolJieshaoActivity.this.finish();
            }
        });
    }

    private void envet() {
        String jieshao =  getIntent().getStringExtra("about_jieshao");
        // A null or empty extra leaves the WebView blank, and no WebViewClient is set.
        if(!TextUtils.isEmpty(jieshao)){

            // With a null base URL and null history URL, the string is rendered as UTF-8 HTML with
            // no page address behind it.
            webShcooljieshao.loadDataWithBaseURL(null,jieshao,"text/html", "UTF-8",null);

            // Returning true from shouldOverrideUrlLoading cancels each navigation the page
            // attempts, so a tapped link neither loads in this WebView nor opens elsewhere.
            webShcooljieshao.setWebViewClient(new WebViewClient(){
                //重写WebViewClient类实现点击链接不实用第三方浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url){

                    //对所有的链接地址都不做处理
                    return true;
                }
            });
        }
    }
}
