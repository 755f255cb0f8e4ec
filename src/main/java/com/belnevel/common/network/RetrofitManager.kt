/*
 * Builds an ApiService each time an instance is constructed. init makes a logging interceptor and
 * an OkHttp client with 10-second connect and read timeouts. The client's interceptors are the
 * logger followed by PublicInterceptor. createApiService then wraps that client in Retrofit with a
 * Gson converter aimed at Constants.baseUrl. That Gson carries a factory that turns JSON null into
 * defaults for a few types before normal parsing.
 */
package com.belnevel.common.network

import android.util.Log

import com.belnevel.common.Constants
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.net.URLDecoder
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitManager {

    val apiService: ApiService

    private fun createApiService(
        okHttpClient: OkHttpClient,
        baseUrl: String,
    ): ApiService {
        // 全局注册 Gson TypeAdapterFactory
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                // getDelegateAdapter skips this factory, so the wrapper sits around the adapter
                // Gson would otherwise use instead of wrapping itself.
                override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                    val delegate = gson.getDelegateAdapter(this, type)
                    return object : TypeAdapter<T>() {
                        override fun write(out: JsonWriter, value: T?) {
                            delegate.write(out, value)
                        }

                        override fun read(`in`: JsonReader): T? {
                            // 遇到 null 时按类型返回默认值
                            if (`in`.peek() == JsonToken.NULL) {
                                `in`.nextNull()
                                // Every null met while reading is logged at error level with its
                                // raw type.
                                Log.e("Gson", "Found null for type: ${type.rawType}")
                                // Only primitive int, String and primitive boolean get defaults. A
                                // null for a non-null Kotlin Int field becomes 0, while an Int?
                                // field (boxed Integer) stays null, and so does every other type.
                                return when (type.rawType) {
                                    Int::class.javaPrimitiveType -> 0 as T
                                    String::class.java -> "" as T
                                    Boolean::class.javaPrimitiveType -> false as T
                                    else -> null
                                }
                            }
                            // Non-null tokens are parsed by the delegate unchanged.
                            return delegate.read(`in`)
                        }
                    }
                }
            })
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Interceptors run in the order added, so the logger sees the request before PublicInterceptor
     * adds its headers, and logged requests do not show the x-wlj headers.
     */
    init {

        //初始化日志拦截器
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                if (message.contains("bizContent=")) {
                    // contains() has already been checked, so index 1 exists. It holds the text
                    // after the first marker up to any second one, including any later &fields.
                    val bizContent = message.split("bizContent=").getOrNull(1)
                    val decoded = bizContent?.let {
                        URLDecoder.decode(it, "UTF-8")
                    }
                    Log.d("HttpLog", "原始: $message")
                    Log.d("HttpLog", "解码后: $decoded")
                } else {
                    Log.d("HttpLog", message)
                }
            }
        }) //log的打印基于OKHttp
        // BODY level logs headers and full request and response bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY

        //自定义OKHttpClient
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)//设定连接超时时长
            .addInterceptor(logging)//设置log拦截器
            .addInterceptor(PublicInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)//设定请求超时时长
            .build()

        apiService = createApiService(okHttpClient, Constants.baseUrl)
    }
}
