/*
 * Lets the user pick a place by panning a map under a pin, then reverse-geocodes the pin position
 * and returns the first Address as the "address" extra with RESULT_OK. onCreate builds the map
 * wrapper, asks for the map asynchronously and fetches the last known location into
 * currentLocation, so onMapReady can center the camera and drop the marker there if that fetch has
 * already finished. onResume starts location updates, asking for permission when needed, and
 * onPause stops them. While the camera moves the marker follows its center with a grey icon, and
 * when the camera rests the icon turns red.
 */
package com.ralvivel.customer.search.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.extensions.toBitmap
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.resources.R as SearchR
import com.ralvivel.customer.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ActivitySearchStoreMapsBinding
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class MapsSearchStoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchStoreMapsBinding

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy, so it is first built in getUserLocation or requestLocationUpdates, both after
     * injection. The callback needs sessionVariables to be injected, and it stores every update
     * there.
     */
    private val locationManager: SatisLocationManager by lazy {
        SatisLocationManager(this, onLocation = { location ->
            sessionVariables.lastLocation = location

            // Only the first update moves the pin and the camera to the user
            if (!movePinFirstTime) {
                // While the map or marker is not ready these calls do nothing in SatisMapImpl, yet
                // the flag below is still set.
                map.setMarkerLocation(location = location)
                map.moveCamera(location, 15f)
                currentLocation = location
                movePinFirstTime = true
            }
        })
    }

    private var currentLocation: Location? = null
    /**
     * Never reset, so coming back through onResume does not re-center the map on the user.
     */
    private var movePinFirstTime = false
    /**
     * Set after a denial so that later onResume calls do not show the permission prompt again. It
     * holds for the life of this instance.
     */
    private var locationPermissionDenied = false
    private lateinit var map: SatisMapImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)

        // Built before the layout is inflated, so its init runs MapsInitializer.initialize before
        // the map fragment exists.
        map = SatisMapImpl(this)

        binding = ActivitySearchStoreMapsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // If the fragment is missing, onMapReady never runs and every call on map stays a no-op.
        supportFragmentManager.findFragmentById(R.id.map)?.let {
            map.getMapAsync(this, it) {
                onMapReady()
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.genericConfirm.setOnClickListener {
            onConfirm()
        }

        getUserLocation()
    }

    private fun getUserLocation() {
        lifecycleScope.launch {

            // Without permission this quietly does nothing; onResume then asks for permission
            // through requestLocationUpdates.
            if (!hasLocationPermission) return@launch

            val location = locationManager.getLastLocation()
            sessionVariables.lastLocation = location
            // onMapReady reads this only if the coroutine finishes before the map is ready.
            currentLocation = location
        }
    }

    private fun requestLocationUpdates() {
        if (!hasLocationPermission) {
            // Asks only once; after a denial the screen works without location.
            if (!locationPermissionDenied) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_PERMISSION
                )
            }
            // Returns in both cases; a grant comes back through onRequestPermissionsResult, which
            // calls this method again.
            return
        }

        // Has no effect until the map is ready.
        map.myLocationEnabled = true

        locationManager.startLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        requestLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        locationManager.stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                // grantResults is empty when the request is cancelled. Only the first entry is
                // checked because only one permission is requested.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    locationPermissionDenied = true
                    map.myLocationEnabled = false
                } else {
                    requestLocationUpdates()
                }
            }
        }
    }

    private fun onConfirm() {
        val geocoder = Geocoder(this, Locale.getDefault())
        // Without a marker both coordinates fall back to 0.0.
        getAddress(
            geocoder,
            map.markerLocation?.latitude ?: 0.0,
            map.markerLocation?.longitude ?: 0.0
        ) { address ->
            address?.let {
                val result = Intent().apply { putExtra("address", address) }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    private fun onMapReady() {
        // Centers the camera only if getUserLocation has already stored a location.
        currentLocation?.let {
            map.moveCamera(it, 15f)
        }

        // Both bitmaps are built once and reused by the camera listeners. Each is null if its
        // drawable cannot be loaded.
        val pinRed = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_red, null)?.toBitmap()
        val pinGrey = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_grey, null)?.toBitmap()
        val message = getString(SearchR.string.store_search_location_map_hint)

        // With currentLocation still null, SatisMapImpl places this marker at 0,0. The message
        // becomes the marker title shown in its info window.
        map.addMarker(currentLocation, pinRed, message)

        val mapStyle = if (resources.getBoolean(R.bool.nightMode)) {
            R.raw.map_dark_style
        } else {
            R.raw.map_color_style
        }
        map.setMapStyle(this, mapStyle)


        // Red pin while the camera rests, grey pin following the camera while it moves
        map.doOnCameraIdle {
            // Runs on every idle, including after the programmatic camera moves above.
            vibrateForFeedback()
            pinRed?.let {
                map.setMarkerIcon(pinRed)
            }
        }

        map.doOnCameraMove {
            // Keeping the marker on the camera target means markerLocation, read in onConfirm, is
            // where the camera last came to rest.
            val newLocation = map.cameraLocation
            newLocation?.let {
                map.setMarkerLocation(location = newLocation)
            }

            pinGrey?.let {
                map.setMarkerIcon(pinGrey)
            }
        }
    }

    private fun getAddress(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
        onAddressFound: (Address?) -> Unit
    ) {
        // From API 33 the result comes through a listener. Below that, the blocking call runs on
        // the calling thread, which is the main thread when it comes from onConfirm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, 1) { addresses ->
                onAddressFound(addresses.firstOrNull())
            }
        } else {
            val addresses = try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(latitude, longitude, 1)
            } catch (e: IOException) {
                // An IOException is treated as no address, so the caller gets null.
                null
            }
            onAddressFound(addresses?.firstOrNull())
        }
    }

    companion object {
        /**
         * Only this code is handled in onRequestPermissionsResult.
         */
        const val REQUEST_LOCATION_PERMISSION = 1

        /**
         * Start this for a result to receive the chosen Address under the "address" extra.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, MapsSearchStoreActivity::class.java)
    }
}
