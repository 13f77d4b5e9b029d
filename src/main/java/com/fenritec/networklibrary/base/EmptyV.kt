/*
 * View type for EmptyP. Its onComplete override only calls the empty default.
 */
package com.fenritec.networklibrary.base

interface EmptyV:BaseView {

    override fun onComplete() {
        super.onComplete()
    }
}
