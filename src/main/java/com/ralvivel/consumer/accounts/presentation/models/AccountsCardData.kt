/*
 * Pairs a card's display state with a string key naming it.
 */
package com.ralvivel.consumer.accounts.presentation.models

data class AccountsCardData(
    val key: String,
    val state: AccountsCardState,
)
