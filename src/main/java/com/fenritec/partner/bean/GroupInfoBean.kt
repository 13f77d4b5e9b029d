/*
 * Holds team summary figures and the invite code, all as strings defaulting to empty.
 */
package com.fenritec.partner.bean

data class GroupInfoBean(
        var commissionAmt: String = "", //团队总任务佣金
        var directRecommend: String = "", //直推用户数
        var indirectRecommend: String = "", //间推用户数
        var recommendCode: String = ""//用户邀请码
)
