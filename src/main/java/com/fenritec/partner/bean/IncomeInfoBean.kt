/*
 * Holds one income entry: date, task description, name and price as strings.
 */
package com.fenritec.partner.bean

data class IncomeInfoBean(
        var createDt: String = "",
        var taskDesc: String = "",
        var taskName: String = "",
        var taskPrice: String = ""
)
