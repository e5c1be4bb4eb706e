/*
 * Screen states: Idle may carry a promo response, Error carries the failure.
 */
package com.ralvivel.consumer.signup.documentchooser

import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse

sealed class DocumentChooserState {
    data class Idle(val response: PromoSignupResponse?) : DocumentChooserState()
    data class Error(val throwable: Throwable) : DocumentChooserState()
}
