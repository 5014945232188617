/*
 * Stand-in for the pre-ad page library, which is not served: a page with the title, the images,
 * the progress toward numberOfAds and a button that asks the host for a reward ad. The host adds
 * progress with addNum; reaching numberOfAds completes the page. Views are built in code.
 */
package com.cssky.splash.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cssky.splash.data.SplashAdData

class SplashFragment : Fragment() {

    interface SplashEventListener {
        fun showReward(i: Int)
        fun setImg(view: ImageView)
        fun showToast(message: String)
        fun complete()
        fun loadImg(view: ImageView, url: String)
    }

    private var listener: SplashEventListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { listener?.showToast("广告加载超时，请重试") }
    private lateinit var data: SplashAdData
    private var count = 0
    private var lastPress: Long? = null
    private lateinit var progressText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressImg: ImageView

    fun setSplashEventListener(listener: SplashEventListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        data = requireArguments().getSerializable(ARG_DATA) as SplashAdData
        val context = requireContext()
        val dp = context.resources.displayMetrics.density
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER_HORIZONTAL
        page.setPadding((16 * dp).toInt(), (24 * dp).toInt(), (16 * dp).toInt(), (24 * dp).toInt())
        page.addView(TextView(context).apply {
            text = data.titleOfAds
            textSize = 20f
        })
        for (url in data.imageJson) {
            val image = ImageView(context)
            page.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (160 * dp).toInt()))
            listener?.loadImg(image, url)
        }
        progressImg = ImageView(context)
        page.addView(progressImg, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        listener?.setImg(progressImg)
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.max = data.numberOfAds
        page.addView(progressBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        progressText = TextView(context)
        page.addView(progressText)
        page.addView(Button(context).apply {
            text = "观看广告"
            setOnClickListener { onPress() }
        })
        showProgress()
        return ScrollView(context).apply { addView(page) }
    }

    /**
     * A press within buttonCooldown of the last one only gets a toast.
     */
    private fun onPress() {
        val now = SystemClock.uptimeMillis()
        val last = lastPress
        if (last != null && now - last < data.buttonCooldown) {
            listener?.showToast("操作太频繁，请稍后再试")
            return
        }
        lastPress = now
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, TIMEOUT_MILLIS)
        listener?.showReward(count)
    }

    fun addNum() {
        count++
        showProgress()
        if (count >= data.numberOfAds) {
            listener?.complete()
        }
    }

    /**
     * Drops the timeout still pending for the last request.
     */
    fun removeCallback() {
        handler.removeCallbacks(timeout)
    }

    private fun showProgress() {
        progressBar.progress = count
        progressText.text = "已观看 $count/${data.numberOfAds}"
        data.progressImageJson.getOrNull(count)?.let { listener?.loadImg(progressImg, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(timeout)
    }

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_FLAG = "flag"
        private const val TIMEOUT_MILLIS = 15000L

        fun newInstance(data: SplashAdData, flag: Boolean): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_DATA, data)
                putBoolean(ARG_FLAG, flag)
            }
            return fragment
        }
    }
}
