/*
 * Holds five integer counts and a task list, all defaulting to zero or empty.
 */
package com.fenritec.partner.bean

data class VerifyCredentialsInfoBean(
    var appeallNum : Int = 0 ,
    var passedNum : Int = 0 ,
    var rejectedNum : Int = 0 ,
    var taskList: List<TaskDetailBean> = emptyList() ,
    var totalNum : Int = 0 ,
    var unauditedNum : Int = 0
)
