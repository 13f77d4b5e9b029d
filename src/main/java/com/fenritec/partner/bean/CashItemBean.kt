/*
 * Holds one cash record's amount, note and creation time as strings.
 */
package com.fenritec.partner.bean

class CashItemBean {
    var money = ""
    var memo = ""
    var createtime = ""
}
