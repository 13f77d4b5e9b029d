/*
 * Backs the login, registration, profile and wallet screens. Each public method builds its request
 * arguments and hands a network call to the base class launch helper, then passes the result to
 * the caller's callback when the call succeeds. The phone, smsCode and pw LiveData hold form input
 * that the SMS and password methods read only when called, so they must be set first. Login and
 * profile results are saved through appViewModel. An avatar change takes two requests in a row: an
 * upload, then changeAvatar with the returned URL.
 */
package com.fenritec.partner.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenritec.partner.app.appNetApi
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseViewModel
import com.fenritec.partner.bean.CashLogBean
import com.fenritec.partner.bean.CheckUpdateBean
import com.fenritec.partner.bean.MoneyInfoBean
import com.fenritec.partner.bean.ScoreLogBean
import com.fenritec.partner.bean.UserInfo
import com.fenritec.partner.bean.WithdrawRuleBean
import com.fenritec.partner.utils.IpUtils
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LoginRegisterViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val smsCode = MutableLiveData<String>()
    val pw = MutableLiveData<String>()
    var isSendSuccess = MutableLiveData<Boolean>()
    fun register(phone: String, pw: String, code: String,invitationCode:String,function: () -> Unit) {
        // The outer coroutine collects device details first. The inner launch call, which takes
        // two lambdas, goes to the base class helper, so the request starts only after the IP
        // lookups return.
        viewModelScope.launch {
            // Device details sent along with the registration
            val os="Android"+Build.VERSION.RELEASE
            val ip= IpUtils.getPublicIp()
            val localIp= IpUtils.getLocalIp4Address()
            // An empty model string is sent as "Unknown Model".
            val model =if (Build.MODEL.isNotEmpty()) Build.MODEL else "Unknown Model"
            launch({ appNetApi.register(phone, pw,code,invitationCode,os,ip,localIp,model) }, {
                function()
            })
        }
    }
    fun requestSmsCode(event:String = "mobilelogin") {

        launch(
            { appNetApi.smsCode(phone.value.toString(),event) },
            {
                // isSendSuccess is set on both outcomes, so observers learn the result either way.
                isSendSuccess.value = true
            },
            {
                isSendSuccess.value = false
                // The failure is also posted to _error for the shared error display.
                _error.value = it
            })
    }

    fun requestSmsCodeLogin( function: (UserInfo) -> Unit){
        val params = HashMap<String, String>().apply {
            put("mobile", phone.value.toString())
            put("captcha", smsCode.value.toString())
        }
        // The token is passed on even when userinfo is null. The callback runs only when userinfo
        // is present.
        launch({ appNetApi.smsCodeLogin(params) }, {
            saveUserInfo(it?.userinfo)
            appViewModel.saveToken(it?.userinfo?.token)
            it?.userinfo?.let { it1 -> function(it1) }
        })

    }
    fun pwLogin(    function: (UserInfo) -> Unit) {
        val params = HashMap<String, String>().apply {
            put("account", phone.value.toString())
            put("password", pw.value.toString())
        }
        // This works the same way as SMS login, but with the account and password keys.
        launch({ appNetApi.login(params) }, {
            saveUserInfo(it?.userinfo)
            appViewModel.saveToken(it?.userinfo?.token)
            it?.userinfo?.let { it1 -> function(it1) }
        })

    }

    fun getUserInfo(function: (UserInfo) -> Unit) {

        // This call passes isShowDialog = false, unlike most calls here. Fetched user info is
        // saved before the callback runs.
        launch(
            { appNetApi.getUserInfo() },
            {
                saveUserInfo(it)
                it?.let { it1 -> function(it1) }
            },
            isShowDialog = false
        )
    }

    fun logout( function: () -> Unit) {
        launch(
            { appNetApi.logout() },
            { function() })
    }

    /**
     * A null userInfo is ignored, so a response without user data never overwrites the stored
     * profile.
     */
    private fun saveUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            appViewModel.saveUserInfo(it)
        }
    }
    fun uploadAvatar(imageFile: File,function: (String?) -> Unit){
        val fbody = RequestBody.create(MediaType.parse("image/*"), imageFile)
        val file = MultipartBody.Part.createFormData("file", imageFile.name, fbody)
        // The caller's callback runs only after both the upload and changeAvatar succeed, and it
        // gets the uploaded fullurl.
        launch({appNetApi.uploadAvatar(file)},{ avatarBean ->
            changeAvatar(avatarBean?.fullurl){
                    function(avatarBean?.fullurl)
                }
        })
    }
    private fun changeAvatar(url:String?,function: () -> Unit){
        // A null URL is sent as an empty string.
        launch({appNetApi.changeAvatar(url.orEmpty())},{function()})

    }
    fun changeNickname(nickName:String,function: () -> Unit){
        launch({appNetApi.changeNickName(nickName)},{function()})
    }
    fun checkAppUpdate( function: (bean:CheckUpdateBean) -> Unit,onNotUpdate: () -> Unit={}){
        // A null response is taken to mean no update is available, so onNotUpdate runs, which does
        // nothing by default.
        launch({appNetApi.checkUpdate()},{bean ->
            if (bean == null) {
                onNotUpdate()
            } else {
                function(bean)
            }
        })
    }

    fun signIn(function: () -> Unit){
        launch({appNetApi.signIn()},{
            function()
        })
    }

    fun withdrawRule(function: (bean:WithdrawRuleBean?) -> Unit){
        launch({appNetApi.withdrawRule()},{
            function(it)
        })
    }

    fun doWithdraw(money:String,account_number:String,account_name:String,function: () -> Unit){
        launch({appNetApi.withdrawMoney(money,account_number,account_name)},{
            function()
        })
    }

    fun getGoldRecord(mPageNumber:Int,function: (MutableList<ScoreLogBean.ScoreLogItemBean>) -> Unit){
        launch({appNetApi.scoreLog(mPageNumber)},{
            // If the response or its list is null, the callback gets a new empty list, so it
            // always receives a mutable list.
            function(it?.list?.toMutableList() ?: ArrayList())
        })
    }
    fun getCashRecord(mPageNumber:Int,function: (MutableList<CashLogBean.ScoreLogItemBean>) -> Unit){
        launch({appNetApi.moneyLog(mPageNumber)},{
            function(it?.list?.toMutableList() ?: ArrayList())
        })
    }

    fun getMoneyInfo(function: (MoneyInfoBean) -> Unit){
        launch({appNetApi.moneyInfo()},{
            // The !! throws a NullPointerException inside the success block if the response is
            // null.
            function(it!!)
        },isShowDialog = false)
    }

}
