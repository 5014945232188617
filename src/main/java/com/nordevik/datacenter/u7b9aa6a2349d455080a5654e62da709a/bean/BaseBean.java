/*
 * Shared by every answer bean and Serializable, so a subclass can travel in an Intent or Bundle.
 * code is a primitive, so a missing code reads 0 and never 200.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean;

import java.io.Serializable;

/**
 * Fields every backend answer carries: code (200 on success), message and executeTime.
 */
public class BaseBean implements Serializable {
    private int code;
    private String message;
    private String executeTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getExecuteTime() {
        return executeTime;
    }
}
