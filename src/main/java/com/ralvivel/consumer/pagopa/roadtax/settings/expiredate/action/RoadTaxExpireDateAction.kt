/*
 * Lists the user events on the expire-date screen: view creation, confirmation, and a year or
 * month selection given as a list position.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.action

sealed class RoadTaxExpireDateAction {
    object OnViewCreated : RoadTaxExpireDateAction()

    object OnOk : RoadTaxExpireDateAction()

    class ChangedYear(val position: Int) : RoadTaxExpireDateAction()

    class ChangedMonth(val position: Int) : RoadTaxExpireDateAction()
}
