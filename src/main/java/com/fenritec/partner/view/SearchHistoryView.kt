/*
 * Keeps a list of search keywords in SPUtils as JSON and lays them out as chips. Every change goes
 * through save, which writes the list and rebuilds the child views, so storage and views change
 * together. onMeasure and onLayout walk the children with the same wrapping rule, so the laid-out
 * rows match the measured height.
 */
package com.fenritec.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.fenritec.partner.R

/**
 * Search keywords as tappable chips that wrap onto new rows, most recent first. The history is kept
 * in SPUtils per screen (the hosting activity's class), so it survives reopening the screen.
 */
class SearchHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The key uses the class of the view's context, so views with the same context class share one
     * list.
     */
    private val key = "search_history_" + context.javaClass.name
    /**
     * Read once at construction: a missing value is read as "[]", and a null parse falls back to
     * an empty list.
     */
    private val items: MutableList<String> =
        GsonUtils.fromJson<MutableList<String>>(SPUtils.getInstance().getString(key, "[]"),
            GsonUtils.getListType(String::class.java)) ?: mutableListOf()
    private var listener: ((View, String) -> Unit)? = null
    private val gap = (8 * resources.displayMetrics.density).toInt()

    init {
        render()
    }

    /**
     * Removes the keyword, then reinserts it at the front, so a repeat moves up: [a, b, c] plus b
     * gives [b, a, c].
     */
    fun addData(keyword: String) {
        items.remove(keyword)
        items.add(0, keyword)
        save()
    }

    fun clear() {
        items.clear()
        save()
    }

    fun setOnItemClickListener(listener: (View, String) -> Unit) {
        this.listener = listener
    }

    private fun save() {
        SPUtils.getInstance().put(key, GsonUtils.toJson(items))
        render()
    }

    private fun render() {
        removeAllViews()
        for (name in items) {
            addView(TextView(context).apply {
                text = name
                setTextColor(ContextCompat.getColor(context, R.color.gray_text_333333))
                textSize = 14f
                setBackgroundResource(R.drawable.shape_corners_18_gray)
                setPadding(gap * 2, gap / 2, gap * 2, gap / 2)
                // The listener is read on each tap, so a listener set after rendering still
                // applies.
                setOnClickListener { listener?.invoke(it, name) }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test lets an over-wide chip sit alone on its row instead of first opening
            // an empty one. For example, with maxWidth 300 and gap 16, chips of width 120 end at
            // 136 and 272, and a third would reach 392 > 300, so it wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Repeats the measure pass's wrap test on the laid-out width, so children land on the rows
        // that were measured.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
