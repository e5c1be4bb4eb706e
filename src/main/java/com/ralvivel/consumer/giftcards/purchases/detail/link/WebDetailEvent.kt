/*
 * One-shot events that WebDetailViewModel sends for the screen to act on.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.link

sealed interface WebDetailEvent {
    data object ShowActivatedToast: WebDetailEvent
}
