/*
 * Shows a paged three-column grid of recommended stories from NovSdk's story feed, with
 * pull-to-refresh and load-more both routed to getData. mPageNumber is the shared cursor: refresh
 * resets it to 1, and each successful response advances it by one, so the next load-more asks for
 * the following page. Tapping an item fetches that story by id and opens the SDK reader with
 * parameters built by MyNovWidgetReaderParamsFactory.
 */
package com.fenritec.partner.ui.fragment.nov

import android.os.Bundle
import android.util.Log
import android.widget.Toast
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

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NovRecommendPageFragment : BaseFragment<TaskViewModel, FragmentClassifyPageBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): NovRecommendPageFragment {
            return NovRecommendPageFragment()
        }
    }

    private var category: Int = 0
    private var param2: String? = null
    private var watchVideoIndex = 0
    private var mPageNumber = 1
    private var TAG = "XiaoShuoClassifyPageFragment"
    private var mNovItemAdapter: NovItemAdapter = NovItemAdapter()
    private val spanCount = 3

    override fun initView(savedInstanceState: Bundle?) {
        // newInstance sets no arguments, so this block is skipped and category stays 0 while
        // param2 stays null.
        arguments?.let {
            category = it.getInt(ARG_PARAM1, 0)
            param2 = it.getString(ARG_PARAM2)
        }

        mDatabind.rvList.adapter = mNovItemAdapter
        mDatabind.rvList.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // The click does not open the item directly. It requests the story again by id, and the
        // reader opens only from that callback.
        mNovItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mNovItemAdapter.getItem(position)
            watchVideoIndex = item.index
            requestStory(item.id)
        }
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNumber = 1
                getData()
            }
        })
    }

    /**
     * The first page load is triggered through the base fragment's lazy hook, not from initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getData()
    }

    private fun requestStory(storyId: Int) {
        // Only the first story in the response is used. When service() returns null, no request is
        // made and nothing opens.
        NovSdk.service()?.requestStoryByIds(
            listOf(storyId),
            1,
            20,
            object : INovCallback<MutableList<NovStory>> {
                override fun onSuccess(data: MutableList<NovStory>, others: DJXOthers?) {
                    // An empty list for the requested id opens nothing.
                    val story = data.firstOrNull() ?: return
                    openReader(story)
                }

                override fun onError(error: DJXError) {
                    Toast.makeText(
                        requireContext(),
                        "短故事请求失败，code=${error.code}",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e(TAG, "requestStoryByIds error code=${error.code}, msg=${error.msg}")
                }
            }
        )
    }

    private fun openReader(story: NovStory) {
        val params = MyNovWidgetReaderParamsFactory.createReaderParams(
            requireContext(),
            story
        )
        // If factory() returns null, the reader is not opened and no message is shown.
        NovSdk.factory()?.openReader(params)
    }


    private fun getData() {
        // The page size is 20 and the page is mPageNumber at call time. For example, after a
        // refresh returns 20 stories the cursor is 2, so the next load-more appends page 2 and
        // moves the cursor to 3.
        NovSdk.service()?.requestStoryFeed(
            0, 20, mPageNumber,
            object : INovCallback<List<NovStory>> {
                override fun onSuccess(dataList: List<NovStory>, others: DJXOthers?) {
                    // Both finish calls run because the callback cannot tell whether a refresh or
                    // a load-more started it.
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    if (mPageNumber == 1) {
                        if (dataList.isEmpty()) {
                            // An empty first page switches to a single-column linear layout before
                            // the empty view is set. Any non-empty first page restores the grid.
                            mDatabind.rvList.layoutManager =
                                LinearLayoutManager(context)
                        } else {
                            mDatabind.rvList.layoutManager =
                                GridLayoutManager(context, spanCount)
                        }
                        mNovItemAdapter.setEmptyView(EmptyView(requireContext()))
                        mNovItemAdapter.setList(dataList)
                    } else {
                        mNovItemAdapter.addData(dataList)
                    }
                    // The cursor is incremented even when dataList is empty, so repeated load-more
                    // keeps advancing.
                    mPageNumber++
                }

                override fun onError(error: DJXError) {
                    Log.e(TAG, "onError: ${error.msg}")
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    // The page number is left unchanged here, so the next load-more requests the
                    // same page again.
                    Toaster.showShort("请求失败 $category ")
                }
            }
        )
    }


}
