/*
 * Shows a three-column grid of recommended dramas from the DJX SDK, loaded page by page, with
 * pull-to-refresh and load-more both going through getData. initView reads the arguments, wires
 * the adapter, loads the first page and registers the refresh listeners. getData and the listeners
 * share mPageNumber as a cursor: page 1 replaces the list, and later pages are appended. Tapping
 * an item fetches that drama by id through requestDrama, then hands it to DramaDetailActivity
 * through static fields before starting it. The SDK callbacks check that the view or fragment
 * still exists before touching the UI.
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
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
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


class RecommendPageFragment : BaseFragment<TaskViewModel, FragmentClassifyPageBinding>()  {
    private var category: String? = null
    private var param2: String? = null
    /**
     * The next page to request, starting at 1. Refresh resets it to 1, and each onSuccess
     * increments it, even when dataList is null.
     */
    private var mPageNumber: Int = 1
    private var TAG = "RecommendPageFragment"
    /**
     * Created once with the fragment and kept across refreshes, so page 1 must replace its
     * contents with setList.
     */
    private var mDjVideoItemAdapter = DjVideoItemAdapter()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RecommendPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            RecommendPageFragment().apply {
                // These two strings are read back in initView into category and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


     override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            category = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }


        mDatabind.rvList.adapter = mDjVideoItemAdapter
        // getData later switches this to a linear layout when the first page comes back empty, and
        // back to this grid otherwise.
        mDatabind.rvList.layoutManager = GridLayoutManager(requireContext(), 3)

        mDjVideoItemAdapter.setOnItemClickListener { adapter, view, position ->
            val drama = mDjVideoItemAdapter.getItem(position)
            // Set before requestDrama runs, because requestDrama copies watchVideoIndex at call
            // time.
            watchVideoIndex = drama.index
            requestDrama(drama.id) {
                val intent = Intent(requireContext(), DramaDetailActivity::class.java)
                // The drama and the enter source go to the activity through static fields, which
                // are set before startActivity. Only the ad mode travels in the intent.
                DramaDetailActivity.outerDrama = it
                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC)
                requireContext().startActivity(intent)
            }
        }

        // The first page is loaded before the listeners are registered. Its callback still calls
        // finishRefresh and finishLoadMore.
        getData()


        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the page makes the response take the setList branch and replace the
                // list. Load-more keeps the current page number.
                mPageNumber = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

        })

    }

     private fun getData() {
        // Requests are made only once the SDK has started successfully; otherwise the user is only
        // shown a toast, the spinners are finished and nothing loads.
        if (DJXSdk.isStartSuccess()) {
            // Requests 20 dramas for the current page number.
            DJXSdk.service().requestAllDramaByRecommend(mPageNumber, 20, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(
                    dataList: List<DJXDrama>?, others: DJXOthers?
                ) {
                    // A late answer after the fragment's view was destroyed is dropped.
                    if (view == null) return
                    // Both indicators are finished whichever gesture started the call.
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    // A null list leaves the adapter unchanged, but the page number still advances
                    // below.
                    if (dataList != null) {
                        if (mPageNumber == 1){
                            if (dataList.isEmpty()) {
                                mDatabind.rvList.layoutManager = LinearLayoutManager(context)
                            } else {
                                mDatabind.rvList.layoutManager = GridLayoutManager(context, 3)
                            }
                            // The empty view is set again each time page 1 loads.
                            mDjVideoItemAdapter.setEmptyView(EmptyView(requireContext()))
                            mDjVideoItemAdapter.setList(dataList)
                        }else{
                            mDjVideoItemAdapter.addData(dataList)
                        }

                    }
                    Log.d(TAG, "$mPageNumber   onSuccess: ${dataList?.size}")
                    // For example, the initial load asks for page 1 and sets this to 2. Load-more
                    // then asks for 2 and sets it to 3. Refresh sets it back to 1.
                    mPageNumber++
                }

                // The page number is not advanced on error, so the next load-more retries the same
                // page.
                override fun onError(error: DJXError) {
                    if (view == null) return
                    Log.e(TAG, "onError: ${error.msg}")
                    mDatabind.refreshLayout.finishRefresh()
                    mDatabind.refreshLayout.finishLoadMore()
                    Toaster.showShort("请求失败")

                }
            })
        } else {
            Log.d(TAG, "initView: 请先初始化")
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            Toaster.showShort("请先初始化")
        }
    }

    /**
     * The index of the most recently tapped item. requestDrama copies it into the drama it
     * returns.
     */
    private var watchVideoIndex = 0
    private fun requestDrama(id: Long, callback: (drama: DJXDrama) -> Unit) {
        // The tapped item's index is kept for this request, so a later tap cannot change it.
        val index = watchVideoIndex
        DJXSdk.service().requestDrama(
            listOf(id),
            object : IDJXService.IDJXCallback<List<DJXDrama?>> {
                override fun onSuccess(
                    dataList: List<DJXDrama?>?,
                    others: DJXOthers?
                ) {
                    // A late answer after the fragment was removed is dropped.
                    if (!isAdded) return
                    // With a null or empty result, nothing is opened and no message is shown.
                    if (dataList.isNullOrEmpty()) {
                        return
                    }
                    val drama = dataList.first() ?: return
                    Log.d(TAG, "request success, $drama   $index")
                    // The stored index is raised to at least 1: an item index of 0 becomes 1, and
                    // 5 stays 5.
                    drama.index = max(1, index)
                    callback.invoke(drama)
                }

                override fun onError(error: DJXError) {
                    if (!isAdded) return
                    Toast.makeText(requireContext(), "请求失败", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "request failed, code = $error")
                }
            })
    }

}
