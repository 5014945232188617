/*
 * Abstract base fragment. onCreateView stores the inflater and the host activity, builds the root
 * view through initContentView, and then runs initView, loadData and initListener in that order.
 * These three run only when the fragment has a host activity.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    protected LayoutInflater inflater;
    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mContext = getActivity();
        rootView = initContentView(inflater, container, savedInstanceState);
        // Without a host activity the three hooks are skipped and the bare root view is returned.
        if (mContext != null) {
            initView(rootView);
            loadData();
            initListener();
        }
        return rootView;
    }
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void loadData();
    public abstract void initView(View view);
    public abstract void initListener();
    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is
     * assigned. It works only after onCreateView has set rootView.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }
}
