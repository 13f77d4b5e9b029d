/*
 * Holds one withdrawal record with amounts and dates as empty-default strings; implementing
 * Serializable lets Java serialization write it.
 */
package com.fenritec.partner.bean

import java.io.Serializable

data class TaskWithdrawItemBean(
    var createDt: String = "",
    var feeAmt: String = "",
    var payType: String = "",
    var paymentDt: String = "",
    var receiveAmt: String = "",
    var bankAccount: String = "",
    var status: String = "",
    var title: String = "",
    var withdrawAmt: String = ""
): Serializable
