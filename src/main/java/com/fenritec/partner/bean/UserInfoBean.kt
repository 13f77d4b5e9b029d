/*
 * Wraps one UserInfo, starting as a default instance; its type forbids null.
 */
package com.fenritec.partner.bean

class UserInfoBean {
    var userinfo = UserInfo()
}
