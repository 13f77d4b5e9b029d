/*
 * Checks shared rules behind the screens: how BaseViewModel.launch routes success, server refusal
 * and thrown errors, login state with its local restore and logout, per-screen loading dialogs,
 * task time remaining, the status kept by RxUtil's result transformers, and DateUtils day bounds.
 * Each test stands alone and sets up only what it needs.
 */
package com.fenritec.partner.start

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.fenritec.networklibrary.ApiException
import com.fenritec.networklibrary.NetWorkManage
import com.fenritec.networklibrary.bean.HttpResponse
import com.fenritec.partner.AppTest
import com.fenritec.partner.R
import com.fenritec.partner.app.appNetApi
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseViewModel
import com.fenritec.partner.bean.TaskDetailBean
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.ext.dismissLoadingExt
import com.fenritec.partner.ext.showLoadingExt
import com.fenritec.partner.utils.DateUtils
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import com.quareren.rx.RxUtil
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StartRulesTest : AppTest() {

    @Test
    fun launchHandsDataServerFailureAndExceptionOn() {
        val vm = BaseViewModel()
        val mobile = login()
        var data: Any? = null
        // launch runs the request and hands its data to the success block; loading is false again
        // once it ends.
        vm.launch({ appNetApi.getUserInfo() }, { data = it })
        idle()
        assertEquals(mobile, (data as com.fenritec.partner.bean.UserInfo).mobile)
        assertEquals(false, vm.loading.value)

        vm.launch({ appNetApi.login(hashMapOf("account" to mobile, "password" to "wrong")) }, { fail("success on a refused login") })
        idle()
        // A refused login lands in _error as an ApiException with the server's state and message,
        // and the success block is never run.
        val e = vm._error.value as ApiException
        assertEquals("0", e.state)
        assertEquals("账号或密码不正确", e.message)
        assertEquals(false, vm.loading.value)

        var caught: Throwable? = null
        // With a third block given, the thrown exception reaches it; isShowDialog = false runs
        // without a loading dialog.
        vm.launch<Any>({ throw IOException("offline") }, { fail() }, { caught = it }, isShowDialog = false)
        idle(1)
        assertEquals("offline", caught?.message)
    }

    @Test
    fun loginStateLogoutAndLocalRestore() {
        val mobile = login()
        assertTrue(appViewModel.isLogin())
        // Login puts the user id into the network header map as userId.
        assertEquals(appViewModel.user.value!!.id.toString(), NetWorkManage.getInstance().getNetWorkConfig().getHeaderMap()!!["userId"])
        // A new process: the user and the token header come back from local storage.
        NetWorkManage.getInstance().addHeader("token", "")
        appViewModel.user.value = null
        appViewModel.loadLocalUserInfo()
        assertEquals(mobile, appViewModel.user.value?.mobile)
        var fetched: String? = null
        LoginRegisterViewModel().getUserInfo { fetched = it.mobile }
        idle()
        assertEquals(mobile, fetched)

        appViewModel.logout()
        assertFalse(appViewModel.isLogin())
        // Logout clears the saved token, so a later restore finds no user.
        assertEquals("", SPUtils.getInstance().getString("token"))
        appViewModel.loadLocalUserInfo()
        assertFalse(appViewModel.isLogin())
        // Malformed saved JSON leaves the user logged out instead of throwing.
        SPUtils.getInstance().put("userInfo", "{broken")
        appViewModel.loadLocalUserInfo()
        assertFalse(appViewModel.isLogin())
    }

    /** Each screen shows and closes its own loading dialog with the given text; a dialog closes while its screen finishes. */
    @Test
    fun dialogsOfEachScreen() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val b = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        a.showLoadingExt()
        val first = ShadowDialog.getLatestDialog()
        b.showLoadingExt("上传中")
        val second = ShadowDialog.getLatestDialog()
        // Each activity gets its own dialog; dismissing a's leaves b's showing.
        assertNotSame(first, second)
        assertEquals("上传中", second.findViewById<TextView>(R.id.loading_message).text.toString())
        a.dismissLoadingExt()
        assertFalse(first.isShowing)
        assertTrue(second.isShowing)

        val share = ShareAppDialog(b)
        share.show()
        // Dismissing after the owning activity finishes does not throw and still closes the
        // dialog.
        b.finish()
        share.dismiss()
        assertFalse(share.isShowing)
    }

    @Test
    fun taskTimeRemainingCountsDown() {
        // Remaining time is end minus system time in milliseconds: ten seconds apart gives 10,000.
        assertEquals(10_000L, TaskDetailBean(taskEndDt = "2026-01-01 12:00:10", systemDt = "2026-01-01 12:00:00").getTimeRemaining())
    }

    @Test
    fun failedResponseKeepsItsStatus() {
        // Both transformers get the same 401 response; each fails with an ApiException that keeps
        // status 401 and never calls onNext.
        for (t in listOf(RxUtil.handleResult<Any>(), RxUtil.handleResultBoolean<Any>())) {
            var e: ApiException? = null
            Flowable.just(HttpResponse<Any>().apply { status = "401"; msg = "请先登录" }).compose(t).subscribe({ fail() }, { e = it as ApiException })
            assertEquals("401", waitFor { e }.state)
        }
    }

    @Test
    fun dayBoundsOfAnEarlyMorningTime() {
        val dayStart = 1704124800000L // 2024-01-02 00:00 at UTC+8
        // Three hours past midnight maps back to the day start; endTime is one millisecond before
        // the next day begins.
        assertEquals(dayStart, DateUtils.zeroTime(dayStart + 3 * 3600_000L))
        assertEquals(dayStart + DateUtils.ONE_DAY - 1, DateUtils.endTime(dayStart + 3 * 3600_000L))
    }
}
