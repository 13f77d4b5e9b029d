package com.fenritec.partner.ext

// 不做任何处理
fun debugToast(message: String) {
}
