package com.fenritec.partner

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenritec.partner.app.MyApplication
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ks.CsjAdHolder
import com.fenritec.partner.ks.DJXHolder
import com.fenritec.partner.ks.NovHolder
import com.fenritec.partner.ks.TTAdManagerHolder
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the job tests: the app runs against the backend stand-in (partner.host points at it). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Runs once per class, before any activity or SDK starts, so code that reads partner.ipservice
     * gets the backend's ip path.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("partner.ipservice", BackendServer.shared().baseUrl + "ip")
        }
    }

    /**
     * A getter, so every test reaches the one shared server and not a copy of its own.
     */
    val backend: BackendServer get() = BackendServer.shared()

    /** SPUtils keeps its values across the tests of one sandbox: each test starts with none. */
    @Before
    fun freshData() = SPUtils.getInstance().clear()

    /** Runs the main looper in steps of 100 ms and gives the backend calls time to answer. */
    fun idle(rounds: Int = 10) = repeat(rounds) {
        // This moves the looper clock 100 ms and runs the tasks that are due. The real sleep gives
        // HTTP threads time to post their answers; without it, answers would not arrive between
        // rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** Runs the main looper until [get] gives a value: the start chain and the HTTP answers run on real time too. */
    fun <T> waitFor(get: () -> T?): T {
        // At most 200 rounds, about 20 s of looper time. The first non-null value is returned. A
        // timeout throws, so JUnit reports a failure.
        repeat(200) { idle(1); get()?.let { return it } }
        throw AssertionError("timed out")
    }

    /**
     * takeIf turns false into null, so the wait goes on until done() is true.
     */
    fun idleUntil(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /** The SDK start chain as StartActivity runs it: CSJ, drama, novel, then the ad manager. */
    fun startSdks() {
        val app = MyApplication.instance
        CsjAdHolder.init("YOUR_CSJ_APP_ID", app)
        DJXHolder.init(app)
        NovHolder.init(app)
        // Each SDK starts only in the success callback of the one before it, after all three init
        // calls. A failure anywhere throws at once.
        CsjAdHolder.start(object : TTAdSdk.Callback {
            override fun success() = DJXHolder.start { NovHolder.start { TTAdManagerHolder.init(app) } }
            override fun fail(code: Int, msg: String?) = error("ad sdk: $msg")
        })
        idle()
    }

    /** A mobile number no user has yet. */
    fun newMobile() = "13" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')

    /** A new user, registered and logged in by password through the app's own view model. */
    fun login(password: String = "secret1"): String {
        // Eleven digits: "13" plus the last nine digits of nanoTime. For example, 12345 gives
        // 13000012345.
        val mobile = newMobile()
        val vm = LoginRegisterViewModel()
        vm.phone.value = mobile
        vm.requestSmsCode("register")
        // The register call below needs the code the backend recorded for this number and scene.
        val code = waitFor { backend.lastSmsCode(mobile, "register") }
        var registered = false
        vm.register(mobile, password, code, "") { registered = true }
        // The callback runs only after the register call answers, so this waits for it.
        idleUntil { registered }
        vm.pw.value = password
        vm.pwLogin { }
        // Matching the mobile stops an earlier user value from ending the wait.
        waitFor { appViewModel.user.value?.takeIf { it.mobile == mobile } }
        return mobile
    }
}
