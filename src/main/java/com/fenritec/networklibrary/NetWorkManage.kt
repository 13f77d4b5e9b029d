package com.fenritec.networklibrary

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor

/**
 * Holds the one network configuration that RetrofitHelper and HeadUrlInterceptor read.
 */
class NetWorkManage private constructor() {
    /**
     * Placeholder until init runs. It has no headers and no interceptors.
     */
    private var netWorkConfig = NetWorkConfig("")

    /**
     * Replaces the whole config, so headers added through addHeader before this call are dropped.
     */
    fun init(config: NetWorkConfig) {
        netWorkConfig = config
    }

    fun getNetWorkConfig(): NetWorkConfig = netWorkConfig

    /**
     * Writes into the current config. Call it after init, or the header is lost when init replaces
     * the config.
     */
    fun addHeader(key: String, value: String?) {
        netWorkConfig.addHeader(key, value)
    }

    companion object {
        private val instance = NetWorkManage()

        @JvmStatic
        fun getInstance(): NetWorkManage = instance
    }
}

class NetWorkConfig(private val baseUrl: String) {
    // Read by the request threads while the main thread sets the token; a null value is kept as
    // empty, which HeadUrlInterceptor skips.
    private val headerMap = ConcurrentHashMap<String, String>()
    private val interceptors = ArrayList<Interceptor>()

    fun getBaseUrl(): String? = baseUrl

    /**
     * Returns the live map, not a copy, so later addHeader calls show through to holders of it.
     */
    fun getHeaderMap(): Map<String, String>? = headerMap

    fun getInterceptors(): List<Interceptor> = interceptors

    /**
     * A repeated key replaces the earlier value. Returns this so calls chain, as in MyApplication.
     */
    fun addHeader(key: String, value: String?): NetWorkConfig {
        headerMap[key] = value ?: ""
        return this
    }

    /**
     * Interceptors are kept in the order they were added.
     */
    fun addInterceptor(interceptor: Interceptor): NetWorkConfig {
        interceptors.add(interceptor)
        return this
    }
}
