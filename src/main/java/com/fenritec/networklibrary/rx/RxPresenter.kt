/*
 * Base presenter that holds the attached view and gathers RxJava subscriptions in one composite,
 * so detachView both drops the view and disposes every subscription added through addSubscribe,
 * putSubscribe or addRxBusSubscribe.
 */
package com.fenritec.networklibrary.rx

import androidx.lifecycle.LifecycleOwner

import com.fenritec.networklibrary.base.BasePresenter
import com.fenritec.networklibrary.base.BaseView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

open class RxPresenter<T : BaseView> : BasePresenter<T> {

    protected var mView: T? = null

    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()


    override fun attachView(view: T) {
        mView = view
        // Only LifecycleOwner views are observed.
        if (view is LifecycleOwner) {
            view.lifecycle.addObserver(this)
        }
    }

    /**
     * 解绑RxJava取消订阅
     */
    fun unSubscribe() {
        // clear disposes the held subscriptions but leaves the composite usable, so the presenter
        // can subscribe again after detachView.
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable?.clear()
        }
    }

    protected fun addSubscribe(subscription: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(subscription)
    }

    /**
     * Public counterpart of addSubscribe, for adding a subscription from outside the presenter.
     */
    fun putSubscribe(subscription: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(subscription)
    }

    protected fun <U> addRxBusSubscribe(eventType: Class<U>, act: Consumer<U>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // The bus subscription is kept in the composite so that it ends on detachView and does not
        // outlive the view.
        mCompositeDisposable?.add(RxBus.getDefault().toDefaultFlowable(eventType, act))

    }

    override fun detachView() {
        this.mView = null
        unSubscribe()
    }


}
