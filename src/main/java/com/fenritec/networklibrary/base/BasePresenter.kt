/*
 * Presenter contract in which attachView binds a view and detachView runs at ON_DESTROY once the
 * presenter observes a lifecycle.
 */
package com.fenritec.networklibrary.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface BasePresenter<T : BaseView> : LifecycleObserver {
    fun attachView(view : T)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView()
}
