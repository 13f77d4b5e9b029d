/*
 * View contract that supplies a Context and shows errors. onComplete defaults to doing nothing.
 */
package com.fenritec.networklibrary.base

import android.content.Context

interface BaseView {

    fun instanceContext(): Context

    fun showError(state: String, message: String)

    fun onComplete() {

    }

}
