/*
 * Wraps a location provider behind checks for location permission and for location being switched
 * on, and the one-shot lookups return null when either check fails. The provider is built with
 * this class as its callback, so updates started by startLocationUpdates come back through
 * onLocationResult and onLocationAvailability. Those results are then passed to the optional
 * lambdas given at construction.
 */
package com.ralvivel.consumer.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.ralvivel.consumer.extensions.hasLocationPermission
import timber.log.Timber

class SatisLocationManager(
    private val context: Context,
    private val onLocation: ((Location) -> Unit)? = null,
    private val onLocationAvailable: ((Boolean) -> Unit)? = null
) : LocationProviderCallback {

    private var locationProvider = LocationProviderImpl(context, this)

    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Any exception from the settings check counts as disabled, so callers get false instead of a
     * crash.
     */
    fun isGpsEnabled(): Boolean {
        return try {
            LocationManagerCompat.isLocationEnabled(locationManager)
        } catch (exception: Exception) {
            false
        }
    }

    suspend fun getCurrentLocation(): Location? {
        if (!context.hasLocationPermission || !isGpsEnabled()) {
            return null
        }
        val currentLocation = locationProvider.getCurrentLocation()
        Timber.i("getCurrentLocation: $currentLocation")
        return currentLocation
    }

    suspend fun getLastLocation(): Location? {
        if (!context.hasLocationPermission || !isGpsEnabled()) {
            return null
        }
        // Falls back to a fresh fix when no cached location is available
        val location =
            locationProvider.getLastLocation() ?: locationProvider.getCurrentLocation()
        Timber.i("getLastLocation: $location")
        return location
    }

    fun startLocationUpdates(intervalMillis: Long = 5000) {
        locationProvider.requestLocationUpdates(intervalMillis)
    }

    fun stopLocationUpdates() {
        locationProvider.stopLocationUpdates()
    }

    override fun onLocationResult(location: Location) {
        Timber.i("onLocationResult: $location")
        onLocation?.invoke(location)
    }

    override fun onLocationAvailability(isAvailable: Boolean) {
        Timber.i("onLocationAvailability: $isAvailable")
        // Availability is reported as true only when the provider says so and location is still on
        // in settings. If location was switched off, a true from the provider becomes false.
        onLocationAvailable?.invoke(isAvailable && isGpsEnabled())
    }
}
