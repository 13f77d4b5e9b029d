/*
 * Pairs a count with a list of entries; the list is empty by default.
 */
package com.fenritec.partner.bean

data class CashLogBean(
        var count: Int = 0,
        var list: List<ScoreLogItemBean> = emptyList()
) {
    data class ScoreLogItemBean(
            var createtime: String = "",
            var memo: String = "",
            var money: String = ""
    )
}
