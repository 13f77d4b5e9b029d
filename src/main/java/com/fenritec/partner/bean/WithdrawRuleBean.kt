/*
 * Holds withdrawal settings under snake_case names; amounts stay strings and every field has a
 * default.
 */
package com.fenritec.partner.bean

data class WithdrawRuleBean(
    var is_distributor: Int = 0,
    var mini_withdraw_money: String = "",
    var money_list: List<String> = emptyList(),
    var withdraw_rate: String = "",
)
