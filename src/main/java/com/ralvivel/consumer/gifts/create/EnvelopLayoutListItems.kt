/*
 * Wraps one red envelope layout config and the selected layout name as a recycler list row.
 */
package com.ralvivel.consumer.gifts.create

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout

object EnvelopLayoutListItems {
    /**
     * Sole view type here; EnvelopLayoutItem uses it by default.
     */
    const val TYPE_LAYOUT = 0

    data class EnvelopLayoutItem(
        val configRedEnvelopeLayout: ConfigRedEnvelopeLayout,
        val selectedLayout: String?,
        override val viewType: Int = TYPE_LAYOUT
    ) : RecyclerViewItem
}
