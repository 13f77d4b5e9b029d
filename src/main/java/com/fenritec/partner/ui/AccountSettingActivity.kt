/*
 * Account settings screen that routes each settings row to its action, with most profile actions
 * gated on the shared login state from appViewModel. Login-dependent visibility and the id and
 * invitation-code texts are set once in initView, while nickname and avatar are refreshed in
 * onResume so they reflect changes made on other screens. Update checking goes through
 * mViewModel.checkAppUpdate, which shows updateDialog; confirming starts a download whose progress
 * feeds the same dialog and ends in an install. Avatar changes go gallery, then onActivityResult,
 * then mViewModel.uploadAvatar, then reload into ivAvatar.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityAccountSettingBinding
import com.fenritec.partner.dialog.HintDialog
import com.fenritec.partner.dialog.UpdateDialog
import com.fenritec.partner.utils.AppDownloadManage
import com.fenritec.partner.utils.GlideEngine
import com.fenritec.partner.utils.GlideUtils
import com.fenritec.partner.utils.LogU
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import java.io.File

class AccountSettingActivity: BaseActivity<LoginRegisterViewModel, ActivityAccountSettingBinding>(){


    /**
     * Lazily built so the same dialog instance is shared by checkUpdate, which configures and
     * shows it, and checkAppUpdate, which reports progress into it and dismisses it.
     */
    private val updateDialog: UpdateDialog by lazy { UpdateDialog(this) }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvChangeNickname.setOnClickListener {
            //修改昵称
            if(appViewModel.isLogin()){
                startActivity(Intent(this, ChangeNicknameActivity::class.java))
            }else{
               Toaster.showShort("请先登录")
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        mDatabind.llClears.setOnClickListener {
            //清理缓存
            CleanUtils.cleanInternalCache()
            Toaster.showShort("清理完成")
        }
        // Evaluated only here in initView, so these rows keep their visibility until the activity
        // is recreated, even if login state changes while it is in the back stack.
        if (appViewModel.isLogin()){
            mDatabind.llLogout.visibility = View.VISIBLE
            mDatabind.llWriteOff.visibility = View.VISIBLE
        }else{
            mDatabind.llLogout.visibility = View.GONE
            mDatabind.llWriteOff.visibility = View.GONE
        }
        mDatabind.tvLogout.setOnClickListener {
            // Local session state is cleared only inside the callback passed to mViewModel.logout,
            // after which the app restarts at MainActivity and this screen is closed.
            mViewModel.logout {
                //登出
                appViewModel.logout()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        mDatabind.llWriteOff.setOnClickListener {
            // 账号注销
            HintDialog(this).setTitle("")
                .setMessage("你正在申请注销，注销成功后将无法回撤，请务必谨慎操作")
                .setOnConfirmClickListener(object : HintDialog.OnConfirmClickListener {
                    override fun onClick(hintDialog: HintDialog) {
                        hintDialog.dismiss()
                        Toaster.showShort("您的注销申请已提交，我们将在3个工作日内完成审核")
                    }
                }).show()

        }
        mDatabind.tvChangeAvator.setOnClickListener {
            //更换头像
            if(appViewModel.isLogin()){
                openAlbum()
            }else{
                Toaster.showShort("请先登录")
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        if(appViewModel.isLogin()){
            // With a null user, the safe call yields null and toString turns it into the text
            // null.
            mDatabind.tvId.text = appViewModel.user.value?.id.toString()
            mDatabind.tvBindInvitationCode.text = appViewModel.user.value?.share_id.toString()
            // Only an exact 0 hides the row; a null share_id does not equal 0, so the row stays
            // visible.
            if(appViewModel.user.value?.share_id==0){
                mDatabind.llBindInvitationCode.visibility = View.GONE
            }else{
                mDatabind.llBindInvitationCode.visibility = View.VISIBLE
            }
        }else{
            mDatabind.llBindInvitationCode.visibility = View.GONE
            mDatabind.llId.visibility = View.GONE
        }
         mDatabind.topBar.getLeftLL().setOnClickListener {
             //返回
             finish()
         }
        mDatabind.llUpdate.setOnClickListener {
            //检查更新
            checkUpdate()
        }
        mDatabind.llVersion.setOnClickListener {
            //跳转到版本说明页面
            //版本说明点击跳转
            startActivity(Intent(this,AboutUsActivity::class.java))

        }
    }

    /**
     * Runs on every return to this screen, so a nickname or avatar changed elsewhere is shown
     * without rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        if(appViewModel.isLogin()){
            mDatabind.tvNickname.text = appViewModel.user.value?.nickname
            GlideUtils.loadCircleImage(this,appViewModel.user.value?.avatar,mDatabind.ivAvatar)
            mDatabind.ivAvatar.visibility = View.VISIBLE
        }else{
            mDatabind.ivAvatar.visibility = View.GONE
        }
    }


    private fun checkUpdate(){
        // The first lambda receives the update info whose url, content and isForceUpdate drive the
        // dialog; the second runs when there is no newer version.
        mViewModel.checkAppUpdate({
            //版本更新弹窗
            updateDialog.setListener(object : UpdateDialog.OnAlertListener {
                override fun onConfirmClick() {
                    checkAppUpdate(it.url)
                }

                override fun onBackground() {
                    updateDialog.dismiss()
                }
                override fun onCancelClick() {
                }
            })
            updateDialog.setUpdateMessage(it.content)
            updateDialog.isForceUpdate(it.isForceUpdate)
            updateDialog.show()
        },{
            Toaster.showShort("已是最新版本")
        })

    }
    fun checkAppUpdate(url:String){
        // The download block starts only once the lifecycle is at least RESUMED, and suspension
        // points inside it wait while the screen is below that state.
        lifecycleScope.launchWhenResumed {
            AppDownloadManage.getInstance()
                .downloadApk(url, object: AppDownloadManage.DownloadListener{
                    override fun onProgress(progress: Int) {
                        updateDialog.setUpdateProgress(progress)
                    }

                    // The dialog is closed before installApk is called, so it is not left on
                    // screen behind the installer.
                    override fun onSuccess(apkFile: File) {
                        updateDialog.dismiss()
                        AppDownloadManage.getInstance()
                            .installApk(apkFile)
                    }

                    override fun onError(e: Throwable) {
                        updateDialog.dismiss()
                        LogU.e(e.message)
                        Toaster.showShort(e.message)
                    }
                })
        }


    }

    private fun openAlbum() {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            RESULT_OK -> {
                // Both gallery and camera request codes are treated as avatar results, and any
                // other code with RESULT_OK is ignored.
                if(requestCode == PictureConfig.CHOOSE_REQUEST|| requestCode == PictureConfig.REQUEST_CAMERA) {
                    //图片（头像）回调
                    val selectList: MutableList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    LogU.d(GsonUtils.toJson(selectList))
                    //上传所选的第一张图片
                    val file = selectList.getOrNull(0)?.let { File(it.realPath) }
                    file?.let {
                        // Inside the success callback, it is the value passed back by
                        // uploadAvatar, not the local file, and that value is what gets loaded
                        // into the avatar view.
                        mViewModel.uploadAvatar(it,{
                            GlideUtils.loadCircleImage(this,it,mDatabind.ivAvatar)
                            Toaster.showShort("更改成功")
                        })
                    }


                }
            }
            // A cancelled picker only logs; the current avatar is left as it was.
            RESULT_CANCELED -> {
                // ActivityResult回退回调
                LogU.i("TAG", "onActivityResult PictureSelector Cancel")
            }
        }

        }



}
