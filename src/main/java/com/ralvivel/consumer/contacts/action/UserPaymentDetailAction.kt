/*
 * Single event type, asking for user info keyed by phone string.
 */
package com.ralvivel.consumer.contacts.action

sealed class UserPaymentDetailAction {
    data class GetUserInfo(
            val phone: String
    ) : UserPaymentDetailAction()
}
