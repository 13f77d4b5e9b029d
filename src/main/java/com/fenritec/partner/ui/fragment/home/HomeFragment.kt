/*
 * Builds the home screen's tabbed pager: a recommendation page first, then one classification page
 * for each category the DJX SDK returns. Tab titles are kept in the same order as the pages. Tabs
 * are built only when the SDK has started. The scrolling search hint is set up in every case and
 * opens SeekActivity when tapped.
 */
package com.fenritec.partner.ui.fragment.home

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.google.android.material.tabs.TabLayoutMediator
import com.fenritec.partner.R
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentHomeBinding
import com.fenritec.partner.ui.SeekActivity
import com.fenritec.partner.viewmodel.TaskViewModel

class HomeFragment : BaseFragment<TaskViewModel, FragmentHomeBinding>() {
    /**
     * fragments and titles line up by position: 0 is the recommendation page, and i + 1 is
     * category i.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList<Fragment>()
    private val titles: MutableList<String> = ArrayList<String>()
    private val TAG = "HomeFragment"

    override fun initView(savedInstanceState: Bundle?) {
        if (DJXSdk.isStartSuccess()) {
            // Added before the request so it stays at position 0 ahead of every category page.
            fragments?.add(RecommendPageFragment.newInstance())
            // 请求所有剧目的分类
            DJXSdk.service().requestDramaCategoryList(object :
                IDJXService.IDJXCallback<MutableList<String>> {
                override fun onError(error: DJXError) {
                    Log.d(TAG, "request failed, code = $error")
                }

                override fun onSuccess(
                    categoryList: MutableList<String>?,
                    others: DJXOthers?
                ) {
                    // A late answer after the fragment's view was destroyed is dropped.
                    if (view == null) return
                    // Each category name becomes a ClassifyPageFragment with an empty second
                    // argument; the index is not used.
                    categoryList?.forEachIndexed { index, s ->
                        fragments?.add(ClassifyPageFragment.newInstance(s, ""))
                    }

                    // Added before the categories so its title matches the recommendation page at
                    // position 0.
                    titles.add("推荐")
                    categoryList?.let { titles.addAll(it) }

                    mDatabind.vpHome.adapter = PagerFragmentAdapter(requireActivity(), fragments)
                    // A limit equal to the page count keeps every page alive. For example, 5
                    // categories give 6 pages and a limit of 6. The count is at least 1 here
                    // because the recommendation page is always added.
                    mDatabind.vpHome.offscreenPageLimit = fragments?.size ?: 0

                    TabLayoutMediator(mDatabind.tlHome, mDatabind.vpHome,
                        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                            val textType = titles.getOrNull(position) ?: ""
                            tab.text = textType
                        }).attach()
                }

            })
        }
        // Any hint, whatever its position, opens SeekActivity.
        mDatabind.tvHomeSeek.setOnItemClickListener { position, tv ->
            ActivityUtils.startActivity(SeekActivity::class.java)
        }
        search_hot()
    }

    /**
     * Serves ready-made fragment instances by position; a null list gives zero pages.
     */
    class PagerFragmentAdapter(
        fragmentActivity: FragmentActivity,
        var fragments: ArrayList<Fragment>?
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return if (fragments == null) 0 else fragments!!.size
        }

        override fun createFragment(position: Int): Fragment {
            // A plain empty Fragment is the fallback when the list is null.
            return fragments?.get(position) ?: Fragment()
        }
    }

    /**
     * 滚动热搜数据
     */
    private fun search_hot() {
        // The three hint lines scroll in turn, entering from the bottom and leaving through the
        // top.
        val list = ArrayList<String>()
        list.add("想看什么搜一下吧")
        list.add("热门短剧想看就看")
        list.add("全网短剧一触即发")
        mDatabind.tvHomeSeek.startWithList(
            list,
            R.anim.anim_bottom_in,
            R.anim.anim_top_out
        )
    }
}
