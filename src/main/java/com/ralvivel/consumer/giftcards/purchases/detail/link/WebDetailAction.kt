/*
 * User actions for the web-link detail screen; ScreenCreated triggers the one-time toast check.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.link

sealed interface WebDetailAction {
    data object ScreenCreated: WebDetailAction
}
