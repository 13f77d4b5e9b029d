/*
 * Holds one task's details as a serializable data class and turns its coded fields into display
 * text. Three lookup methods map the numeric status, the numeric execution type and the device
 * string to fixed labels, and return an empty string for unknown values. Nested steps report a
 * list item type based on whether they carry image URLs. getTimeRemaining parses the end and
 * system timestamps into a millisecond difference.
 */
package com.fenritec.partner.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class TaskDetailBean(
    var _id: String = "",
    var categoryId: String = "",//任务分类ID
    var subCategoryId: String = "",//子任务分类ID
    var createDt: String = "",//创建时间
    var hourLimit: Int = 0, //接单时限
    var verifyStatus: Int = 0,// 任务状态(1-待审核、2-审核通过、3-审核拒绝、4-申诉)
    var taskCompleteNum: Int = 0,//任务完成数量
    var taskDesc: String = "",//任务描述详情
    var prepaidAmt: String = "",//预付款金额
    var taskImg: String = "",//任务图片
    var taskDevice: String? = "",//任务设备要求(all-全部、ios-苹果、android-安卓)
    var taskLabel: List<String> = emptyList(),//任务标签
    var taskName: String = "",//任务名称
    var taskNum: Int = 0,//任务总数量
    var taskType: Int = 0,//任务执行类型(1-每人一次、2-每人多次、3-每天一次、4-每天多次)
    var taskTimes: Int = 0,//任务要求执行类型次数
    var taskPrice: String = "",//任务单价
    var taskCredentials: CredentialsVO = CredentialsVO(),
    var taskSteps: List<TaskStep> = emptyList(),
    var updateDt: String = "",
    var taskEndDt: String = "",
    var systemDt: String = "",
    var verifyLimit: Int = 0,//审核时限
    var verifySteps: List<TaskStep> = emptyList()
) : Serializable {

    /**
     * Used for both taskSteps and verifySteps, and serves as an entry in a multi-type list
     * adapter.
     */
    data class TaskStep(
        var desc: String = "",
        var imgs: List<String> = emptyList(),
        var uploadImgs: List<LocalMedia> = emptyList(),
        var sortNum: Int = 0
    ) : MultiItemEntity, Serializable {

        /**
         * Type 1 means a step with no image URLs and type 2 means it has at least one; uploadImgs
         * never affects the type.
         */
        override val itemType: Int get() {
            return if (imgs.isNullOrEmpty()) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Unknown status codes, including the default 0, map to an empty string.
     */
    fun getVerifyStatusName(): String {
        return when (verifyStatus) {
            1 -> "\u5f85\u5ba1\u6838"
            2 -> "\u901a\u8fc7"
            3 -> "\u62d2\u7edd"
            4 -> "\u7533\u8bc9"
            else -> ""
        }
    }

    fun getTaskTypeName(): String {
        return when (taskType) {
            1 -> "\u6bcf\u4eba\u4e00\u6b21"
            2 -> "\u6bcf\u4eba\u591a\u6b21"
            3 -> "\u6bcf\u5929\u4e00\u6b21"
            4 -> "\u6bcf\u5929\u591a\u6b21"
            else -> ""
        }
    }

    fun getDeviceDescribe(): String {
        // Matching is exact and case-sensitive, so "iOS" or a null taskDevice falls to else and
        // yields an empty string.
        return when (taskDevice) {
            "all" -> "\u5b89\u5353&\u82f9\u679c"
            "ios" -> "\u82f9\u679c"
            "android" -> "\u5b89\u5353"
            else -> ""
        }
    }

    /**
     * 获取时间范围的毫秒
     */
    fun getTimeRemaining(): Long {
        try {
            // If either timestamp is missing there is nothing to count down, so 0 is returned
            // before any parsing.
            if (taskEndDt.isNullOrEmpty() || systemDt.isNullOrEmpty()) {
                return 0L
            }
            // Both strings must match this pattern, and text that fails to parse throws and ends
            // up returning 0. Both values are read in the same default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val endDate = dateFormat.parse(taskEndDt)
            val currentDate = dateFormat.parse(systemDt)
            // Subtracts system time from end, so the result is positive while the end time is
            // still ahead; e.g. end 12:00:10 and system 12:00:00 gives 10000. A date that parses
            // to null counts as epoch 0.
            return (endDate?.time ?: 0) - (currentDate?.time ?: 0)
        } catch (e: Exception) {
        }
        // Reached only after an exception was caught above.
        return 0L
    }
}
