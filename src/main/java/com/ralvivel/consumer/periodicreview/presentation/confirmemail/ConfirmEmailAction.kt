/*
 * Lists the actions the confirm-email screen can send, from init and OTP entry to resend, help,
 * contact and back clicks; only OnOtpChanged carries data.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

internal sealed interface ConfirmEmailAction {
    data object Init : ConfirmEmailAction

    data object OnResendOtpClick : ConfirmEmailAction

    data object OnConfirmResendOpt : ConfirmEmailAction

    data object OnHideResendOtpDialog : ConfirmEmailAction

    data object OnContactUsClick : ConfirmEmailAction

    data object OnNeedHelpClick : ConfirmEmailAction

    data object OnContactUsBottomSheetCancelClick : ConfirmEmailAction

    data object OnBackClick : ConfirmEmailAction

    data object OnOpenEmailClick : ConfirmEmailAction

    data object OnHelpClick : ConfirmEmailAction

    /**
     * Carries the OTP text after the change.
     */
    data class OnOtpChanged(val otp: String) : ConfirmEmailAction
}
