/*
 * Logs a user in by phone and either a password or an SMS code. switchLoginMode flips isCodeLogin
 * together with which input block is shown and which tab label is highlighted, and login() reads
 * that flag to pick the request. Both paths copy the input into the view model's LiveData before
 * the call and pass a callback that finishes the screen. The login button goes through the
 * agreement check first, and the SMS send result arrives through isSendSuccess.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityLoginBinding
import com.fenritec.partner.dialog.AgreementPromptDialog
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

class LoginActivity : BaseActivity<LoginRegisterViewModel, ActivityLoginBinding>() {

    //true: 验证码登录, false: 密码登录
    private var isCodeLogin = false

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model to the layout so its binding expressions can use it.
        mDatabind.viewModel = mViewModel
        mDatabind.topBar.leftLL.setOnClickListener { finish() }
        mDatabind.tvPassWordLogin.setOnClickListener { switchLoginMode(false) }
        mDatabind.tvPhoneLogin.setOnClickListener { switchLoginMode(true) }
        mDatabind.tvAuthCode.setOnClickListener {
            //获取验证码
            val phone = mDatabind.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }
            // requestSmsCode takes no phone argument here, so the value has to be set first.
            mViewModel.phone.value = phone
            mViewModel.requestSmsCode()
        }
        mDatabind.login.setOnClickListener {
            // Confirming the dialog ticks the box itself and then logs in, so the user needs no
            // second tap.
            if (mDatabind.cbAgreement.isChecked) {
                login()
            } else {
                //未勾选协议，弹窗提示
                AgreementPromptDialog(this)
                    .setOnConfirmClickListener(object : AgreementPromptDialog.OnConfirmClickListener {
                        override fun onClick(hintDialog: AgreementPromptDialog) {
                            hintDialog.dismiss()
                            mDatabind.cbAgreement.isChecked = true
                            login()
                        }
                    }).show()
            }
        }
        mDatabind.btRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    override fun createObserver() {
        mViewModel.isSendSuccess.observe(this) {
            // Only a true value shows a toast; false is ignored on this screen.
            if (it) {
                Toaster.showShort("验证码已发送")
            }
        }
    }

    private fun switchLoginMode(codeLogin: Boolean) {
        isCodeLogin = codeLogin
        // Visibility and label colours flip as a pair so the form on screen matches isCodeLogin.
        mDatabind.tilPwLogin.visibility = if (codeLogin) View.GONE else View.VISIBLE
        mDatabind.llCodeLogin.visibility = if (codeLogin) View.VISIBLE else View.GONE
        val selected = ContextCompat.getColor(this, R.color.colorPrimary)
        val normal = ContextCompat.getColor(this, R.color.gray_text_999999)
        mDatabind.tvPhoneLogin.setTextColor(if (codeLogin) selected else normal)
        mDatabind.tvPassWordLogin.setTextColor(if (codeLogin) normal else selected)
    }

    private fun login() {
        val phone = mDatabind.etPhone.text.toString().trim()
        // Checks run on the phone first, then on the current mode's field. For example, code mode
        // with the phone filled and the code empty shows 请输入验证码 and sends nothing.
        if (phone.isEmpty()) {
            Toaster.showShort("请输入手机号")
            return
        }
        mViewModel.phone.value = phone
        if (isCodeLogin) {
            val code = mDatabind.etCode.text.toString().trim()
            if (code.isEmpty()) {
                Toaster.showShort("请输入验证码")
                return
            }
            mViewModel.smsCode.value = code
            mViewModel.requestSmsCodeLogin { onLoginSuccess() }
        } else {
            val pw = mDatabind.etPw.text.toString().trim()
            if (pw.isEmpty()) {
                Toaster.showShort("请输入密码")
                return
            }
            mViewModel.pw.value = pw
            mViewModel.pwLogin { onLoginSuccess() }
        }
    }

    private fun onLoginSuccess() {
        Toaster.showShort("登录成功")
        finish()
    }
}
