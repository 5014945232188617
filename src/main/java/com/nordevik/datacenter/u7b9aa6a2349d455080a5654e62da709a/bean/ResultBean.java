/*
 * Adds a single string data to the shared fields; it stays null when the answer has none.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean;

/**
 * Answer whose data is a plain string, such as the records id of openApp.
 */
public class ResultBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
