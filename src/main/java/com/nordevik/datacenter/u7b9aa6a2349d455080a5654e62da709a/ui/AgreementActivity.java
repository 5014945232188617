/*
 * Shows a privacy-policy page in a WebView under a fixed header, with a back button that finishes
 * the activity. initView finds the views and sets the page address, initAttr sets the header text,
 * and initAction wires the button and loads the page. Because of this, initView must run before
 * initAttr and initAction.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    private WebView webView;
    private ImageView back;
    private String url;
    private TextView title;

    @Override
    public void initVar() {
        // This sets the activity title from the "title" extra. The visible header TextView is set
        // separately to a fixed text in initAttr, whatever the extra holds.
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        url = "https://app.example/privacy-policy.html";
    }

    @Override
    public void initAttr() {
        title.setText("隐私协议");
    }

    @Override
    public void initAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setWebViewH5(url);
    }

    private void setWebViewH5(String path) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);// 设置加载进来的页面自适应手机屏幕
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript支持
        // LOAD_DEFAULT lets the WebView use its cache according to the page's HTTP caching
        // headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Every link the page navigates to is loaded back into this same WebView, and returning
        // true stops the system from opening an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(path);//载入URL
    }
    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_agreement;
    }

}
