/*
 * Lists apps in a vertical RecyclerView and hands an item's url to the system. initAttr creates
 * the adapter that initAction then listens to, so the two must run in that order. binding comes
 * from initView, which must run before both.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.json;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAppListBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.adapter.HomeAdapter;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.fuzhu.GameListBean;

/**
 * The app list of contants.json.homeLabelJson. An item opens its url; the title bar's back closes
 * the screen.
 */
public class AppListActivity extends BaseActivity {

    private ActivityAppListBinding binding;
    private HomeAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_app_list;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        // The root of activity_app_list is the first child of the content frame; titleBar exposes
        // back and title, as ViewTitleBinding does.
        binding = ActivityAppListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initAttr() {
        binding.titleBar.title.setText("应用列表");
        // The list is parsed anew each time initAttr runs; Gson maps url, icon and name onto
        // GameListBean's fields.
        GameListBean bean = new Gson().fromJson(json.homeLabelJson, GameListBean.class);
        adapter = new HomeAdapter(bean.getData());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initAction() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String url) {
                // ACTION_VIEW lets the system pick the handler by the url's scheme, so an http
                // link goes to a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
