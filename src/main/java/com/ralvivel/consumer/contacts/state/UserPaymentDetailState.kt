/*
 * Single-case sealed state that wraps one Contact for payment detail.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.contacts.Contact

sealed class UserPaymentDetailState {
    data class UserData(
        val contact: Contact
    ) : UserPaymentDetailState()
}
