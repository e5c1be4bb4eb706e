/*
 * Mutable model of the total row; its default itemType is the total layout, which makes the
 * adapter bind it with the total holder.
 */
package com.ralvivel.consumer.contacts.split

import com.ralvivel.consumer.contacts.R

data class TotalSplitPaymentItem(
    var amount: Int = 0,
    var text: String = "",
    var values: MutableList<String> = mutableListOf(""),
    var itemIsLocked: Boolean = false,
    override var itemCanBeLocked: Boolean = false,
    override val itemType: Int = R.layout.item_split_payment_multiple_total,
) : SplitPaymentItem {
    fun toggleLock() {
        itemIsLocked = !itemIsLocked
    }
}
