/*
 * Shows the cash log as a list with pull-to-refresh and load-more. initView builds the adapter and
 * the refresh listeners, then loads the first page. Every request reads the shared page counter
 * mPageNumber. Page 1 replaces the list, and any later page is added to its end.
 */
package com.fenritec.partner.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.bean.CashLogBean
import com.fenritec.partner.databinding.ActivityCashRecordBinding
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

//积分钱记录
class CashRecordActivity : BaseActivity<LoginRegisterViewModel, ActivityCashRecordBinding>() {

    private var mCashRecordAdapter: BaseQuickAdapter<CashLogBean.ScoreLogItemBean, BaseViewHolder>? =
        null
    /**
     * The refresh listener sets this to 1, load-more raises it before the request is sent, and the
     * error observer lowers it again. loadData reads it when a result arrives to choose between
     * replacing and appending.
     */
    private var mPageNumber: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter has to exist before loadData runs, because the callback writes into it
        // through safe calls and would silently drop the first page if it were still null.
        initAdapter()
        initRefreshLayout()
        initClickListener()
        loadData()
    }

    private fun initAdapter() {
        mCashRecordAdapter = object :
            BaseQuickAdapter<CashLogBean.ScoreLogItemBean, BaseViewHolder>(R.layout.item_gold_record) {
            override fun convert(holder: BaseViewHolder, item: CashLogBean.ScoreLogItemBean) {
                holder.setText(R.id.tvDesc, item.memo)
                holder.setText(R.id.tvDate, item.createtime)
                holder.setText(R.id.tvAmount, item.money)
            }
        }
        mCashRecordAdapter?.setEmptyView(EmptyView(this))
        mDatabind.rvGoldRecord.layoutManager = LinearLayoutManager(this)
        mDatabind.rvGoldRecord.adapter = mCashRecordAdapter

        mCashRecordAdapter?.setOnItemClickListener { _, _, _ -> }
    }

    private fun initRefreshLayout() {
        mDatabind.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            loadData()
        }

        mDatabind.refreshLayout.setOnLoadMoreListener {
            // From page 2, a load-more asks for page 3.
            mPageNumber++
            loadData()
        }
    }

    override fun createObserver() {
        // A failed page is not counted, so the next load-more asks for it again; both spinners end.
        mViewModel._error.observe(this) {
            if (mPageNumber > 1) mPageNumber--
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
    }

    private fun loadData() {
        mViewModel.getCashRecord(mPageNumber) {
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()

            // After a refresh the counter is 1, so the result replaces the list. After two
            // load-mores it is 3, so the result is appended.
            if (mPageNumber == 1) {
                mCashRecordAdapter?.setNewInstance(it)

            } else {
                mCashRecordAdapter?.addData(it)
            }
        }

    }


    private fun initClickListener() {
        mDatabind.topBar.leftLL.setOnClickListener { finish() }

    }
}
