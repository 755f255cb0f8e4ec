/*
 * Resolves the channel name. A non-empty value from AppMkHelper under "humeChannel" wins;
 * otherwise the APP_CHANNEL entry in the app's manifest metadata is used. Any exception, such as a
 * missing metadata bundle, is printed and yields "".
 */
package com.belnevel.common.utils

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.torlavik.common.utlis.AppMkHelper

/**
 * 用户获取渠道号
 */
object GetChannelUtils {


    var PACKAGE_CODE: String = "NORMAL"


    fun getChannel():String{
        try {
            val appInfo =AppInstanceUtils.getPackageManager().getApplicationInfo( AppInstanceUtils.getPackageName(),
                PackageManager.GET_META_DATA)
            val msg = appInfo.metaData.getString("APP_CHANNEL")
            return  if (TextUtils.isEmpty(AppMkHelper.decodeString("humeChannel"))||AppMkHelper.decodeString("humeChannel")==null){
                Log.d("TAG", "getChannel1111: $msg")
                // If the APP_CHANNEL key is absent, msg is null and toString() gives the text
                // "null".
                msg.toString()
            }else {
                Log.d("TAG", "getChannel: ${AppMkHelper.decodeString("humeChannel")}")
                AppMkHelper.decodeString("humeChannel")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


}
