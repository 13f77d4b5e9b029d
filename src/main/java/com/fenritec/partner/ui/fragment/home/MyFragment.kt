/*
 * Builds the personal tab: a user header, two horizontal rows (drama watch history and favorited
 * novels), and entry points to collection, earnings, settings and app sharing. initView wires the
 * click handlers and both lists once. onVisible refreshes both rows from the DJX and Nov SDKs and
 * the header from appViewModel each time the tab is shown. Tapping a drama stores its index,
 * fetches the full drama through requestDrama and opens DramaDetailActivity; tapping a novel
 * fetches the story by id and opens the reader. Most account actions send a logged-out user to
 * LoginActivity instead.
 */
package com.fenritec.partner.ui.fragment.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentMyBinding
import com.fenritec.partner.dialog.ShareAppDialog
import com.fenritec.partner.horizontal.HorizontalItemDecoration
import com.fenritec.partner.ui.AccountSettingActivity
import com.fenritec.partner.ui.DramaDetailActivity
import com.fenritec.partner.ui.EarningsActivity
import com.fenritec.partner.ui.LoginActivity
import com.fenritec.partner.ui.adapter.DjVideoItemAdapter
import com.fenritec.partner.ui.adapter.NovItemAdapter
import com.fenritec.partner.ui.fragment.nov.MyNovWidgetReaderParamsFactory
import com.fenritec.partner.utils.BitmapUtils
import com.fenritec.partner.utils.DisplayUtil
import com.fenritec.partner.utils.GlideUtils
import com.fenritec.partner.viewmodel.LoginRegisterViewModel
import com.fenritec.partner.viewmodel.WalletViewModel
import kotlin.math.max

class MyFragment:BaseFragment<LoginRegisterViewModel, FragmentMyBinding>() {

    /**
     * Index of the last tapped history item. The item click writes it and requestDrama reads it
     * once at start. It begins at 0, which requestDrama turns into episode 1.
     */
    private var watchVideoIndex = 0

    /**
     * Scoped to this fragment by viewModels(); in this class it is only observed in
     * createObserver.
     */
    private val walletViewModel: WalletViewModel by viewModels()



    /**
     * Backs the watch-history row; its list is replaced on every onVisible.
     */
    private val mDjVideoItemAdapter = DjVideoItemAdapter()


    /**
     * Backs the favorited-novel row; it is refilled on every onVisible.
     */
    private val mNovItemAdapter = NovItemAdapter()


    /**
     * Built lazily so requireContext is called only on the first share, when the fragment is
     * attached. The one dialog is reused, so each share sets its invite code and QR content again.
     */
    internal val mShareAppDialog by lazy {
        ShareAppDialog(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Nothing in this class makes the novel card visible again, though its list is still
        // filled.
        mDatabind.cvNov.visibility = View.GONE

        // The avatar and the name only open login when logged out; when logged in these taps do
        // nothing.
        mDatabind.ivUserPlc.setOnClickListener {
            if (!appViewModel.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        mDatabind.tvUserName.setOnClickListener {
            if (!appViewModel.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }


        // This and llSetting open account settings without a login check.
        mDatabind.ivUserTitle.setOnClickListener {
            startActivity(Intent(requireContext(),AccountSettingActivity::class.java))
        }


        // Both rows scroll horizontally with 5dp spacing converted to pixels for the decoration.
        mDatabind.rvBookshelf.adapter = mNovItemAdapter
        mDatabind.rvBookshelf.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        mDatabind.rvBookshelf.addItemDecoration(
            HorizontalItemDecoration(
                DisplayUtil.dip2px(requireContext(), 5f),
                requireContext()
            )
        )
        // Only the story id is passed on; the reader opens after the asynchronous fetch in
        // requestNovDrama succeeds.
        mNovItemAdapter.setOnItemClickListener { adapter, view, position ->
            requestNovDrama(mNovItemAdapter.getItem(position).id)
        }


        mDatabind.rvPlayScore.adapter = mDjVideoItemAdapter
        mDatabind.rvPlayScore.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)

        mDatabind.rvPlayScore.addItemDecoration(
            HorizontalItemDecoration(
                DisplayUtil.dip2px(requireContext(), 5f),
                requireContext()
            )
        )

        mDjVideoItemAdapter.setOnItemClickListener { adapter, view, position ->

            val djVideo = mDjVideoItemAdapter.getItem(position)
            // This must be set before requestDrama, because the request reads watchVideoIndex
            // when it starts and not the item itself.
            this.watchVideoIndex = djVideo.index
            requestDrama(djVideo.id) {
                // The drama and entry source are handed over through static fields on
                // DramaDetailActivity, set before startActivity; only the unlock ad mode travels
                // as an intent extra.
                val intent = Intent(requireContext(), DramaDetailActivity::class.java)
                DramaDetailActivity.outerDrama = it
                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC)

                requireContext().startActivity(intent)
            }
        }


        // Each login-gated handler returns after launching login, so the target screen opens only
        // for a logged-in user.
        mDatabind.llCollect.setOnClickListener {
            if (!appViewModel.isLogin())
            {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(),CollectActivity::class.java))
        }


        mDatabind.tvUserShare.setOnClickListener {
            if (!appViewModel.isLogin())
            {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            showShareAppDialog()
        }



        mDatabind.llEarnings.setOnClickListener {
            if (!appViewModel.isLogin())
            {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(),EarningsActivity::class.java))
        }


        mDatabind.llSetting.setOnClickListener {
            startActivity(Intent(requireContext(),AccountSettingActivity::class.java))
        }

        mDatabind.ivQrcode.setOnClickListener {
            if (!appViewModel.isLogin())
            {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            showShareAppDialog()
        }


    }

    private fun showShareAppDialog(){

        // The invite code is the user id as text; with no user, Kotlin's nullable toString gives
        // "null". The QR content falls back to an empty string when there is no share URL.
        mShareAppDialog.setInviteCode(appViewModel.user.value?.id.toString()).setQrContent(appViewModel.user.value?.shareUrl ?: "").setOnConfirm {

            // On confirm, storage permissions are requested; the view passed to the confirm
            // callback is saved only if they are granted.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(object :PermissionUtils.SimpleCallback{
                    override fun onGranted() {

                        // The save, toast and dismiss are deferred until the fragment is resumed,
                        // for example after the permission prompt closes.
                        lifecycleScope.launchWhenResumed {
                            BitmapUtils.viewSaveToImage(it)
                            Toaster.showShort("保存成功")
                            mShareAppDialog.dismiss()
                        }

                    }

                    // On denial only a toast is shown and the dialog stays open.
                    override fun onDenied() {
                        Toaster.showShort("保存图片需要授予储存权限")
                    }
                }).request()

        }.show()

    }


    /**
     * Runs on every show of the tab, so the history row, the favorites row and the header are
     * refetched each time.
     */
    override fun onVisible() {
        super.onVisible()
        // History is queried only after the DJX SDK has started; otherwise the row keeps whatever
        // list it had.
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().getDramaHistory(0,0,object :IDJXService.IDJXCallback<List<DJXDrama>>{
                override fun onError(error: DJXError) {
                    Log.e(TAG, "clearDramaHistory error = $error")
                    Toast.makeText(requireContext(), "获取失败：" + error.code + ", " + error.msg, Toast.LENGTH_LONG).show()
                }
                override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                    Log.d(TAG, "getDramaHistory success, dramaList = $dataList")
                    mDjVideoItemAdapter.setList(dataList)
                }
            })

        }


        // The safe call skips the request when the Nov service is null. Errors are ignored, so the
        // row then keeps its previous list.
        NovSdk.service()?.getStoryFavorite(1,200,object :INovCallback<List<NovStory>>{
            override fun onError(error: DJXError) {
            }

            override fun onSuccess(dataList: List<NovStory>, others: DJXOthers?) {
                mNovItemAdapter.setList(dataList)
            }
        })

        // The cached user is shown at once; the getUserInfo callback then overwrites the name and
        // avatar with the fetched values. Logged out, a placeholder name and the launcher icon are
        // shown.
        if (appViewModel.isLogin()){
            mDatabind.tvUserName.text = appViewModel.user.value?.nickname
            GlideUtils.loadCircleImage(requireContext(),appViewModel.user.value?.avatar,mDatabind.ivUserPlc)
            mViewModel.getUserInfo {

                mDatabind.tvUserName.text = it.nickname
                GlideUtils.loadCircleImage(requireContext(),it.avatar,mDatabind.ivUserPlc)

            }
        }else{
            mDatabind.tvUserName.text = "未登录"
            GlideUtils.loadCircleImage(requireContext(),R.mipmap.ic_launcher,mDatabind.ivUserPlc)
        }


    }
    override fun lazyLoadData() {

    }


    /**
     * As an instance property it is initialized at construction, so it is set before any callback
     * that logs with it runs.
     */
    private val TAG = "MyFragment"

    override fun createObserver() {

        walletViewModel.walletInfo.observe(this){}
    }


    /**
     * 请求小说
     */
    private fun requestNovDrama(storyId: Int) {

        // A single id is requested; only the first returned story is used.
        NovSdk.service()?.requestStoryByIds(listOf(storyId),1,20,object : INovCallback<List<NovStory>> {
            override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
                // An empty list for the requested id opens nothing.
                val story = data.firstOrNull() ?: return
                // 打开小说阅读器
                openReader(story)
            }

            override fun onError(error: DJXError) {
                // A failed fetch opens nothing; the user sees the error code and the log gets both
                // code and message.
                Toast.makeText(requireContext(), "小说请求失败，code=${error.code}", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestStoryByIds error code=${error.code}, msg=${error.msg}")
            }
        })

    }

    /**
     * 打开小说阅读器
     */
    private fun openReader(story: NovStory) {
        // The factory builds the reader parameters from the fetched story; when NovSdk.factory()
        // is null, no reader opens.
        val readerParams = MyNovWidgetReaderParamsFactory.createReaderParams(requireContext(), story)
        NovSdk.factory()?.openReader(readerParams)

    }


    private fun requestDrama(id : Long, callback: (DJXDrama) -> Unit) {
        // The tapped item's index is kept for this request, so a later tap cannot change it.
        val index = watchVideoIndex

        // The callback runs only for a non-empty result. A null or empty list ends silently with
        // no message and no screen opened.
        DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>?> {
            override fun onError(error: DJXError) {
               // On error the user sees only a generic toast, and the log records the error.
               Toast.makeText(requireContext(), "请求失败", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "request failed, code = $error")
            }
            override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                if (dataList?.isNotEmpty() == true) {
                    dataList.first().let {
                        Log.d(TAG, "request success, $it   $index")
                        // The clicked item's index is kept when the request starts so it can be
                        // copied onto the fetched drama. max(1, …) keeps the episode at least 1
                        // when the stored index is 0 or negative, so 0 opens episode 1 and 3 stays
                        // 3.
                        it.index = max(1, index)
                        callback(it)
                    }
                }
            }
        })
    }

}
