package com.fenritec.partner.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenritec.partner.base.BaseViewModel
import com.fenritec.partner.bean.WalletInfoBean

class WalletViewModel : BaseViewModel() {
    /**
     * Wallet information held in a MutableLiveData that observers can watch and callers can set.
     */
    var walletInfo = MutableLiveData<WalletInfoBean>()
}
