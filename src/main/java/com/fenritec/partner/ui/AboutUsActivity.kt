/*
 * Shows the app name and the build's version name on an about screen that the top bar's left
 * button closes.
 */
package com.fenritec.partner.ui

import android.os.Bundle
import com.fenritec.partner.BuildConfig
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityAboutUsBinding
import com.fenritec.partner.viewmodel.AppViewModel

class AboutUsActivity : BaseActivity<AppViewModel, ActivityAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.topBar.leftLL.setOnClickListener { finish() }
        mDatabind.tvAppName.text = getString(R.string.app_name)
        // The version name comes from BuildConfig and is fixed at build time.
        mDatabind.tvVersion.text = "版本号：V${BuildConfig.VERSION_NAME}"
    }
}
