/*
 * Checks phone and password input, showing a short toast naming the first failure and returning
 * false; true means the value passed.
 */
package com.fenritec.partner.ext

import com.hjq.toast.Toaster

//是否是手机号
fun String?.isPhone(): Boolean {
    if (isNullOrEmpty()) {
        Toaster.showShort("请输入手机号")
        return false
    }
    // Only the length is checked, so any 11-character string passes.
    if (length != 11) {
        Toaster.showShort("请输入正确的手机号")
        return false
    }
    return true
}

//密码是6-18位
fun String?.isPassword(): Boolean{
    if (isNullOrEmpty()) {
        Toaster.showShort("请输入密码")
        return false
    }
    // The bounds are inclusive: 6 and 18 characters pass, while 5 and 19 fail.
    if (length !in 6..18) {
        Toaster.showShort("密码长度为6-18位")
        return false
    }
    return true
}
