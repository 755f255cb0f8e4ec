/*
 * Requests the device OAID from UMConfigure, caches it and hands it to a callback; getDeviceOaid
 * reads that cache.
 */
package com.belnevel.umeng

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.umeng.commonsdk.UMConfigure

class UmengClient {

    private var oaid: String = ""

    fun init(mApplication: Application?, callback: (String) -> Unit) {
        UMConfigure.getOaid(mApplication) { oaid: String? ->
            this.oaid = oaid.toString()
            Log.e("okhttp", "um_oaid=$oaid")
            callback(this.oaid)
        }
    }

    fun getDeviceOaid(): String {
        return if (!TextUtils.isEmpty(oaid) && oaid != "null") oaid else ""
    }
}
