/*
 * Sorts ExtraButtonType values by their index in buttonPositionOrder.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.payment.ExtraButtonType

class BasePaymentActivityExtraButtonComparator<T> : Comparator<ExtraButtonType> {
    override fun compare(o1: ExtraButtonType, o2: ExtraButtonType): Int {
        // A type absent from that list gets index -1 and sorts first.
        return compareValues(
            ExtraButtonType.buttonPositionOrder.indexOf(o1),
            ExtraButtonType.buttonPositionOrder.indexOf(o2)
        )
    }
}
