/*
 * Common contract for list rows: layout-id view type and lock eligibility.
 */
package com.ralvivel.consumer.contacts.split

interface SplitPaymentItem {
    val itemType: Int
    var itemCanBeLocked: Boolean
}
