/*
 * Response envelope with mutable status, code, message and typed data and info payloads.
 */
package com.fenritec.networklibrary.bean

class HttpResponse<T>() {
    var data: T? = null
    var info: T? = null
    var status: String = ""
    var code: String = ""
    var msg: String? = null
}
