/*
 * Sealed set of outputs for the delivery template: address suggestions, the chosen date, FAB
 * visibility, the chosen address, and two messaging requests that carry the same order details.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery

import java.util.Calendar

sealed class StoreDeliveryTemplateState {
    class AddressList(val listAddress:List<String>) : StoreDeliveryTemplateState()
    class DateSelected(val calendar: Calendar?) : StoreDeliveryTemplateState()
    class ShowFab(val show:Boolean) : StoreDeliveryTemplateState()
    /**
     * Unlike DateSelected, calendarSelected is non-null here, so a date must exist before either
     * message is built.
     */
    class OpenEmail(
        val value:String?,
        val scene:Int,
        val addressSelected:String?,
        val calendarSelected: Calendar,
        val order:String?,
        val profilePhoneNumber:String?,
        val nameAndSurname : String
    ) : StoreDeliveryTemplateState()
    class OpenWhatsApp(
        val value:String?,
        val scene:Int,
        val addressSelected:String?,
        val calendarSelected:Calendar,
        val order:String?,
        val profilePhoneNumber:String?,
        val nameAndSurname : String
    ) : StoreDeliveryTemplateState()
    class SelectedAddress(val addressText:String?) : StoreDeliveryTemplateState()
}
