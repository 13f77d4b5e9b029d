/*
 * Generic callback that delivers a result, where handling errors is optional.
 */
package com.fenritec.partner.dialog

interface ResultValueCallBack<T> {
    /**
     * 成功时回传结果
     */
    fun onSuccess(result: T)

    /**
     * 失败时回传错误码与信息，默认不处理
     */
    fun onError(code: Int, message: String) {}
}
