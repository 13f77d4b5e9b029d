/*
 * An EditText whose end drawable slot shows a clear icon while it is focused and non-empty. Focus
 * changes and text changes both call updateIcon. onTouchEvent turns an ACTION_UP over that icon
 * into clearing the text.
 */
package com.fenritec.partner.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** EditText with a clear icon at its end, shown while focused with text; a tap on it empties the text. */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once to a 20dp square, because setCompoundDrawables relies on them being set.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        val size = (20 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        setOnFocusChangeListener { _, _ -> updateIcon() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateIcon()
        })
    }

    private fun updateIcon() {
        val d = compoundDrawables
        // Only the end slot changes; the start, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area spans the right compound padding minus the plain padding, which is the icon
        // plus its drawable padding.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null
            && event.x >= width - totalPaddingRight && event.x <= width - paddingRight
        ) {
            // Clearing fires afterTextChanged, which hides the icon, and returning true keeps the
            // tap from moving the cursor.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
