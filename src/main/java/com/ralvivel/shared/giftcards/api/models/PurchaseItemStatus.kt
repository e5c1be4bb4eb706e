/*
 * Lists the states an individual purchase item can be in.
 */
package com.ralvivel.shared.giftcards.api.models

enum class PurchaseItemStatus {
    IN_PROGRESS,
    NOT_REDEEMED,
    TO_ACTIVATE,
    ALREADY_REDEEMED,
    PURCHASE_FAILED
}
