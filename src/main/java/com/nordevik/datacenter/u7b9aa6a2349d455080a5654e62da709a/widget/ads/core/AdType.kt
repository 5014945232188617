/*
 * The five ad formats; TakuAd.create maps each to one wrapper.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core

enum class AdType {
    Interstitial,
    RewardedVideo,
    AppOpen,
    Banner,
    Native
}
