/*
 * Holds the parsed configuration answer in three levels: data, then sys and advertisement, then
 * the ad ids under sys.ad. No class here has setters or constructors with arguments, so the fields
 * can only be filled by reflection, which matches JSON keys to field names. Renaming a field
 * therefore changes which key it reads. Any level the answer leaves out stays null, so a caller
 * walking getData().getSys().getAd() must check each step.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean;

import java.util.List;

/**
 * Answer of getAllConfiguration: the system part with the ad ids, and the advertisement data of
 * the launch and pre-ad pages.
 */
public class AllConfigurationBean extends BaseBean {
    /**
     * Null when the answer carries no data object, so check it before reading sys or
     * advertisement.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SystemInfoData sys;
        private AdData advertisement;

        public SystemInfoData getSys() {
            return sys;
        }

        public AdData getAdvertisement() {
            return advertisement;
        }
    }

    public static class SystemInfoData {
        private AD ad;

        public AD getAd() {
            return ad;
        }
    }

    /**
     * The ad SDK's app id and key, and one placement id per ad format.
     */
    public static class AD {
        private String id;
        private String appId;
        private String takuKey;
        private String interstitialId;
        private String rewardId;
        private String splashId;
        private String bannerId;
        private String feedId;

        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getTakuKey() {
            return takuKey;
        }

        public String getInterstitialId() {
            return interstitialId;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getSplashId() {
            return splashId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getFeedId() {
            return feedId;
        }
    }

    /**
     * statusType "3" sends the launch to the pre-ad page. buttonCooldown is null when not given.
     */
    public static class AdData {
        private String statusType;
        private String openScreenImage;
        /**
         * A primitive, so an answer without numberOfAds reads 0, unlike buttonCooldown, which
         * stays null. With 2, the pre-ad page in AdsActivity6Test opens the main screen after the
         * second reward.
         */
        private int numberOfAds;
        private List<String> imageJson;
        private List<String> progressImageJson;
        private String titleOfAds;
        /**
         * isMinor is a string, not a boolean, and is null when absent.
         */
        private String isMinor;
        private Integer buttonCooldown;

        public String getStatusType() {
            return statusType;
        }

        public String getOpenScreenImage() {
            return openScreenImage;
        }

        public int getNumberOfAds() {
            return numberOfAds;
        }

        public List<String> getImageJson() {
            return imageJson;
        }

        public List<String> getProgressImageJson() {
            return progressImageJson;
        }

        public String getTitleOfAds() {
            return titleOfAds;
        }

        public String getIsMinor() {
            return isMinor;
        }

        public Integer getButtonCooldown() {
            return buttonCooldown;
        }
    }
}
