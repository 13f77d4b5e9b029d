/*
 * Shows one novel category as a three-column grid with pull-to-refresh and load-more paging. The
 * category id comes from the fragment arguments set by newInstance, and lazyLoadData issues the
 * first request. getData asks for 20 stories of page mPageNumber: page 1 replaces the list, later
 * pages append, and the counter moves on only after a success. Tapping a story opens the SDK
 * reader with parameters from MyNovWidgetReaderParamsFactory.
 */
package com.fenritec.partner.ui.fragment.nov

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import com.hjq.toast.Toaster
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentClassifyPageBinding
import com.fenritec.partner.ui.adapter.NovItemAdapter
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.TaskViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * These argument keys are written by newInstance and read back in initView.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NovClassifyPageFragment : BaseFragment<TaskViewModel, FragmentClassifyPageBinding>() {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var category: Int = 0
    private var param2: String? = null
    private var watchVideoIndex = 0
    /**
     * The 1-based page that the next getData call will request.
     */
    private var mPageNumber = 1
    private var TAG = "XiaoShuoClassifyPageFragment"
    private var mNovItemAdapter = NovItemAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            category = it.getInt(ARG_PARAM1, 0)
            param2 = it.getString(ARG_PARAM2)
        }
        mDatabind.rvList.adapter = mNovItemAdapter
        mDatabind.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        // When the SDK factory is null, the tap opens nothing, though the item's index is still
        // stored.
        mNovItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mNovItemAdapter.getItem(position)
            watchVideoIndex = item.index
            NovSdk.factory()?.openReader(MyNovWidgetReaderParamsFactory.createReaderParams(requireContext(), item))
        }
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the success branch replace the list instead of appending to
                // it.
                mPageNumber = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getData()
    }

    private fun getData() {
        val novService = NovSdk.service()
        novService?.requestStoryByCategory(category, 0, mPageNumber, 20, object : INovCallback<MutableList<NovStory>> {
            override fun onSuccess(dataList: MutableList<NovStory>, others: DJXOthers?) {
                mDatabind.refreshLayout.finishRefresh()
                mDatabind.refreshLayout.finishLoadMore()
                // Only the first page decides the layout. An empty result switches to a single
                // column, so the empty view is not set out as one of three grid cells.
                if (mPageNumber == 1) {
                    if (dataList.isEmpty()) {
                        mDatabind.rvList.layoutManager = LinearLayoutManager(context)
                    } else {
                        mDatabind.rvList.layoutManager = GridLayoutManager(context, 3)
                    }
                    mNovItemAdapter.setEmptyView(EmptyView(requireContext()))
                    mNovItemAdapter.setList(dataList)
                } else {
                    // Later pages are appended even when empty, and the counter below still
                    // advances.
                    mNovItemAdapter.addData(dataList)

                }
                // For example, page 1 succeeds, the counter becomes 2, and the next load-more
                // requests page 2.
                mPageNumber++
            }

            // The counter is left unchanged, so the next pull or load-more asks for the same page
            // again.
            override fun onError(error: DJXError) {
                Log.e(TAG, "onError: " + error.msg)
                // Both indicators are finished because this callback cannot tell a refresh from a
                // load-more.
                mDatabind.refreshLayout.finishRefresh()
                mDatabind.refreshLayout.finishLoadMore()
                Toaster.showShort("请求失败 $category ")
            }
        })
    }

    companion object {
        /**
         * Puts the category id and the second string into the arguments, which initView reads
         * before any data is requested.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            NovClassifyPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
