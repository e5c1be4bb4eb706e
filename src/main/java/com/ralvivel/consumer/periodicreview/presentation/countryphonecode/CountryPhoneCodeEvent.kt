package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

/**
 * One-off outcome of the screen: going back with the picked country code.
 */
sealed interface CountryPhoneCodeEvent {
    data class NavigateBack(val countryCode: String) : CountryPhoneCodeEvent
}
