package com.fenritec.partner.viewmodel

import com.fenritec.partner.app.appNetApi
import com.fenritec.partner.base.BaseViewModel

class UserViewModel : BaseViewModel() {
    /**
     * Requests an SMS code for a phone number through launch, whose second callback is empty.
     */
    fun sendLoginCode(phone: String) {
        launch({ appNetApi.smsCode(phone) }, {

        })
    }
}
