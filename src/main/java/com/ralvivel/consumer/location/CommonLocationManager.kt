/*
 * Base class that filters incoming location fixes and turns them into DeviceLocationListener
 * events. Subclasses feed fixes in through the protected onNewLocationDetected overloads and
 * report provider state through onLocationAvailability, onPermissionsMissing and
 * onLocationMissing. The base keeps the last stored fix, and whether it came from a fused source,
 * as shared state. A fix counts as a change only when it lands more than 250 metres from the
 * stored one, and once a fused fix is stored, non-fused fixes no longer replace it.
 */
package com.ralvivel.consumer.location

import android.Manifest
import android.content.Context
import android.location.Location
import java.lang.ref.WeakReference
import timber.log.Timber

@Deprecated(message = "Use SatisLocationManager instead")
abstract class CommonLocationManager(
    context: Context,
    private var deviceLocationListener: DeviceLocationListener
) {
    /**
     * Held weakly so the manager does not keep the Context alive; subclasses must cope with get()
     * returning null.
     */
    protected val context: WeakReference<Context> = WeakReference(context)
    /**
     * Null until the first fix is stored, which makes the next fix count as a change.
     */
    var lastLocation: Location? = null
    private var lastLocationIsFused: Boolean = false

    protected fun onNewLocationDetected(locations: List<Location>) {
        Timber.i("onNewLocationDetected: $locations")
        // Only the newest fix of a batch is used, and it is always treated as fused; an empty list
        // does nothing.
        locations.lastOrNull()?.let { onNewLocationDetected(it, true) }
    }

    protected fun onNewLocationDetected(location: Location, isFused: Boolean) {
        Timber.i("onNewLocationDetected: $location")
        val diffBetweenLastLocation = (lastLocation?.distanceTo(location) ?: 0f)

        // Example: a stored fix and a new one 300 m away fires onLocationChanged, while one 100 m
        // away does not. This check runs before the fused gate below, so a far-enough non-fused
        // fix still fires onLocationChanged even though it is not stored.
        if (
            lastLocation == null
            || diffBetweenLastLocation > 250f
        ) {
            deviceLocationListener.onLocationChanged(location)
        }

        // Prevent subsequent updates from GPS while we already have a position AND a "fused" location
        if (!isFused && lastLocation != null && lastLocationIsFused) {
            // Once a fused fix is stored, only a newer fused fix replaces it.
            return
        }

        lastLocation = location
        lastLocationIsFused = isFused

        deviceLocationListener.onLocationUpdated(location)
    }

    /**
     * With a stored fix: GPS available re-sends it through onLocationUpdated, otherwise
     * onLocationMissing. Without one: onError when providers are on but the fused source reports
     * no location, onLocationMissing when providers are off, and nothing when both report
     * available.
     */
    protected fun onLocationAvailability(isLocationAvailable: Boolean, isGPSAvailable: Boolean,) {
        Timber.i("onNewLocationDetected: $lastLocation")
        lastLocation?.let {
            if(isGPSAvailable){
                deviceLocationListener.onLocationUpdated(it)
            }else{
                deviceLocationListener.onLocationMissing()
            }
        } ?: if(isGPSAvailable && !isLocationAvailable){
            deviceLocationListener.onError()
        } else if(!isGPSAvailable) {
             deviceLocationListener.onLocationMissing()
        } else Unit

    }

    protected fun onPermissionsMissing() {
        deviceLocationListener.onLocationPermissionMissing()
    }

    protected fun onLocationMissing() {
        deviceLocationListener.onLocationMissing()
    }

    companion object {
        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }
}
