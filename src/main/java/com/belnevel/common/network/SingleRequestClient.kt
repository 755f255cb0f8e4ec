/*
 * Lazily builds one shared Retrofit on first use of retrofit or create. Its client only logs full
 * bodies and uses a default Gson converter. Because it has no PublicInterceptor, services made by
 * create send none of the x-wlj headers or signature.
 */
package com.belnevel.common.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SingleRequestClient {

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://www.baidu.com/")
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        return builder.build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
