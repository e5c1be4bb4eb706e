/*
 * Models the user inputs of the booking template as a sealed set of actions, so an exhaustive
 * `when` can handle each one.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking

sealed class StoreBookingTemplateAction {
    class DateSelected(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int) :
        StoreBookingTemplateAction()
    object ClickFab : StoreBookingTemplateAction()

    class ChangedNumberPeople(val numberPeople: String?) : StoreBookingTemplateAction()
    class ChangedOrder(val orderInfo: String?) : StoreBookingTemplateAction()

}
