/*
 * A RecyclerView set up at construction for embedding inside another scrolling view.
 */
package com.fenritec.partner.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyInnerRecyclerView (context: Context, attrs: AttributeSet?) : RecyclerView (context, attrs){

    init {
        overScrollMode = OVER_SCROLL_NEVER
        setHasFixedSize(true)
        // With nested scrolling off, it does not pass its scroll events up to a parent.
        isNestedScrollingEnabled = false
    }
}
