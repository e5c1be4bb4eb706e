/*
 * Closed set of one-off events for the contact-us screen, so a when over them can be exhaustive.
 */
package com.ralvivel.customer.contactus.models

sealed interface ContactUsEvent {
    data object ShowMessageMinLengthDialog : ContactUsEvent
    data class Close(val showToast: Boolean) : ContactUsEvent
    data class EmailTypo(val problematicDomain: Boolean) : ContactUsEvent
    data class ShowCooldownDialog(val minutesLeft: Int) : ContactUsEvent
}
