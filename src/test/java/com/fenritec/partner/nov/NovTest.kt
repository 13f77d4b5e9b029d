/*
 * Drives the novel screens under Robolectric: NovHomeFragment's category tabs, feed paging, the
 * reader dialog with its banner, middle ad line and video unlock, and NovSeekActivity's search
 * with history. The private helpers walk the view tree: texts flattens every TextView's text
 * depth-first, find returns the first view of a class, click taps the first TextView with exact
 * text, and drag sends one down-move-up gesture. The reader is always read from the latest shown
 * dialog, so each check of it must come after the tap that opens it.
 */
package com.fenritec.partner.nov

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenritec.partner.AppTest
import com.fenritec.partner.R
import com.fenritec.partner.ks.StoryBannerView
import com.fenritec.partner.ks.StoryMiddleAdLine
import com.fenritec.partner.ui.adapter.NovItemAdapter
import com.bytedance.sdk.nov.api.model.NovStory
import com.fenritec.partner.ui.fragment.nov.NovHomeFragment
import com.fenritec.partner.ui.fragment.nov.NovSeekActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class NovTest : AppTest() {

    /**
     * Collects text depth-first in child order; non-text leaf views add nothing, so a group with
     * no TextView inside gives an empty list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Tests the view itself before its children, so a matching ViewGroup is returned without
     * searching inside it; null when nothing in the tree is of that class.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun click(root: View, text: String) {
        fun walk(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // The !! fails the test with a NullPointerException when no TextView carries exactly that
        // text; idle then lets the work posted by the click run.
        walk(root)!!.performClick()
        idle()
    }

    /** A finger drag of dy pixels over the view (negative: up). */
    private fun drag(v: View, dy: Float) {
        // All three events share one down time, so the view sees a single gesture; y is measured
        // from the view's vertical middle, so a dy of -100 ends 100 px above where it began.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (a, y) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 100f, v.height / 2f + y, 0))
        }
        idle()
    }

    /**
     * The latest created dialog is taken as the reader; its decor view is the root that text
     * checks search.
     */
    private fun reader() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun categoriesFeedReaderAdsAndUnlock() {
        startSdks()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NovHomeFragment.newInstance()).commitNow()
        idle()
        val tabs = host.findViewById<TabLayout>(R.id.tlHome)
        // Tab labels and their order come from the fragment; tab 0 is the feed checked next.
        assertEquals(listOf("推荐", "言情", "古言", "都市", "悬疑"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Pages are found by fragment tag "f" plus the tab index, so page(i) is the page of tab i
        // once it has been created.
        fun page(i: Int) = host.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
        val feed = page(0).findViewById<RecyclerView>(R.id.rvList)
        assertTrue(texts(feed).containsAll(listOf("晚风知我意", "宫墙柳", "夜班司机")))

        // A category page lists only its stories; load-more past the end adds none, a refresh starts again.
        tabs.getTabAt(2)!!.select()
        idle()
        val category = page(2).findViewById<RecyclerView>(R.id.rvList)
        // The filter keeps only the three titles under test, so other row text does not matter;
        // the feed's first title is absent from this category.
        assertEquals(listOf("宫墙柳", "锦绣食肆"), texts(category).filter { it in listOf("宫墙柳", "锦绣食肆", "晚风知我意") })
        drag(page(2), -100f)
        drag(page(2), 100f)
        // Two items after both drags means neither load-more nor refresh duplicated rows.
        assertEquals(2, category.adapter!!.itemCount)
        // Tapping the first row opens that story in the reader dialog.
        category.getChildAt(0).performClick()
        idle()
        assertEquals("宫墙柳", texts(reader())[0])

        // The first recommended story opens in the reader with the app's banner and middle line.
        feed.getChildAt(0).performClick()
        idle()
        val root = reader()
        assertEquals("晚风知我意", texts(root)[0])
        // single() also fails if the banner holds more than one text.
        assertTrue(texts(find(root, StoryBannerView::class.java)!!).single().startsWith("广告"))
        assertTrue(find(root, StoryMiddleAdLine::class.java) != null)
        click(root, "下一页")
        // The next page stays locked until the video unlock is tapped; afterwards its text is
        // shown.
        assertTrue("本页需解锁后阅读" in texts(root))
        click(root, "看视频解锁")
        assertTrue("原来他一直在等。" in texts(root))
        // The feed ad loaded meanwhile fills the next middle line.
        click(root, "上一页")
        // The middle line was only checked to exist on the first open; now it carries ad text.
        assertTrue(texts(find(root, StoryMiddleAdLine::class.java)!!).single().startsWith("广告"))
        // A story the service no longer has opens nothing.
        (feed.adapter as NovItemAdapter).setData(1, NovStory().apply { id = -1; title = "已下架" })
        idle()
        feed.getChildAt(1).performClick()
        idle()
        // The latest dialog is still the earlier reader, so the tap showed no new dialog.
        assertSame(root, reader())
    }

    @Test
    fun searchWithHistory() {
        startSdks()
        val seek = Robolectric.buildActivity(NovSeekActivity::class.java).setup().get()
        val field = seek.findViewById<TextView>(R.id.etSeekSeek)
        val button = seek.findViewById<TextView>(R.id.tvSeekSeek)
        val results = seek.findViewById<RecyclerView>(R.id.rvSeek)
        val history = seek.findViewById<ViewGroup>(R.id.shvSeek)
        button.performClick()
        // With an empty field the tap only toasts and starts no search.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast())

        field.text = "月亮"
        button.performClick()
        idle()
        // After one search the history holds exactly that keyword.
        assertEquals(listOf("月亮"), texts(history))
        assertTrue("月亮邮局" in texts(results))
        // Cancel brings the history back; tapping a keyword there searches it again.
        button.performClick()
        assertEquals(View.GONE, results.visibility)
        click(history, "月亮")
        idle()
        assertEquals(View.VISIBLE, results.visibility)
        results.getChildAt(0).performClick()
        idle()
        assertEquals("月亮邮局", texts(reader())[0])

        seek.findViewById<View>(R.id.ivSeekClearHistory).performClick()
        // Clearing leaves no text at all in the history view.
        assertTrue(texts(history).isEmpty())
    }
}
