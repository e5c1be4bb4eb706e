/*
 * Builds the list of dh screen ids to restore from NavigatorData. The phone screen always comes
 * first, then the signup or login screens up to the first unfinished step.
 */
package com.ralvivel.consumer.login.presentation.dh

import com.ralvivel.consumer.login.R
import com.ralvivel.shared.auth.api.models.AuthStatus

object DhNavigator {
    /**
     * linkedSetOf keeps the order ids are added and drops repeats; toList returns them in that
     * order.
     */
    fun getNavigationStack(data: NavigatorData) = linkedSetOf(R.id.dhPhoneFragment).apply {
        when (data.phoneFlow) {
            "CONSUMER_SIGN_UP" -> {
                // Branches are checked in order, so the first unsent step sets the depth. If both
                // steps are sent but the status is not DH, only the phone screen is returned.
                when {
                    !data.emailSent -> {
                        add(R.id.dhSignupEmailFragment)
                    }

                    !data.phoneCheckSent -> {
                        add(R.id.dhSignupEmailFragment)
                        add(R.id.dhSignupPhoneCheckFragment)
                    }

                    data.authStatus == AuthStatus.DH -> {
                        add(R.id.dhSignupEmailFragment)
                        add(R.id.dhSignupPhoneCheckFragment)
                        add(R.id.dhSignupChoosePinFragment)
                    }
                }
            }

            "CONSUMER_LOGIN" -> {
                // Login checks the phone first: phoneCheckSent true and emailSent false gives the
                // phone, login phone check and login email check screens.
                when {
                    !data.phoneCheckSent -> {
                        add(R.id.dhLoginPhoneCheckFragment)
                    }

                    !data.emailSent -> {
                        add(R.id.dhLoginPhoneCheckFragment)
                        add(R.id.dhLoginEmailCheckFragment)
                    }

                    data.authStatus == AuthStatus.DH -> {
                        add(R.id.dhLoginPhoneCheckFragment)
                        add(R.id.dhLoginEmailCheckFragment)
                        add(R.id.dhLoginCheckPinFragment)
                    }
                }
            }
        }
    }.toList()
}
