package com.ralvivel.shared.core.api.models

/**
 * Represents the root tab destinations that can be displayed in the main bottom navigation
 */
enum class RootDestination {
    /**
     * Constants carry no key, so any use of name or ordinal changes on rename or reorder.
     */
    PROFILE,
    SERVICES,
    INVITES,
    LOYALTY,
    INVEST,
    STORES,
    QR_CODE,
    HOTP,
    CONTACTS,
    ACCOUNTS,
    HOME,
    SAVINGS
}
