/*
 * Sends the SMS one-time-code events of the startup flow to the injected AnalyticsTracker, using
 * the event names defined in StartupAnalyticsKt.
 */
package com.ralvivel.consumer.login.domain

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import javax.inject.Inject

class StartupAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {

    fun trackSmsOtpInsert() {
        tracker.fireEvent(SMS_INSERT_PREFILL)
    }

    /**
     * Only the resend event carries data: its origin flow is LOGIN when isLoginFlow is true and
     * SIGNUP otherwise.
     */
    fun trackSmsOtpResend(isLoginFlow: Boolean) {
        tracker.fireEventWithData(
            event = SMS_RESEND_BUTTON,
            data = EventParams(
                originFlow = if (isLoginFlow) OriginFlow.LOGIN else OriginFlow.SIGNUP
            )
        )
    }

    fun trackSmsStart() {
        tracker.fireEvent(SMS_SEND)
    }

    fun trackSmsConfirmed() {
        tracker.fireEvent(SMS_OTP_CONFIRMED)
    }
}
