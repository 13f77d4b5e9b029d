package com.fenritec.partner.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.fenritec.networklibrary.NetWorkConfig
import com.fenritec.networklibrary.NetWorkManage
import com.fenritec.networklibrary.interceptor.MyHttpLoggingInterceptor
import com.fenritec.networklibrary.retrofit.RetrofitHelper
import com.fenritec.partner.BuildConfig
import com.fenritec.partner.network.NetApi
import com.fenritec.partner.viewmodel.AppViewModel
import com.hjq.toast.Toaster

/** The app-wide view model: the logged-in user. */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/** The backend API, built once after MyApplication has configured the network. */
val appNetApi: NetApi by lazy { RetrofitHelper.initRetrofit(NetApi::class.java) }

/**
 * Named appViewModelOf for Java, because the appViewModel property's getter already compiles to
 * getAppViewModel() and the two would clash.
 */
@JvmName("appViewModelOf")
fun getAppViewModel(): AppViewModel = appViewModel

class MyApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the rest of onCreate can read it. Reading it before onCreate throws, since
        // it is lateinit.
        instance = this
        Utils.init(this)
        Toaster.init(this)
        // The backend host can be pointed elsewhere with -Dpartner.host=http://host:port/
        NetWorkManage.getInstance().init(
            NetWorkConfig(System.getProperty("partner.host", BuildConfig.BASE_HOST))
                .addHeader("os", BuildConfig.HEADER_OS)
                .addInterceptor(MyHttpLoggingInterceptor())
        )
    }
}
