/*
 * Creates Retrofit service proxies over one OkHttpClient that is built lazily. That client sends
 * the config headers and stored cookies, always connects directly, times out after 30 seconds,
 * keeps a 50 MB disk cache and uses CookieManger as its cookie jar. Each service built through
 * initRetrofit(Class) gets a new Retrofit. That Retrofit takes the base URL read from
 * NetWorkManage at that moment, a Gson converter that reuses one Gson, and an RxJava2 call
 * adapter.
 */
package com.fenritec.networklibrary.retrofit

import android.content.Context

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenritec.networklibrary.NetWorkManage
import com.fenritec.networklibrary.converter.MyGsonConverterFactory
import com.fenritec.networklibrary.cookie.CookieManger
import com.fenritec.networklibrary.interceptor.HeadUrlInterceptor

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitHelper {
    private var gson: Gson? = null
    /**
     * Built on the first initRetrofit(Class) call, so the Utils application and the NetWorkManage
     * config must exist by then; interceptors added to the config later are not picked up.
     */
    private val okHttpClient by lazy { getOkHttpClient(Utils.getApp()) }

    /**
     * Uses the caller's Retrofit as given, so the shared client and its interceptors apply only if
     * that Retrofit was built with them.
     */
    fun <T> initRetrofit(retrofit: Retrofit, serverApi: Class<T>): T {
        return retrofit.create(serverApi)
    }

    /**
     * Builds a new Retrofit on every call over one shared OkHttpClient, so all services share its
     * interceptors, cache and connection pool.
     */
    fun <T> initRetrofit(serverApi: Class<T>): T {
        val retrofit = getRetrofit(okHttpClient)
        return retrofit.create(serverApi)
    }

    fun buildGson(): Gson {
        // The first call creates a default Gson, and later calls return that same instance.
        if (gson == null) {
            gson = GsonBuilder()
                .create()
        }
        return gson!!
    }

    fun getRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(NetWorkManage.getInstance().getNetWorkConfig()!!.getBaseUrl()!!)
            .addConverterFactory(MyGsonConverterFactory.create(buildGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

    }

    @JvmStatic
    fun getOkHttpClient(context: Context): OkHttpClient {
        // 50 * 1024 * 1024 = 52,428,800 bytes, stored in the app's cache directory.
        val cache = Cache(
            context
                .cacheDir, (50 * 1024 * 1024).toLong()
        )
        val builder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so config headers go
        // on first, then cookies, then each config interceptor in list order.
        builder.addInterceptor(HeadUrlInterceptor())
            .addInterceptor(AddCookiesInterceptor())
        // The `!!` throws if no config has been set when the client is first built.
        NetWorkManage.getInstance().getNetWorkConfig()!!.getInterceptors().forEach {
            builder.addInterceptor(it)
        }

        // Always connect directly, ignoring any system proxy
        builder.proxySelector(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
            }
        })
        return builder
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cookieJar(CookieManger())
            .cache(cache)
            .build()
    }
}
