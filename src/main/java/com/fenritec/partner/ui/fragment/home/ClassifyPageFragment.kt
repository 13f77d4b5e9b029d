/*
 * Shows one drama category as a paged three-column grid with pull-to-refresh and load-more, and
 * opens a tapped drama in DramaDetailActivity. The category comes from the arguments set by
 * newInstance. getData asks the DJX service for 20 dramas of page mPageNumber, replaces the list
 * on page 1, appends on later pages and then advances the page. A tap records the item's index and
 * fetches the full drama by id through requestDrama, whose result reaches the activity through its
 * static fields. The SDK callbacks check that the fragment still has a view or is added before
 * touching the UI.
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
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.hjq.toast.Toaster
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentClassifyPageBinding
import com.fenritec.partner.ui.DramaDetailActivity
import com.fenritec.partner.ui.adapter.DjVideoItemAdapter
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.TaskViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.max


/**
 * 分类页面
 */
class ClassifyPageFragment : BaseFragment<TaskViewModel, FragmentClassifyPageBinding>() {
    private var category: String? = null
    private var param2: String? = null
    /**
     * Index of the most recently tapped drama; requestDrama copies it and applies it, raised to at
     * least 1, to the fetched drama.
     */
    private var watchVideoIndex = 0
    /**
     * Next page to request: 1 after a refresh, and raised by one after every onSuccess, including
     * one with a null list.
     */
    private var mPageNumber = 1
    private var TAG = "ClassifyPageFragment"

    private var mDjVideoItemAdapter = DjVideoItemAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            category = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        mDatabind.rvList.adapter = mDjVideoItemAdapter
        // Starts as a three-column grid; onSuccess swaps it for a linear layout when page 1 comes
        // back empty and back to the grid otherwise.
        mDatabind.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        mDjVideoItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mDjVideoItemAdapter.getItem(position)
            watchVideoIndex = item.index
            requestDrama(item.id) { drama ->
                val intent = Intent(requireContext(), DramaDetailActivity::class.java)
                // The drama and its entry source travel through DramaDetailActivity's static
                // fields, not the intent, so both are set before startActivity.
                DramaDetailActivity.outerDrama = drama
                DramaDetailActivity.enterFrom =
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                requireContext().startActivity(intent)
            }

        }
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                mPageNumber = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses mPageNumber as already advanced by the last success, e.g. after page 1
                // loads this requests page 2.
                getData()
            }
        })
    }

    /**
     * The first page is requested here, not in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getData()
    }

    private fun getData() {
        // Without a started SDK nothing is requested and the refresh spinners are finished at once.
        if (DJXSdk.isStartSuccess()) {
            Log.d(TAG, "getData: ${category.toString() + "  " + mPageNumber}")
            DJXSdk.service().requestDramaByCategory(category,
                mPageNumber,
                20,
                0,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onError(error: DJXError) {
                        // A late answer after the fragment's view was destroyed is dropped.
                        if (view == null) return
                        Log.e(TAG, "onError: ${error.msg}")
                        mDatabind.refreshLayout.finishRefresh()
                        mDatabind.refreshLayout.finishLoadMore()
                        Toaster.showShort("请求失败")
                    }

                    override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                        if (view == null) return
                        mDatabind.refreshLayout.finishRefresh()
                        mDatabind.refreshLayout.finishLoadMore()
                        if (dataList != null) {
                            // Page 1 rebuilds the list: an empty result switches to a linear
                            // layout and shows the EmptyView set below, while a non-empty one
                            // restores the three-column grid.
                            if (mPageNumber == 1) {
                                if (dataList.isEmpty()) {
                                    mDatabind.rvList.layoutManager = LinearLayoutManager(context)
                                }else{
                                    mDatabind.rvList.layoutManager = GridLayoutManager(context, 3)
                                }
                                mDjVideoItemAdapter.setEmptyView(EmptyView(requireContext()))
                                mDjVideoItemAdapter.setList(dataList)
                            } else {
                                // Later pages are appended; a null list leaves the adapter
                                // unchanged, but the page number still advances.
                                mDjVideoItemAdapter.addData(dataList)
                            }
                        }
                        Log.d(TAG, "onSuccess: ${dataList?.size}")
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

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ClassifyPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClassifyPageFragment().apply {
                arguments = Bundle().apply {
                    // initView reads the first value as the category and keeps the second in
                    // param2.
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

    }

    private fun requestDrama(id: Long, callback: (DJXDrama) -> Unit) {
        // The tapped item's index is kept for this request, so a later tap cannot change it.
        val index = watchVideoIndex
        DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onError(error: DJXError) {
                // A late answer after the fragment was removed is dropped.
                if (!isAdded) return
                Toast.makeText(requireContext(), "请求失败", Toast.LENGTH_SHORT)
                    .show()
                Log.d(TAG, "request failed, code = $error")
            }

            override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                if (!isAdded) return
                // Only the first drama of the answer is used; a null or empty list ends the
                // request without a callback or message.
                dataList?.takeIf { it.isNotEmpty() }?.first()?.let {
                    Log.d(TAG, "request success, $it   $index")
                    // An index below 1 becomes 1, e.g. 0 gives 1 while 5 stays 5.
                    it.index = max(1, index)
                    callback(it)
                }
            }
        })
    }
}
