/*
 * Records analytics events through MobclickAgent. Each log method packs its arguments into a map
 * and records it under a fixed event name; logApiEvent instead uses the caller's apiName as the
 * event name. initUmeng sets up the SDK and automatic page collection. onPageStart and onPageEnd
 * forward page names unchanged.
 */
package app.injection

import android.app.Application
import android.content.Context
import com.quatavex.hookupapp.fling.App
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import util.PrefUtils

/**
 * Umeng (友盟) analytics wrapper.
 */
object AnalyticsLogger {

    fun logHttpError(context: Context, code: String, msg: String, apiName: String) {
        MobclickAgent.onEventObject(context, "httpError", mapOf(
            "code" to code,
            "msg" to msg,
            "apiName" to apiName
        ))
    }

    /**
     * itemName may be null, so the recorded map can hold a null value for it.
     */
    fun logRechargeError(context: Context, itemName: String?, reason: String) {
        MobclickAgent.onEventObject(context, "rechargeError", mapOf(
            "itemName" to itemName,
            "reason" to reason,
        ))
    }

    fun logRechargeLaunch(context: Context, itemName: String?) {
        MobclickAgent.onEventObject(context, "rechargeLaunchFlow", mapOf(
            "itemName" to itemName,
        ))
    }

    fun logRechargeSuccess(context: Context, itemName: String) {
        MobclickAgent.onEventObject(context, "rechargeSuccess", mapOf(
            "itemName" to itemName,
        ))
    }

    fun logRechargePaySuccess(context: Context, itemName: String) {
        MobclickAgent.onEventObject(context, "rechargePaySuccess", mapOf(
            "itemName" to itemName,
        ))
    }

    fun logRechargeRequest(context: Context, itemName: String?) {
        MobclickAgent.onEventObject(context, "rechargeRequest", mapOf(
            "itemName" to itemName,
        ))
    }

    fun logApiEvent(context: Context, apiName: String, errorMsg: String) {
        // Failures carry the user id so they can be traced
        val amsg = if (errorMsg != "success") {
            // Any message other than exactly "success" gets the stored uid appended: for example,
            // "timeout" with uid 42 becomes "timeout:42".
            errorMsg + ":" + PrefUtils.getInt(App.appContext(), "shared_uid")
        } else {
            errorMsg
        }
        MobclickAgent.onEventObject(context, apiName, mapOf(
            "msg" to amsg,
        ))
    }

    fun initUmeng(app: Application) {
        // The isInit guard makes repeated calls no-ops, so init and the page-mode setting run at
        // most once per process.
        if (!UMConfigure.isInit) {
            UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
    }

    fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }
}
