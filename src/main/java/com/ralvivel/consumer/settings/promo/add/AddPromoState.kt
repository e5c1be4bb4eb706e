/*
 * Screen states for adding a promo: FAB visibility, a successful signup response, or an error with
 * optional cause.
 */
package com.ralvivel.consumer.settings.promo.add

import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse

sealed class AddPromoState {

    data class Fab(val isVisible: Boolean) : AddPromoState()

    data class Success(
        val promoResponse: PromoSignupResponse
    ) : AddPromoState()

    data class Error(val error: Throwable? = null) : AddPromoState()

}
