/*
 * Drives LoginActivity against BackendServer with accounts made by AppTest.login, asserting on
 * toasts, dialogs and view state. Each test first registers and signs in a fresh user, then logs
 * out and opens a new login screen. The form therefore starts empty while the account exists on
 * the server. Local input checks are read at once from the latest toast, while answers from the
 * server are polled with awaitToast.
 */
package com.fenritec.partner.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenritec.partner.AppTest
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Compares only the latest toast. If a later toast replaces the awaited one before a poll sees it,
 * waitFor runs all 200 rounds and throws.
 */
fun AppTest.awaitToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

class LoginTest : AppTest() {

    private fun loggedOutScreen(): LoginActivity {
        // AppTest.login leaves the new user signed in, so logging out first makes the screen open
        // as it would for a signed-out user.
        appViewModel.logout()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun passwordLoginAfterAgreementPrompt() {
        val mobile = login("pw1234")
        val a = loggedOutScreen()
        a.mDatabind.etPhone.setText(mobile)
        a.mDatabind.etPw.setText("pw1234")
        // The agreement box starts unchecked, so this click raises the prompt dialog instead of
        // logging in.
        a.mDatabind.login.performClick()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // Agreeing both checks the box and carries on with the login, with no second click needed.
        prompt.findViewById<TextView>(R.id.btnAgreeLogin)!!.performClick()
        assertFalse(prompt.isShowing)
        assertTrue(a.mDatabind.cbAgreement.isChecked)
        awaitToast("登录成功")
        assertEquals(mobile, appViewModel.user.value?.mobile)
        assertTrue(a.isFinishing)
    }

    @Test
    fun titleBarKeepsItsHeightWhenReattached() {
        val bar = loggedOutScreen().mDatabind.topBar
        val top = bar.paddingTop
        val parent = bar.parent as ViewGroup
        val at = parent.indexOfChild(bar)
        parent.removeView(bar)
        parent.addView(bar, at)
        // The top padding must be the same after a detach and re-attach, so any inset applied on
        // attach must not stack up.
        assertEquals(top, bar.paddingTop)
    }

    @Test
    fun smsCodeLogin() {
        val mobile = login()
        val a = loggedOutScreen()
        a.mDatabind.cbAgreement.isChecked = true
        // Switches to the code form: the code row becomes visible and the password row is gone.
        a.mDatabind.tvPhoneLogin.performClick()
        assertEquals(View.VISIBLE, a.mDatabind.llCodeLogin.visibility)
        assertEquals(View.GONE, a.mDatabind.tilPwLogin.visibility)
        a.mDatabind.etPhone.setText(mobile)
        a.mDatabind.tvAuthCode.performClick()
        awaitToast("验证码已发送")
        // The code is read only after the send toast, by which point the server holds it under
        // purpose "mobilelogin".
        a.mDatabind.etCode.setText(backend.lastSmsCode(mobile, "mobilelogin"))
        a.mDatabind.login.performClick()
        awaitToast("登录成功")
        assertEquals(mobile, appViewModel.user.value?.mobile)
        assertTrue(a.isFinishing)
    }

    @Test
    fun refusedInputsAndServerMessages() {
        val mobile = login()
        val a = loggedOutScreen()
        val b = a.mDatabind
        b.cbAgreement.isChecked = true
        b.login.performClick()
        // Empty inputs are refused before any request, phone first and then password, so the toast
        // can be read without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        b.etPhone.setText(mobile)
        b.login.performClick()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        b.etPw.setText("wrong-pw")
        b.login.performClick()
        awaitToast("账号或密码不正确")

        b.tvPhoneLogin.performClick()
        b.login.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        b.tvAuthCode.performClick()
        val code = waitFor { backend.lastSmsCode(mobile, "mobilelogin") }
        // Adds one modulo a million and pads to six digits, so the code always differs from the
        // real one: "123456" becomes "123457" and "999999" becomes "000000".
        b.etCode.setText(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        b.login.performClick()
        awaitToast("验证码不正确")
        // With the phone cleared, the code request is refused locally too.
        b.etPhone.setText("")
        b.tvAuthCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // No attempt in this test may sign the user in or close the screen.
        assertFalse(appViewModel.isLogin())
        assertFalse(a.isFinishing)
    }
}
