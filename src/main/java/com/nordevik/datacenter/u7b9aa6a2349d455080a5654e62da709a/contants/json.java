/*
 * Keeps one static string describing a list of ten entries, each with url, icon and name keys,
 * wrapped in an object under data.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants;

public class json {
    /**
     * Keys are unquoted and values use single quotes, so only a lenient parser reads it; since the
     * field is not final, any assignment changes what every later reader sees.
     */
    public static  String homeLabelJson = "{" +
            "data: [" +
            "{ url: 'https://lol.qq.com/main.shtml', icon: 'lol', name: '英雄联盟' }," +
            "{ url: 'https://jcc.qq.com/#/index', icon: 'jinchanchan', name: '金铲铲之战' }," +
            "{ url: 'https://ys.mihoyo.com/?utm_source=backup307&from_channel=backup307#/', icon: 'yuanshen', name: '原神' }," +
            "{ url: 'https://pvp.qq.com/', icon: 'wangzhe', name: '王者荣耀' }," +
            "{ url: 'https://df.qq.com/cp/a20240906fab/index-baidusem-PC.html', icon: 'sanjiaozhou', name: '三角洲' }," +
            "{ url: 'https://gp.qq.com/main.shtml', icon: 'heping', name: '和平精英' }," +
            "{ url: 'https://party.163.com/', icon: 'danzai', name: '蛋仔派对' }," +
            "{ url: 'https://dnf.qq.com/cp/celebration/', icon: 'dnf', name: '地下城与勇士' }," +
            "{ url: 'https://www.yysls.cn/fab/baidu/', icon: 'yanyun', name: '燕云十六声' }," +
            "{ url: 'https://val.qq.com/act/a20230801download/index.html?adtag=1139', icon: 'wuwei', name: '无畏契约' }" +
            "]" +
            "}";
}
