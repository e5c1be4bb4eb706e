/*
 * Wraps AnalyticsTracker with one method per sign-up, unlock, PIN and offline-payment action, so
 * callers never spell out event names. Some methods only touch Braze through a custom user
 * attribute or a Braze event. Others use fireEvent, optionally adding extras to a bundle, or
 * fireEventWithData with EventParams carrying an origin page or a component value. The three
 * signup_next methods share one event name and differ only in originPage.
 */
package com.ralvivel.customer.auth

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginPage
import javax.inject.Inject

class AuthAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    fun trackInitRegistration() {
        // currentUser can be null, and then the safe call skips stamping the attribute with the
        // current time.
        tracker.braze.currentUser?.setCustomUserAttributeToNow("signup_registration-status_opening-date")
    }

    fun trackAcceptTnC() {
        tracker.fireBrazeEvent("system_terms-conditions-sign-date_update")
    }

    fun trackPhoneNumberVerified() {
        tracker.fireBrazeEvent("signup_phone-number_verified")
    }

    fun trackForgotPinTapped() {
        tracker.fireEvent("pin_lost")
    }

    fun trackPayOfflineTapped() {
        tracker.fireEvent("hotp_pay_offline")
    }

    fun trackPayOfflineBackTapped() {
        tracker.fireEvent("hotp_back_to_pin")
    }

    fun trackEditNumberTapped() {
        tracker.fireEvent("signup_edit_number_tapped")
    }

    fun trackUnlock(biometric: Boolean) {
        if (biometric) {
            // Biometric and non-biometric unlocks are separate events, each with its own fixed
            // extra.
            tracker.fireEvent("unlock_biometric") { it.putString("content_type", "Touch ID") }
        } else {
            tracker.fireEvent("unlock") { it.putString("Success", "true") }
        }
    }

    fun trackSignupNext() {
        tracker.fireEventWithData(
            "signup_next",
            EventParams(originPage = OriginPage.TNC_AND_PERMISSION)
        )
    }

    fun trackSignupNextMobilePage() {
        tracker.fireEventWithData(
            "signup_next",
            EventParams(originPage = OriginPage.MOBILE_NUMBER)
        )
    }

    fun trackSignupNextEmail() {
        tracker.fireEventWithData(
            "signup_next",
            EventParams(originPage = OriginPage.EMAIL_ADDRESS)
        )
    }

    fun trackInvestTcnToggle(acceptTermsAndConditions: Boolean) {
        // The toggle state is sent as a number: 1 when the terms are accepted, 0 when they are
        // not.
        tracker.fireEventWithData(
            event = "registration_invest_tnc_toggle",
            data = EventParams(componentValue = if (acceptTermsAndConditions) 1 else 0)
        )
    }
}
