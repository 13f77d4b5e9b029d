/*
 * Writes log text to a file through LogUtils.file, prefixing each line with the caller's file name
 * and line number read from a stack trace. createLog builds a "(file:line)message" string and
 * passes it through saveDebugLogFile to saveLog, which records the caller location in the shared
 * fields before writing. A listener set with setOnLogListener receives only the bare message.
 * saveLog is synchronized, so the location fields are set and used together under one lock.
 */
package com.fenritec.partner.utils

import com.blankj.utilcode.util.LogUtils

/**
 * 日志打印类
 */
object LogU {

    /**
     * disposeTag prepends this prefix: tag "net" gives "lzt-net", while a null or empty tag gives
     * "lzt-" plus the last recorded file name.
     */
    private const val TAG = "lzt-"


    /**
     * These fields hold the most recent caller location and are overwritten on every saveLog call.
     */
    private var fileName: String? = null
    private var methodName: String? = null
    private var lineNumber = 0
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private var mOnLogListener: OnLogListener? = null

    /**
     * 自定义log回调输出监听
     *
     * @param logListener 回调接口
     */
    fun setOnLogListener(logListener: OnLogListener) {
        mOnLogListener = logListener
    }

    /**
     * With fileName "Main.kt", lineNumber 42 and log "hi", this returns "(Main.kt:42)hi". The
     * listener gets only "hi".
     */
    private fun createLog(log: String): String {
        val buffer = StringBuffer()
        buffer.append("(").append(fileName).append(":").append(lineNumber).append(")")
                .append(log)
        saveDebugLogFile(buffer.toString())
        if (mOnLogListener != null) {
            mOnLogListener!!.onLog(log)
        }
        return buffer.toString()
    }

    private fun disposeTag(tag: String?): String {
        if (tag.isNullOrEmpty()) {
            return TAG + fileName
        }
        return TAG + tag
    }

    /**
     * Index 1 must exist, so the array needs at least two frames.
     */
    private fun getMethodNames(sElements: Array<StackTraceElement>) {
        fileName = sElements[1].fileName
        methodName = sElements[1].methodName
        lineNumber = sElements[1].lineNumber
    }

    // 控制台输出已关闭，以下方法均不做任何处理

    @JvmStatic
    fun v(tag: String?, message: String?) {
    }

    @JvmStatic
    fun v(message: String?) {
    }


    @JvmStatic
    fun d(tag: String?, message: String?) {
    }

    @JvmStatic
    fun d(message: String?) {
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
    }

    @JvmStatic
    fun i(message: String?) {
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
    }

    @JvmStatic
    fun w(message: String?) {
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
    }

    @JvmStatic
    fun e(message: String?) {
    }

    @JvmStatic
    fun wtf(tag: String?, message: String?) {
    }

    @JvmStatic
    fun wtf(message: String?) {
    }

    @JvmStatic
    fun stackTrace(message: String?) {
    }

    /**
     * 保存已经产生日志到文件
     */
    @Synchronized
    fun saveLog(log: String) {
        try {
            // The trace is cut to start at the last LogU frame before the caller, so index 1 is
            // the code that logged, also when the call comes through saveDebugLogFile.
            val stackTrace = Throwable().stackTrace.let { it.copyOfRange(it.indexOfFirst { e -> e.className != javaClass.name } - 1, it.size) }
            getMethodNames(stackTrace)
            LogUtils.file(fileName + "(" + lineNumber + ")" + "  " + log)

        } catch (ex: Exception) {
            e("保存日志文件失败: " + ex.message)
        }
    }

    /**
     * log回调接口
     */
    interface OnLogListener {
        /**
         * Receives the message without the location prefix.
         */
        fun onLog(log: String)
    }

    /**
     * 保存日志到文件里
     */
    fun saveDebugLogFile(log: String) {
        saveLog(log)
    }

    /**
     * 删除日志
     */
    fun deleteLocalLogFile() {
        try {
            val logFiles = LogUtils.getLogFiles() //本app下的所有日志文件
            for (file in logFiles) {
                if (file != null && file.exists()) {
                    file.delete() //删除本地文件
                }
            }
        } catch (ex: Exception) {
            e("删除日志错误 " + ex.message)
        }
    }
}
