/*
 * Holds money and score as text, plus an integer sign-in flag.
 */
package com.fenritec.partner.bean

data class MoneyInfoBean(
    var money: String = "",
    var score: String = "",
    var sign_in: Int = 0 // 0 未签到 | 1 已签到
)
