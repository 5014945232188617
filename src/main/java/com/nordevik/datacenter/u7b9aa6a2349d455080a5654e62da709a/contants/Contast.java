/*
 * Collects a base address and endpoint paths as compile-time String constants; each path begins
 * with a slash, so joining URL2 and a path directly yields a full address.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants;

public class Contast {

    public static final String URL2 = "https://backend.example";
    public static final String ALL_CONFIGURATION = "/api/system/getAllConfiguration";
    public static final String USER_LOGIN = "/api/login/new/login";

    public static final String BEHAVIOR_ADD = "/api/behavior/add";
    public static final String AD_ADINFO = "/api/AD/syncAdRecord";

    public static final String OPEN_APP ="/api/system/openApp";

    public static final String CLOSE_APP ="/api/system/closeApp";


}
