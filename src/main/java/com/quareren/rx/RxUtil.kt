/*
 * Builds Flowable transformers for envelope streams. Status "1" counts as success and unwraps data
 * or emits true. Any other status becomes an ApiException that carries the status, msg and data
 * serialised to JSON. Every public transformer subscribes upstream on the io scheduler and
 * delivers on the Android main thread, so it is applied through compose.
 */
package com.quareren.rx

import com.blankj.utilcode.util.GsonUtils
import com.fenritec.networklibrary.ApiException
import com.fenritec.networklibrary.bean.HttpResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description:  // 用来统一处理Http请求回来的数据
 */
object RxUtil {

    /**
     * Status "1" with null data still fails: createData's !! throws, and the stream errors instead
     * of emitting.
     */
    fun <T> handleResult(): FlowableTransformer<HttpResponse<T>, T> {
        return FlowableTransformer { upstream ->
            upstream.flatMap { tHttpResponse ->
                if (tHttpResponse.status == "1") {
                    createData(tHttpResponse.data)
                } else {
                    // For example, status "0" signals onError with ApiException("0", msg, JSON of
                    // data) and emits no item.
                    Flowable.create<T>({
                        it.onError(
                            ApiException(
                                tHttpResponse.status,
                                tHttpResponse.msg,
                                GsonUtils.toJson(tHttpResponse.data)
                            )
                        )
                    }, BackpressureStrategy.BUFFER)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Success emits true. Failure never emits false; it errors like handleResult.
     */
    fun <T> handleResultBoolean(): FlowableTransformer<HttpResponse<T>, Boolean> {
        return FlowableTransformer { upstream ->
            upstream.flatMap { tHttpResponse ->
                if (tHttpResponse.status == "1") {
                    createData(true)
                } else {
                    Flowable.create({
                        it.onError(
                            ApiException(
                                tHttpResponse.status,
                                tHttpResponse.msg,
                                GsonUtils.toJson(tHttpResponse.data)
                            )
                        )
                    }, BackpressureStrategy.BUFFER)
                }

            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Switches threads only, with no envelope check.
     */
    fun <T> rxSchedulerHelper(): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream ->
            upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Emits one item and then completes. The catch turns a failure, such as a null rejected by !!,
     * into onError.
     */
    private fun <T> createData(t: T): Flowable<T> {
        return Flowable.create({
            try {
                it.onNext(t!!)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
    }
}
