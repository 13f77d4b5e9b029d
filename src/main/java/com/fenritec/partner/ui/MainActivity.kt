/*
 * Hosts four tab fragments in a ViewPager2 and drives page changes from the bottom navigation
 * view, checks for an app update and downloads and installs the APK, and needs two back presses to
 * exit. A navigation tap goes through onNavigationItemSelected, which sets the pager's current
 * item, and the page callback then marks the matching menu item as checked. The lazily created
 * updateDialog is shared by the update check and the download listener, so progress, success and
 * error all act on the same dialog.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityMainBinding
import com.fenritec.partner.dialog.UpdateDialog
import com.fenritec.partner.ui.fragment.home.HomeFragment
import com.fenritec.partner.ui.fragment.home.MyDramaDrawFragment
import com.fenritec.partner.ui.fragment.home.MyFragment
import com.fenritec.partner.utils.AppDownloadManage
import com.fenritec.partner.utils.LogU
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import java.io.File

class MainActivity : BaseActivity<LoginRegisterViewModel, ActivityMainBinding>() {
    /**
     * Time of the last back press; it starts at 0, so the first press always shows the toast
     * instead of exiting.
     */
    private var startTime: Long = 0
    private val homeFragment = HomeFragment()
    private val myFragment = MyFragment()
    private val TAG = "MainActivity"
    /**
     * Built only when first used; the download callbacks in checkAppUpdate reuse this instance to
     * show progress and to dismiss it.
     */
    private val updateDialog: UpdateDialog by lazy {
        UpdateDialog(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val list = mutableListOf(
            homeFragment,
            MyDramaDrawFragment.newInstance(),
            WelfareFragment(),
            myFragment
        )

        mDatabind.navigationView.menu.findItem(R.id.module_nov).isVisible = false

        // Hands back the instances already in list rather than creating new fragments.
        mDatabind.vpHome.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return list[position]
            }

        }
        // Keeps all four pages alive, so switching tabs never recreates a fragment.
        mDatabind.vpHome.offscreenPageLimit = list.size
        // Swiping is off, so pages change only through navigation or code.
        mDatabind.vpHome.isUserInputEnabled = false
        mDatabind.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDatabind.navigationView.menu.getItem(position).isChecked = true
            }
        })

        mDatabind.navigationView.itemIconTintList = null
        mDatabind.navigationView.setOnNavigationItemSelectedListener { onNavigationItemSelected(this, it) }
        //检查app更新
        mViewModel.checkAppUpdate({
            updateDialog.setListener(object : UpdateDialog.OnAlertListener {
                override fun onCancelClick() {
                }

                override fun onConfirmClick() {
                    checkAppUpdate(it.url)
                }

                override fun onBackground() {
                    updateDialog.dismiss()
                }
            })
            updateDialog.setUpdateMessage(it.content)
            updateDialog.isForceUpdate(it.isForceUpdate)
            updateDialog.show()
        })
        // Opens on page 1, which the team item reaches without a login check.
        mDatabind.vpHome.currentItem = 1

    }


    /**
     * Maps menu ids to pager pages. Returning false leaves the item unselected: when logged out,
     * tapping home or welfare starts LoginActivity and the current page stays.
     */
    private fun onNavigationItemSelected(activity: MainActivity, menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {

            R.id.module_home -> {
                if (!appViewModel.isLogin()) {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return false
                } else {
                    activity.mDatabind.vpHome.currentItem = 0
                }
                return true
            }

            R.id.module_welfare -> {
                if (!appViewModel.isLogin()) {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return false
                } else {
                    activity.mDatabind.vpHome.currentItem = 2
                }
                return true
            }

            R.id.module_team -> {
                activity.mDatabind.vpHome.currentItem = 1
                return true
            }

            R.id.module_nov -> {
                activity.mDatabind.vpHome.currentItem = 2
                return true
            }
            R.id.module_my -> {
                activity.mDatabind.vpHome.currentItem = 3
                return true
            }
        }
        return false
    }

    /**
     * The download starts once the activity is resumed. Progress updates the dialog. On success
     * the dialog closes and the APK is installed; on error it closes, logs the message and shows
     * it in a toast.
     */
    fun checkAppUpdate(url:String){
        lifecycleScope.launchWhenResumed {
            AppDownloadManage.getInstance().downloadApk(
                url,
                object : AppDownloadManage.DownloadListener {
                    override fun onProgress(progress: Int) {
                        updateDialog.setUpdateProgress(progress)
                    }

                    override fun onSuccess(apkFile: File) {
                        updateDialog.dismiss()
                        AppDownloadManage.getInstance().installApk(apkFile)
                    }

                    override fun onError(e: Throwable) {
                        updateDialog.dismiss()
                        LogU.e(e.message)
                        Toaster.showShort(e.message)
                    }
                })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 10000 ms and 12500 ms are 2500 apart, so the app exits; a gap of 4000
            // only resets startTime.
            if (System.currentTimeMillis() - startTime <= 3000) {
                AppUtils.exitApp()
            } else {
                startTime = System.currentTimeMillis()
                Toaster.showShort("再按一次退出程序")
            }
            // Returning false without calling super means back never closes the activity directly.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
