/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles.
 */
package com.fenritec.partner.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * fragment页面适配器
 */

class ViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private var titleList: MutableList<String> = mutableListOf()
) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are indexed by position only when the list is non-empty, so it then needs an
        // entry for every fragment; otherwise the superclass default is returned.
        if(titleList.isNotEmpty())return titleList[position]
        return super.getPageTitle(position)
    }
}
