/*
 * Inputs for the take-away template: the same date, FAB and order-text events as delivery, without
 * address search or selection.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway

sealed class StoreTakeAwayTemplateAction {
    class DateSelected(
        val year :Int,
        val month:Int,
        val day:Int,
        val hour:Int,
        val minute:Int
    ) : StoreTakeAwayTemplateAction()

    object ClickFab : StoreTakeAwayTemplateAction()
    class ChangedOrder(val orderInfo:String?) : StoreTakeAwayTemplateAction()
}
