/*
 * Sealed set of inputs the confirm-phone screen hands to its action handler, so a when over them
 * can cover every case without an else.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone

sealed interface ConfirmPhoneAction {
    data object Init : ConfirmPhoneAction

    data object OnBackClick : ConfirmPhoneAction

    data object OnNeedHelpClick : ConfirmPhoneAction

    data object OnContactUsBottomSheetCancelClick : ConfirmPhoneAction

    data object OnContactUsClick : ConfirmPhoneAction

    data object OnHelpClick : ConfirmPhoneAction

    data object OnResendOtpClick : ConfirmPhoneAction

    /**
     * The only action that carries data, the otp text.
     */
    data class OnOtpChanged(val otp: String) : ConfirmPhoneAction
}
