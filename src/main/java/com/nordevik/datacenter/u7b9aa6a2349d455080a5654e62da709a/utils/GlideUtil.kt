/*
 * Loads url with the app-wide MyApp options plus a circle crop, showing bg_icon while it loads.
 * Glide.with(context) ties the request to that context's lifecycle.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp

object GlideUtil {

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(MyApp.options)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.bg_icon)
            .into(imageView)
    }
}
