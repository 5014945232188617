/*
 * Stand-in for the pre-ad page library, which is not served: what the page shows.
 */
package com.cssky.splash.data

import java.io.Serializable

data class SplashAdData(
    val numberOfAds: Int,
    val imageJson: List<String>,
    val progressImageJson: List<String>,
    val titleOfAds: String,
    val isMinor: Boolean,
    val buttonCooldown: Int
) : Serializable
