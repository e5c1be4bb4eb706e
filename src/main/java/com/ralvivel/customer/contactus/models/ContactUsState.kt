/*
 * Immutable screen state, changed by copy(); by default all fields and buttons are enabled and
 * loading is hidden.
 */
package com.ralvivel.customer.contactus.models

data class ContactUsState(
    val loadingVisible: Boolean = false,
    val sendButtonEnabled: Boolean = true,
    val suggestionsEnabled: Boolean = true,
    val messageFieldEnabled: Boolean = true,
    val emailFieldEnabled: Boolean = true,
)
