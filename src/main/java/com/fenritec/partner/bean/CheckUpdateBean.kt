/*
 * Describes an app update: address, version and notes.
 */
package com.fenritec.partner.bean

data class CheckUpdateBean(
    private var is_update: Int = 0,       //是否强制升级：1是、0否
    var url: String = "",         //更新地址
    var version: Int = 0,        //版本号
    var content: String = ""      //更新内容
){
    /**
     * True only when is_update is exactly 1.
     */
    val isForceUpdate: Boolean
        get() = is_update == 1
}
