/*
 * Declares payment calls that return Retrofit Call objects, which callers must execute or enqueue
 * themselves.
 */
package com.belnevel.common.network

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BaofooApi {

    @POST("api/pay/unionPayV2/one/click/bind/apply")
    fun oneClickBindApply(@Body body: RequestBody): Call<PayBean>

    @POST
    fun confirmSignRequest(@Url fullUrl: String, @Body body: ConfirmSignRequest): Call<ResponseBody>
}
