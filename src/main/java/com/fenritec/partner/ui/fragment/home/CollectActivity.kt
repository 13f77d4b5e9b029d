/*
 * Shows the user's favorited dramas from the DJX SDK in a paged list and opens a tapped one in
 * DramaDetailActivity. initView wires up the adapter, the refresh and load-more listeners and the
 * back button, then loads the first page. getData fetches pages of 20. The shared mPageNumber
 * decides whether a result replaces or extends the list. A tap first asks the SDK for the full
 * drama, then sets static fields on DramaDetailActivity before starting it.
 */
package com.fenritec.partner.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.hjq.toast.Toaster
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityCollectBinding
import com.fenritec.partner.horizontal.HorizontalItemDecoration
import com.fenritec.partner.ui.DramaDetailActivity
import com.fenritec.partner.ui.adapter.DjVideoItemAdapter
import com.fenritec.partner.utils.DisplayUtil
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.AppViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.max

class CollectActivity : BaseActivity<AppViewModel, ActivityCollectBinding>() {
    /**
     * Index of the most recently tapped item; requestDrama reads it when the request starts.
     */
    private var watchVideoIndex = 0
    private var mDjVideoItemAdapter = DjVideoItemAdapter()
    private val TAG = "CollectActivity"
    /**
     * Next page to request, starting at 1. Refresh resets it to 1 and every successful response
     * increments it. For example, the first load asks for page 1 and leaves 2, so the next
     * load-more asks for page 2.
     */
    private var mPageNumber = 1
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvPlayScore.adapter = mDjVideoItemAdapter
        // This horizontal layout holds only until the first page arrives; onSuccess then swaps in
        // a grid or a vertical list.
        mDatabind.rvPlayScore.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.rvPlayScore.addItemDecoration(
            HorizontalItemDecoration(
                DisplayUtil.dip2px(this, 5f),
                this
            )
        )
        mDjVideoItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mDjVideoItemAdapter.getItem(position)
            // The stored index is later raised to at least 1 before it reaches the detail screen.
            watchVideoIndex = item.index
            // 请求剧集信息; 注意需要拿到当前id对应的集数position
            requestDrama(item.id) { djxDrama ->
                val intent = Intent(this@CollectActivity, DramaDetailActivity::class.java)
                // The detail screen takes the drama and enterFrom from static fields, not from the
                // intent, so both must be set before startActivity.
                DramaDetailActivity.outerDrama = djxDrama
                // default enterFrom
                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                // specific unlock ad mode
                intent.putExtra(
                    "key_drama_ad_mode",
                    DJXDramaUnlockAdMode.MODE_SPECIFIC
                )
                startActivity(intent)
            }
        }
        // 返回键
        mDatabind.topBar.leftLL.setOnClickListener { finish() }
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Back to page 1 so that onSuccess replaces the list instead of appending to it.
                mPageNumber = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

        })
        getData()
    }

    private fun getData() {
        // Without a started SDK no request is sent and the refresh indicators are finished at once.
        if (DJXSdk.isStartSuccess()) {
            // The second argument is the page size of 20.
            DJXSdk.service().getFavorList(mPageNumber, 20, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onError(error: DJXError) {
                    Log.e(TAG, "onError: " + error.msg)
                    // Both indicators are finished because the same request serves refresh and
                    // load-more.
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    Toaster.showShort("请求失败")
                }

                override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    if (dataList != null) {
                        // On page 1 an empty result uses a vertical LinearLayoutManager; otherwise
                        // it uses a three-column grid. The empty view is attached before setList
                        // so it shows when the list is empty.
                        if (mPageNumber == 1) {
                            if (dataList.isEmpty()) {
                                mDatabind.rvPlayScore.layoutManager = LinearLayoutManager(this@CollectActivity)
                            } else {
                                mDatabind.rvPlayScore.layoutManager = GridLayoutManager(this@CollectActivity, 3)
                            }
                            val emptyView = EmptyView(this@CollectActivity)
                            mDjVideoItemAdapter.setEmptyView(emptyView)
                            mDjVideoItemAdapter.setList(dataList)
                        } else {
                            // Pages after the first are appended to the items already shown.
                            mDjVideoItemAdapter.addData(dataList)
                        }
                    }

                    Log.d(TAG, "$mPageNumber   onSuccess: " + dataList?.size)
                    // This runs on every success, even when dataList is null, so the page counter
                    // still moves on.
                    mPageNumber++
                }
            })
        } else {
            Log.d(TAG, "initView: 请先初始化")
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            Toaster.showShort("请先初始化")
        }
    }

    private fun requestDrama(id: Long, callback: (DJXDrama) -> Unit) {
        // The tapped item's index is kept for this request, so a later tap cannot change it.
        val index = watchVideoIndex
        // Only the first returned drama is used. A null or empty result never calls the callback,
        // so no screen opens.
        DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                if (!dataList.isNullOrEmpty()) {
                    dataList.first()?.let {
                        Log.d(TAG, "request success, $it   $index")
                        // Indexes of 0 or below become 1, for example 0 → 1 and 5 → 5.
                        it.index = max(1, index)
                        callback(it)
                    }
                }
            }

            override fun onError(error: DJXError) {
                // On failure only a toast is shown and the callback is not invoked.
                Toast.makeText(this@CollectActivity, "请求失败", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "request failed, code = $error")
            }
        })
    }

}
