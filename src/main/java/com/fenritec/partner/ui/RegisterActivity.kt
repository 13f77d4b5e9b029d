/*
 * Registers an account from phone, SMS code, password and an optional invitation code, and closes
 * once the view model calls back.
 */
package com.fenritec.partner.ui

import android.os.Bundle
import com.hjq.toast.Toaster
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityRegisterBinding
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

class RegisterActivity : BaseActivity<LoginRegisterViewModel, ActivityRegisterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.topBar.leftLL.setOnClickListener { finish() }
        mDatabind.tvAuthCode.setOnClickListener {
            //获取注册验证码
            val phone = mDatabind.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }
            mViewModel.phone.value = phone
            // Passes "register" to requestSmsCode, whereas the login screen calls it with no
            // argument.
            mViewModel.requestSmsCode("register")
        }
        mDatabind.btRegister.setOnClickListener { register() }
    }

    override fun createObserver() {
        mViewModel.isSendSuccess.observe(this) {
            if (it) {
                Toaster.showShort("验证码已发送")
            }
        }
    }

    private fun register() {
        val phone = mDatabind.etPhone.text.toString().trim()
        val code = mDatabind.etCode.text.toString().trim()
        val pw = mDatabind.etPw.text.toString().trim()
        val invitationCode = mDatabind.etInvitationCode.text.toString().trim()
        // The invitation code is left out of this check, so it may be sent empty.
        if (phone.isEmpty() || code.isEmpty() || pw.isEmpty()) {
            Toaster.showShort("请填写手机号、验证码和密码")
            return
        }
        // Argument order is phone, password, code, invitation code; the lambda shows a toast and
        // closes, returning to the screen that opened this one.
        mViewModel.register(phone, pw, code, invitationCode) {
            //注册成功，返回登录
            Toaster.showShort("注册成功")
            finish()
        }
    }
}
