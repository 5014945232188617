/*
 * Collects three device identifiers (an OAID, a boxId from SmAntiFraud and a Umeng UMID) and
 * passes each to one registered listener. startCollectDeviceId starts the OAID and boxId fetches,
 * while the UMID fetch runs only after initUMConfigure. Each getXxxAsync call stores its listener,
 * replacing the earlier one. If the stored value already passes DeviceUtil.isValidIdentity, the
 * listener is called at once; otherwise a fetch callback calls it later. OAID and UMID are cached
 * in SpUtils, and the cache is read before any SDK call. Callbacks can run on Timer threads or off
 * the caller's thread.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage

import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.DeviceUtil
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils
import com.ishumei.smantifraud.SmAntiFraud
import com.meishu.sdk.core.utils.LogUtil
import com.umeng.commonsdk.UMConfigure
import java.util.Timer
import java.util.TimerTask

/**
 * 设备唯一标识工具类
 */
object DeviceIDManager {

    val TAG = "DeviceIDManager"


    /**
     * Set from the cache or from the OAID callback, which assigns even an invalid id.
     */
    var oaid: String? = null
    /**
     * Set only when a server id is valid and differs from the value stored under BOX_ID.
     */
    var boxId: String? = null
    @JvmField
    var umid: String? = null

    /**
     * Only one listener of each kind is held; a new registration replaces the previous one, and
     * cleanListener clears all three.
     */
    private var smRiskListence: SmRiskListence? = null
    private var oaidListener: OaidListener? = null
    private var umidListener: UmidListener? = null

    fun interface OaidListener {
        fun onSuccess(oaid: String)
        /**
         * The default body does nothing, so a lambda only has to supply onSuccess.
         */
        fun onError(errorMsg: String) {}
    }

    fun interface UmidListener {
        fun onSuccess(umid: String)
        fun onError(errorMsg: String) {}
    }

    fun interface SmRiskListence {
        fun getBoxId(boxId: String)
    }

    /**
     * Description: 初始化所有包含的设备标识
     */
    fun startCollectDeviceId() {
        fetchOaid()
        fetchBoxId()
    }

    /**
     * @Description: 异步获取数美设备信息
     */
    fun getBoxIdAsync(boxIdListener: SmRiskListence?) {
        // The listener is kept even when called at once, so a later boxId from fetchBoxId's
        // callback also reaches it.
        smRiskListence = boxIdListener
        if (DeviceUtil.isValidIdentity(boxId)) {
            smRiskListence?.getBoxId(boxId ?: "")
        } else {
            // No fetch starts here; delivery relies on fetchBoxId having been started by
            // startCollectDeviceId.
            LogUtil.d(TAG, "awaiting boxId get>>>")
        }
    }

    /**
     * @Description: 异步获取oaid,设备唯一序列号
     */
    fun getOaidAsync(oaidListener: OaidListener?) {
        this.oaidListener = oaidListener
        if (DeviceUtil.isValidIdentity(oaid)) {
            oaidListener?.onSuccess(oaid ?: "")
        } else {
            LogUtil.d(TAG, "awaiting oaid get>>>")
            // fetchOaid rereads the cache first, and if that value is valid it returns without
            // notifying the listener.
            fetchOaid()
        }
    }

    fun getCacheOaid(): String {
        // When nothing is cached this returns an empty string, and that still overwrites oaid.
        return SpUtils.getStringOrEmpty(MyApp.getInstance(), "KEY_CACHED_OAID").also {
            oaid = it
        }
    }

    fun getCacheUmid(): String {
        return SpUtils.getStringOrEmpty(MyApp.getInstance(), "KEY_CACHED_UMID").also {
            umid = it
        }
    }

    /**
     * @Description: 获取oaid
     */
    private fun fetchOaid() {
        LogUtil.e(TAG, "fetchOaid>>>>>>>")
        oaid = getCacheOaid()
        if (DeviceUtil.isValidIdentity(oaid)) {
            return
        }
        // Reached only when the cached value is invalid; the result goes to whichever oaidListener
        // is registered when the callback fires.
        DeviceID.getOAID(MyApp.getInstance(), object : IGetter {
            override fun onOAIDGetComplete(id: String?) {
                LogUtil.e(TAG, "getOaid: $id")
                oaid = id
                if (DeviceUtil.isValidIdentity(oaid)) {
                    // Only valid ids are saved, so an invalid one leads to a new SDK request on
                    // the next fetch.
                    SpUtils.putString(MyApp.getInstance(), "KEY_CACHED_OAID", oaid)
                    oaidListener?.onSuccess(oaid ?: "")
                } else {
                    oaidListener?.onError("invalid oaid: $id")
                }
            }

            override fun onOAIDGetError(error: Exception?) {
                LogUtil.e(TAG, "getOaid error: " + error?.message)
                oaidListener?.onError("getOaid error: " + error?.message)
            }
        })
    }

    /**
     * @Description: 友盟初始化
     */
    fun initUMConfigure() {
        LogUtil.e(TAG, "initUMConfigure>>>>>>>")
        // Reports the privacy policy as granted before init is called.
        UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), true)
        UMConfigure.init(
            MyApp.getInstance(),
            MyApp.getInstance().resources.getString(R.string.um_appkey),
            MyApp.getInstance().resources.getString(R.string.channel),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // getUmidAsync calls made before this point wait for this poll or its timeout.
        fetchUmid()
    }

    /**
     * @Description: 异步获取友盟设备唯一标识
     */
    fun getUmidAsync(umidListener: UmidListener?) {
        this.umidListener = umidListener
        if (DeviceUtil.isValidIdentity(umid)) {
            umidListener?.onSuccess(umid ?: "")
        } else {
            // Unlike getOaidAsync, this does not start a fetch.
            LogUtil.d(TAG, "awaiting umid get>>>")
        }
    }

    private fun fetchUmid() {
        // A valid cached UMID skips polling without notifying umidListener.
        umid = getCacheUmid()
        if (DeviceUtil.isValidIdentity(umid)) {
            LogUtil.d(TAG, "cache umid: $umid >>>")
            return
        }

        //轮询条件
        val timer = Timer()
        val timeout = Timer()
        // Polls getUmid every 200 ms, starting immediately, and cancels the task, its Timer thread
        // and the timeout on the first non-null result.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (getUmid()) {
                    timeout.cancel()
                    umidListener?.onSuccess(umid ?: "")
                    LogUtil.e(TAG, "Timer cancel; getUmid success: $umid")
                    cancel()
                    timer.cancel()
                }
            }
        }, 0L, 200L)

        //超时
        timeout.schedule(object : TimerTask() {
            // Runs once at 5000 ms unless the poller succeeded first, stops the poller, then
            // reports onError to whichever umidListener is current.
            override fun run() {
                timer.cancel()
                LogUtil.e(TAG, "Timer cancel; getUmid timeout")
                umidListener?.onError("getUmid timeout")
            }
        }, 5000L)
    }

    /**
     * @Description: 尝试获取umid
     */
    private fun getUmid(): Boolean {
        umid = UMConfigure.getUMIDString(MyApp.getInstance())
        LogUtil.e(TAG, "getUmid: $umid")
        // Any non-null result stops polling, but only a valid one is cached; a non-null invalid
        // string is still passed to onSuccess.
        if (umid != null) {
            if (DeviceUtil.isValidIdentity(umid)) {
                SpUtils.putString(MyApp.getInstance(), "KEY_CACHED_UMID", umid)
            }
            return true
        }
        return false
    }

    /**
     * @Description: 数美设备信息boxId
     */
    private fun fetchBoxId() {
        // Registered before SmAntiFraud.create runs on its own thread.
        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(id: String) {
                LogUtil.e("onSuccess boxId:", id)
                val cacheBoxId = SpUtils.getString(MyApp.getInstance(), "BOX_ID", "")
                // An id equal to the stored BOX_ID value neither updates boxId nor notifies the
                // listener.
                if (DeviceUtil.isValidIdentity(id) && id != cacheBoxId) {
                    boxId = id
                    smRiskListence?.getBoxId(id)
                } else {
                    LogUtil.d(TAG, "boxId is cacheBoxId")
                }
            }

            override fun onError(code: Int) {
                LogUtil.e(TAG, "设备信息获取失败，onError: $code")
            }
        })
        val option = SmAntiFraud.SmOption()
        option.organization = MyApp.getInstance().resources.getString(R.string.sm_appid)
        option.appId = "default"
        option.publicKey = MyApp.getInstance().resources.getString(R.string.sm_key)
        // An empty set excludes no collection items.
        option.notCollect =
            HashSet() //如果不想采集某种信息，可以通过notCollect设置
        // create runs off the calling thread, and a false result is only logged.
        Thread {
            val ret = SmAntiFraud.create(
                MyApp.getInstance(),
                option
            ) //调用SDK之前初始化
            if (!ret) {
                LogUtil.e(TAG, "数美设备信息:初始化失败")
            }
        }.start()
    }

    /**
     * Pending fetches still update the fields and cache afterwards, but they notify no one.
     */
    fun cleanListener() {
        smRiskListence = null
        oaidListener = null
        umidListener = null
    }
}
