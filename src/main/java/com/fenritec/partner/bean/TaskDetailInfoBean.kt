package com.fenritec.partner.bean

/**
 * All fields are strings defaulting to empty, including counts and prices, so numeric values need
 * parsing before arithmetic.
 */
data class TaskDetailInfoBean(
    var deviceType: String = "", // 机型
    var taskType: String = "", // 任务类型
    var taskName: String = "", // 任务关键词
    var taskDesc: String = "", // 操作说明
    var claimCount: String = "", // 当前任务能领取数量
    var taskUnitPrice: String = "", // 任务的单价
    var prepaidReward: String = "", // 任务完成后的佣金
    var taskSteps: String = "", // 任务的步骤
    var uploadVerification: String = "", // 上传相关内容的标题
)
