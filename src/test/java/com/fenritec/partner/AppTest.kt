package com.fenritec.partner

import android.os.Looper
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenritec.partner.app.MyApplication
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.ks.CsjAdHolder
import com.fenritec.partner.ks.DJXHolder
import com.fenritec.partner.ks.NovHolder
import com.fenritec.partner.ks.TTAdManagerHolder
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the job tests: the app runs against the backend stand-in (partner.host points at it). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("partner.ipservice", BackendServer.shared().baseUrl + "ip")
        }
    }

    val backend: BackendServer get() = BackendServer.shared()

    /** Runs the main looper in steps of 100 ms and gives the backend calls time to answer. */
    fun idle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** Runs the main looper until [done] holds, for at most [rounds] steps of 100 ms. */
    fun idleUntil(rounds: Int = 100, done: () -> Boolean) {
        var i = 0
        while (!done() && i++ < rounds) idle(1)
    }

    /** The SDK start chain as StartActivity runs it: CSJ, drama, novel, then the ad manager. */
    fun startSdks() {
        val app = MyApplication.instance
        CsjAdHolder.init("YOUR_CSJ_APP_ID", app)
        DJXHolder.init(app)
        NovHolder.init(app)
        CsjAdHolder.start(object : TTAdSdk.Callback {
            override fun success() = DJXHolder.start { NovHolder.start { TTAdManagerHolder.init(app) } }
            override fun fail(code: Int, msg: String?) = error("ad sdk: $msg")
        })
        idle()
    }

    /** A new user, registered and logged in by password through the app's own view model. */
    fun login(password: String = "secret1"): String {
        val mobile = "13" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')
        val vm = LoginRegisterViewModel()
        vm.phone.value = mobile
        vm.requestSmsCode("register")
        idleUntil { backend.lastSmsCode(mobile, "register") != null }
        var registered = false
        vm.register(mobile, password, backend.lastSmsCode(mobile, "register"), "") { registered = true }
        idleUntil { registered }
        check(registered) { "register failed" }
        vm.pw.value = password
        vm.pwLogin { }
        idleUntil { appViewModel.user.value?.mobile == mobile }
        check(appViewModel.isLogin() && appViewModel.user.value?.mobile == mobile) { "login failed" }
        return mobile
    }
}
