package com.ralvivel.consumer.settings.actions

/*
 * Action class used to request business logic.
 */
sealed class VerifyPhoneAction {
    /**
     * Update phone number.
     */
    data class Update(val code: String) : VerifyPhoneAction()

    /**
     * Resend code.
     */
    data class Resend(val phone: String) : VerifyPhoneAction()

    /**
     * User is editing the verification code.
     */
    data class Updating(val code: String) : VerifyPhoneAction()

    /**
     * Get user profile data.
     */
    object GetProfile : VerifyPhoneAction()
}
