/*
 * Shows the user's gold and cash balances and lets them withdraw cash, either by picking a preset
 * amount from a three-column grid or by typing their own amount. The grid click listener and the
 * text watcher both write the shared mSelectedAmount and mSelectedPosition, and the withdraw
 * button and submission read them later. initView builds the adapter before asking for the
 * withdraw rule, so the rule's callback has a list to fill. A withdrawal is checked on the client,
 * confirmed in a dialog, sent through the view model, and then the balances are fetched again.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityEarningsBinding
import com.fenritec.partner.dialog.HintDialog
import com.fenritec.partner.utils.TwoTextWatcher
import com.fenritec.partner.viewmodel.LoginRegisterViewModel

class EarningsActivity: BaseActivity<LoginRegisterViewModel, ActivityEarningsBinding>() {


    /**
     * Grid of preset amount strings; it stays empty until the withdraw rule arrives.
     */
    private var mAmountAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * -1 means no grid cell is highlighted, for example while a typed amount is in use.
     */
    private var mSelectedPosition = -1 // 选中的位置
    /**
     * Amount that will be submitted, from a grid cell or the typed field; empty means nothing is
     * chosen, which blocks withdrawal.
     */
    private var mSelectedAmount = ""

    /**
     * Built once, on the first valid withdraw click; each click replaces its confirm listener so
     * the latest account and name are used.
     */
    private val mHintDialog: HintDialog by lazy {
        HintDialog(this)
            .setTitle("提现")
            .setMessage("确定要提现吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAmountAdapter()
        initClickListener()
        requestMoneyInfo()
        requestWithdrawRule()
    }

    private fun requestMoneyInfo() {
        // Called at start and again after a successful withdrawal, so the two balance labels show
        // server values.
        mViewModel.getMoneyInfo {
            mDatabind.tvGoldCount.text = it.score.toString()
            mDatabind.tvCashCount.text = it.money.toString()
        }
    }

    private fun requestWithdrawRule() {
        mViewModel.withdrawRule {
            // A null rule leaves the grid empty and the custom field as laid out.
            it?.apply {
                mAmountAdapter?.setList(money_list)
                // The typed-amount field is shown only when is_distributor is 1; any other value
                // hides it.
                mDatabind.etCustomWithdrawalAmount.visibility = if (is_distributor == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 初始化提现金额列表适配器
     */
    private fun initAmountAdapter() {
        mDatabind.rvAmount.layoutManager = GridLayoutManager(this, 3)
        mAmountAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_withdraw_amount, null) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tvAmount, item)
                    // Replaces the plain text set just above with a styled version, so "50"
                    // becomes a bold 20sp "50" followed by a 14sp unit.
                    SpanUtils.with(holder.getView<TextView>(R.id.tvAmount))
                        .append(item).setBold().setFontSize(ConvertUtils.sp2px(20f))
                        .append("元").setFontSize(ConvertUtils.sp2px(14f))
                        .create()
                    // A cell is highlighted only when its position equals mSelectedPosition, so -1
                    // highlights none.
                    holder.itemView.isSelected = holder.layoutPosition == mSelectedPosition
                }
            }
        mDatabind.rvAmount.adapter = mAmountAdapter
        mAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            mDatabind.etCustomWithdrawalAmount.setText("")
            mSelectedAmount = adapter.data[position] as String
            mSelectedPosition = position
            // Rebinds every cell so the old highlight is removed and the new one shown.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initClickListener() {
        mDatabind.topBar.leftLL.setOnClickListener {
            finish()
        }
        mDatabind.rlGold.setOnClickListener {
            startActivity(Intent(this, GoldRecordActivity::class.java))
        }
        mDatabind.rlCash.setOnClickListener {
            startActivity(Intent(this, CashRecordActivity::class.java))
        }
        mDatabind.btnWithdraw.setOnClickListener {
            Log.d("eeee", "initClickListener: $mSelectedAmount")
            val zfbAccount = mDatabind.etWithdrawAccount.text.toString().trim()
            val name = mDatabind.etUserName.text.toString().trim()
            // The account must pass a strict mobile-number check; any other format is rejected
            // here.
            if (!RegexUtils.isMobileExact(zfbAccount)) {
                Toaster.showShort("请输入正确的支付宝账号")
                return@setOnClickListener
            }
            // Names shorter than two characters after trimming are rejected.
            if (name.isBlank() || name.length < 2) {
                Toaster.showShort("请输入真实姓名")
                return@setOnClickListener
            }
            if (mSelectedAmount.isEmpty()) {
                Toaster.showShort("请选择提现金额")
                return@setOnClickListener
            }
            mHintDialog.setOnConfirmClickListener(object : HintDialog.OnConfirmClickListener {
                override fun onClick(hintDialog: HintDialog) {
                    mHintDialog.dismiss()
                    // Account and name come from this click, while the amount is read from
                    // mSelectedAmount when the request is sent.
                    requestWithdrawMoney(zfbAccount, name)
                }
            }).show()
        }

        // Typing a non-blank amount overrides any grid choice and clears its highlight; blank text
        // with no grid choice leaves no amount selected.
        mDatabind.etCustomWithdrawalAmount.addTextChangedListener(object: TwoTextWatcher(mDatabind.etCustomWithdrawalAmount){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val inputAmount = mDatabind.etCustomWithdrawalAmount.text.toString().trim()
                if (!inputAmount.isBlank()) {
                    mSelectedAmount = inputAmount
                    // Dropping the grid position removes its highlight on the rebind below.
                    mSelectedPosition = -1
                    mAmountAdapter?.notifyDataSetChanged()
                } else if (mSelectedPosition == -1) {
                    mSelectedAmount = ""
                }
            }
        })
    }

    private fun requestWithdrawMoney(
        zfbAccount: String,
        name: String
    ) {
        // Uses the current mSelectedAmount; the success toast quotes the same value.
        mViewModel.doWithdraw(mSelectedAmount, zfbAccount, name) {
            Toaster.showShort("提现申请已提交！金额：$mSelectedAmount，账号：$zfbAccount")
            requestMoneyInfo()
        }
    }
}
