package com.fenritec.partner.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV

/**
 * MMKV 通用工具类
 * 1. 基于腾讯 MMKV 实现 KV 存储
 * 2. 支持基本类型 + 任意对象存储（自动 Gson 序列化）
 * 3. 提供批量删除、键存在判断等实用功能
 * 4. 所有操作均在默认 MMKV 实例上完成，无需显式创建实例
 */
object MMKVUtils {

    // 默认 MMKV 实例（init() 后赋值）
    private var defaultMMKV: MMKV? = null

    // Gson 实例（懒加载，使用默认配置）
    private val gson by lazy {
        Gson()
    }

    /**
     * 初始化 MMKV（建议在 Application 中调用）
     * @param context 上下文
     */
    fun init(context: Context) {
        MMKV.initialize(context)
        defaultMMKV = MMKV.defaultMMKV()
    }

    /**
     * 获取初始化后的默认 MMKV 实例
     * @throws IllegalStateException 若未调用 init() 会抛出异常
     */
    private fun getDefaultMMKV(): MMKV {
        // Every accessor goes through here, so any get or put before init() throws instead of
        // quietly using a missing store.
        return defaultMMKV ?: throw IllegalStateException(
            "MMKVUtils 未初始化，请先调用 init()"
        )
    }

    // ---------------------- 基本类型存储 ----------------------
    fun putBoolean(key: String, value: Boolean) = getDefaultMMKV().encode(key, value)

    fun putInt(key: String, value: Int) = getDefaultMMKV().encode(key, value)

    fun putLong(key: String, value: Long) = getDefaultMMKV().encode(key, value)

    fun putFloat(key: String, value: Float) = getDefaultMMKV().encode(key, value)

    fun putDouble(key: String, value: Double) = getDefaultMMKV().encode(key, value)

    fun putString(key: String, value: String) = getDefaultMMKV().encode(key, value)

    fun putBytes(key: String, value: ByteArray) = getDefaultMMKV().encode(key, value)

    // ---------------------- 基本类型获取 ----------------------
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return getDefaultMMKV().decodeBool(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getDefaultMMKV().decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return getDefaultMMKV().decodeLong(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return getDefaultMMKV().decodeFloat(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return getDefaultMMKV().decodeDouble(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The decoded value may still be nullable, so the elvis makes sure callers never get null.
        return getDefaultMMKV().decodeString(key, defaultValue) ?: defaultValue
    }

    fun getBytes(key: String, defaultValue: ByteArray = byteArrayOf()): ByteArray {
        return getDefaultMMKV().decodeBytes(key, defaultValue) ?: defaultValue
    }

    // ---------------------- 任意对象存储 ----------------------
    /**
     * 存储任意对象（自动 Gson 序列化，处理 null 值）
     * @param key 键名
     * @param obj 任意对象（null 会存为空字符串 ""）
     */
    fun <T> putObject(key: String, obj: T?) {
        // A null object is stored as "", and getObject treats "" as absent. This means storing
        // null and never storing read back the same. An empty string saved through putString also
        // reads back as null from getObject.
        val json = if (obj == null) "" else gson.toJson(obj)
        putString(key, json) // 复用 putString，简化逻辑
    }

    /**
     * 获取对象（直接返回类型，无需消费者强制转型）
     * @param key 键名
     * @param clazz 目标对象的 Class 对象（用于类型安全）
     * @return 解析后的对象（空 JSON 或解析失败返回null）
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // 直接从 MMKV 获取 String 类型数据（空值返回空字符串）
        val json = getString(key, "")
        if (json.isEmpty()) return null

        return try {
            // Gson builds through the raw Class, so generic type arguments such as List<Foo> are
            // lost, and the elements come back as Gson's default map types.
            gson.fromJson(json, clazz) // 自动解析并返回目标类型对象
        } catch (e: JsonSyntaxException) {
            Log.e("MMKVUtils", "解析 $key 失败：JSON 格式错误", e)
            null // 解析失败返回 null，避免闪退
        } catch (e: Exception) {
            Log.e("MMKVUtils", "解析 $key 失败：${e.message}", e)
            null
        }
    }

    // ---------------------- 实用方法 ----------------------
    /**
     * 删除指定键
     * @param key 键名
     * @return Editor 实例
     */
    fun removeKey(key: String): SharedPreferences.Editor = getDefaultMMKV().remove(key)

    /**
     * 删除多个键
     * @param keys 键名数组
     */
    fun removeKeys(keys: Array<String>) {
        getDefaultMMKV().removeValuesForKeys(keys) // 直接交给 MMKV 处理
    }

    /**
     * 清空所有数据（危险操作，需谨慎使用！）
     */
    fun clearAll() {
        // This wipes every key in the default instance, including keys written by other parts of
        // the app.
        getDefaultMMKV().clearAll()
    }

    /**
     * 判断键是否存在
     * @param key 键名
     * @return true: 存在, false: 不存在
     */
    fun containsKey(key: String): Boolean {
        return getDefaultMMKV().containsKey(key)
    }
}
