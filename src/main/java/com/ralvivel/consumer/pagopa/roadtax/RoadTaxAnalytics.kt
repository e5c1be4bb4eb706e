/*
 * Sends analytics events through the injected tracker for vehicle add and edit actions and for
 * walkthrough navigation. Each method takes no arguments and fires exactly one event with a fixed
 * name, so callers only need to pick the method matching the user action.
 */
package com.ralvivel.consumer.pagopa.roadtax

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class RoadTaxAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    fun trackRoadTaxAddVehicle() {
        tracker.fireEvent(ROAD_TAX_ADD_VEHICLE)
    }

    /**
     * This uses a separate event name from trackRoadTaxAddVehicle, so the two add actions are
     * counted apart.
     */
    fun trackRoadTaxAddVehicleBig() {
        tracker.fireEvent(ROAD_TAX_ADD_VEHICLE_BIG)
    }

    fun trackRoadTaxEditVehicle() {
        tracker.fireEvent(ROAD_TAX_EDIT_VEHICLE)
    }

    /**
     * These are the event names the tracker records, and renaming one changes the name of the
     * event that is sent.
     */
    companion object {
        private const val ROAD_TAX_ADD_VEHICLE = "road_tax_add_vehicle"
        private const val ROAD_TAX_ADD_VEHICLE_BIG = "road_tax_add_vehicle_big"
        private const val ROAD_TAX_EDIT_VEHICLE = "road_tax_edit_vehicle"
        private const val ROAD_TAX_WALKTHROUGH_SKIP = "road_tax_walkthrough_skip"
        private const val ROAD_TAX_WALKTHROUGH_BACK = "road_tax_walkthrough_back"
        private const val ROAD_TAX_WALKTHROUGH_NEXT = "road_tax_walkthrough_next"
        private const val ROAD_TAX_WALKTHROUGH_DONE = "road_tax_walkthrough_done"
    }

    /**
     * Each walkthrough action (skip, back, next, done) maps to its own event.
     */
    fun trackWalkthroughSkip() {
        tracker.fireEvent(ROAD_TAX_WALKTHROUGH_SKIP)
    }
    fun trackWalkthroughBack() {
        tracker.fireEvent(ROAD_TAX_WALKTHROUGH_BACK)
    }
    fun trackWalkthroughNext() {
        tracker.fireEvent(ROAD_TAX_WALKTHROUGH_NEXT)
    }
    fun trackWalkthroughDone() {
        tracker.fireEvent(ROAD_TAX_WALKTHROUGH_DONE)
    }
}
