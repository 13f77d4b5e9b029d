/*
 * Hosts a short-drama detail player built by the DJXSdk widget, configured from intent extras and
 * from the static outerDrama and enterFrom values that the caller sets before launch. onCreate
 * copies outerDrama and shows its title and episode count. Only if the SDK reports a successful
 * start does it call init, which builds the widget once and puts the widget's fragment into
 * fl_container. During unlocking, unlockFlowStart shows either the continuous-unlock AlertDialog
 * or UnlockDialog; both answer the SDK through UnlockCallback.onConfirm, and unlockFlowEnd hides
 * blockView. A share overlay and optional placeholder Draw ad views are added through the listener
 * and ad-provider hooks.
 */
package com.fenritec.partner.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.ad.RewardVideoAdUtils
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.dialog.UnlockDialog
import com.fenritec.partner.ks.DefaultAdListener
import com.fenritec.partner.ks.DefaultDramaListener
import com.fenritec.partner.utils.BitmapUtils
import com.fenritec.partner.utils.DisplayUtil
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import java.util.Locale

class DramaDetailActivity : AppCompatActivity() {

    private val adPositions = ArrayList<Int>()

    companion object {
        private const val TAG =  "DramaDetailActivity"
        // Set by the launching code before the activity starts; onCreate copies it into drama.
        // When it is null, no widget is created and fl_container stays empty.
        var outerDrama: DJXDrama?=null
        // Passed to the widget params through from(). Because it is static, it keeps whatever
        // value a caller last assigned, across launches.
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

        // Extras are read either through the lazy properties below or directly in initWidget and
        // createCustomView; an absent extra takes the default written where it is read.
        const val KEY_FROM_GID = "from_gid"
        const val KEY_DRAMA_AD_MODE = "key_drama_ad_mode" //广告解锁模式
        const val KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page" //启用自定义页面上报
        const val KEY_DRAMA_HIDE_BOTTOM_INFO = "key_drama_hide_bottom_info"
        const val KEY_DRAMA_HIDE_TOP_INFO = "key_drama_hide_top_info"
        const val KEY_DRAMA_ENABLE_CONTINUES_UNLOCK = "key_drama_enable_continues_unlock" // 连续解锁
        const val KEY_DRAMA_HIDE_MORE = "key_drama_hide_more"       //  隐藏更多操作按钮
        const val KEY_DRAMA_HIDE_CELLULAR_TOAST = "key_drama_hide_cellular_toast"   //  隐藏移动网络 Toast 提示
        const val KEY_DRAMA_FREE_SET = "key_drama_free_set"//免费试看的集数
        const val KEY_DRAMA_LOCK_SET = "key_drama_lock_set"//一次解锁的集数
        const val KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration"//播放位置
        const val KEY_DRAMA_ENABLE_INFINITY = "key_drama_enable_infinity"//无限滑动
        const val KEY_DRAMA_HIDE_REWARD_DIALOG = "key_drama_hide_reward_dialog"   //  隐藏奖励弹窗
        const val KEY_DRAMA_HIDE_FAVOR_BUTTON = "key_drama_hide_favor_button"   //  隐藏短剧收藏按钮
        const val KEY_DRAMA_HIDE_LIKE_BUTTON = "key_drama_hide_like_button"   //  隐藏点赞按钮
        const val KEY_DRAMA_INSERT_CUSTOM_VIEW = "key_drama_insert_custom_view"
        const val KEY_DRAMA_INSERT_DRAW_AD = "key_drama_insert_draw_ad"   //是否启用插入 Draw 广告
        // Read as comma-separated integers such as "3,7,12" by toNumberList, and only when
        // KEY_DRAMA_INSERT_DRAW_AD is true.
        const val KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config"   //  自定义插入 Draw 广告顺序
        const val KEY_DRAMA_HIDE_BACK = "key_drama_hide_back"   //隐藏详情页的返回按钮
        const val KEY_DRAMA_SCRIPT_TOP_MARGIN = "key_drama_script_top_margin"   //  剧情介绍顶部边距
        const val KEY_DRAMA_ICP_BOTTOM_MARGIN = "key_drama_icp_bottom_margin"   //  icp 备案号底部边距
        const val KEY_DRAMA_TOP_OFFSET = "key_drama_top_offset"   //  顶部控件偏移
        const val KEY_DRAMA_BOTTOM_OFFSET = "key_drama_bottom_offset"   //  底部控件偏移
        const val KEY_GLOBAL_SPEED =  "djxsdk_tt_player_global_speed"
    }

    /**
     * Created on the first share tap and then reused, so showShareAppDialog sets the invite code
     * and QR content on the same instance each time.
     */
    private val mShareAppDialog: ShareAppDialog by lazy {
        ShareAppDialog(this)
    }

    /**
     * onCreate makes it clickable, so touches that land on it are consumed. unlockFlowEnd sets it
     * to GONE when an unlock flow ends with a null status.
     */
    private val blockView by lazy {
        findViewById<LinearLayout>(R.id.block_view)
    }

    private val mLoginRegisterViewModel: LoginRegisterViewModel by viewModels()

    /**
     * Stays null unless initWidget runs with a non-null drama; destroyed in onDestroy.
     */
    private var dpWidget: IDJXWidget? = null
    private var drama : DJXDrama? = null
    /**
     * Guards init so the widget creation and fragment transaction happen at most once per activity
     * instance.
     */
    private var isInited = false
    private var isRewardArrived = false

    /**
     * Passed straight to DJXDramaDetailConfig.obtain; defaults to 20 when the extra is absent.
     */
    private val freeSet by lazy { intent.getIntExtra(KEY_DRAMA_FREE_SET, 20) }
    /**
     * Defaults to 1. It is the episode count in every DJXDramaUnlockInfo built here and sets the
     * range width in the continuous dialog's text.
     */
    private val lockSet by lazy { intent.getIntExtra(KEY_DRAMA_LOCK_SET, 1) }
    /**
     * The extra is multiplied by 1000 before reaching currentDuration, so 90 becomes 90000; an
     * absent extra gives 0.
     */
    private val playDuration by lazy { intent.getIntExtra(KEY_DRAMA_PLAY_DURATION, 0) * 1000 }
    private val enableInfiniteScroll by lazy {
        intent.getBooleanExtra(
            KEY_DRAMA_ENABLE_INFINITY,
            true
        )
    }
    private val enableContinuesUnlock by lazy {
        intent.getBooleanExtra(
            KEY_DRAMA_ENABLE_CONTINUES_UNLOCK,
            false
        )
    }
    private val enableCustomReport by lazy {
        intent.getBooleanExtra(
            KEY_CUSTOM_REPORT_PAGE,
            false
        )
    }
    /**
     * A missing extra, or one of another type, makes the safe cast yield null, so the mode falls
     * back to MODE_COMMON.
     */
    private val adMode by lazy {
        intent.getSerializableExtra(
            KEY_DRAMA_AD_MODE
        ) as? DJXDramaUnlockAdMode ?: DJXDramaUnlockAdMode.MODE_COMMON
    }
    /**
     * Defaults to -1; initWidget passes it on as a string, so the widget then receives "-1".
     */
    private val fromGid by lazy {
        intent.getLongExtra(
            KEY_FROM_GID,
            -1
        )
    }
    private val insertDrawAd by lazy {
        intent.getBooleanExtra(
            KEY_DRAMA_INSERT_DRAW_AD,
            false
        )
    }
    /**
     * Null when the extra is absent. The ad provider then returns null positions, while an empty
     * string yields an empty list.
     */
    private val insertDrawAdConfigStr by lazy {
        intent.getStringExtra(
            KEY_DRAMA_INSERT_DRAW_AD_CONFIG
        )
    }

    /**
     * Wrapped by DefaultDramaListener in initWidget. Unless KEY_DRAMA_INSERT_CUSTOM_VIEW is false
     * (default true), createCustomView returns a full-size FrameLayout holding a share button. If
     * the SDK passes a null parent or map, it returns null and no view is added.
     */
    private val dramaDetailListener by lazy {
        object : IDJXDramaListener() {
            override fun createCustomView(parent: ViewGroup?, map: MutableMap<String, Any>?): View? {
                if (intent.getBooleanExtra(KEY_DRAMA_INSERT_CUSTOM_VIEW, true)) {
                    parent ?: return null
                    map ?: return null
                    Log.d(
                        TAG,
                        "createCustomView: map=$map"
                    )
                    return LinearLayout(this@DramaDetailActivity).apply {
                        this.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The bottom margin is 80dp converted to pixels; the right margin of
                            // 50 is in raw pixels.
                            this.bottomMargin = DisplayUtil.dip2px(this@DramaDetailActivity, 80f)
                            this.rightMargin = 50
                            // Gravity places the button in the bottom-right corner of the
                            // FrameLayout created below.
                            this.gravity = Gravity.RIGHT or Gravity.BOTTOM
                        }
                        this.orientation = LinearLayout.VERTICAL
                        this.setOnClickListener {
                            showShareAppDialog()
                        }
                        addView(ImageView(parent.context).apply {
                            this.setImageResource(R.mipmap.ic_aqc_fx)
                        })
                        addView(TextView(parent.context).apply {
                            this.text = "分享"
                            this.setTextColor(Color.WHITE)
                            // The label has its own click listener, so taps on the text are
                            // handled here; taps elsewhere in the container reach the container's
                            // listener. Both open the same dialog.
                            this.setOnClickListener {
                                Log.d(TAG, "onClick: ")
                                showShareAppDialog()
                            }
                        })
                    }.let {
                        // The wrapper is MATCH_PARENT so that the inner layout's gravity and
                        // margins are measured against the whole parent area.
                        FrameLayout(parent.context).apply {
                            this.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            this.addView(it)
                        }
                    }
                }else{
                    return super.createCustomView(parent, map)
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drama_activity_detail)
        blockView.isClickable = true
        // Keeps the display on during playback; onDestroy clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        drama = outerDrama
        drama?.let {
            // For a drama titled X with a total of 80, the text reads 《X》共80集.
            findViewById<TextView>(R.id.tv_info).text = String.format("《%s》共%d集",it.title, it.total)
        }
        // init is called only here, so the widget exists only if the SDK had already started when
        // onCreate ran.
        if (DJXSdk.isStartSuccess()) { //SDK 启动成功后才初始化
            init()
        }
    }

    /**
     * isInited is set even when drama was null and no widget exists, so any later call returns at
     * once.
     */
    private fun init() {
        if (isInited) {
            return
        }

        initWidget()
        dpWidget?.let {
            // replace swaps out whatever fragment fl_container already holds for the widget's
            // fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment).commit()
        }
        isInited = true
    }

    /**
     * Builds a DJXDramaDetailConfig from adMode, freeSet and an unlock listener, then applies UI
     * flags and margins from extras. It optionally registers the custom-report and Draw-ad hooks
     * and finally creates the widget for drama's id and index. init reads dpWidget immediately
     * after this returns.
     */
    private fun initWidget() {
        Log.d(
            TAG,
            "initWidget: $adMode"
        )
        val config = DJXDramaDetailConfig.obtain(adMode, freeSet,
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    dramaInfo: DJXDrama,
                    unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                    map: MutableMap<String, Any>?
                ) {
                    Log.e(
                        TAG,
                        "unlockFlowStart: " )
                    // The continuous dialog is used only when the extra is on and the SDK's map
                    // holds is_continuity_unlock as Boolean true. Any other value type, or an
                    // absent key, keeps the plain UnlockDialog.
                    var showContinuesDialog = false
                    if (enableContinuesUnlock && map != null) {
                        val isContinuity = map["is_continuity_unlock"]
                        if (isContinuity is Boolean) {
                            showContinuesDialog = isContinuity
                        }
                    }
                    if (showContinuesDialog) {
                        // first_unlock_index becomes endIndex. If it is absent or not an Int,
                        // showContinuesDialog returns without showing any dialog.
                        val firstUnlockIndex = if(map ==null){
                            null
                        }else{
                             map["first_unlock_index"] as? Int
                        }

                        // dramaInfo.index is passed as startIndex, the first episode of the range
                        // named in the message.
                        showContinuesDialog(this@DramaDetailActivity,lockSet, dramaInfo, unlockCallback, map,dramaInfo.index,firstUnlockIndex)
                    } else {
                        Log.d(
                            TAG,
                            "UnlockDialog: "
                        )
                        val dialog = UnlockDialog(this@DramaDetailActivity)
                        dialog.setListener(
                            {
                                // The first button confirms an ad unlock of lockSet episodes,
                                // typed as continuous only when KEY_DRAMA_ENABLE_CONTINUES_UNLOCK
                                // is on.
                                val unlockType =
                                    if (enableContinuesUnlock) DJXUnlockModeType.UNLOCKTYPE_CONTINUES else DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                                val unlockInfo = DJXDramaUnlockInfo(dramaInfo.id,lockSet,
                                    DJXDramaUnlockMethod.METHOD_AD,
                                    false,
                                    null,
                                    false,
                                    unlockType)
                                Log.d(
                                    TAG,
                                    "UnlockDialog: drama.id:${dramaInfo.id} lockset: $lockSet unlockType : $unlockType"
                                )
                                unlockCallback.onConfirm(unlockInfo)
                            },
                            {
                                // The second button hides the dialog and confirms with the sixth
                                // argument true and no unlock type, the same shape the continuous
                                // dialog's close button sends.
                                dialog.hide()
                                val unlockInfo = DJXDramaUnlockInfo(dramaInfo.id,lockSet,
                                    DJXDramaUnlockMethod.METHOD_AD,
                                    false,
                                    null,
                                    true)
                                unlockCallback.onConfirm(unlockInfo)
                            }
                        )
                        dialog.show()
                    }
                }

                override fun unlockFlowEnd(
                    dramaInfo: DJXDrama,
                    code: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: MutableMap<String, Any>?
                ) {
                    Log.d(
                        TAG,
                        " code: $code, map: $map"
                    )
                    LogUtils.d(TAG, " code: $code, map: $map")
                    // A null status removes blockView from the layout; any non-null status leaves
                    // its visibility unchanged.
                    if (code == null) {
                        blockView.visibility = View.GONE
                    }
                }

                override fun showCustomAd(
                    dramaInfo: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    Log.e(
                        TAG,
                        "showCustomAd: "
                    )
                    // RewardVideoAdUtils receives the SDK's CustomAdCallback so it can report the
                    // ad outcome back to the SDK.
                    RewardVideoAdUtils.showRewardVideoAd(this@DramaDetailActivity,callback)
                }
            }
        )

        config.infiniteScrollEnabled(enableInfiniteScroll)
        config.listener(
            DefaultDramaListener(
                dramaDetailListener
            )
        )
        config.adListener(DefaultAdListener())

        config.hideLikeButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_LIKE_BUTTON, false))
        config.hideFavorButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_FAVOR_BUTTON, false))
        config.hideRewardDialog(intent.getBooleanExtra(KEY_DRAMA_HIDE_REWARD_DIALOG, false))
        config.hideBack(intent.getBooleanExtra(KEY_DRAMA_HIDE_BACK, false),null)
        config.hideTopInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_TOP_INFO, false))
        config.hideBottomInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_BOTTOM_INFO, false))
        config.hideMore(intent.getBooleanExtra(KEY_DRAMA_HIDE_MORE, false))
        config.hideCellularToast(intent.getBooleanExtra(KEY_DRAMA_HIDE_CELLULAR_TOAST, false))

        // Each of these four margins receives -1 when its extra is absent, and the SDK interprets
        // that value.
        config.setScriptTipsTopMargin(intent.getIntExtra(KEY_DRAMA_SCRIPT_TOP_MARGIN, -1))
        config.setIcpTipsBottomMargin(intent.getIntExtra(KEY_DRAMA_ICP_BOTTOM_MARGIN, -1))
        config.setTopOffset(intent.getIntExtra(KEY_DRAMA_TOP_OFFSET, -1))
        config.setBottomOffset(intent.getIntExtra(KEY_DRAMA_BOTTOM_OFFSET, -1))

        if (enableCustomReport) {
            config.setCustomReport { context, gid ->
                enterCustomReport(context, gid)
            }
        }

        if (insertDrawAd) {
            config.adCustomProvider(object : IDJXDramaAdCustomProvider {

                // Parsed on each call from the extra string, e.g. "3,7,12" gives [3, 7, 12].
                override fun getDetailDrawAdPositions(): List<Int>? {
                    return insertDrawAdConfigStr?.toNumberList()
                }

                override fun getDetailAdDrawView(): IDJXCustomView {
                    // Each call returns a new DramaDrawAdView bound to this activity.
                    return DramaDrawAdView(this@DramaDetailActivity)
                }
            })
        }

        // Without a drama, dpWidget stays null and init skips the fragment transaction.
        drama?.let {
            dpWidget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(it.id, it.index, config)
                    .currentDuration(playDuration)
                    .fromGid(fromGid.toString())
                    .from(enterFrom)
            )
        }


    }
    /**
     * Shows a non-cancelable AlertDialog naming the range already unlocked and offering the next
     * lockSet episodes from endIndex. For example, startIndex 5, endIndex 7 and lockSet 2 give
     * "5-6" unlocked and an offer for "7-8". Both buttons reply through unlockCallback with the
     * same arguments as UnlockDialog's two buttons.
     */
    private fun showContinuesDialog(activity: Activity, lockSet: Int, dramaInfo: DJXDrama, unlockCallback: IDJXDramaUnlockListener.UnlockCallback, map: MutableMap<String, Any>?, startIndex:Int,endIndex:Int?) {
        Log.d(
            TAG,
            "showContinuesDialog: "
        )
        val builder = AlertDialog.Builder(activity)
        // With lockSet 1, the single-episode format has only one placeholder, so String.format
        // ignores the second argument.
        val message = if (lockSet == 1) {
            String.format(
                Locale.getDefault(),
                "您已解锁第%d集",
                startIndex,
                startIndex + lockSet - 1
            )
        } else {
            String.format(
                Locale.getDefault(),
                "您已解锁第%d-%d集",
                startIndex,
                startIndex + lockSet - 1
            )
        }
        // The early return happens after the message is built, but before any dialog is created or
        // shown.
        endIndex?:return
        val positiveMessage = if (lockSet == 1) {
            String.format(
                Locale.getDefault(),
                "再解锁第%d集",
                endIndex,
                endIndex + lockSet - 1
            )
        } else {
            String.format(
                Locale.getDefault(),
                "再解锁%d-%d集",
                endIndex,
                endIndex + lockSet - 1
            )
        }
        // setCancelable(false) stops back presses and outside taps from dismissing it, so a shown
        // dialog always ends through a button, and both buttons call onConfirm.
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveMessage) { dialog, _ ->
                val unlockInfo = DJXDramaUnlockInfo(dramaInfo.id,lockSet,
                    DJXDramaUnlockMethod.METHOD_AD,
                    false,
                    null,
                    false,
                    DJXUnlockModeType.UNLOCKTYPE_CONTINUES)
                unlockCallback.onConfirm(unlockInfo)
            }
            .setNegativeButton("关闭弹窗") { dialog, _ ->
                val unlockInfo = DJXDramaUnlockInfo(dramaInfo.id,lockSet,
                    DJXDramaUnlockMethod.METHOD_AD,
                    false,
                    null,
                    true)
                unlockCallback.onConfirm(unlockInfo)
                // The dialog is cancelled only after the SDK has been told the choice.
                dialog.cancel()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK widget; safe-call skips it when no widget was created.
        dpWidget?.destroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun enterCustomReport(context: Context, gid: Long) {
    }

    /**
     * Splits on commas and converts each piece with toInt, so "3,7" gives [3, 7]. A piece
     * containing spaces or non-digits, or an empty piece as in "1,,2", throws
     * NumberFormatException. Only a fully empty string returns an empty list.
     */
    private fun String.toNumberList(): List<Int> {
        if (isEmpty()) {
            return emptyList()
        }
        val list = ArrayList<Int>()
        split(",").forEach {
            list.add(it.toInt())
        }
        return list
    }

    internal fun showShareAppDialog() {
        // With no current user, the id's toString gives the text "null" and the QR content becomes
        // an empty string.
        mShareAppDialog.setInviteCode(appViewModel.user.value?.id.toString())
            .setQrContent(appViewModel.user.value?.shareUrl.orEmpty())
            .setOnConfirm { view ->
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // launchWhenResumed holds the save until the activity is resumed, then shows a
                    // toast and dismisses the dialog.
                    lifecycleScope.launchWhenResumed {
                        //把分享视图保存成图片
                        BitmapUtils.viewSaveToImage(view)
                        Toaster.showShort("保存成功")
                        mShareAppDialog.dismiss()
                    }
                }

                override fun onDenied() {
                    // On denial nothing is saved and the dialog stays open.
                    Toaster.showShort("保存图片需要授予储存权限")
                }
            }).request()
        }.show()
    }


    //Draw 模版
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {
        /**
         * Set through notifyListener. Until it is set, a click on the placeholder text does
         * nothing because the call is a safe call.
         */
        private var myListener: IDJXCustomView.IDJXNotifyListener? = null

        override fun notifyListener(myListener: IDJXCustomView.IDJXNotifyListener?) {
            this.myListener = myListener
        }

        override fun createHolder(position: Int, index: Int) {
            //创建holder
            Log.d(
                TAG,
                "DramaDrawAdView createHolder"
            )
        }

        /**
         * Builds a new view on every call: black placeholder text centred vertically in a
         * full-size LinearLayout with the default_window_bg background.
         */
        override fun bindHolder(position: Int, index: Int): View {
            //绑定view
            Log.d(
                TAG,
                "DramaDrawAdView bindHolder"
            )
            return TextView(ctx).also {
                it.text = String.format("这是一个伪 Draw 广告")
                it.setTextColor(Color.BLACK)
                it.setOnClickListener {
                    // notifyDelete asks the SDK to remove this ad item from the feed.
                    myListener?.notifyDelete() // 通知移除当前广告
                }
            }.let {
                LinearLayout(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A color resource is loaded as a drawable to serve as the background.
                    background = ctx.getDrawable(R.color.default_window_bg)
                    setVerticalGravity(Gravity.CENTER)
                    addView(it)
                }
            }
        }

        override fun selectHolder(position: Int, index: Int) {
            Log.d(
                TAG,
                "DramaDrawAdView selectHolder"
            )
            //滑动到view
        }

        override fun onDestroy() {
            Log.d(
                TAG,
                "DramaDrawAdView onDestroy"
            )
            //销毁view
        }
    }

}
