/*
 * States for the signup-completed screen: a loading flag, a saved promo message with its
 * arguments, and a promo-code dialog.
 */
package com.ralvivel.consumer.signup.completed

import androidx.annotation.StringRes

sealed interface CompletedState {
    data class Loading(val isLoading: Boolean = false) : CompletedState
    data class PromoCodeSaved(@StringRes val descrId: Int, val descrArgs: List<Any>) :
        CompletedState

    data class ShowPromoCodeDialog(val promoCode: String? = null) :
        CompletedState
}
