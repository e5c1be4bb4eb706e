/*
 * Orders denomination items by their amount in ascending order, using compareValues for each
 * comparison.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.models.denominations.DenominationItem

class DenominationAmountComparator : Comparator<DenominationItem> {
    override fun compare(a: DenominationItem, b: DenominationItem): Int {
        return compareValues(a.amount, b.amount)
    }
}
