/*
 * Builds a tabbed novel home screen: a fixed recommendation page comes first, then one classify
 * page for each child category that NovSdk returns, and the search bar opens NovSeekActivity. The
 * fragments and titles lists are filled in step, so pager position i and tab i describe the same
 * category. The pager adapter and TabLayoutMediator are attached only inside the category
 * callback, after both lists are complete.
 */
package com.fenritec.partner.ui.fragment.nov

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovCategory
import com.google.android.material.tabs.TabLayoutMediator
import com.fenritec.partner.R
import com.fenritec.partner.base.fragment.BaseFragment
import com.fenritec.partner.databinding.FragmentXiaoshuoHomeBinding
import com.fenritec.partner.utils.LogU
import com.fenritec.partner.viewmodel.TaskViewModel

class NovHomeFragment : BaseFragment<TaskViewModel, FragmentXiaoshuoHomeBinding>() {

    companion object {
        fun newInstance(): NovHomeFragment {
            val args = Bundle()
            val fragment = NovHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled in step with titles: index 0 is the recommendation page and each later index is a
     * classify page.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var titles: MutableList<NovCategory> = mutableListOf()
    private val TAG = "NovHomeFragment"

    override fun initView(savedInstanceState: Bundle?) {
        fragments.add(NovRecommendPageFragment.newInstance())
        // Top-level categories never become tabs, because only their children are walked. When
        // service() returns null, no tabs are ever built.
        NovSdk.service()?.requestCategoryList(object : INovCallback<MutableList<NovCategory>> {
            override fun onSuccess(data: MutableList<NovCategory>, others: DJXOthers?) {
                titles.add(NovCategory().apply { name = "推荐" })
                LogU.d("data ${data.size}")
                data.forEachIndexed { _, novCategory ->
                    novCategory.children?.forEachIndexed { index, novCategory ->
                        LogU.d(TAG, "onSuccess: ${novCategory.name} ${novCategory.id}")
                        // Children with an id of 0 or below are skipped for both lists, which
                        // keeps them aligned. For example, children with ids 3, 0 and 7 give tabs
                        // for 3 and 7 after the recommendation tab.
                        if (novCategory.id > 0) {
                            titles.add(novCategory)
                            fragments.add(NovClassifyPageFragment.newInstance(novCategory.id, ""))
                        }
                    }
                }
                mDatabind.vpHome.adapter = PagerFragmentAdapter(requireActivity(), fragments)
                // A limit equal to the page count keeps every page created while the pager is
                // shown.
                mDatabind.vpHome.offscreenPageLimit = fragments.size
                TabLayoutMediator(
                    mDatabind.tlHome, mDatabind.vpHome
                ) { tab, position ->
                    tab.text = titles.getOrNull(position)?.name ?: ""
                }.attach()
            }

            override fun onError(error: DJXError) {
                // On failure nothing is attached, so the pager has no pages and no tabs appear.
                LogU.d(TAG, "onError: $error")
            }

        })

        mDatabind.tvHomeSeek.setOnItemClickListener { _, _ ->
            ActivityUtils.startActivity(NovSeekActivity::class.java)
        }

        search_hot()

    }

    private fun search_hot() {
        val datas: MutableList<String> = ArrayList()
        datas.add("想看什么搜一下吧")
        datas.add("热门小说想看就看")
        datas.add("全网小说一触即发")
        mDatabind.tvHomeSeek.startWithList(datas, R.anim.anim_bottom_in, R.anim.anim_top_out)
    }

    class PagerFragmentAdapter(
        fragmentActivity: FragmentActivity,
        var fragments: ArrayList<Fragment>?
    ) : FragmentStateAdapter(
        fragmentActivity
    ) {
        override fun getItemCount(): Int {
            // A null list yields zero pages. Otherwise createFragment hands back the prebuilt
            // instance at that position.
            return fragments?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            return fragments?.get(position) ?: Fragment()
        }
    }
}
