/*
 * Exercises the home tabs, category pages, search, drama detail and episode feed through the real
 * screens, with the ad and content SDKs started before each test. Views are found and clicked by
 * their visible text, and each click idles the looper so async answers can land. Episode locking
 * is checked through the "第N集 / 共M集" label and the unlock dialog. Credits for watched videos are
 * read straight from the server's score log using the user's token.
 */
package com.fenritec.partner.drama

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenritec.partner.AppTest
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ui.DramaDetailActivity
import com.fenritec.partner.ui.MainActivity
import com.fenritec.partner.ui.SeekActivity
import com.fenritec.partner.ui.adapter.DjVideoItemAdapter
import com.fenritec.partner.ui.fragment.home.ClassifyPageFragment
import com.fenritec.partner.ui.fragment.home.HomeFragment
import com.fenritec.partner.ui.fragment.home.RecommendPageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Jobs 6-9: browse, search, drama detail and the drama feed, over the drama and ad stand-ins. */
class DramaTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun sdks() = startSdks()

    /**
     * Depth-first in child order; returns the first shown TextView whose text equals the given
     * text exactly. A TextView under a hidden parent is not shown, so hidden matches are skipped.
     */
    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /**
     * Fails with the text as its message when nothing matches. The three idle rounds let the
     * click's async work finish.
     */
    private fun Activity.click(text: String) {
        val v = window.decorView.find(text)
        assertNotNull(text, v)
        v!!.performClick()
        idle(3)
    }

    private fun Activity.shows(text: String) = window.decorView.find(text) != null
    /**
     * Reads only the rows the RecyclerView has laid out, not the whole adapter. A row without the
     * id gives the string "null".
     */
    private fun RecyclerView.titles(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)?.text.toString() }

    /** A drag on the refresh layout: down, move by dy, up. */
    private fun pull(v: View, dy: Float) {
        // All three events share one down time and event time at x 100, starting from y 300. A
        // positive dy drags down to refresh, and a negative dy drags up to load more.
        val t = SystemClock.uptimeMillis()
        for ((a, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 300f + dy, MotionEvent.ACTION_UP to 300f + dy)) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 100f, y, 0))
        }
        idle(3)
    }

    /**
     * Builds MainActivity and idles ten rounds so its first loads land.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Types the word into the search field and taps 搜索. An empty word exercises the refusal.
     */
    private fun seek(word: String): SeekActivity = Robolectric.buildActivity(SeekActivity::class.java).setup().get().apply {
        findViewById<TextView>(R.id.etSeekSeek).text = word
        click("搜索")
    }

    private fun detail(word: String): DramaDetailActivity {
        val seek = seek(word)
        // Opens the first result. The started intent is consumed here and reused to build the
        // detail screen.
        seek.findViewById<RecyclerView>(R.id.rvSeek).getChildAt(0).performClick()
        idle()
        return Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(seek).nextStartedActivity).setup().get().also { idle() }
    }

    /** Rewarded videos the backend has credited to the logged-in user (the app reports each one). */
    private fun videos() = (URL(backend.baseUrl + "api/user/scoreLog?page=1&limit=99").openConnection().apply {
        setRequestProperty("token", appViewModel.user.value!!.token)
    }.getInputStream().reader().readText()).split("观看视频奖励").size - 1

    /** The share dialog shows the user's invite code and QR code; 保存图片 saves the card to the gallery. */
    private fun saveShared() {
        val share = ShadowDialog.getLatestDialog()
        assertEquals("邀请码:" + appViewModel.user.value!!.id, share.findViewById<TextView>(R.id.tvInviteCode).text)
        assertNotNull(share.findViewById<ImageView>(R.id.ivQrcode).drawable)
        // Storage permissions are granted first so the save runs without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val card = share.findViewById<View>(R.id.rlRoot)
        val top = card.top
        share.findViewById<View>(R.id.tvSaveImage).performClick()
        idle()
        assertEquals(top, card.top) // the saved card stays in place on screen
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertFalse(share.isShowing)
        // Exactly one image must be in this sandbox's media store after the save.
        assertEquals(1, app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.count)
    }

    @Test
    fun browse() {
        login()
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.module_home
        idle()
        val fm = main.supportFragmentManager
        val home = fm.fragments.filterIsInstance<HomeFragment>().single().mDatabind
        assertEquals(listOf("推荐", "都市", "古装", "甜宠", "悬疑"), (0 until home.tlHome.tabCount).map { home.tlHome.getTabAt(it)!!.text })
        val rec = fm.fragments.filterIsInstance<RecommendPageFragment>().single().mDatabind
        val grid = rec.rvList.adapter as DjVideoItemAdapter
        val first = grid.data[0]
        // The recommend page's first load holds 12 dramas.
        assertEquals(12, grid.data.size)
        pull(rec.refreshLayout, 300f) // a refresh loads page 1 again in place of the list
        // A new first object with an unchanged count shows the list was replaced rather than
        // appended to.
        assertNotSame(first, grid.data[0])
        assertEquals(12, grid.data.size)
        // Tab index 2 is 古装 in the list checked above.
        home.tlHome.getTabAt(2)!!.select()
        idle()
        // Several category fragments may exist at once, and the resumed one is the page on screen.
        val cat = fm.fragments.filterIsInstance<ClassifyPageFragment>().single { it.isResumed }.mDatabind
        assertEquals(listOf("长安小厨娘", "将军归来", "青石巷"), cat.rvList.titles(R.id.item_tv_card_child_title))
        pull(cat.refreshLayout, -300f) // load more past the end adds nothing
        assertEquals(listOf("长安小厨娘", "将军归来", "青石巷"), cat.rvList.titles(R.id.item_tv_card_child_title))
        // The second row is 将军归来. The detail screen gets its drama through the static outerDrama
        // field checked below.
        cat.rvList.getChildAt(1).performClick()
        idle()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("将军归来", DramaDetailActivity.outerDrama!!.title)
        // The search bar's current view opens SeekActivity. nextStartedActivity pops launches in
        // order, and the detail launch was already consumed above.
        home.tvHomeSeek.currentView.performClick()
        assertEquals(SeekActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Answers that arrive after a page was left, to a load or to a tap, are dropped. */
    @Test
    fun answersAfterLeaving() {
        // A bare activity hosts each fragment so it can be added and removed on its own. In the
        // first loop each page is removed before any idle, so its load answers arrive after it is
        // gone and must not crash.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = host.supportFragmentManager
        fun add(f: Fragment) = fm.beginTransaction().add(android.R.id.content, f).commitNow()
        fun leave(f: Fragment) = fm.beginTransaction().remove(f).commitNow()
        for (f in listOf(HomeFragment(), RecommendPageFragment.newInstance(), ClassifyPageFragment.newInstance("古装", ""))) {
            add(f)
            leave(f)
            idle()
        }
        // In the second loop each page loads first, then a row is tapped and the page removed
        // before the tap's follow-up runs, so no screen may be started.
        for (f in listOf(RecommendPageFragment.newInstance(), ClassifyPageFragment.newInstance("古装", ""))) {
            add(f)
            idle()
            f.requireView().findViewById<RecyclerView>(R.id.rvList).getChildAt(0).performClick()
            leave(f)
            idle()
        }
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun search() {
        val seek = Robolectric.buildActivity(SeekActivity::class.java).setup().get()
        val history = seek.findViewById<ViewGroup>(R.id.shvSeek)
        val results = seek.findViewById<RecyclerView>(R.id.rvSeek)
        seek.findViewById<TextView>(R.id.etSeekSeek).text = "城市"
        seek.click("搜索")
        // 城市 matches exactly one drama.
        assertEquals(listOf("城市微光"), results.titles(R.id.item_tv_seek_result_title))
        seek.click("取消")
        // Cancel returns to the history, which now holds the one search.
        assertEquals(1, history.childCount)
        seek.click("城市") // the history search runs after a short delay
        idleUntil { results.isShown }
        assertEquals(listOf("城市微光"), results.titles(R.id.item_tv_seek_result_title))
        results.getChildAt(0).performClick()
        idle()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(seek).nextStartedActivity.component!!.className)
        // 城市微光 is drama 1003.
        assertEquals(1003L, DramaDetailActivity.outerDrama!!.id)
        seek.findViewById<View>(R.id.ivSeekClearHistory).performClick()
        assertEquals(0, history.childCount)
    }

    @Test
    fun searchStates() {
        val seek = seek("")
        // An empty search is refused with a toast, and the search button stays on screen.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast())
        assertTrue(seek.shows("搜索"))
        seek.findViewById<TextView>(R.id.etSeekSeek).text = "没有这部剧"
        seek.click("搜索")
        // A word with no match shows the empty state and hides the history.
        assertTrue(seek.shows("暂无数据"))
        assertFalse(seek.findViewById<View>(R.id.rlHistory).isShown)
        seek.click("取消")
        // Cancel empties the field and brings the history back in place of the results.
        assertEquals("", seek.findViewById<TextView>(R.id.etSeekSeek).text.toString())
        assertTrue(seek.findViewById<View>(R.id.rlHistory).isShown)
        assertFalse(seek.findViewById<View>(R.id.rvSeek).isShown)
    }

    @Test
    fun detail() {
        login()
        val d = detail("午夜")
        // 午夜 has 24 episodes and opens on the first.
        assertTrue(d.shows("第1集 / 共24集"))
        // Twenty clicks reach only episode 20. Nineteen move from 1 to 20, and the twentieth,
        // towards 21, raises the unlock dialog.
        repeat(20) { d.click("下一集") }
        assertTrue(d.shows("第20集 / 共24集"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Watching the ad unlocks episode 21 and moves straight to it.
        dialog.findViewById<View>(R.id.btn_unlock_by_ad).performClick()
        idle(5)
        assertTrue(d.shows("第21集 / 共24集"))
        d.click("分享")
        saveShared()
    }

    /** One video unlocks one episode in the detail; closing the dialog leaves it locked. */
    @Test
    fun detailUnlockRules() {
        login()
        // 雾港 has 56 episodes, yet the lock still comes after episode 20.
        val d = detail("雾港")
        repeat(20) { d.click("下一集") }
        // Closing the dialog keeps episode 20 on screen with the blocking layer over it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_unlock_close).performClick()
        idle()
        assertTrue(d.shows("第20集 / 共56集"))
        assertTrue(d.findViewById<View>(R.id.block_view).isShown)
        // Asking again raises the dialog anew, and this time the ad is watched.
        d.click("下一集")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_unlock_by_ad).performClick()
        idle(5)
        assertTrue(d.shows("第21集 / 共56集"))
        assertFalse(d.findViewById<View>(R.id.block_view).isShown)
        val second = ShadowDialog.getLatestDialog()
        // Episode 22 needs its own video: a new dialog is raised rather than the old one being
        // reused.
        d.click("下一集")
        assertNotSame(second, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Polls the server over HTTP until exactly one video is credited for the single unlock.
        idleUntil { videos() == 1 }
        assertEquals(1, videos())
    }

    /** The feed: 5 free episodes, one video unlocks two; a video that fails to load unlocks nothing. */
    @Test
    fun feed() {
        login()
        val main = main()
        // Four clicks move from episode 1 to 5, all free.
        repeat(4) { main.click("下一集") }
        // With the SDK restarted this way, the click below must end in a playback failure toast
        // and stay on episode 5, unlocking nothing.
        TTAdSdk.init(app, null) // the ad service is down
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String?) {}
        })
        idle(1)
        main.click("下一集")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频播放失败"))
        assertTrue(main.shows("第5集 / 共60集"))
        // Restarts the full SDK chain so videos load again.
        startSdks()
        // One video opens episode 6, and episode 7 follows without another video.
        main.click("下一集")
        assertTrue(main.shows("第6集 / 共60集"))
        main.click("下一集")
        assertTrue(main.shows("第7集 / 共60集"))
        // Both episodes together must earn exactly one credit.
        idleUntil { videos() == 1 }
        assertEquals(1, videos())
        // The step to episode 8 needs a second video, which must be credited as the second entry.
        main.click("下一集")
        assertTrue(main.shows("第8集 / 共60集"))
        idleUntil { videos() == 2 }
        assertEquals(2, videos())
        // Sharing from the feed must pass the same checks as sharing from the detail screen.
        main.click("分享")
        saveShared()
    }
}
