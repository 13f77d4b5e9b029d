/*
 * Holds one task record; each property defaults to empty, so any may be omitted when constructing
 * it.
 */
package com.fenritec.partner.bean

data class TaskItemBean(
    var _id: String = "",
    var categoryId: String = "",
    var createDt: String = "",
    var taskDesc: String = "",
    var taskImg: String = "",
    var taskLabel: List<String> = listOf(),
    var taskName: String = "",
    var taskPrice: String = "",
    var updateDt: String = ""
)
