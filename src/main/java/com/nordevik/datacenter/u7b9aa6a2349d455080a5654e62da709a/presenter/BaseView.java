package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.presenter;

/**
 * code is the server's code, or 500 for local failures in MainPresenter.
 */
public interface BaseView {

    /**
     * 失败返回
     *
     * @param code
     * @param body
     */
    void fail(int code, String body);
}
