/*
 * PhotoStore is a content provider that answers media queries with one row describing a single
 * image file, so the app's PictureSelector has exactly one photo to offer. SettingsTest opens
 * AccountSettingActivity for a freshly signed-in user and follows each row to its result. The
 * nickname and avatar changes must reach the server, and clearing the cache must delete files. The
 * update and about rows must report the build's version, and logout must invalidate the token on
 * the server. The last two tests check CustomItemView's starred label colour and that GlideUtils
 * leaves views empty for a destroyed activity.
 */
package com.fenritec.partner.account

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.fenritec.partner.AppTest
import com.fenritec.partner.BuildConfig
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ui.AboutUsActivity
import com.fenritec.partner.ui.AccountSettingActivity
import com.fenritec.partner.ui.ChangeNicknameActivity
import com.fenritec.partner.ui.MainActivity
import com.fenritec.partner.utils.GlideUtils
import com.fenritec.partner.view.CustomItemView
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.R as PsR
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Stands in for the device's media store: one image, answered to the picker's paged queries. */
class PhotoStore : ContentProvider() {
    /**
     * Kept in the companion so the test can set the file before Robolectric creates the provider.
     * query reads it with !!, so it must be set first.
     */
    companion object { var image: File? = null }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val c = MatrixCursor(projection)
        // The picker pages its queries with a limit clause. Only the page ending in "offset 0"
        // gets the row and every later page is empty, so the list holds one image. A query without
        // that argument also gets the row, because a null result does not compare equal to false.
        if (args?.getString("android:query-arg-sql-limit")?.endsWith("offset 0") == false) return c
        val f = image!!
        // Each requested column gets its value by name, and unknown columns get 0. A null
        // projection throws here.
        c.addRow(projection!!.map {
            when (it) {
                "_id", "bucket_id" -> 1L
                "_data" -> f.path
                "mime_type" -> "image/png"
                "width", "height" -> 32
                "_size" -> f.length()
                "_display_name" -> f.name
                "bucket_display_name" -> "Camera"
                "date_added" -> System.currentTimeMillis() / 1000
                else -> 0
            }
        })
        return c
    }
    /**
     * The older query form passes no paging arguments, so it always gets the row.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, null, null)
    /**
     * Writes are not supported: there is no type, no insert, and no rows are deleted or updated.
     */
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

class SettingsTest : AppTest() {

    /**
     * Returns the controller rather than the activity so the test can pause and resume the screen.
     */
    private fun settings() = Robolectric.buildActivity(AccountSettingActivity::class.java).setup()

    @Test
    fun changeNicknameAndAvatar() {
        login()
        val screen = settings()
        val a = screen.get()
        a.mDatabind.tvChangeNickname.performClick()
        val n = Robolectric.buildActivity(ChangeNicknameActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // The surrounding spaces must not reach the nickname shown on the settings screen.
        n.mDatabind.etNickname.setText("  新昵称 ")
        n.mDatabind.tvFinish.performClick()
        awaitToast("更改成功")
        assertTrue(n.isFinishing)
        // Pausing and resuming is what makes the settings screen show the nickname changed on the
        // other screen.
        screen.pause().resume()
        assertEquals("新昵称", a.mDatabind.tvNickname.text.toString())

        // the app's picker, over a media store holding one real image
        val image = File(a.cacheDir, "avatar.png")
        // A 32×32 image, the same size the provider reports in its width and height columns.
        image.outputStream().use {
            Bitmap.createBitmap(IntArray(32 * 32) { it * 40503 }, 32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        PhotoStore.image = image
        // "media" is the authority of MediaStore URIs, so the picker's queries reach PhotoStore.
        Robolectric.buildContentProvider(PhotoStore::class.java).create("media")
        // Granted up front so the picker does not stop for a permission request.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        a.mDatabind.tvChangeAvator.performClick()
        // The avatar row starts the picker for a result, and its intent is kept to hand the result
        // back.
        val pick = shadowOf(a).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(PsR.id.recycler)!!
        // Waits until the row at adapter position 1, which the test takes as the single image, is
        // bound, then ticks its check box.
        waitFor { grid.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(PsR.id.btnCheck)!!.performClick()
        picker.findViewById<View>(PsR.id.ps_complete_select)!!.performClick()
        val picked = waitFor { shadowOf(picker).resultIntent }
        // Clears the nickname change's 更改成功 toast so the wait below can only match the avatar
        // change.
        ShadowToast.reset()
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, picked)
        awaitToast("更改成功")

        // the stand-in now has the new name and serves the uploaded image as the avatar
        LoginRegisterViewModel().getUserInfo { }
        val info = waitFor { appViewModel.user.value?.takeIf { it.avatar.orEmpty().startsWith("http") } }
        assertEquals("新昵称", info.nickname)
        // The server must serve exactly the uploaded bytes at the avatar URL.
        assertArrayEquals(image.readBytes(), URL(info.avatar).readBytes())
    }

    @Test
    fun cacheUpdateAboutAndDeletePrompt() {
        login()
        // Publishes the installed version code as the newest release, so the update check answers
        // that the app is up to date.
        backend.publish(BuildConfig.VERSION_CODE, "", false)
        val a = settings().get()
        val junk = File(a.cacheDir, "junk.tmp").apply { writeText("x") }
        a.mDatabind.llClears.performClick()
        // Clearing needs no waiting and must delete files in the cache directory.
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        assertFalse(junk.exists())

        a.mDatabind.llUpdate.performClick()
        awaitToast("已是最新版本")

        a.mDatabind.llVersion.performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("版本号：V" + BuildConfig.VERSION_NAME, about.mDatabind.tvVersion.text.toString())

        a.mDatabind.llWriteOff.performClick()
        val prompt = ShadowDialog.getLatestDialog()
        // The prompt's message must mention 注销. Confirming closes it and shows the submission
        // notice at once.
        assertTrue(prompt.findViewById<TextView>(R.id.tvMessage)!!.text.contains("注销"))
        prompt.findViewById<TextView>(R.id.btConfirm)!!.performClick()
        assertFalse(prompt.isShowing)
        assertEquals("您的注销申请已提交，我们将在3个工作日内完成审核", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logout() {
        login()
        // Kept so the server can be asked with the old token after logout.
        val token = SPUtils.getInstance().getString("token")
        val a = settings().get()
        a.mDatabind.tvLogout.performClick()
        // Logout goes back to MainActivity and closes the settings screen.
        waitFor { shadowOf(a).nextStartedActivity }.let { assertEquals(MainActivity::class.java.name, it.component!!.className) }
        assertFalse(appViewModel.isLogin())
        assertTrue(a.isFinishing)
        // A direct call with the old token must be refused with the login-required message, so
        // logout must invalidate the token on the server too.
        val answer = URL(backend.baseUrl + "api/user/userInfo").openConnection().apply { setRequestProperty("token", token) }
            .getInputStream().reader().readText()
        assertTrue(answer, answer.contains("请先登录"))
    }

    @Test
    fun starredRowLabelKeepsItsTextColour() {
        // Builds the row from attributes alone, with the start mark on and 手机号 as the label.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.civ_start_mark, "true").addAttribute(R.attr.civ_left_text, "手机号").build()
        val label = CustomItemView(RuntimeEnvironment.getApplication(), attrs).findViewById<TextView>(R.id.leftText)
        assertEquals("* 手机号", label.text.toString())
        // In "* 手机号", index 3 falls inside the label, so the single colour span there must use the
        // view's own text colour. A span over the label in any other colour would fail this.
        assertEquals(label.currentTextColor, (label.text as Spanned).getSpans(3, 4, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun imageLoadsForADestroyedScreenAreDropped() {
        // The activity is destroyed before any load is started.
        val closed = Robolectric.buildActivity(FragmentActivity::class.java).setup().destroy().get()
        val view = ImageView(closed)
        GlideUtils.loadCornersImage(closed, "a.png", 4, view)
        GlideUtils.loadCornersImage(closed, "a.png", 4, R.mipmap.error, view)
        GlideUtils.loadImages(closed, "a.png", view)
        // None of the three loads may throw or set a drawable, including the overload that takes
        // an error image.
        assertNull(view.drawable)
    }
}
