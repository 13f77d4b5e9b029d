/*
 * Shows the user's gold (score) history as a paged list with pull-to-refresh and load-more.
 * mPageNumber holds the page currently requested. Refresh sets it back to 1, load-more increases
 * it, and a failed load reduces it again. loadData replaces the list when page 1 returns and
 * appends any other page, and both paths end the refresh and load-more spinners.
 */
package com.fenritec.partner.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.bean.ScoreLogBean
import com.fenritec.partner.databinding.ActivityGoldRecordBinding
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

class GoldRecordActivity: BaseActivity<LoginRegisterViewModel, ActivityGoldRecordBinding>(){


    /**
     * Pages start at 1; page 1 means the list is replaced rather than extended.
     */
    private var mPageNumber = 1
    private var mGoldRecordAdapter: BaseQuickAdapter<ScoreLogBean.ScoreLogItemBean, BaseViewHolder>? = null

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initRefreshLayout()
        initClickListener()
        loadData()
    }

    private fun initAdapter() {
        mGoldRecordAdapter =
            object : BaseQuickAdapter<ScoreLogBean.ScoreLogItemBean, BaseViewHolder>(
                R.layout.item_gold_record, null
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: ScoreLogBean.ScoreLogItemBean
                ) {
                    // Each row shows the entry's memo, creation time and score.
                    holder.setText(R.id.tvDesc, item.memo)
                    holder.setText(R.id.tvDate, item.createtime)
                    holder.setText(R.id.tvAmount, item.score)
                }
            }
        // Shown by the adapter when it holds no entries, for example when the first page returns
        // nothing.
        mGoldRecordAdapter?.setEmptyView(EmptyView(this))
        mDatabind.rvGoldRecord.layoutManager = LinearLayoutManager(this)
        mDatabind.rvGoldRecord.adapter = mGoldRecordAdapter
        mGoldRecordAdapter?.setOnItemClickListener { _, _, _ -> }
    }

    private fun initRefreshLayout() {
        mDatabind.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            loadData()
        }
        mDatabind.refreshLayout.setOnLoadMoreListener {
            // Increased before loading, so from page 2 a load-more asks for page 3; on error the
            // observer sets it back to 2.
            mPageNumber++
            loadData()
        }
    }

    override fun createObserver() {
        // A failed page is not counted, so the next load-more asks for it again; both spinners end.
        mViewModel._error.observe(this) {
            // The check keeps the page at 1 or above when the first page fails.
            if (mPageNumber > 1) mPageNumber--
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
    }

    private fun loadData() {
        mViewModel.getGoldRecord(mPageNumber) {
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            if (mPageNumber == 1) {
                // setNewInstance replaces any earlier rows, so a refresh does not duplicate
                // entries.
                mGoldRecordAdapter?.setNewInstance(it)
            } else {
                mGoldRecordAdapter?.addData(it)
            }
        }
    }

    private fun initClickListener() {
        mDatabind.topBar.leftLL.setOnClickListener {
            finish()
        }
    }
}
