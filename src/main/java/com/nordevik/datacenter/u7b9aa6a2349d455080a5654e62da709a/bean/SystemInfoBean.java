/*
 * Holds a parsed configuration payload as a tree of plain serializable objects: SystemInfoBean
 * carries one DataBean, which in turn carries an AD section and a SystemData section. No method
 * does more than store or return a field, so nothing is validated, defaulted or copied on the way
 * in. All three nested classes are non-static inner classes, so each instance keeps a reference to
 * an enclosing SystemInfoBean and must be created through one; serializing a nested object
 * therefore also writes that enclosing object. Reference fields stay null and primitive fields
 * stay false or zero until their setter runs.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean;

import java.io.Serializable;

public class SystemInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so a caller chaining getData().getAd() must handle a missing
     * payload first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being an inner class, a DataBean can only be built as outer.new DataBean(), never from a
     * static context without a SystemInfoBean in hand.
     */
    public class DataBean implements Serializable {

        /**
         * Either section may be null independently of the other, since the setters accept null.
         */
        private AD ad;
        private SystemData system;

        public AD getAd() {
            return ad;
        }

        public SystemData getSystem() {
            return system;
        }

        public void setAd(AD ad) {
            this.ad = ad;
        }

        public void setSystem(SystemData system) {
            this.system = system;
        }
    }



    /**
     * Every field here is a String kept exactly as given, so any number, address or flag inside it
     * must be parsed by the caller.
     */
    public class SystemData implements Serializable {
        private String qq;
        private String recordNumber;
        private String artificialUrl;
        private String pressBrush;

        private String youliaoImgNan;

        private String youliaoImgNv;

        public String getPressClick() {
            return pressClick;
        }

        public void setPressClick(String pressClick) {
            this.pressClick = pressClick;
        }

        public String getPressDeepClick() {
            return pressDeepClick;
        }

        public void setPressDeepClick(String pressDeepClick) {
            this.pressDeepClick = pressDeepClick;
        }

        /**
         * Declared below their accessors; field position in the class body has no effect here
         * because none of these fields has an initializer.
         */
        private String pressClick;

        private String pressDeepClick;

        public String getPressBrush() {
            return pressBrush;
        }

        public void setPressBrush(String pressBrush) {
            this.pressBrush = pressBrush;
        }

        private String notice;
        private String specialNote;
        private String official;

        public String getYouliaoImgNan() {
            return youliaoImgNan;
        }

        public String getYouliaoImgNv() {
            return youliaoImgNv;
        }

        public void setYouliaoImgNan(String youliaoImgNan) {
            this.youliaoImgNan = youliaoImgNan;
        }

        public void setYouliaoImgNv(String youliaoImgNv) {
            this.youliaoImgNv = youliaoImgNv;
        }

        public String getQq() {
            return qq;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getArtificialUrl() {
            return artificialUrl;
        }

        public String getNotice() {
            return notice;
        }

        public String getSpecialNote() {
            return specialNote;
        }

        public String getOfficial() {
            return official;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }



        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public void setArtificialUrl(String artificialUrl) {
            this.artificialUrl = artificialUrl;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setSpecialNote(String specialNote) {
            this.specialNote = specialNote;
        }

        public void setOfficial(String official) {
            this.official = official;
        }
    }

    /**
     * Mixes string identifiers with primitive flags and counters; because the primitives cannot be
     * null, an AD whose flags were never set reads as false and 0, indistinguishable from values
     * set explicitly.
     */
    public class AD implements Serializable {

        private String id;
        private String appId;
        private String appName;
        private String packageName;
        private String splashAd;
        private String bannerAd;
        private String interstitialAd;
        private String feedAd;
        private String rewardedVideoAd;
        private String drawAd;
        private boolean adType;
        private boolean adBool;
        /**
         * No relation between motivateNum and motivateSum is enforced; either may exceed the other
         * or be negative.
         */
        private int motivateNum;
        private int motivateSum;
        /**
         * Stored as a plain int with no range check, so any bounds a caller relies on must be
         * applied where it is read.
         */
        private int randomProportion;

        /**
         * Typed as Object, so the held value can be of any type and readers must check and cast it
         * themselves.
         */
        private Object grouping;

        public String getKuaiAppId() {
            return kuaiAppId;
        }

        public long getKuaiVideoId() {
            return kuaiVideoId;
        }

        public void setKuaiAppId(String kuaiAppId) {
            this.kuaiAppId = kuaiAppId;
        }

        public void setKuaiVideoId(long kuaiVideoId) {
            this.kuaiVideoId = kuaiVideoId;
        }

        private String kuaiAppId;
        /**
         * The only long field; its setter and getter also use long, so values beyond int range are
         * kept intact.
         */
        private long kuaiVideoId;




        public Object getGrouping() {
            return grouping;
        }

        public void setGrouping(Object grouping) {
            this.grouping = grouping;
        }

        public int getRandomProportion() {
            return randomProportion;
        }

        public void setRandomProportion(int randomProportion) {
            this.randomProportion = randomProportion;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isAdBool() {
            return adBool;
        }

        public void setAdBool(boolean adBool) {
            this.adBool = adBool;
        }

        public int getMotivateSum() {
            return motivateSum;
        }

        public int getMotivateNum() {
            return motivateNum;
        }

        public void setMotivateSum(int motivateSum) {
            this.motivateSum = motivateSum;
        }

        public void setMotivateNum(int motivateNum) {
            this.motivateNum = motivateNum;
        }

        public String getDrawAd() {
            return drawAd;
        }

        public void setDrawAd(String drawAd) {
            this.drawAd = drawAd;
        }

        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getFeedAd() {
            return feedAd;
        }

        public String getAppName() {
            return appName;
        }

        public String getBannerAd() {
            return bannerAd;
        }

        public String getSplashAd() {
            return splashAd;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getInterstitialAd() {
            return interstitialAd;
        }

        public String getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setFeedAd(String feedAd) {
            this.feedAd = feedAd;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setBannerAd(String bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setSplashAd(String splashAd) {
            this.splashAd = splashAd;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setInterstitialAd(String interstitialAd) {
            this.interstitialAd = interstitialAd;
        }

        public void setRewardedVideoAd(String rewardedVideoAd) {
            this.rewardedVideoAd = rewardedVideoAd;
        }

    }
}
