/*
 * Shows a short-drama feed from the DJX SDK inside this fragment and adds a share button over it
 * for logged-in users. initView calls init only when the SDK reports a successful start. init
 * builds a view listener and an unlock listener, loads the widget through DJXHolder and swaps the
 * widget's fragment into fl_container. Lifecycle and visibility changes are then passed on by hand
 * to that child fragment. The share button opens a dialog whose confirm action asks for storage
 * permission before saving the dialog's view as an image.
 */
package com.fenritec.partner.ui.fragment.home

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.ad.RewardVideoAdUtils
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentMyDramaDrawBinding
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.ks.DJXHolder
import com.fenritec.partner.utils.BitmapUtils
import com.fenritec.partner.utils.DisplayUtil
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

/**
 * Bundle keys that newInstance writes and initView reads back.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"

class MyDramaDrawFragment : BaseFragment<LoginRegisterViewModel, FragmentMyDramaDrawBinding>() {
    private val TAG = "MyDramaDrawFragment"

    private var param1: String? = null
    private var param2: String? = null


    companion object {

        /**
         * Because both parameters default to empty strings, both keys are always written to the
         * bundle.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            MyDramaDrawFragment().apply {
                val args = Bundle()
                args.putString(ARG_PARAM1, param1)
                args.putString(ARG_PARAM2, param2)
                arguments = args
            }
    }

    /**
     * Stays null when the SDK has not started, so every forwarding call below becomes a no-op and
     * the container stays empty.
     */
    private var djxWidget: IDJXWidget? = null

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // This is the only place init is called, so a fragment whose view is built before the SDK
        // starts never gets a widget.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }


    private fun init() {
        val iDJXDramaListener: IDJXDramaListener = object : IDJXDramaListener() {
            // Overlays a share button on the drama page for logged-in users
            override fun createCustomView(
                container: ViewGroup?,
                map: MutableMap<String, Any>?
            ): View? {
                // Any of the three guards (no container, no map, or user not logged in) falls back
                // to the listener's default view, so no share overlay appears.
                if (container == null)
                    return super.createCustomView(container, map)
                if (map == null)
                    return super.createCustomView(container, map)
                if (!appViewModel.isLogin())
                    return super.createCustomView(container, map)
                Log.d(TAG, "createCustomView: map=$map")
                val customView = LinearLayout(requireContext())
                customView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The bottom margin is 80dp converted to pixels, while the right margin of 50
                    // is raw pixels and so varies with screen density.
                    bottomMargin = DisplayUtil.dip2px(requireContext(), 80f)
                    rightMargin = 50
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
                customView.orientation = LinearLayout.VERTICAL
                // Taps on the icon reach this listener; the text view below sets its own listener,
                // which handles taps on the text first.
                customView.setOnClickListener {
                    showShareAppDialog()
                }
                val mImageView = ImageView(container.context)
                mImageView.setImageResource(R.mipmap.ic_aqc_fx)
                val mTextView = TextView(container.context)
                mTextView.text = "分享"
                mTextView.setTextColor(Color.WHITE)
                mTextView.setOnClickListener {
                    Log.d(TAG, "onClick: ")
                    showShareAppDialog()
                }
                customView.addView(mImageView)
                customView.addView(mTextView)
                // The full-size wrapper lets the bottom-right gravity place the share column
                // relative to the whole drama page rather than to its own wrapped size.
                val djxDramaCustomView = FrameLayout(container.context)
                djxDramaCustomView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                djxDramaCustomView.addView(customView)

                return djxDramaCustomView
            }
        }
        djxWidget =
            DJXHolder.loadDramaDraw(iDJXDramaListener, null, null, mIDJXDramaUnlockListener)
        // Copies the current visibility hint before attaching, so a widget created while this page
        // is offscreen starts with the matching hint.
        djxWidget?.fragment?.userVisibleHint = userVisibleHint
        djxWidget?.let {
            val beginTransaction = childFragmentManager.beginTransaction()
            // Commits synchronously so the widget fragment is in place when init returns, and does
            // not throw if state has already been saved.
            beginTransaction.replace(R.id.fl_container, it.fragment).commitNowAllowingStateLoss()
        }
    }


    override fun onResume() {
        super.onResume()
        // The widget fragment's callbacks are called directly here, on top of whatever the child
        // fragment manager delivers.
        djxWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        djxWidget?.fragment?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        djxWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        djxWidget?.fragment?.userVisibleHint = isVisibleToUser
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private fun showShareAppDialog() {
        val activity = ActivityUtils.getTopActivity()
        val dialog = ShareAppDialog(activity)
        // Invite code and QR content come from the current user value; a missing share URL becomes
        // an empty QR string.
        dialog.setInviteCode("${appViewModel.user.value?.id}")
            .setQrContent(appViewModel.user.value?.shareUrl ?: "")
            .setOnConfirm { view ->
                PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // launchWhenResumed holds the save until this fragment is resumed, then
                        // saves, shows the toast and dismisses the dialog in that order.
                        lifecycleScope.launchWhenResumed {
                            BitmapUtils.viewSaveToImage(view)
                            Toaster.showShort("保存成功")
                            dialog.dismiss()
                        }
                    }

                    override fun onDenied() {
                        Toaster.showShort("保存图片需要授予储存权限")
                    }
                }).request()
            }
            .show()
    }

    private var isRewardArrived = false
    /**
     * Only showCustomAd does anything; the start and end unlock hooks are left empty.
     */
    private var mIDJXDramaUnlockListener =
        object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(
                drama: DJXDrama,
                callback: IDJXDramaUnlockListener.UnlockCallback,
                map: Map<String, Any>?
            ) {

            }

            override fun showCustomAd(
                drama: DJXDrama,
                callback: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                Log.e(TAG, "showCustomAd: ")
                // Passes the SDK's ad callback on to the reward video helper; requireContext
                // throws if the fragment is detached when the SDK asks for an ad.
                RewardVideoAdUtils.showRewardVideoAd(requireContext(), callback)
            }

            override fun unlockFlowEnd(
                drama: DJXDrama,
                errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                map: Map<String, Any>?
            ) {
            }

        }


}
