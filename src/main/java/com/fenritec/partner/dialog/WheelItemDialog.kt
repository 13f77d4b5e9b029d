/*
 * Bottom-sheet picker that shows a non-cyclic wheel of strings and reports the chosen index
 * through ResultValueCallBack. setData fills the wheel. Commit sends the current index and then
 * dismisses, while cancel only dismisses.
 */
package com.fenritec.partner.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenritec.partner.R
import com.fenritec.partner.databinding.DialogWheelItemBinding
import com.fenritec.partner.view.ArrayWheelAdapter

class WheelItemDialog(context: Context) : BaseDialog(context) {
    private val mView =
        DataBindingUtil.inflate<DialogWheelItemBinding>(layoutInflater, R.layout.dialog_wheel_item, null, false)
    /**
     * Public so callers can assign it directly. When it is null, commit just closes the dialog.
     */
    var mResultValueCallBack: ResultValueCallBack<Int>? = null

    init {
        setContentView(mView.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.BOTTOM)
        setAnimations(R.style.BottomAnimStyle)
        mView.tvCancel.setOnClickListener {
            dismiss()
        }
        mView.tvCommit.setOnClickListener {
            // Reports the position, not the string. For ["a","b","c"] with "c" selected, the
            // callback receives 2.
            mResultValueCallBack?.onSuccess(mView.wheelViewYear.currentItem)
            dismiss()
        }
    }

    /**
     * Each call replaces the adapter. Four rows are visible at a time, and scrolling stops at both
     * ends instead of wrapping.
     */
    fun setData(list: List<String>) {
        mView.wheelViewYear.run {
            setCyclic(false)
            setItemsVisibleCount(4)
            adapter = ArrayWheelAdapter<String>(list)
            setOnItemSelectedListener { }
        }
    }
}
