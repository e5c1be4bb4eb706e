/*
 * Chooses the screen to open for a loyalty service id. It matches the id against fixed markers and
 * returns that screen's intent, or null when no marker matches.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager

import android.content.Intent

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.routing.Junction

import javax.inject.Inject

class LoyaltyNavigationHandler @Inject constructor(
    private val junction: Junction,
    private val sessionVariables: SessionVariables
) {
    fun getIntent(stringId: String): Intent? {
        // Each branch checks for a substring, ignoring case, and the first match wins. An id that
        // contains "GIFT_CARDS" therefore goes to the gift-cards home screen even if it also
        // contains another marker.
        return when {
            stringId.contains(STRING_ID_GIFT_CARDS, ignoreCase = true) -> junction.giftCards.home.apply {
                // The intent from the router gets a country extra. The profile country is used
                // when present; otherwise the Elvis branch puts in the default.
                sessionVariables.profile.current?.address?.country?.let { country ->
                    putExtra("CURRENT_COUNTRY", country)
                } ?: putExtra("CURRENT_COUNTRY", DEFAULT_COUNTRY)
            }

            stringId.contains(STRING_ID_PAGO_PA, ignoreCase = true) -> junction.pagoPa.scanner
            stringId.contains(STRING_ID_AMAZON_GIFT_CARD, ignoreCase = true) -> junction.giftCards.amazon
            stringId.contains(STRING_ID_MOBILE_TOP_UP, ignoreCase = true) -> junction.mobileTopUps.home
            else -> null
        }
    }

    companion object {
        private const val STRING_ID_GIFT_CARDS = "GIFT_CARDS"
        private const val STRING_ID_PAGO_PA = "PAGO_PA"
        private const val STRING_ID_AMAZON_GIFT_CARD = "AMAZON_GIFT_CARD"
        private const val STRING_ID_MOBILE_TOP_UP = "MOBILE_TOP_UP"
        private const val DEFAULT_COUNTRY = "IT"
    }
}
