/*
 * Holds one score record's points, note and creation time as strings.
 */
package com.fenritec.partner.bean

class GoldItemBean {
    var score = ""
    var memo = ""
    var createtime = ""
}
