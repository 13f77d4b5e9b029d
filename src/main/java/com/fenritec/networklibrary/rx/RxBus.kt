/*
 * Provides one process-wide event bus: post pushes any object into a publish processor, and
 * callers subscribe to one event class through toFlowable or, with the scheduler transformer
 * applied, toDefaultFlowable.
 */
package com.fenritec.networklibrary.rx

import com.quareren.rx.RxUtil

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class RxBus private constructor() {

    /**
     * Serialized so post may be called from several threads; each event reaches only the
     * subscribers present when it is posted.
     */
    private val bus: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    fun post(o: Any) {
        bus.onNext(o)
    }

    fun <T> toFlowable(eventType: Class<T>): Flowable<T> = bus.ofType(eventType)

    fun <T> toDefaultFlowable(eventType: Class<T>, act: Consumer<T>): Disposable {
        return toFlowable(eventType).compose(RxUtil.rxSchedulerHelper()).subscribe(act)
    }


    private object RxBusHolder {
        val sInstance = RxBus()
    }

    companion object {

        fun getDefault(): RxBus {
            return RxBusHolder.sInstance
        }
    }

}
