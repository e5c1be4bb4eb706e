/*
 * User intents for the promo view model: Init at screen start, Finish to close.
 */
package com.ralvivel.consumer.settings.promo

sealed class PromoAction {
    object Init : PromoAction()
    object Finish : PromoAction()
}
