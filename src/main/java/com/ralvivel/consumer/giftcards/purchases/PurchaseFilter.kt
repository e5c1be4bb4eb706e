/*
 * Choices for narrowing the purchase list by redemption state.
 */
package com.ralvivel.consumer.giftcards.purchases

enum class PurchaseFilter { ALL, NOT_REDEEMED, ALREADY_REDEEMED }
