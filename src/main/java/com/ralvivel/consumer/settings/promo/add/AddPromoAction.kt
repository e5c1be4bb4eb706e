/*
 * User inputs for the add-promo screen: edited promo text, or a save request.
 */
package com.ralvivel.consumer.settings.promo.add

internal sealed class AddPromoAction {

    data class NewPromoCode(val promo: String) : AddPromoAction()

    object Save : AddPromoAction()

}
