package com.fenritec.partner

import android.os.Looper
import backend.BackendServer
import com.fenritec.partner.app.appViewModel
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

    /** A new user, registered and logged in by password through the app's own view model. */
    fun login(password: String = "secret1"): String {
        val mobile = "13" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')
        val vm = LoginRegisterViewModel()
        vm.phone.value = mobile
        vm.requestSmsCode("register")
        idle()
        var registered = false
        vm.register(mobile, password, backend.lastSmsCode(mobile, "register"), "") { registered = true }
        idle()
        check(registered) { "register failed" }
        vm.pw.value = password
        vm.pwLogin { }
        idle()
        check(appViewModel.isLogin() && appViewModel.user.value?.mobile == mobile) { "login failed" }
        return mobile
    }
}
