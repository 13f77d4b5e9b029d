/*
 * Feeds a fixed list to a wheel picker; indexOf gives -1 for an absent item and the first index
 * for duplicates.
 */
package com.fenritec.partner.view

import com.contrarywind.adapter.WheelAdapter

/** WheelView adapter over a fixed list. */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T): Int = items.indexOf(o)
}
