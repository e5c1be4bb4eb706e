/*
 * Tracks which Android runtime permissions the app holds and finds the device location through
 * Huawei Mobile Services, publishing both through the observable fields of one shared UiModel. A
 * single instance, built from the application context, checks the permissions and prepares its
 * update callback when it is constructed. tryUpdateLocation first checks the location settings. It
 * then uses the last fused location, falls back to a one-shot update request, or reads the
 * platform's passive last known location when the settings check fails. Each branch hands its
 * result to updateRealLocation, which ignores moves of 100 metres or less and otherwise publishes
 * the new location through an observable, a state flow and an in-package broadcast.
 */
package com.ralvivel.customer.main

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.ralvivel.consumer.extensions.hasNotificationPermission
import com.vmadalin.easypermissions.EasyPermissions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The private constructor forces every caller through getInstance, so all screens share one
 * UiModel and one set of location state.
 */
class UserPermissionManager private constructor(private val context: Context) {

    companion object {

        /**
         * Holds the shared manager from the first getInstance call until destroyInstance clears
         * it.
         */
        private var instance: UserPermissionManager? = null

        fun getInstance(context: Context): UserPermissionManager {
            // Only the application context is stored, so the singleton keeps no reference to the
            // Activity or Service that first asked for it.
            if (instance == null) instance = UserPermissionManager(context.applicationContext)
            return instance!!
        }

        fun destroyInstance() {
            // The composite subscription is disposed before the reference is dropped; the next
            // getInstance builds a fresh manager, which runs the permission checks and callback
            // setup again.
            instance?.rxSubscription?.dispose()
            instance = null
        }

        const val LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION"

        const val CONTACT_PERMISSION = "android.permission.READ_CONTACTS"

        const val PHONE_PERMISSION = "android.permission.READ_PHONE_STATE"
        const val SMS_PERMISSION = "android.permission.RECEIVE_SMS"
        const val STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE"
        const val WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
        const val CAMERA_PERMISSION = "android.permission.CAMERA"

        const val NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS"

        const val shouldAskForNotificationPermission: Boolean = false
    }

    // 0 means Huawei Mobile Services are available
    private val isHmsEnabled: Boolean = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable((context.applicationContext)) == 0
    /**
     * Both lateinit fields are assigned in initHmsLocation, which init calls, so they are set
     * before any public method can use them.
     */
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback
    private val rxSubscription = CompositeDisposable()

    /**
     * Used only for the settings check in tryHms: a 10 s interval, a 5 s fastest interval, one
     * update and high accuracy.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest()
            .setInterval(10000)
            .setFastestInterval(5000)
            .setNumUpdates(1)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Holds observable state for data binding, with one instance per manager.
     */
    inner class UiModel {
        val hasLocationPermission = ObservableBoolean()
        val hasContactPermission = ObservableBoolean()
        val hasPhonePermission = ObservableBoolean()
        val hasSmsPermission = ObservableBoolean()
        val hasStoragePermission = ObservableBoolean()
        val hasWriteStoragePermission = ObservableBoolean()
        val hasCameraPermission = ObservableBoolean()
        val hasNotificationsPermission = ObservableBoolean()
        val locationLoading = ObservableBoolean()
        val hasLocationGPS = ObservableBoolean(true)
        /**
         * lastRealLocation takes every non-null fix, while location takes only the fixes that
         * updateRealLocation accepts.
         */
        val lastRealLocation = ObservableField<Location>()
        val location = ObservableField<Location>()
        /**
         * Starts at null, so collectors see null until the first accepted location arrives.
         */
        val locationStateFlow = MutableStateFlow<Location?>(null)
    }

    private val hmsLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)

    val uiModel = UiModel()

    /**
     * Refreshes seven of the permission flags; the notification flag is left out and changes only
     * when hasNotifications is called. Call this again after a permission dialog closes, because
     * the flags keep their old values until then.
     */
    fun updatePermissionsStatus() {
        hasLocation()
        hasContact()
        hasPhone()
        hasSms()
        hasStorage()
        hasWriteStorage()
        hasCamera()
    }

    init {
        updatePermissionsStatus()
        initHmsLocation()
    }

    private fun initHmsLocation() {

        // This request, not locationRequest, is the one passed to requestLocationUpdates when no
        // last location is available.
        mLocationRequest = LocationRequest()
        mLocationRequest.apply {
            setInterval(10000)
            setFastestInterval(50000)
            setNumUpdates(1)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        // Forwards every location in a delivered result, in order, to updateRealLocation, which
        // decides whether each one replaces the published location.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    val locations = locationResult.locations
                    if (locations.isNotEmpty()) {
                        for (location in locations) {
                            Timber.d(
                                "onLocationResult location[Longitude,Latitude,Accuracy]:" +
                                        "${location.longitude},${location.latitude},${location.accuracy}"
                            )

                            updateRealLocation(location, "FusedLocation/requestUpdate")
                        }
                    }
                }
            }

            // Only logs availability; hasLocationGPS is not changed here.
            override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                if (locationAvailability != null) {
                    val flag = locationAvailability.isLocationAvailable
                    Timber.d("onLocationAvailability isLocationAvailable:$flag")
                }
            }
        }
    }

    private fun updateGpsStatus(status: Boolean) {
        uiModel.hasLocationGPS.set(status)
        // ObservableBoolean.set notifies only when the value changes, so notifyChange makes
        // observers react even when the GPS status stays the same.
        uiModel.hasLocationGPS.notifyChange()
    }

    fun tryUpdateLocation() {
        // Does nothing when HMS is unavailable, and in that case locationLoading is left
        // untouched.
        if (isHmsEnabled)
            tryHms()
    }

    private fun tryHms() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val locationSettingsRequest = builder.build()

        val task = LocationServices.getSettingsClient(context.applicationContext)
            .checkLocationSettings(locationSettingsRequest)
        // Set before the settings task runs; updateRealLocation clears it, including when it
        // receives null.
        uiModel.locationLoading.set(true)
        task
            .addOnCompleteListener {
                // Both conditions must hold; a failed settings check sets hasLocationGPS to false
                // and switches to the LocationManager branch below.
                val success = it.isSuccessful && it.exception == null
                updateGpsStatus(status = success)
                if (success)
                    hmsLocationClient.lastLocation
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result != null)
                                updateRealLocation(task.result, "FusedLocation/last")
                            else {
                                hmsLocationClient.removeLocationUpdates(object : LocationCallback() {
                                    override fun onLocationResult(locationResult: LocationResult?) {
                                        super.onLocationResult(locationResult)
                                        updateRealLocation(
                                            locationResult?.lastLocation,
                                            "FusedLocation/requestUpdate"
                                        )
                                    }
                                })
                                // Callbacks are delivered on the looper of the thread that runs
                                // this listener, and locationLoading stays true until the first
                                // result arrives.
                                hmsLocationClient.requestLocationUpdates(
                                    mLocationRequest,
                                    mLocationCallback,
                                    Looper.myLooper()
                                )
                            }
                        }
                else {
                    // The system service or its last known location can be null;
                    // updateRealLocation then only logs "not found" and clears the loading flag.
                    val location = ContextCompat.getSystemService(context, LocationManager::class.java)
                        ?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    updateRealLocation(location, "LocationManager/last")
                }


            }.addOnFailureListener { }
    }

    /**
     * Publishes a location only when it moved far enough. For example, with an old fix at point A,
     * a new fix 80 m away is logged as skipped but still stored in lastRealLocation, while a fix
     * 150 m away replaces location, is emitted to the flow and is broadcast. The first fix, when
     * old is null, is always published.
     */
    fun updateRealLocation(newLocation: Location?, where: String) {
        // Cleared even for a null location, so a loading indicator stops on every outcome.
        uiModel.locationLoading.set(false)
        newLocation?.let { new ->
            uiModel.lastRealLocation.set(new)

            uiModel.location.get().let { old ->
                val distance = old?.distanceTo(new) ?: 0f
                if (old != null && distance <= 100)
                    Timber.d("Location skip: distance ${distance}m | $where | new $new vs old $old") else {
                    Timber.d("Location updated: distance ${distance}m | $where | new $new vs old $old")
                    uiModel.location.set(new)
                    // emit is a suspend function, so a coroutine is started to call it from this
                    // ordinary method.
                    GlobalScope.launch {
                        uiModel.locationStateFlow.emit(new)
                    }
                    Intent("com.ralvivel.customer.NEW_LOCATION_RECEIVED").run {
                        // setPackage limits delivery of the broadcast to receivers in this app's
                        // own package.
                        setPackage(context.packageName)
                        context.sendBroadcast(this)
                    }
                }
            }
        } ?: run {
            Timber.d("Location not found: $where")
        }
    }
    /**
     * @return `true` if position permission was granted, otherwise `false`.
     */
    fun hasLocation(): Boolean {
        val isLocationEnabled = EasyPermissions.hasPermissions(context, LOCATION_PERMISSION)
        uiModel.hasLocationPermission.set(isLocationEnabled)
        // This is the only checker that also calls notifyChange, so location observers are told
        // even when the value is unchanged.
        uiModel.hasLocationPermission.notifyChange()
        return isLocationEnabled
    }

    /**
     * @return `true` if contact permission was granted, otherwise `false`.
     */
    fun hasContact(): Boolean {
        val isContactEnabled = EasyPermissions.hasPermissions(context, CONTACT_PERMISSION)
        uiModel.hasContactPermission.set(isContactEnabled)
        return isContactEnabled
    }

    /**
     * @return `true` if phone permission was granted, otherwise `false`.
     */
    fun hasPhone(): Boolean {
        val isPhoneEnabled = EasyPermissions.hasPermissions(context, PHONE_PERMISSION)
        uiModel.hasPhonePermission.set(isPhoneEnabled)
        return isPhoneEnabled
    }

    /**
     * @return `true` if SMS permission was granted, otherwise `false`.
     */
    fun hasSms(): Boolean {
        val isSmsEnabled = EasyPermissions.hasPermissions(context, SMS_PERMISSION)
        uiModel.hasSmsPermission.set(isSmsEnabled)
        return isSmsEnabled
    }

    /**
     * @return `true` if storage permission was granted, otherwise `false`.
     */
    fun hasStorage(): Boolean {
        val isStorageEnabled = EasyPermissions.hasPermissions(context, STORAGE_PERMISSION)
        uiModel.hasStoragePermission.set(isStorageEnabled)
        return isStorageEnabled
    }

    fun hasWriteStorage(): Boolean {
        val isWriteStorageEnabled = EasyPermissions.hasPermissions(context, WRITE_STORAGE_PERMISSION)
        uiModel.hasWriteStoragePermission.set(isWriteStorageEnabled)
        return isWriteStorageEnabled
    }

    /**
     * @return `true` if camera permission was granted, otherwise `false`.
     */
    fun hasCamera(): Boolean {
        val isCameraEnabled = EasyPermissions.hasPermissions(context, CAMERA_PERMISSION)
        uiModel.hasCameraPermission.set(isCameraEnabled)
        return isCameraEnabled
    }

    fun hasNotifications(): Boolean {
        val isNotificationEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.hasNotificationPermission
            else
                true
        uiModel.hasNotificationsPermission.set(isNotificationEnabled)
        return isNotificationEnabled
    }
}
