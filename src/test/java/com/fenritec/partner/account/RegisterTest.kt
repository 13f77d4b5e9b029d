/*
 * Drives RegisterActivity, reached either from the login screen or opened on its own, against
 * BackendServer. The first test links a new account to an inviter through the invitation code. It
 * then signs in with that account on the same, still-open login screen. The second test walks
 * through each refusal: local ones are read from the latest toast at once, and server ones are
 * awaited.
 */
package com.fenritec.partner.account

import com.fenritec.partner.AppTest
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ui.LoginActivity
import com.fenritec.partner.ui.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class RegisterTest : AppTest() {

    @Test
    fun registerWithInvitationCodeThenLogIn() {
        login()
        // The inviter's numeric user id serves as the invitation code.
        val inviter = appViewModel.user.value!!.id
        appViewModel.logout()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mDatabind.btRegister.performClick()
        // The register button only starts RegisterActivity. The started intent is consumed here
        // and reused to build that screen.
        val started = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)
        val r = Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get()
        val mobile = newMobile()
        r.mDatabind.etPhone.setText(mobile)
        r.mDatabind.tvAuthCode.performClick()
        awaitToast("验证码已发送")
        r.mDatabind.etCode.setText(backend.lastSmsCode(mobile, "register"))
        r.mDatabind.etPw.setText("pw5678")
        // The new account's share_id must later equal this id.
        r.mDatabind.etInvitationCode.setText(inviter.toString())
        r.mDatabind.btRegister.performClick()
        awaitToast("注册成功")
        assertTrue(r.isFinishing)

        // The login screen built above is still open, and checking the box directly skips the
        // agreement prompt.
        login.mDatabind.cbAgreement.isChecked = true
        login.mDatabind.etPhone.setText(mobile)
        login.mDatabind.etPw.setText("pw5678")
        login.mDatabind.login.performClick()
        awaitToast("登录成功")
        assertEquals(mobile, appViewModel.user.value?.mobile)
        assertEquals(inviter, appViewModel.user.value?.share_id)
    }

    @Test
    fun refusedRegistrations() {
        val taken = login()
        val r = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = r.mDatabind
        b.tvAuthCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        val mobile = newMobile()
        b.etPhone.setText(mobile)
        b.etPw.setText("pw5678")
        b.btRegister.performClick()
        // Phone and password alone are refused without any request, because all three fields are
        // needed.
        assertEquals("请填写手机号、验证码和密码", ShadowToast.getTextOfLatestToast())
        b.tvAuthCode.performClick()
        val code = waitFor { backend.lastSmsCode(mobile, "register") }
        // Same off-by-one code as in the login tests: always six digits and never the real one.
        b.etCode.setText(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        b.btRegister.performClick()
        awaitToast("验证码不正确")

        b.etPhone.setText(taken)
        b.tvAuthCode.performClick()
        // The taken number already has a register code from AppTest.login, so waitFor may return
        // at once. The server then refuses the number itself.
        b.etCode.setText(waitFor { backend.lastSmsCode(taken, "register") })
        b.btRegister.performClick()
        awaitToast("该手机号已注册")
        assertFalse(r.isFinishing)
    }
}
