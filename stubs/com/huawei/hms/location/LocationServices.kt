// Stand-in for HMS fused location (com.huawei.hms:location), which no registry serves. It hands on
// to Android's LocationManager: the last known fix of its providers, updates from GPS (high
// accuracy) or the network provider, and a settings check that passes when either is on.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    val lastLocation: Task<Location>
        get() = try {
            val manager = context.locationManager()
            Tasks.forResult(
                manager.getProviders(true)
                    .mapNotNull { manager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time }
            )
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val manager = context.locationManager()
        // One platform provider serves the request, chosen by priority alone, and the fastest
        // interval is never used, where HMS fuses its location sources.
        val provider = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        var left = request.numUpdates
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationResult(LocationResult(listOf(location)))
                if (--left <= 0) removeLocationUpdates(callback)
            }

            override fun onProviderEnabled(provider: String) {
                callback.onLocationAvailability(LocationAvailability(true))
            }

            override fun onProviderDisabled(provider: String) {
                callback.onLocationAvailability(LocationAvailability(false))
            }
        }
        return try {
            removeLocationUpdates(callback)
            manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
            listeners[callback] = listener
            callback.onLocationAvailability(LocationAvailability(manager.isProviderEnabled(provider)))
            Tasks.forResult(null)
        } catch (e: RuntimeException) {
            Tasks.forException(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { context.locationManager().removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class LocationSettingsResponse internal constructor()

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.locationManager()
        return if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            Tasks.forResult(LocationSettingsResponse())
        } else {
            // Fails with a plain IllegalStateException, where HMS fails with an exception that can
            // open the location settings dialog to turn location on.
            Tasks.forException(IllegalStateException("Location is turned off"))
        }
    }
}
