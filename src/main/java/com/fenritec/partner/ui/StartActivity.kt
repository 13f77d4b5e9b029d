/*
 * Runs the startup screen: it loads the locally stored user info, then either asks for privacy
 * consent or goes straight to SDK setup. Setup is a chain of callbacks. CsjAdHolder starts first.
 * On success DJXHolder starts, and on failure that step is skipped. Either way NovHolder starts
 * next, and its callback sets up TTAdManagerHolder and opens MainActivity. All three holders are
 * initialised before any of them is started.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.hjq.toast.Toaster
import com.fenritec.partner.app.MyApplication
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityStartBinding
import com.fenritec.partner.dialog.PrivacyDialog
import com.fenritec.partner.ks.CsjAdHolder
import com.fenritec.partner.ks.DJXHolder
import com.fenritec.partner.ks.NovHolder
import com.fenritec.partner.ks.TTAdManagerHolder
import com.fenritec.partner.viewmodel.AppViewModel
import kotlinx.coroutines.delay

/**
 * 启动页
 */
class StartActivity : BaseActivity<AppViewModel, ActivityStartBinding>() {
    private val TAG = "StartActivity"

    override fun initView(savedInstanceState: Bundle?) {
        appViewModel.loadLocalUserInfo()
        // The consent flag defaults to false, so the first launch shows the dialog, and every
        // launch after consent goes directly to SDK setup.
        if (!SPUtils.getInstance().getBoolean("IS_AGREE_PRIVACY", false)) {
            // launchWhenResumed holds the coroutine until the activity is resumed, so the dialog
            // appears only once the screen is visible, 300 ms later.
            lifecycleScope.launchWhenResumed {
                delay(300)
                showPrivacy()
            }
        } else {
            initKsDj()
        }
    }

    private fun initKsDj() {
        CsjAdHolder.init("YOUR_CSJ_APP_ID", MyApplication.instance)
        DJXHolder.init(MyApplication.instance)
        NovHolder.init(MyApplication.instance)
        CsjAdHolder.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d(TAG, "success")
                // initKsNov runs whatever success value DJXHolder reports, so startup always moves
                // on.
                DJXHolder.start { success ->
                    Log.d(TAG, "DJXHolder.start $success")
                    initKsNov()
                }
            }

            override fun fail(code: Int, msg: String?) {
                Toaster.showShort("初始化失败")
                // On failure DJXHolder is never started, but the chain still continues to
                // NovHolder and the main screen.
                initKsNov()
                Log.e("StartActivity", "fail: " + msg + "code " + code)
            }
        })
    }

    fun initKsNov() {
        NovHolder.start {
            TTAdManagerHolder.init(this)
            goMain()
        }
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // The start screen is finished, so pressing back from MainActivity does not return here.
        finish()
    }

    private fun showPrivacy() {
        val dialog = PrivacyDialog(this)
        dialog.setOnConfirmAndCancelClickListener(object : PrivacyDialog.OnConfirmAndCancelClickListener {
            override fun onConfirm(privacyDialog: PrivacyDialog) {
                // The flag is saved before setup begins, so the next launch skips the dialog.
                SPUtils.getInstance().put("IS_AGREE_PRIVACY", true)
                privacyDialog.dismiss()
                initKsDj()
            }

            override fun onCancel(privacyDialog: PrivacyDialog) {
                privacyDialog.dismiss()
                // Declining consent closes the app without initialising any SDK.
                AppUtils.exitApp()
            }

        })
        dialog.show()
    }

}
