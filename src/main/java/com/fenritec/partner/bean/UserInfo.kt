package com.fenritec.partner.bean

import com.fenritec.partner.app.getAppViewModel

/**
 * The share link below ignores this instance's id. When no user is logged in, it reads
 * share_id=null.
 */
class UserInfo {
    var id = 0
    var share_id = 0
    var username = ""
    var nickname = ""
    var mobile = ""
    var show_mobile = ""
    var avatar = ""
    var score = ""
    var token = ""
    var app_url = ""
    // Built from the currently logged-in user's id, not this instance's
    val shareUrl get() = "https://share.example/share_h5?share_id=${getAppViewModel().user.value?.id}&time=${System.currentTimeMillis()}"
}
