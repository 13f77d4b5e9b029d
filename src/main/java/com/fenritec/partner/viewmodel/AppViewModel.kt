/*
 * Keeps the current user in LiveData in step with the network request headers and the SPUtils
 * preference store. saveUserInfo and saveToken each write their value both to a header and to
 * preferences. logout resets the user, both headers and both stored keys. loadLocalUserInfo
 * rebuilds that state from preferences and falls back to logout. Every method reads and writes the
 * global appViewModel, not this instance.
 */
package com.fenritec.partner.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.fenritec.networklibrary.NetWorkManage
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseViewModel
import com.fenritec.partner.bean.UserInfo

class AppViewModel : BaseViewModel() {

    var user = MutableLiveData<UserInfo>()
    fun isLogin(): Boolean {
        return !(user.value?.id == 0)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        appViewModel.user.value = userInfo
        NetWorkManage.getInstance().addHeader("userId", userInfo.id.toString())
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(userInfo))
    }

    fun saveToken(token: String?) {
        NetWorkManage.getInstance().addHeader("token", token)
        SPUtils.getInstance().put("token", token)
    }

    fun logout() {
        // Logout stores a default UserInfo rather than null, which isLogin then treats as logged
        // out through its id; the token and userId headers are emptied.
        appViewModel.user.value = UserInfo()
        NetWorkManage.getInstance().addHeader("token", null)
        NetWorkManage.getInstance().addHeader("userId", null)
        SPUtils.getInstance().remove("userInfo")
        SPUtils.getInstance().remove("token")
    }

    fun loadLocalUserInfo() {
        try {
            val userInfo = SPUtils.getInstance().getString("userInfo")
            val token = SPUtils.getInstance().getString("token")
            // A missing or empty stored user counts as no session, so logout also discards any
            // saved token.
            if (userInfo.isNullOrEmpty()) {
                logout()
            } else {
                // Gson throws on malformed JSON, which sends control to the catch block and so to
                // logout.
                appViewModel.user.value = GsonUtils.fromJson(userInfo, UserInfo::class.java)
                NetWorkManage.getInstance().addHeader("token", token)
                NetWorkManage.getInstance().addHeader("userId",appViewModel.user.value?.id.toString())
            }
        } catch (e: Exception) {
            logout()
        }
    }
}
