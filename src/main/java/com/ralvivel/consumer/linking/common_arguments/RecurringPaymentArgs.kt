/*
 * Serializable argument naming which kind of recurring payment is meant: a new or edited P2P
 * payment, or a mobile top-up.
 */
package com.ralvivel.consumer.linking.common_arguments

import java.io.Serializable

data class RecurringPaymentArgs(
    val type: Type
) : Serializable {

    enum class Type {
        NEW_P2P_PAYMENT,
        EDIT_P2P_PAYMENT,
        MOBILE_TOP_UP
    }

    companion object {
        const val IS_FROM_CREATE_RECURRING: String = "NEW_RECURRING"
    }
}
