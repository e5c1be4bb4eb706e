/*
 * Receives continuous fixes and availability changes, as LocationProviderImpl delivers them.
 */
package com.ralvivel.consumer.location

import android.location.Location

interface LocationProviderCallback {

    fun onLocationResult(location: Location)

    fun onLocationAvailability(isAvailable: Boolean)
}
