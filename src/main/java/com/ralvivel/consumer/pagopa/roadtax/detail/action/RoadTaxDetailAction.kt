/*
 * Closed set of road tax detail actions, so a `when` over it needs only one branch.
 */
package com.ralvivel.consumer.pagopa.roadtax.detail.action

sealed class RoadTaxDetailAction {
    /**
     * A singleton object, since this action carries no data.
     */
    object OnViewCreated : RoadTaxDetailAction()
}
