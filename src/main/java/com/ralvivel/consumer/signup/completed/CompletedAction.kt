/*
 * Closed set of promo-code actions on the completed step; only EditPromoCode carries the typed
 * text.
 */
package com.ralvivel.consumer.signup.completed

sealed interface CompletedAction {
    data object Init : CompletedAction
    data object AddPromoCode : CompletedAction
    data class EditPromoCode(val promoCode: String) : CompletedAction
    data object SavePromoCode : CompletedAction
}
