/*
 * Defines every input the edit-phone screen can report: fixed clicks as singleton objects, plus
 * actions carrying data for setup, phone edits and submission.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

sealed interface EditPhoneAction {
    data object OnHelpClick : EditPhoneAction
    data object OnCountryClick : EditPhoneAction
    data object OnBackClick : EditPhoneAction
    data object OnContactUsClick : EditPhoneAction
    data object OnNeedHelpClick : EditPhoneAction
    data object OnContactUsBottomSheetCancelClick : EditPhoneAction
    /**
     * The country code is nullable, so this action can carry none.
     */
    data class Init(val countryCode: String?) : EditPhoneAction
    data class OnNextClick(val phone: String, val countryCode: String) : EditPhoneAction
    data class OnPhoneChange(val value: String) : EditPhoneAction
}
