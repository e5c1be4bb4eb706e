/*
 * Phone entry events: typed phone text, a chosen country code, and a final phone update.
 */
package com.ralvivel.consumer.settings.actions

sealed class InsertPhoneAction {
    data class Updating(val phone: String) : InsertPhoneAction()
    data class Country(val code: String) : InsertPhoneAction()
    data class Update(val phone: String) : InsertPhoneAction()
}
