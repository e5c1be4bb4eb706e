/*
 * Holds the address form fields, labels and loading flag, and derives from them whether the next
 * button is enabled.
 */
package com.ralvivel.consumer.signup.residentialaddress.model

data class ResidentialAddressState(
    val isLoading: Boolean = false,
    val streetName: String = "",
    val streetNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "",
    val btnNextLabel: String = "",
    val title: String = ""
){
    /**
     * True only when not loading and all five address fields are non-empty; isNotEmpty does not
     * trim, so " " counts.
     */
    val nextButtonEnabled: Boolean
        get() = !isLoading && streetName.isNotEmpty()
            && streetNumber.isNotEmpty()
            && postalCode.isNotEmpty()
            && city.isNotEmpty()
            && country.isNotEmpty()
}
