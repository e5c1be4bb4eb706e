/*
 * One-off results: show the promo dialog with an optional code, or the saved response.
 */
package com.ralvivel.consumer.signup.documentchooser

import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse

sealed class DocumentChooserEvent {
    data class ShowPromoCodeDialog(val promoCode: String?) : DocumentChooserEvent()
    data class PromoCodeSaved(val response: PromoSignupResponse) : DocumentChooserEvent()
}
