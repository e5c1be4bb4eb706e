/*
 * Two card layout modes for account items: FILL or SCROLL.
 */
package com.ralvivel.consumer.accounts.presentation.models

enum class AccountsItemCardLayout {
    FILL,
    SCROLL
}
