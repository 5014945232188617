/*
 * The login answer is reached through getData, which is null when the answer has no data object.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean;

/**
 * Login answer: the session token, the device's risk status ("1" risky), its deviceVal and whether
 * UM is to be initialised.
 */
public class RiskBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * riskStatus is text, so test it with "1".equals; umInit is a primitive and reads false
         * when absent, while the strings read null.
         */
        private String riskStatus;
        private String deviceVal;
        private boolean umInit;

        public String getToken() {
            return token;
        }

        public String getRiskStatus() {
            return riskStatus;
        }

        public String getDeviceVal() {
            return deviceVal;
        }

        public boolean isUmInit() {
            return umInit;
        }
    }
}
