/*
 * Builds the user-center screen. It offers back, agreement, about, a cache-cleaning action and an
 * optional reward ad entry, and it shows a native ad and an interstitial ad. initAttr hides the
 * reward entry unless MyApp has system info with a reward id. initAction wires the listeners and
 * starts both ads once per creation.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.AdIdGenerator;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.StringUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ToastUtil;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    private ImageView back;
    private TextView title;

    private LinearLayout clean,about,agreement,look;
    private ATNativeView adsView;

    @Override
    public int setLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        clean = findViewById(R.id.clean);
        about = findViewById(R.id.about);
        agreement = findViewById(R.id.agreement);
        look = findViewById(R.id.look);
        adsView = findViewById(R.id.adsView);
    }

    @Override
    public void initAttr() {
        // The title is set in code rather than taken from the layout.
        title.setText("用户中心");

        // look stays visible only when systemInfoBean exists and StringUtils.isEmpty reports a
        // reward id in its ad data. A null bean or an empty id hides it.
        if(MyApp.systemInfoBean == null){
            look.setVisibility(View.GONE);
        }else {
            if(MyApp.systemInfoBean != null && StringUtils.isEmpty(MyApp.systemInfoBean.getAd().getRewardId())){
                look.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SetActivity.this, AgreementActivity.class));
            }
        });

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // listFiles returns null when the cache directory cannot be read. Each entry is
                    // deleted with everything inside it.
                    File cacheFiles[] = getCacheDir().listFiles();
                    if (cacheFiles != null) {
                        for (File file : cacheFiles) {
                            FilesKt.deleteRecursively(file);
                        }
                    }
                    // The toast appears only if no deletion threw. On an exception the stack trace
                    // is printed and no message is shown, even though earlier entries may already
                    // be deleted.
                    ToastUtil.showMessage("清理成功");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SetActivity.this, AboutActivity.class));
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call matches MainActivity's reward ad call except for the page label, and it
                // also draws a fresh id on each tap.
                showRewardAds("1","设置页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });

        // Both ads are requested during listener setup, so they load once per activity creation
        // and not again on each resume.
        showNativeAds(adsView,"设置页");
        showInsertAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any dialog managed by BaseActivity is dismissed whenever this screen returns to the
        // foreground.
        DialogDismiss();
    }
}
