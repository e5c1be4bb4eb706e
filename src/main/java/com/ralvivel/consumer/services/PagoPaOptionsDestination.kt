/*
 * Lists the destinations a user can choose from the PagoPa options sheet.
 */
package com.ralvivel.consumer.services

enum class PagoPaOptionsDestination {
    NEW_PAYMENT,
    PAYMENT_HISTORY,
}
