/*
 * Defines the closed set of events for a residential address form: lifecycle and navigation
 * signals, a title long click, per-field edits, focus changes and picks, and one event carrying
 * every field at once.
 */
package com.ralvivel.consumer.signup.residentialaddress.model

/**
 * Because the interface is sealed, a Kotlin when over these actions can be exhaustive without an
 * else branch, so adding a case forces every such when to handle it.
 */
sealed interface ResidentialAddressAction {

    data object Init : ResidentialAddressAction
    data object ScreenResumed : ResidentialAddressAction
    data object OnNavigateBackClick : ResidentialAddressAction
    data object NextButtonPressed : ResidentialAddressAction

    data object TitleLongClicked : ResidentialAddressAction

    /**
     * Sets all five address fields in one event, unlike the per-field actions below, which each
     * carry a single value.
     */
    data class FullAddress(val address: String, val number: String, val city: String, val postalCode: String, val country: String) : ResidentialAddressAction

    data class AddressChanged(val address: String) : ResidentialAddressAction
    data class AddressFocusChanged(val hasFocus: Boolean) : ResidentialAddressAction
    data class AddressSelected(val address: String) : ResidentialAddressAction
    data class StreetNumberChanged(val streetNumber: String) : ResidentialAddressAction
    data class StreetNumberFocusChanged(val hasFocus: Boolean) : ResidentialAddressAction
    data class CityChanged(val city: String) : ResidentialAddressAction
    data class CityFocusChanged(val hasFocus: Boolean) : ResidentialAddressAction
    data class CitySelected(val city: String) : ResidentialAddressAction
    data class PostalCodeChanged(val postalCode: String) : ResidentialAddressAction
    data class PostalCodeFocusChanged(val hasFocus: Boolean) : ResidentialAddressAction
    /**
     * Carries a country identifier rather than the entered text that the other field events carry.
     */
    data class CountrySelected(val countryId: String) : ResidentialAddressAction
}
