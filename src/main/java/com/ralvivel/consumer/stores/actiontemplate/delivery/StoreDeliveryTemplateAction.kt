/*
 * Sealed set of inputs for the delivery template: address search text, date-and-time parts, a FAB
 * click, edited order text and a picked address string.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery

sealed class StoreDeliveryTemplateAction {
    class SearchAddressPredictions(val query: String?) : StoreDeliveryTemplateAction()
    class DateSelected(
        val year :Int,
        val month:Int,
        val day:Int,
        val hour:Int,
        val minute:Int
    ) : StoreDeliveryTemplateAction()
    object ClickFab : StoreDeliveryTemplateAction()
    class ChangedOrder(val orderInfo:String?) : StoreDeliveryTemplateAction()
    class ExtractIdAndRetrieveAddress(val item:String) : StoreDeliveryTemplateAction()
}
