package com.fenritec.partner.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.Toaster
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityChangeNicknameBinding
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import kotlinx.coroutines.delay

class ChangeNicknameActivity : BaseActivity<LoginRegisterViewModel, ActivityChangeNicknameBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvFinish.setOnClickListener { changeNickname() }
        mDatabind.topBar.leftLL.setOnClickListener { finish() }


        // Waiting until the screen is resumed, plus a short delay, gives the edit field time to
        // take focus before the soft keyboard is asked to open.
        lifecycleScope.launchWhenResumed {
            delay(150)
            KeyboardUtils.showSoftInput(mDatabind.etNickname)
        }
    }

    private fun changeNickname() {
        // Trimming first means a nickname made only of spaces counts as empty and is rejected.
        val nickname = mDatabind.etNickname.text.trim().toString()

        if (nickname.isEmpty()) {
            Toaster.showShort("昵称不能为空")
            return
        }

        mViewModel.changeNickname(nickname) {
            // The cached user is only updated after the server call succeeds, and posted again so
            // observers see the new nickname; if no user is cached, the change is not stored
            // locally.
            val user = appViewModel.user.value
            user?.nickname = nickname
            user?.let { appViewModel.saveUserInfo(it) }
            Toaster.showShort("更改成功")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
    }
}
