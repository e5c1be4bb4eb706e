/*
 * Models the outputs sent back to the booking template: a picked date, a request to open WhatsApp
 * or email with the booking details, or whether the floating button shows.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking

import java.util.Calendar

sealed class StoreBookingTemplateState {

    class DateSelected(val calendar: Calendar?) : StoreBookingTemplateState()

    /**
     * OpenWhatsApp and OpenEmail carry identical fields, and only the subclass tells which channel
     * to open.
     */
    class OpenWhatsApp(
        val value: String?,
        val scene: Int,
        val calendarSelected: Calendar,
        val order: String?,
        val numberPeople: String?,
        val profilePhoneNumber: String?,
        val nameAndSurname: String
    ) : StoreBookingTemplateState()

    class OpenEmail(
        val value: String?,
        val scene: Int,
        val calendarSelected: Calendar,
        val order: String?,
        val numberPeople: String?,
        val profilePhoneNumber: String?,
        val nameAndSurname: String
    ) : StoreBookingTemplateState()

    class ShowFab(val show: Boolean) : StoreBookingTemplateState()
}
