/*
 * Runs location tracking across a resume and pause cycle. resumeLocationRequest checks permission
 * and provider state, then subscribes to HMS fused updates, and pauseLocationRequest removes those
 * subscriptions. Fused batches, the fused last-known fix and the optional platform GPS and network
 * fixes all flow into the base class's onNewLocationDetected. Only the platform fixes are marked
 * non-fused, so a stored fused fix wins over them. Fused availability changes are combined with
 * the platform's own provider state before they reach the base class. The LocationManager is
 * fetched lazily on the first resume, so platform updates can only be requested after that.
 */
package com.ralvivel.consumer.location

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.vmadalin.easypermissions.EasyPermissions
import timber.log.Timber

@Deprecated(message = "Use SatisLocationManager instead")
class LocationPermissionManager(
    context: Context,
    private val deviceLocationListener: DeviceLocationListener,
    private val enableGPSUpdates: Boolean = false,
) : CommonLocationManager(context, deviceLocationListener) {
    /**
     * Null until initializeLocationProviders obtains it; every ?. call below skips platform work
     * while it is null.
     */
    private var locationManager: LocationManager? = null

    /**
     * Platform fixes are passed as non-fused, so they cannot overwrite a stored fused fix.
     */
    private val gpsLocationListener = LocationListener { location ->
        this@LocationPermissionManager.onNewLocationDetected(location, false)
        Timber.i("Location X: ${location}")
    }

    private val networkLocationListener = LocationListener { location ->
        this@LocationPermissionManager.onNewLocationDetected(location, false)
        Timber.i("Location Y: ${location}")
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Asks for fused updates every 1000 ms.
     */
    private val mLocationRequest: LocationRequest = LocationRequest().apply {
        this.interval = 1000
        this.priority = 100
    }

    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            this@LocationPermissionManager.onNewLocationDetected(locationResult.locations)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            // isGPSAvailable comes from the platform check, which is true when either the GPS or
            // the network provider is enabled, not only GPS.
            this@LocationPermissionManager.onLocationAvailability(
                isLocationAvailable = locationAvailability.isLocationAvailable,
                isGPSAvailable = this@LocationPermissionManager.isLocationAvailable())
        }
    }

    /**
     * Subscribes to fused updates on the main looper, then asks for the cached fused fix so a
     * position can arrive before the first update. Platform providers are added only when
     * enableGPSUpdates is set.
     */
    private fun registerLocationUpdates() {
        Timber.i("Location A")

        fusedLocationProviderClient.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.getMainLooper()
        ).addOnSuccessListener { Timber.i("Successfully subscribed to HMS fused locations") }
            .addOnFailureListener {
                Timber.wtf(
                    "Failed to subscribe to HMS fused locations"
                )


                Timber.wtf(it)
            }

        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
            Timber.i("Location Z: ${it}")
            // A null cached fix is ignored; a non-null one is treated as fused.
            if (it != null) this@LocationPermissionManager.onNewLocationDetected(it, true)
        }.addOnFailureListener {
            Timber.wtf("Fuck-up")
        }

        if (enableGPSUpdates) {
            Timber.i("Location D")
            // Every 3000 ms with a 0 m minimum distance, so platform fixes arrive whether or not
            // the device moves.
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                3000L,
                0f,
                gpsLocationListener
            )
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                3000L,
                0f,
                networkLocationListener
            )

        }
    }



    private fun initializeLocationProviders() {
        Timber.w("initializeLocationProviders1")
        if (locationManager == null) {
            locationManager = context.get()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        // Permission is checked first. When providers are off, updates are still registered so
        // fixes can arrive once a provider is turned on, and onLocationMissing is reported.
        // onLocationGranted fires only when permission is held and a provider is on.
        locationManager?.let {
            if (!hasLocationPermissions()) {
                onPermissionsMissing()
            } else if (!isLocationAvailable()) {
                registerLocationUpdates()
                onLocationMissing()
            } else {
                deviceLocationListener.onLocationGranted()
                registerLocationUpdates()
                Timber.w("initializeLocationProviders2")
            }

        }
    }

    /**
     * Removes both platform listeners and the fused callback; nothing is done with the result of
     * the fused removal.
     */
    private fun unregisterLocationUpdates(){
        locationManager?.removeUpdates(gpsLocationListener)
        locationManager?.removeUpdates(networkLocationListener)
        fusedLocationProviderClient.removeLocationUpdates(mLocationCallback)?.addOnCompleteListener {

        }
    }

    /**
     * False while the LocationManager has not been obtained yet.
     */
    private fun isLocationAvailable(): Boolean {
        locationManager?.let {
            return it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
        return false
    }

    fun hasLocationPermissions() =
        EasyPermissions.hasPermissions(context.get(), LOCATION_PERMISSION)

    /**
     * Registers directly without re-checking permission or provider state; platform updates start
     * only if an earlier resume already obtained the LocationManager.
     */
    fun onRequestPermissionsResult() {
        registerLocationUpdates()
    }

    fun resumeLocationRequest() {
        initializeLocationProviders()
    }

    fun pauseLocationRequest() {
        unregisterLocationUpdates()

    }


}
