/*
 * The one user event, view creation, that triggers the menu's data load.
 */
package com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.action

sealed class RoadTaxMenuAction {
    object OnViewCreated: RoadTaxMenuAction()
}
