/*
 * A FrameLayout that inflates the empty_view layout into itself when created, from code or from
 * XML through any of its three constructors.
 */
package com.fenritec.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fenritec.partner.R

class EmptyView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Passing this as the root attaches the inflated layout as this view's child.
        View.inflate(context, R.layout.empty_view, this)
    }
}
