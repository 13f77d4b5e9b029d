/*
 * Drives the welfare centre screen: gold and cash counts, a sign-in button, a reward-video button,
 * an invite-sharing dialog and a rules link. Each time the fragment becomes visible with a
 * logged-in user, it fetches money info, sets both counts and sets the sign-in button from
 * sign_in. The sign-in and video buttons both play a reward video through RewardVideoAdUtils. Only
 * a valid reward leads to the sign-in request or a refresh. The invite dialog is filled from
 * appViewModel's user, and saving its image first asks for storage permissions.
 */
package com.fenritec.partner.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.ad.RewardVideoAdUtils
import com.fenritec.partner.ad.SimpleRewardAdInteractionListener
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.ActivityWelfareBinding
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.utils.BitmapUtils
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

/**
 * 福利中心
 */

class WelfareFragment :
    BaseFragment<LoginRegisterViewModel, ActivityWelfareBinding>() {

    /**
     * Lazy, so the dialog is built on the first invite tap, when requireContext has a context. The
     * same instance is reused, and each tap refills the code and QR content.
     */
    private val mShareAppDialog by lazy { ShareAppDialog(requireContext()) }

    override fun initView(savedInstanceState: Bundle?) {
        // Two spans are built: grey lead text and a red rules title. The ClickableSpan's onClick
        // does nothing; the rules page opens from the click listener set on tvRuleHint.
        SpanUtils.with(mDatabind.tvRuleHint)
            .append("如有疑问可参考")
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_text_999999
                )
            )
            .append("《活动规则》")
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tag_color_red2
                )
            )
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }).create()

        initAllClickListener()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
    }

    /**每次可见时刷新金币信息*/
    override fun onVisible() {
        super.onVisible()
        // When no user is logged in, nothing is fetched and the counts keep their previous text.
        if (appViewModel.isLogin()) {
            requestMoneyInfo()
        }
    }

    private fun requestMoneyInfo() {
        mViewModel.getMoneyInfo {
            // If the result is null, both counts read "null". sign_in == 0 is then false, so the
            // button is disabled and reads "已签到". With sign_in 0 the button is enabled and reads
            // "签到"; with 1 it is disabled.
            mDatabind.tvGoldCount.text = it?.score.toString()
            mDatabind.tvCashCount.text = it?.money.toString()
            //是否签到
            mDatabind.btnSign.isEnabled = it?.sign_in == 0
            mDatabind.btnSign.text = if (it?.sign_in == 0) "签到" else "已签到"
        }

    }

    private fun requestSignIn() {
        mViewModel.signIn {
            //是否签到
            mDatabind.btnSign.isEnabled = false
            mDatabind.btnSign.text = "已签到"
            Toaster.showShort("签到成功")
            requestMoneyInfo()
        }
    }

    private fun initAllClickListener() {
        mDatabind.rlGold.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    GoldRecordActivity::class.java
                )
            )
        }
        mDatabind.rlCash.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    CashRecordActivity::class.java
                )
            )
        }
        mDatabind.btnSign.setOnClickListener {
            // The sign-in request is sent only when the ad reports a valid reward; an invalid
            // reward only shows a toast.
            RewardVideoAdUtils.showRewardVideoAd(requireContext(), null,object : SimpleRewardAdInteractionListener {
                override fun onRewardArrived(isRewardValid: Boolean) {
                    if (isRewardValid) {
                        requestSignIn()
                    }else {
                        Toaster.showShort("签到未完成")
                    }
                }
            })
        }
        mDatabind.btnVideo.setOnClickListener {
            RewardVideoAdUtils.showRewardVideoAd(requireContext(), null,object : SimpleRewardAdInteractionListener {
                override fun onRewardArrived(isRewardValid: Boolean) {
                    if (isRewardValid){
                        Toaster.showShort("看视频成功，已领取海量金币！")
                        // The counts are refetched so the screen shows the balance after the
                        // reward.
                        requestMoneyInfo()
                    }else{
                        Toaster.showShort("未完成")
                    }
                }
            })
        }
        mDatabind.btnInvite.setOnClickListener {

            // A null user id becomes the text "null" as the invite code, and a null shareUrl gives
            // empty QR content.
            mShareAppDialog.setInviteCode(appViewModel.user.value?.id.toString())
                .setQrContent(appViewModel.user.value?.shareUrl ?: "")
                .setOnConfirm {
                    // Both storage permissions are requested on every confirm; the value the
                    // dialog passes to setOnConfirm is what gets saved as an image.
                    PermissionUtils.permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // launchWhenResumed waits until the fragment is resumed again
                                // after the permission prompt before saving, toasting and
                                // dismissing.
                                lifecycleScope.launchWhenResumed {
                                    BitmapUtils.viewSaveToImage(it)
                                    Toaster.showShort("保存成功")
                                    mShareAppDialog.dismiss()
                                }
                            }

                            override fun onDenied() {
                                // On denial the share dialog stays open, so the user can confirm
                                // again.
                                Toaster.showShort("保存图片需要授予储存权限")
                            }
                        })
                        .request()
                }
                .show()
        }

        mDatabind.tvRuleHint.setOnClickListener {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://rules.example/guize.html")))
        }
    }
}
