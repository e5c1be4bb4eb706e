/*
 * User events for the name screen: view created, text edited, and confirmation.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.name.action

sealed class RoadTaxNameAction {
    object OnViewCreated : RoadTaxNameAction()
    class NameChanged(val text: CharSequence?) : RoadTaxNameAction()
    object OnOk: RoadTaxNameAction()
}
