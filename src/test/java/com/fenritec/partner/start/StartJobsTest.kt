/*
 * Covers the launch flow and the main shell: StartActivity's privacy consent, the SDK start that
 * hands over to MainActivity, bottom-bar navigation behind the login gate, the back-twice exit,
 * the in-app update download and install, a download with no Content-Length, and the image
 * preview. Consent is kept in SPUtils under IS_AGREE_PRIVACY; launchMain saves it first, so
 * relaunch skips the dialog and the MainActivity it builds gets the intent StartActivity started.
 * exitStatus turns System.exit into an exception, so a test can assert exit code 0 while the JVM
 * keeps running.
 */
package com.fenritec.partner.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenritec.partner.AppTest
import com.fenritec.partner.BuildConfig
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.dialog.PrivacyDialog
import com.fenritec.partner.dialog.UpdateDialog
import com.fenritec.partner.ui.ImagePreviewActivity
import com.fenritec.partner.ui.LoginActivity
import com.fenritec.partner.ui.MainActivity
import com.fenritec.partner.ui.StartActivity
import com.fenritec.partner.utils.AppDownloadManage
import com.fenritec.partner.utils.DownloadService
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import com.luck.picture.lib.photoview.PhotoView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit

/** AppUtils.exitApp ends the JVM: runs block with System.exit turned into an exception, gives the exit status. */
private fun exitStatus(block: () -> Unit): Int? {
    // A local exception type, so only the exit thrown below is caught and any other
    // SecurityException still fails the test.
    class Exit(val status: Int) : SecurityException()
    val old = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        /**
         * Every permission check passes, so the installed manager blocks nothing but exit.
         */
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) = throw Exit(status)
    })
    // Returns null when block ends without exiting; finally puts the earlier manager back even
    // when block throws something else, so the replacement never outlives the call.
    return try { block(); null } catch (e: Exit) { e.status } finally { System.setSecurityManager(old) }
}

class StartJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The block is null unless the latest dialog is a PrivacyDialog that is showing.
     */
    private fun privacyDialog() = waitFor { (ShadowDialog.getLatestDialog() as? PrivacyDialog)?.takeIf { it.isShowing } }

    /** A later launch (consent saved): StartActivity runs the SDK chain and hands over to MainActivity. */
    private fun launchMain(): MainActivity {
        // Consent is saved before relaunch, since without it StartActivity shows the privacy
        // dialog instead of starting MainActivity.
        SPUtils.getInstance().put("IS_AGREE_PRIVACY", true)
        // MainActivity is built from the exact intent StartActivity started, so the test runs the
        // screen as it was launched.
        return Robolectric.buildActivity(MainActivity::class.java, relaunch()).setup().get().also { idle() }
    }

    private fun relaunch(): Intent {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // The assertion makes every relaunch also check that the hand-off targets MainActivity.
        return waitFor { shadowOf(app).nextStartedActivity }.also { assertEquals(MainActivity::class.java.name, it.component?.className) }
    }

    @Test
    fun firstLaunchAgreeStartsSdksThenMainAndLaterLaunchSkipsDialog() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = privacyDialog()
        dialog.findViewById<View>(R.id.btConfirm).performClick()
        // Confirm saves consent, starts both SDKs and launches MainActivity; the started intent is
        // read once it exists.
        val main = waitFor { shadowOf(app).nextStartedActivity }
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE_PRIVACY"))
        assertTrue(TTAdSdk.isSdkReady() && DJXSdk.isStartSuccess())
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // StartActivity finishes itself after the hand-off.
        assertTrue(start.isFinishing)

        relaunch()
        // The latest dialog is still the first privacy dialog, so the relaunch showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun declinePrivacyExitsApp() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = privacyDialog()
        // Cancel exits with status 0, saves no consent and starts no activity.
        assertEquals(0, exitStatus { dialog.findViewById<View>(R.id.btCancel).performClick() })
        assertTrue(start.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE_PRIVACY"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bottomBarPagesLoginGateAndBackTwiceExits() {
        // Publishing the build's own version code means there is no newer build, so no update
        // dialog appears.
        backend.publish(BuildConfig.VERSION_CODE, "", false)
        login()
        val main = launchMain()
        val nav = main.mDatabind.navigationView
        val pager = main.mDatabind.vpHome
        // Taps the bar's item view at the menu position of id; the bar's first child is taken to
        // hold one view per menu item, in menu order.
        fun tab(id: Int) = (nav.getChildAt(0) as ViewGroup).getChildAt((0 until nav.menu.size()).first { nav.menu.getItem(it).itemId == id }).performClick()
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
        // The pager opens on index 1, the team page, and the novel item is hidden.
        assertEquals(1, pager.currentItem)
        assertFalse(nav.menu.findItem(R.id.module_nov).isVisible)
        // Each id is paired with its pager index, which is also its menu position, since the
        // checked item is read by that index; team comes last and brings the pager back to 1.
        for ((id, page) in listOf(R.id.module_home to 0, R.id.module_welfare to 2, R.id.module_my to 3, R.id.module_team to 1)) {
            tab(id)
            idle(2)
            assertEquals(page, pager.currentItem)
            assertTrue(nav.menu.getItem(page).isChecked)
        }
        // No page change started an activity while logged in.
        assertNull(shadowOf(app).nextStartedActivity)
        appViewModel.logout()
        // After logout, home and welfare start LoginActivity and the pager stays on page 1.
        for (id in listOf(R.id.module_home, R.id.module_welfare)) {
            tab(id)
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            assertEquals(1, pager.currentItem)
        }

        // One key event serves both presses: the first only toasts, the second, sent right after,
        // exits with status 0 and finishes the activity.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        assertEquals(0, exitStatus { main.onKeyDown(KeyEvent.KEYCODE_BACK, back) })
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionAtStartOpensDialogDownloadsAndInstalls() {
        // A version code one above the build makes the update dialog appear, showing the published
        // message as is.
        backend.publish(BuildConfig.VERSION_CODE + 1, "修复已知问题，新增福利", false)
        try {
            launchMain()
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing } }
            assertEquals("修复已知问题，新增福利", dialog.findViewById<TextView>(R.id.updateMessage).text.toString())
            dialog.findViewById<View>(R.id.updateBt).performClick()
            // The end of the download is seen through the install intent: ACTION_VIEW with the APK
            // MIME type.
            val install = waitFor { shadowOf(app).nextStartedActivity }
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals(Intent.ACTION_VIEW, install.action)
            // The progress text reaches 100% before the dialog closes.
            assertEquals("正在下载新版安装包（100%）...", dialog.findViewById<TextView>(R.id.progress).text.toString())
            assertFalse(dialog.isShowing)
            // The saved app.apk is opened as a zip, and its version.txt names the published code,
            // so the file is the package just served.
            ZipFile(File(PathUtils.getInternalAppFilesPath(), "app.apk")).use { zip ->
                val text = zip.getInputStream(zip.getEntry("version.txt")).reader().readText()
                assertTrue(text, text.startsWith("versionCode=" + (BuildConfig.VERSION_CODE + 1)))
            }
        } finally {
            // finally restores the build's version so later tests see no update.
            backend.publish(BuildConfig.VERSION_CODE, "", false)
        }
    }

    @Test
    fun downloadWithoutContentLength() {
        // Port 0 lets the system pick a free port; the real one is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of 0 makes the JDK server send a chunked body, so no Content-Length
        // header goes out.
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(ByteArray(20_000)) } }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/"
            val url = base + "app.apk"
            val call = runBlocking { Retrofit.Builder().baseUrl(base).build().create(DownloadService::class.java).downloadFile(url) }
            // The raw service call first shows the server sends all 20,000 bytes.
            assertEquals(20_000, call.execute().body()!!.bytes().size)
            val shown = mutableListOf<Int>()
            var done: Any? = null
            // downloadApk reports through the listener, which sets done to the saved file on
            // success or to the error.
            runBlocking {
                AppDownloadManage.getInstance().downloadApk(url, object : AppDownloadManage.DownloadListener {
                    override fun onProgress(progress: Int) { shown += progress }
                    override fun onSuccess(apkFile: File) { done = apkFile }
                    override fun onError(e: Throwable) { done = e }
                })
            }
            // A File of 20,000 bytes means success; an error leaves a Throwable in done and the
            // cast gives null.
            assertEquals(20_000L, (waitFor { done } as? File)?.length())
            // With no total length known, every reported progress still lies in 0 to 100; the list
            // is printed on failure.
            assertTrue(shown.toString(), shown.all { it in 0..100 })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun imagePreviewShowsGivenImages() {
        login()
        val colors = listOf(Color.RED, Color.BLUE)
        val urls = colors.map { color ->
            val image = File(app.cacheDir, "$color.png")
            // Each image is a 4x4 bitmap of one color, so any pixel tells which image is shown.
            image.outputStream().use { Bitmap.createBitmap(IntArray(16) { color }, 4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            var url: String? = null
            // The avatar upload returns a server URL for each image.
            LoginRegisterViewModel().uploadAvatar(image) { url = it }
            waitFor { url }
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImagePreviewActivity.start(caller, urls)
        // ImagePreviewActivity.start only records an intent on the caller; the preview is built
        // from that intent.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val banner = preview.mDatabind.banner
        assertEquals(2, banner.realCount)
        assertEquals(urls, (0 until 2).map { banner.adapter.getData(it) })
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        for ((i, color) in colors.withIndex()) {
            banner.setCurrentItem(i + 1, false) // the looping banner holds real page i at i + 1
            // The page view is awaited after the jump, then its drawable once the image has
            // loaded.
            val page = waitFor { pages.findViewHolderForAdapterPosition(i + 1)?.itemView as? PhotoView }
            val image = waitFor { page.drawable as? BitmapDrawable }
            // Pixel 0,0 matching the color shows page i displays url i.
            assertEquals(color, image.bitmap.getPixel(0, 0))
        }
    }
}
