/*
 * Common base for these row holders: the adapter passes bind the item, its position and the list
 * size, plus a layout flag that defaults to false.
 */
package com.ralvivel.consumer.views.list.baseviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.SatisAdapterItem

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        satisAdapterItem: SatisAdapterItem,
        position: Int,
        totalSize: Int,
        isCgmLayoutAvailable: Boolean = false
    )
}
