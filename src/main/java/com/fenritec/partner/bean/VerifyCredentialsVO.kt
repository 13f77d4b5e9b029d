/*
 * Pairs an integer status with nullable strings that default to empty rather than null.
 */
package com.fenritec.partner.bean

data class VerifyCredentialsVO(
    var failReason: String? = "",
    var taskId: String? = "",
    var verifyStatus: Int = 0
)
