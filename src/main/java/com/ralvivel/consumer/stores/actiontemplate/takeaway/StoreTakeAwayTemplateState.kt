/*
 * Outputs for the take-away template, matching the delivery states minus the address list, the
 * selected address and the addressSelected field.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway

import java.util.Calendar

sealed class StoreTakeAwayTemplateState {
    class DateSelected(val calendar: Calendar?) : StoreTakeAwayTemplateState()
    class ShowFab(val show:Boolean) : StoreTakeAwayTemplateState()
    /**
     * calendarSelected is non-null here while DateSelected allows null, so a date must be set
     * before either message is built.
     */
    class OpenEmail(
        val value:String?,
        val scene:Int,
        val calendarSelected:Calendar,
        val order:String?,
        val profilePhoneNumber:String?,
        val nameAndSurname : String
    ) : StoreTakeAwayTemplateState()
    class OpenWhatsApp(
        val value:String?,
        val scene:Int,
        val calendarSelected:Calendar,
        val order:String?,
        val profilePhoneNumber:String?,
        val nameAndSurname : String
    ) : StoreTakeAwayTemplateState()
}
