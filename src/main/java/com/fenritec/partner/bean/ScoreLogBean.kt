/*
 * Holds a score log as a count plus entries, each with a time, a description and signed score
 * text.
 */
package com.fenritec.partner.bean

data class ScoreLogBean(
    var count: Int = 0,
    var list: List<ScoreLogItemBean> = emptyList()
) {
    data class ScoreLogItemBean(
        var createtime: String = "", // 获得时间
        var memo: String = "", // 描述
        var score: String = "" // 获得的积分 + or -
    )
}
