/*
 * Events a location manager reports to its host: permission state, availability, errors and fixes.
 */
package com.ralvivel.consumer.location

import android.location.Location

interface DeviceLocationListener {
    fun onLocationGranted()
    fun onLocationPermissionMissing()
    fun onLocationMissing()
    fun onError()
    fun onLocationUpdated(location: Location)
    fun onLocationChanged(location: Location)
}
