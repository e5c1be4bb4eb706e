/*
 * Marks the add-user row in the split list, and itemType picks its layout.
 */
package com.ralvivel.consumer.contacts.split

import com.ralvivel.consumer.contacts.R

data class AddUserSplitPaymentItem(
    override val itemType: Int = R.layout.item_split_payment_multiple_add
) : SplitPaymentItem {
    override var itemCanBeLocked: Boolean = true
}
