/*
 * Builds one shared Retrofit instance on first use, with Gson conversion and an OkHttp client that
 * logs full traffic, and creates service implementations from it.
 */
package com.belnevel.common.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PayRequestClient {

    val retrofit: Retrofit by lazy { // 使用 'by lazy' 来初始化，直到首次使用
        Retrofit.Builder()
            .baseUrl("http://192.168.100.5:30037/")
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // BODY level logs the headers and bodies of every request and response.
            val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            addInterceptor(logging)
        }.build()
    }

    // 提供一个公共的方法来创建接口的实例
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
