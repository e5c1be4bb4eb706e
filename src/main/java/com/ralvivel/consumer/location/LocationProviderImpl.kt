/*
 * Implements LocationProvider on top of the HMS fused location client. Continuous updates go
 * through one LocationCallback, built once from the constructor's LocationProviderCallback, so
 * requestLocationUpdates and stopLocationUpdates add and remove that same callback. The two
 * suspend getters bridge the client's task listeners into coroutines. On failure they log the
 * error, record it with crash reporting and resume with null. getCurrentLocation builds its own
 * single-update request with a separate callback.
 */
package com.ralvivel.consumer.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.agconnect.crash.AGConnectCrash
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class LocationProviderImpl(context: Context, callback: LocationProviderCallback) : LocationProvider {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Kept as a field so stopLocationUpdates removes exactly the callback that
     * requestLocationUpdates registered.
     */
    private var locationCallback =
        createLocationCallback(callback::onLocationResult, callback::onLocationAvailability)

    private fun createLocationCallback(
        onLocationResult: (Location) -> Unit,
        onLocationAvailability: ((Boolean) -> Unit)? = null
    ): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the batch's last fix is forwarded; a batch without one is dropped.
                locationResult.lastLocation?.let { onLocationResult(it) }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // Availability changes are dropped when no handler was given, as in
                // getCurrentLocation.
                onLocationAvailability?.invoke(locationAvailability.isLocationAvailable)
            }
        }
    }

    /**
     * Location permission is not checked here, so callers must hold it. The success value is
     * passed through unchanged.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? {
        return suspendCoroutine { continuation ->
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                continuation.resume(location)
            }.addOnFailureListener {
                Timber.e(it)
                AGConnectCrash.getInstance().recordException(it)
                continuation.resume(null)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        // numUpdates = 1 limits the request to a single fix, and that fix resumes the coroutine.
        // The request's success is not awaited; only its failure resumes with null.
        return suspendCoroutine { continuation ->
            val request = LocationRequest().apply {
                priority = 100
                this.numUpdates = 1
            }
            fusedLocationClient.requestLocationUpdates(
                request, createLocationCallback(onLocationResult = { location -> continuation.resume(location) }),
                Looper.getMainLooper()
            ).addOnFailureListener {
                Timber.e(it)
                AGConnectCrash.getInstance().recordException(it)
                continuation.resume(null)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(intervalMillis: Long) {
        // Uses the same priority as the one-shot request, repeated every intervalMillis.
        val request = LocationRequest().apply {
            priority = 100
            interval = intervalMillis
        }
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

}
