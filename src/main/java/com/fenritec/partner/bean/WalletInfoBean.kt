/*
 * Holds three amounts as strings, each defaulting to empty, so no numeric parsing happens here.
 */
package com.fenritec.partner.bean

data class WalletInfoBean(
    var monthAmt: String = "",
    var surplusAmt: String = "",
    var totalAmt: String = "",
)
