/*
 * Address edit events: Updating holds the in-progress address fields, while Update names the
 * number streetNumber and also carries a country.
 */
package com.ralvivel.consumer.settings.actions

sealed class EditAddressAction {
    data class Updating(val address: String, val houseNumber: String, val postalCode: String, val city: String) : EditAddressAction()
    data class Update(val address: String, val streetNumber: String, val postalCode: String, val city: String, val country: String) : EditAddressAction()
}
