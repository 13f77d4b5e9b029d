/*
 * Presenter with only RxPresenter's behavior, typed to the EmptyV view.
 */
package com.fenritec.networklibrary.base

import com.fenritec.networklibrary.rx.RxPresenter

class EmptyP:RxPresenter<EmptyV>() {
}
