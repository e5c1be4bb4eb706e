/*
 * Carries a Throwable and a click action for an error row; ItemErrorViewHolder shows the error's
 * text and wires up the click.
 */
package com.ralvivel.consumer.views.list.baseitems

import androidx.annotation.LayoutRes
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.R

data class ErrorItem(
    val error: Throwable,
    val click: () -> Any,
    @LayoutRes override val viewType: Int = R.layout.item_error
) : SatisAdapterItem
