/*
 * Base subscriber for network requests that can show a loading dialog from construction until the
 * stream ends, then maps any error to a code and message shown on the view and logs it. Subclasses
 * supply onNext, while onComplete and onError both close the dialog first.
 */
package com.fenritec.networklibrary.rx

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException
import com.fenritec.networklibrary.ApiException
import com.fenritec.networklibrary.base.BaseView
import com.fenritec.networklibrary.dialog.LoadingDialog

import io.reactivex.subscribers.ResourceSubscriber

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

abstract class RxSubscriber<T> : ResourceSubscriber<T> {
    private var mView: BaseView? = null
    private var isLoading = false
    private var context: Context? = null
    var mLoading: LoadingDialog? = null

    private constructor()

    constructor(view: BaseView?) {
        mView = view
    }

    constructor(view: BaseView?, isLoading: Boolean) {
        mView = view
        this.isLoading = isLoading
        context = view?.instanceContext()
        // The dialog is created only when loading was asked for and the view supplied a context;
        // with the one-argument constructor isLoading stays false and no dialog exists.
        if (isLoading && context != null) {
            mLoading = LoadingDialog(context!!)
            mLoading?.show()
        }
    }

    fun closeLoading() {
        // Resetting context and isLoading turns later calls into no-ops, so the dialog is
        // dismissed at most once.
        if (isLoading && context != null) {
            mLoading?.dismiss()
            context = null
            isLoading = false
        }
    }

    override fun onComplete() {
        closeLoading()
    }

    override fun onError(e: Throwable) {
        closeLoading()
        if (e is ApiException) {
            mView?.showError(e.state, e.message)
        } else if (e is JsonParseException) {
            mView?.showError("103", "解析失败")
        } else if (e is TimeoutException) {
            mView?.showError("104", "网络连接超时")
        } else if (e is SocketTimeoutException) {
            mView?.showError("108", "网络连接超时")
        } else if (e is ConnectException) {
            mView?.showError("106", "网络连接失败")
        } else if (e is SocketException) {
            mView?.showError("107","服务器异常,请求失败")
        } else if (e is UnknownHostException) {
            mView?.showError("109","网络连接失败")
        } else if (e is HttpException) {
            mView?.showError("111","网络连接失败")
        } else {
            mView?.showError("105", "请求错误")
        }
        LogUtils.e("错误:  ClassName: ${mView?.javaClass?.simpleName} |  Exception: ${e.javaClass.simpleName}  |  Message: ${e.message}")

    }
}
