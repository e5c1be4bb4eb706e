/*
 * Holds one person's row in a split payment, with the amount, lock and text state changed in place
 * on the instance.
 */
package com.ralvivel.consumer.contacts.split

import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.models.contacts.Contact

data class ContactSplitPaymentItem(
    val contact: Contact,
    val isCurrentUser: Boolean = false,
    var amount: Int = 0,
    var locked: Boolean = false,
    var canRemove: Boolean = true,
    override var itemCanBeLocked: Boolean = true,
    var text: String = "",
    var values: MutableList<String> = mutableListOf(""),
    override val itemType: Int = R.layout.item_split_payment_multiple
) : SplitPaymentItem {

    /**
     * Flips locked in place, and because locked is a constructor property of a data class, this
     * also changes equals and hashCode.
     */
    fun toggleLock() {
        locked = !locked
    }
}
