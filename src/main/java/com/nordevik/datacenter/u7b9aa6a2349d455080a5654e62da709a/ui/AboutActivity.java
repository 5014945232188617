/*
 * The About screen binds its layout, sets the title text and a version line from VersionUtils,
 * closes on back and puts a native ad in adsView. initView must run before initAttr and
 * initAction, which both read binding.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.view.View;
import android.view.ViewGroup;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAboutBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.VersionUtils;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        // bind is applied to the first child of the content frame, which must be the root of
        // activity_about.
        binding = ActivityAboutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initAttr() {
        binding.title.setText("关于我们");
        binding.version.setText("版本 " + VersionUtils.getVersionName(this));
    }

    @Override
    public void initAction() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The second argument names this screen for the ad. AboutActivityTest expects the ad's
        // shown, clicked and closed events to each post a record.
        showNativeAds(binding.adsView, "关于页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
