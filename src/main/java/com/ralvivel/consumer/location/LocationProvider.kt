/*
 * Contract for suspend one-shot location lookups and for starting and stopping continuous updates.
 */
package com.ralvivel.consumer.location

import android.location.Location

interface LocationProvider {

    suspend fun getLastLocation(): Location?

    suspend fun getCurrentLocation(): Location?

    fun requestLocationUpdates(intervalMillis: Long)

    fun stopLocationUpdates()
}
