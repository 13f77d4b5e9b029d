/*
 * Pairs a url with a fullurl string, both empty by default.
 */
package com.fenritec.partner.bean

data class UpdateFileBean(
    var url: String = "",
    var fullurl: String = ""
)
