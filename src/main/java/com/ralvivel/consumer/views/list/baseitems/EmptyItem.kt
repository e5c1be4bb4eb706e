/*
 * Describes an empty-state list row made of an image resource, a title, a message and a click
 * action, which ItemEmptyViewHolder binds onto its layout.
 */
package com.ralvivel.consumer.views.list.baseitems

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.R

data class EmptyItem(
    @DrawableRes val resDrawable: Int = 0,
    val title: String = "",
    val message: String = "",
    val click: () -> Any = {},
    @LayoutRes override val viewType: Int = R.layout.item_empty
) : SatisAdapterItem
