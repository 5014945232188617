/*
 * Gson fills url, icon and name by field name, while the getters add a Game prefix. Renaming a
 * field therefore changes parsing, but renaming a getter does not.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.fuzhu;

import java.util.List;

/**
 * The app list of contants.json.homeLabelJson: each entry's url, icon name and name.
 */
public class GameListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String icon;
        private String name;

        public String getGameUrl() {
            return url;
        }

        public String getGameIcon() {
            return icon;
        }

        public String getGameName() {
            return name;
        }
    }
}
