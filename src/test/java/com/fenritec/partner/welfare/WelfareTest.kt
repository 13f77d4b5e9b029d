/*
 * Drives the welfare, earnings and my pages against the test backend: sign-in and video gold,
 * withdrawal rules, play history and favourites, record paging and custom withdrawal amounts.
 * videos seeds gold by saving n reward-video ecpm reports, main opens MainActivity on a bottom
 * tab, open follows the last started intent into a built activity, and pull scrolls a list to one
 * end before dragging. The numbers checked follow from these seeds: each video adds 50 gold, and
 * 100 gold shows as 1.00 cash.
 */
package com.fenritec.partner.welfare

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenritec.networklibrary.NetWorkManage
import com.fenritec.partner.AppTest
import com.fenritec.partner.R
import com.fenritec.partner.ad.AdRepository
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.dialog.HintDialog
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.ui.AccountSettingActivity
import com.fenritec.partner.ui.CashRecordActivity
import com.fenritec.partner.ui.DramaDetailActivity
import com.fenritec.partner.ui.EarningsActivity
import com.fenritec.partner.ui.GoldRecordActivity
import com.fenritec.partner.ui.LoginActivity
import com.fenritec.partner.ui.MainActivity
import com.fenritec.partner.ui.fragment.home.CollectActivity
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Jobs 10 (welfare), 11 (earnings), 12 (my), then the rules they rest on. */
class WelfareTest : AppTest() {

    /** Gold for [n] watched videos, reported as the ad utils report them. */
    fun videos(mobile: String, n: Int) = repeat(n) {
        // A fresh UUID per call makes each report distinct; the other arguments are passed as they
        // stand.
        runBlocking { AdRepository.saveEcpm(mobile, "100.00", "103752428", UUID.randomUUID().toString(), "reward_video") }
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Counts the adapter's data, not laid-out children, so rows off screen count too.
     */
    fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Each call builds a new MainActivity, so a second call shows state loaded again from the
     * server.
     */
    fun main(tab: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.findViewById<View>(tab).performClick()
        idle()
    }

    fun <T : android.app.Activity> open(from: android.app.Activity, type: Class<T>): T {
        // Fails unless the last started intent targets type; the activity is then built from that
        // intent so its extras arrive.
        val next: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    /** Scrolls the list to its top (dy > 0) or end, then a finger pulls it down (refresh) or up (load more). */
    fun pull(layout: View, list: RecyclerView, dy: Float) {
        // Scrolling first puts the list at the end the gesture needs: the top for a refresh, the
        // last item for load more.
        list.scrollToPosition(if (dy > 0) 0 else list.adapter!!.itemCount - 1)
        idle(2)
        // Events start at y 400 and move by dy; the shared zero times make them one gesture.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 400f + dy, MotionEvent.ACTION_UP to 400f + dy)
            .forEach { (a, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 100f, y, 0)) }
        idle()
    }

    /**
     * Depth-first search for the first TextView whose text is exactly s; null if there is none.
     */
    fun withText(v: View, s: String): View? =
        if (v is TextView && v.text.toString() == s) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), s) } }

    @Test
    fun welfare() {
        login()
        startSdks()
        val main = main(R.id.module_welfare)
        val root = main.window.decorView
        // A fresh account starts with no gold and no cash.
        assertEquals("0", text(root, R.id.tvGoldCount))
        assertEquals("0.00", text(root, R.id.tvCashCount))
        val sign = main.findViewById<TextView>(R.id.btnSign)
        assertEquals("签到", sign.text)
        sign.performClick()
        idle()
        assertEquals("已签到", sign.text)
        // Signing in also disables the button.
        assertFalse(sign.isEnabled)
        // sign-in 100, and 50 for each rewarded video (the one before sign-in, the one for gold)
        assertEquals("150", text(root, R.id.tvGoldCount))
        main.findViewById<View>(R.id.btnVideo).performClick()
        idle()
        assertEquals("看视频成功，已领取海量金币！", ShadowToast.getTextOfLatestToast())
        // One more video adds 50, and 200 gold shows as 2.00 cash.
        assertEquals("200", text(root, R.id.tvGoldCount))
        assertEquals("2.00", text(root, R.id.tvCashCount))
        main.findViewById<View>(R.id.btnInvite).performClick()
        val share = ShadowDialog.getLatestDialog() as ShareAppDialog
        assertTrue(share.isShowing)
        // The invite code shown is the user id.
        assertEquals("邀请码:" + appViewModel.user.value!!.id, text(share.window!!.decorView, R.id.tvInviteCode))
        share.dismiss()
        main.findViewById<View>(R.id.rlGold).performClick()
        val gold = open(main, GoldRecordActivity::class.java).findViewById<RecyclerView>(R.id.rvGoldRecord)
        // Three gold rows, the sign-in and two videos, with only the amounts +100 and +50.
        assertEquals(3, rows(gold))
        assertEquals(setOf("+100", "+50"), (0..2).map { text(gold.getChildAt(it), R.id.tvAmount) }.toSet())
        main.findViewById<View>(R.id.rlCash).performClick()
        // No withdrawal yet, so the cash record list is empty.
        assertEquals(0, rows(open(main, CashRecordActivity::class.java).findViewById(R.id.rvGoldRecord)))
        // once a day: the next visit shows today's sign-in as done
        val again = main(R.id.module_welfare)
        assertEquals("已签到", again.findViewById<TextView>(R.id.btnSign).text)
        // a video that fails to load ends without gold
        TTAdSdk.init(main, null)
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String?) {}
        })
        again.findViewById<View>(R.id.btnVideo).performClick()
        idle()
        assertEquals("未完成", ShadowToast.getTextOfLatestToast())
        startSdks()
    }

    @Test
    fun earnings() {
        // Two videos give 100 gold, shown as 1.00 cash.
        videos(login(), 2)
        val b = Robolectric.buildActivity(EarningsActivity::class.java).setup().get().mDatabind
        idle()
        assertEquals("100", b.tvGoldCount.text.toString())
        assertEquals("1.00", b.tvCashCount.text.toString())
        // The preset amounts in yuan; the custom field stays hidden for this user.
        assertEquals(listOf("1", "5", "10", "20", "50", "100"), (b.rvAmount.adapter as BaseQuickAdapter<*, *>).data)
        assertEquals(View.GONE, b.etCustomWithdrawalAmount.visibility)
        // Fills both fields, taps withdraw and returns the latest toast, which carries the
        // validation result when one is shown.
        fun withdraw(account: String, name: String): String? {
            b.etWithdrawAccount.setText(account)
            b.etUserName.setText(name)
            b.btnWithdraw.performClick()
            idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // Checks run in order: account, then real name, then a chosen amount; this account string
        // is refused, and a name padded with spaces is refused too.
        assertEquals("请输入正确的支付宝账号", withdraw("abc@mail", "张三"))
        assertEquals("请输入真实姓名", withdraw("13800001111", " 张 "))
        assertEquals("请选择提现金额", withdraw("13800001111", "张三"))
        fun confirm(): String? {
            (ShadowDialog.getLatestDialog() as HintDialog).mView.btConfirm.performClick()
            idle()
            return ShadowToast.getTextOfLatestToast()
        }
        b.rvAmount.getChildAt(0).performClick()
        withdraw("13800001111", "张三")
        // The 1 yuan withdrawal takes all 100 gold, so both counts drop to zero.
        assertEquals("提现申请已提交！金额：1，账号：13800001111", confirm())
        assertEquals("0", b.tvGoldCount.text.toString())
        assertEquals("0.00", b.tvCashCount.text.toString())
        b.rvAmount.getChildAt(1).performClick()
        withdraw("13800001111", "张三")
        // With nothing left, 5 yuan is refused for low balance.
        assertEquals("余额不足", confirm())
    }

    @Test
    fun my() {
        val mobile = login()
        startSdks()
        var drama: DJXDrama? = null
        // Asks the drama service for drama 1003; idle lets the callback store it.
        DJXSdk.service().requestDrama(listOf(1003L), object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) { drama = data[0] }
            override fun onError(error: DJXError) {}
        })
        idle()
        // play it and add it to the favourites in the player
        DramaDetailActivity.outerDrama = drama
        val player = Robolectric.buildActivity(DramaDetailActivity::class.java).setup().get()
        idle()
        // With ?. a missing favourite button skips the tap, and the next check then fails.
        withText(player.window.decorView, "收藏")?.performClick()
        assertTrue(withText(player.window.decorView, "已收藏") != null)
        val main = main(R.id.module_my)
        // The user name is shown with the last four digits of the mobile.
        assertEquals("用户" + mobile.takeLast(4), text(main.window.decorView, R.id.tvUserName))
        val history = main.findViewById<RecyclerView>(R.id.rvPlayScore)
        // The played drama is found by id in the history data, then scrolled to so its view holder
        // exists.
        val at = (history.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as DJXDrama).id == drama!!.id }
        history.scrollToPosition(at)
        idle(2)
        val item = history.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals(drama!!.title, text(item, R.id.item_tv_card_child_title))
        item.performClick()
        idle()
        open(main, DramaDetailActivity::class.java)
        assertEquals(drama!!.id, DramaDetailActivity.outerDrama!!.id)
        main.findViewById<View>(R.id.llCollect).performClick()
        val collect = open(main, CollectActivity::class.java)
        val favs = collect.findViewById<RecyclerView>(R.id.rvPlayScore)
        val n = rows(favs)
        assertTrue((favs.adapter as BaseQuickAdapter<*, *>).data.any { (it as DJXDrama).id == drama!!.id })
        // A load-more pull on the favourites leaves the count unchanged.
        pull(collect.findViewById(R.id.refreshLayout), favs, -300f)
        assertEquals(n, rows(favs))
        main.findViewById<View>(R.id.llEarnings).performClick()
        open(main, EarningsActivity::class.java)
        main.findViewById<View>(R.id.llSetting).performClick()
        open(main, AccountSettingActivity::class.java)
        main.findViewById<View>(R.id.tvUserShare).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareAppDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // After logout, favourites and earnings lead to LoginActivity instead.
        appViewModel.logout()
        main.findViewById<View>(R.id.llCollect).performClick()
        open(main, LoginActivity::class.java)
        main.findViewById<View>(R.id.llEarnings).performClick()
        open(main, LoginActivity::class.java)
    }

    /** Records page by 20: load more appends the next page, past the end nothing changes, refresh goes back to page 1. */
    @Test
    fun recordPaging() {
        // 22 videos give 22 gold rows: one full page of 20 and 2 more.
        videos(login(), 22)
        val act = Robolectric.buildActivity(GoldRecordActivity::class.java).setup().get()
        idle()
        val list = act.findViewById<RecyclerView>(R.id.rvGoldRecord)
        val layout = act.findViewById<View>(R.id.refreshLayout)
        assertEquals(20, rows(list))
        // a failed load-more is asked for again by the next one
        NetWorkManage.getInstance().addHeader("token", "expired")
        pull(layout, list, -300f)
        NetWorkManage.getInstance().addHeader("token", appViewModel.user.value!!.token)
        // The failed page added nothing; the next pull loads the remaining 2.
        assertEquals(20, rows(list))
        pull(layout, list, -300f)
        assertEquals(22, rows(list))
        pull(layout, list, -300f)
        assertEquals(22, rows(list))
        // Refresh returns to the first page of 20.
        pull(layout, list, 300f)
        assertEquals(20, rows(list))
    }

    /** A distributor types a custom amount, kept to two decimals; the server's minimum is shown. */
    @Test
    fun customAmount() {
        videos(login(), 2)
        val inviter = appViewModel.user.value!!.id.toString()
        val vm = LoginRegisterViewModel()
        // An 11-digit number starting with 15, taken from the clock, so each run registers a new
        // invited user.
        val invited = "15" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')
        vm.phone.value = invited
        vm.requestSmsCode("register")
        idle()
        // The SMS code comes from the backend's record for that number; registering with the
        // logged-in user's id as inviter makes the custom amount field appear.
        vm.register(invited, "secret1", backend.lastSmsCode(invited, "register"), inviter) {}
        idle()
        val b = Robolectric.buildActivity(EarningsActivity::class.java).setup().get().mDatabind
        idle()
        val amount = b.etCustomWithdrawalAmount
        assertEquals(View.VISIBLE, amount.visibility)
        // Input is cut as typed: digits past two decimals are dropped, a lone dot gains a leading
        // 0, and a 0 followed by digits leaves just 0.
        for ((typed, kept) in listOf("12.345" to "12.34", "." to "0.", "012" to "0", "0.5" to "0.5")) {
            amount.setText(typed)
            assertEquals(kept, amount.text.toString())
        }
        b.etWithdrawAccount.setText("13800001111")
        b.etUserName.setText("张三")
        b.btnWithdraw.performClick()
        (ShadowDialog.getLatestDialog() as HintDialog).mView.btConfirm.performClick()
        idle()
        // The last kept value, 0.5, is below the server's 1 yuan minimum.
        assertEquals("最低提现1元", ShadowToast.getTextOfLatestToast())
        // the amount sent is the one the field shows after the cut
        amount.setText("1.005")
        b.btnWithdraw.performClick()
        (ShadowDialog.getLatestDialog() as HintDialog).mView.btConfirm.performClick()
        idle()
        // 1.005 is cut to 1.00 in the field, and that is the amount submitted.
        assertEquals("提现申请已提交！金额：1.00，账号：13800001111", ShadowToast.getTextOfLatestToast())
        // an emptied field with no grid choice leaves no amount
        amount.setText("")
        b.btnWithdraw.performClick()
        // The toast comes right on the tap, before any confirm dialog.
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast())
    }
}
