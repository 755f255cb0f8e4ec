/*
 * Wraps one MMKV store, chosen by each subclass through getMk, with typed encode and decode calls
 * and a set of key-name constants. Every call asks getMk for the store again instead of keeping it
 * in a field. Writes dispatch on the runtime type of the value. Most reads return a fixed default,
 * such as 0, false, an empty string or an empty set, when the key is absent.
 */
package com.torlavik.common.utlis

import android.os.Parcelable
import com.tencent.mmkv.MMKV

abstract class MkHelper {
    abstract fun getMk(): MMKV

     var ACCESS_TOKEN = "accessToken" //token
     var IsAgreePrivacy = "isAgreePrivacy" //是否同意同意隐私协议
     var WhetherToRegisterOrNotOaid = "whetherOrNotToRegisterForOaid"


     var HomePageScanning = "homePageScanning" //首页扫描引导
     var MOVE_PHONE = "mobilePhone"
     var NICKNAME = "nickName"
     var ID = "id"
     var OAID = "oaid"
     val OVER_5 = "over5" //是否安卓5.0以上
     val ANDROID_ID = "androidid"
     val CONFIG_LIST = "config"//配置项list
     val SHOP_CONFIG_LIST = "shopconfig"//配置项list
     val PHONE_PERMISSIONS = "phonePermissions"
     val DENY_PHONE_PERMISSIONS = "denyPhonePermissions" //拒绝权限后点击开关提示
     val SWITCH_BUTTONS = "switchButton" //是否展示切换按钮
     val USER_ADDRESS = "userSAddress"
     val SELECT_YOUR_PROFILE_ID = "selectYourProfilePictureId" //选择头像后记住头像id
     val SELECT_PROFILE_URL = "selectPictureUrl" //选择头像后记住头像路径
     val IsCustomer = "isCustomer"
     val DYNAMIC_SPACING = "dynamicSpacing" //动态缩放等级
     val LOCATION = "location"
     val DEBUG = "debug"
     val REMEMBER_YOUR_CARDS_PAYOUTS = "rememberYourCardsPayouts"

    fun encode(key: String, value: Any?) {
        // Branches are tested in order. A null value, or any type not listed, matches no branch,
        // so nothing is written and the old value for the key stays in place.
        when (value) {
            is String -> getMk().encode(key, value)
            is Float -> getMk().encode(key, value)
            is Boolean -> getMk().encode(key, value)
            is Int -> getMk().encode(key, value)
            is Long -> getMk().encode(key, value)
            is Double -> getMk().encode(key, value)
            is ByteArray -> getMk().encode(key, value)
            is Parcelable -> getMk().encode(key, value)
        }
    }

    fun <T : Parcelable> encode(key: String, t: T?) {
        // A null value returns before any write, so the stored value for the key is kept rather
        // than removed.
        if (t == null) return
        getMk().encode(key, t)
    }
    fun encode(key: String, sets: Set<String>?) {
        // Like the Parcelable overload, null leaves the existing set untouched.
        if (sets == null) return
        getMk().encode(key, sets)
    }

    /**
     * Passing null as the default falls back to 0. For example, decodeInt("id", null) on an absent
     * key gives 0.
     */
    fun decodeInt(key: String, integer: Int? = 0): Int {
        return getMk().decodeInt(key, integer ?: 0)
    }

    fun decodeDouble(key: String): Double {
        return getMk().decodeDouble(key, 0.0)
    }

    fun decodeLong(key: String): Long {
        return getMk().decodeLong(key, 0L)
    }

    fun decodeBoolean(key: String): Boolean {
        return getMk().decodeBool(key, false)
    }
    /**
     * Use this overload when an absent key should read as true.
     */
    fun decodeBoolean(key: String,value: Boolean): Boolean {
        return getMk().decodeBool(key, value)
    }

    fun decodeFloat(key: String): Float {
        return getMk().decodeFloat(key, 0f)
    }
    fun decodeByteArray(key: String): ByteArray? {
        return getMk().decodeBytes(key)
    }

    fun decodeString(key: String): String {
        // An absent key yields the default empty string.
        return getMk().decodeString(key, "").toString()
    }

    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>): T? {
        return getMk().decodeParcelable(key, tClass)
    }
    fun decodeStringSet(key: String):Set<String>? {
        // An absent key gives an empty set, although the return type also allows null.
        return getMk().decodeStringSet(key, setOf())
    }

    fun removeKey(key: String) {
        getMk().removeValueForKey(key)
    }

    fun clearAll() {
        // Removes every key in the store returned by getMk, so each subclass clears only its own
        // store.
        getMk().clearAll()
    }
}
