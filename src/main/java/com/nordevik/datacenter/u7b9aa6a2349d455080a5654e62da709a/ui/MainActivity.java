/*
 * Builds the home screen: it binds the views, loads nine circular app icons from fixed URLs, and
 * wires every button. The "go" buttons open AppListActivity with a category string. The two
 * banners and the seven cards instead request a reward ad through BaseActivity.showRewardAds.
 * Long-pressing the first banner copies MyApp.deviceVal to the clipboard. initAction uses the
 * fields that initView fills, so initView has to run first. onKeyUp turns the back key into a
 * timed exit that reports to the presenter and to Umeng analytics before it ends the process.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.androidquery.util.AQUtility;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.AdIdGenerator;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ClipboardUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.GlideUtil;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    private ImageView img1,img2;
    /**
     * Each ivGo button opens AppListActivity with a fixed "type" extra: ivGo0 "game", ivGo "fuli",
     * ivGo1 "video", ivGo2 "tool", ivGo3 "novel", ivGo4 "kexue", ivGo5 "earn". The numbering is
     * offset, so ivGo1 is not "fuli".
     */
    private ImageView ivGo0,ivGo,ivGo1,ivGo2,ivGo3,ivGo4,ivGo5;
    /**
     * The card names suggest categories, but every card only triggers the same reward ad call and
     * none of them navigates.
     */
    private CardView cardVideo,cardTool,cardNovel,cardKx,cardEarn,cardGame,cardFl;
    /**
     * These nine views only receive the circular icons loaded in initView; no listener is attached
     * to any of them.
     */
    private ImageView app11,app12,app13,app21,app22,app23,app31,app32,app33;
    private TextView tvSet;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    //初始化视图
    @Override
    public void initView() {
        // Every field assigned here is dereferenced in initAction, so initView must run before
        // initAction or listener setup throws NullPointerException.
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        tvSet = findViewById(R.id.tv_set);
        ivGo0 = findViewById(R.id.img_go0);
        ivGo = findViewById(R.id.img_go);
        ivGo1 = findViewById(R.id.img_go1);
        ivGo2 = findViewById(R.id.img_go2);
        ivGo3 = findViewById(R.id.img_go3);
        ivGo4 = findViewById(R.id.img_go4);
        ivGo5 = findViewById(R.id.img_go5);
        cardVideo = findViewById(R.id.cardVideo);
        cardTool = findViewById(R.id.cardTool);
        cardNovel = findViewById(R.id.cardNovel);
        cardKx = findViewById(R.id.cardKx);
        cardEarn = findViewById(R.id.cardEarn);
        cardGame = findViewById(R.id.cardGame);
        cardFl = findViewById(R.id.cardFl);

        app11 = findViewById(R.id.img_app11);
        app12 = findViewById(R.id.img_app12);
        app13 = findViewById(R.id.img_app13);
        app21 = findViewById(R.id.img_app21);
        app22 = findViewById(R.id.img_app22);
        app23 = findViewById(R.id.img_app23);
        app31 = findViewById(R.id.img_app31);
        app32 = findViewById(R.id.img_app32);
        app33 = findViewById(R.id.img_app33);

        // Icons load through GlideUtil as circle-cropped images into app11 to app33, three per row
        // in the order written; the URLs are fixed in code, so changing an icon means editing this
        // list.
        GlideUtil.INSTANCE.loadCircleImage(this,"https://pics.waptw.com/twfile/2025/08/11192929siiu.png",app11);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://syimg.3dmgame.com/uploadimg/ico/2025/1211/1765415977992550.png",app12);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://tysyapk.tiankongshuyu.cn/icon/1733981354495260.png",app13);

        GlideUtil.INSTANCE.loadCircleImage(this,"https://img.voo0.com/voo0img/2023/12/19160211jg0v.png",app21);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://syimg.3dmgame.com/uploadimg/ico/2024/0731/1722409882551028.png",app22);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://syimg.3dmgame.com/uploadimg/ico/2025/0115/1736932940131374.png",app23);

        GlideUtil.INSTANCE.loadCircleImage(this,"https://tysyapk.tiankongshuyu.cn/logo/1773975782468_gsefve8kkh.png",app31);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://tysyapk.tiankongshuyu.cn/logo/1773975782466_gpi7l8nntx.png",app32);
        GlideUtil.INSTANCE.loadCircleImage(this,"https://tysyapk.tiankongshuyu.cn/logo/1773975782443_v6uixpgr8d.png",app33);
    }

    //初始化属性
    @Override
    public void initAttr() {

    }

    //初始化变量
    @Override
    public void initVar() {

    }

    //初始化事件

    @Override
    public void initAction() {
        // The two banner images and all seven cards show the same reward ad with identical
        // arguments. Only the ivGo buttons and the settings entry navigate.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh id comes from AdIdGenerator on every click, so two taps produce two
                // different ids even though the other four arguments stay the same.
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });

        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings entry is the only control here that opens SetActivity.
                startActivity(new Intent(MainActivity.this, SetActivity.class));
            }
        });

        ivGo0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "type" extra is the only data passed; the seven ivGo listeners differ just
                // in this string.
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","game");
                startActivity(intent);
            }
        });
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","fuli");
                startActivity(intent);
            }
        });
        ivGo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","video");
                startActivity(intent);
            }
        });
        ivGo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","tool");
                startActivity(intent);
            }
        });
        ivGo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","novel");
                startActivity(intent);
            }
        });
        ivGo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","kexue");
                startActivity(intent);
            }
        });
        ivGo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppListActivity.class);
                intent.putExtra("type","earn");
                startActivity(intent);
            }
        });
        cardGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardNovel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardKx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        cardEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1","首页",false,0,AdIdGenerator.generateIdForAdGroupId());
            }
        });
        // Returning true consumes the long press, so it only copies deviceVal and the click on
        // release does not open the reward ad.
        img1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // deviceVal is read at press time, so the clipboard gets whatever MyApp holds at
                // that moment; the second argument is an empty string.
                ClipboardUtils.getInstance(MainActivity.this).clip(MyApp.deviceVal, "");
                return true;
            }
        });
    }

    /**
     * firstTime holds the time of the last back press that took the prompt branch. It starts at 0,
     * so the first press always takes that branch because currentTimeMillis is far above 2000.
     */
    private long firstTime = 0;
    private int status = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time T with firstTime 0 gives a difference far above 2000 and
            // shows the prompt. A second press at T+1500 gives 1500, which is not above 2000, so
            // it takes the immediate-exit branch.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) { // 两次按键间隔大于2秒：提示并上报后延迟退出
                ToastUtil.showMessage("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                // closeApp and the behaviorAdd event are sent before the delayed exit is
                // scheduled, so they are issued while the process is still alive.
                presenter.closeApp();
                presenter.behaviorAdd("RJKAppEnd", "userClick", "首页", "退出应用", "启动页");
                // This branch also ends the process, 500 ms later. The delay gives the toast and
                // the presenter calls time to start before System.exit runs.
                AQUtility.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 关闭SDK页面计数
                        MobclickAgent.onKillProcess(MainActivity.this);
                        System.exit(0);
                    }
                }, 500);

                // Returning true consumes the key, so super.onKeyUp does not also treat this back
                // press as closing the activity.
                return true;
            } else { // 两次按键小于2秒时，退出应用

                // onKillProcess is called before System.exit here, as in the delayed branch, so
                // Umeng can record the session end before the process stops.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // DialogDismiss runs on every resume, including the return from SetActivity or
        // AppListActivity.
        DialogDismiss();
    }

}
