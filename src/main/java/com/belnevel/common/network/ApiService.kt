/*
 * Declares the app's backend calls as Retrofit suspend functions, so they must be called from a
 * coroutine. Each one posts a form-encoded body whose only field, bizContent, carries the string
 * the caller prepared. Each reply is parsed into GSBaseResponse wrapping the payload type shown.
 * The base URL and converter come from whichever Retrofit instance creates this interface.
 */
package com.belnevel.common.network

import com.belnevel.common.bean.BindCardBean
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DictionaryEntry
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.bean.UpdateVesionBean
import com.belnevel.common.bean.UserInfoBean
import com.belnevel.common.bean.VipBean
import com.belnevel.common.bean.WallpaperBean
import com.belnevel.common.bean.WallpaperListBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * The payload is declared as Any, so no body shape is bound; callers can only use the
     * GSBaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST(value = "login/login/send/sms")
    suspend fun getLoginSms(@Field("bizContent") sign: String): GSBaseResponse<Any>

    /**
     * Completes the SMS login and returns the user's data as UserInfoBean.
     */
    @FormUrlEncoded
    @POST(value = "login/login/sms")
    suspend fun getLogin(@Field("bizContent") sign: String): GSBaseResponse<UserInfoBean>

    @FormUrlEncoded
    @POST(value = "version/update")
    suspend fun updateVersion(@Field("bizContent") sign: String): GSBaseResponse<UpdateVesionBean>

    @FormUrlEncoded
    @POST(value = "wallpaper/list")
    suspend fun wallpaperDnList(@Field("bizContent") sign: String): GSBaseResponse<List<WallpaperListBean>>

    @FormUrlEncoded
    @POST(value = "wallpaper/classify/list")
    suspend fun wallpaperList(@Field("bizContent") sign: String): GSBaseResponse<List<WallpaperBean>>

    /**
     * The payload is a map keyed by Int, so the converter must be able to read each JSON object
     * key as an integer.
     */
    @FormUrlEncoded
    @POST(value = "wallpaper/phone/list")
    suspend fun wallpaperPhoneList(@Field("bizContent") sign: String): GSBaseResponse<Map<Int, List<WallpaperListBean>>>

    @FormUrlEncoded
    @POST(value = "vip/list")
    suspend fun getVipList(@Field("bizContent") sign: String): GSBaseResponse<List<VipBean>>

    @FormUrlEncoded
    @POST(value = "pay/create")
    suspend fun createPay(@Field("bizContent") sign: String): GSBaseResponse<CreatePayBean>

    /**
     * The status arrives as a plain String payload, not a bean.
     */
    @FormUrlEncoded
    @POST(value = "pay/status")
    suspend fun payStatus(@Field("bizContent") sign: String): GSBaseResponse<String>

    /**
     * Returns full WallpaperListBean entries, while wallpaperBuyListAll returns only Int values.
     */
    @FormUrlEncoded
    @POST(value = "wallpaper/buy/list")
    suspend fun wallpaperBuyList(@Field("bizContent") sign: String): GSBaseResponse<List<WallpaperListBean>>

    @FormUrlEncoded
    @POST(value = "wallpaper/buy/list/all")
    suspend fun wallpaperBuyListAll(@Field("bizContent") sign: String): GSBaseResponse<List<Int>>

    /**
     * Returns full entries, while collectList returns a bare Int list.
     */
    @FormUrlEncoded
    @POST(value = "wallpaper/collect/list")
    suspend fun wallpaperCollectList(@Field("bizContent") sign: String): GSBaseResponse<List<WallpaperListBean>>

    @FormUrlEncoded
    @POST(value = "wallpaper/collect/id/list")
    suspend fun collectList(@Field("bizContent") sign: String): GSBaseResponse<List<Int>>

    /**
     * Adds to the same collection that wallpaperRemoveCollect removes from. Both calls have
     * untyped payloads.
     */
    @FormUrlEncoded
    @POST(value = "wallpaper/collect")
    suspend fun wallpaperCollect(@Field("bizContent") sign: String): GSBaseResponse<Any>

    @FormUrlEncoded
    @POST(value = "wallpaper/remove/collect")
    suspend fun wallpaperRemoveCollect(@Field("bizContent") sign: String): GSBaseResponse<Any>

    @FormUrlEncoded
    @POST(value = "pay/conf/list")
    suspend fun payConfigList(@Field("bizContent") sign: String): GSBaseResponse<List<PayConfigBean>>

    /**
     * Returns DictionaryEntry items of the kind DictionaryManager.addEntry stores by dictType.
     */
    @FormUrlEncoded
    @POST(value = "dict/data/list")
    suspend fun serviceDictData(@Field("bizContent") sign: String): GSBaseResponse<List<DictionaryEntry>>

    /**
     * Returns BindCardBean, not the PayBean that BaofooApi.oneClickBindApply parses.
     */
    @FormUrlEncoded
    @POST(value = "bank/card/one/click/bind/apply")
    suspend fun bindCard(@Field("bizContent") sign: String):GSBaseResponse<BindCardBean>

    @FormUrlEncoded
    @POST(value = "user/logout")
    suspend fun userLogout(@Field("bizContent") sign: String): GSBaseResponse<Any>

    @FormUrlEncoded
    @POST(value = "user/info")
    suspend fun userInfo(@Field("bizContent") sign: String): GSBaseResponse<UserInfoBean>

    /**
     * Both activate calls return untyped payloads.
     */
    @FormUrlEncoded
    @POST(value = "activate")
    suspend fun activate(@Field("bizContent") sign: String): GSBaseResponse<Any>

    @FormUrlEncoded
    @POST(value = "activate/last/access/app")
    suspend fun activateAccess(@Field("bizContent") sign: String): GSBaseResponse<Any>
}
