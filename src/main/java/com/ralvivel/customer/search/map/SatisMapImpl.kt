/*
 * Implements SatisMap on top of a HuaweiMap that is only available after the getMapAsync callback.
 * Until then map is null, so the setters and listeners do nothing and the getters return null or
 * false. It tracks a single marker, created by addMarker, and converts between LatLng and Location
 * through toLocation.
 */
package com.ralvivel.customer.search.map

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.ralvivel.customer.R

class SatisMapImpl(context: Context) : SatisMap {

    private var map: HuaweiMap? = null
    /**
     * addMarker overwrites this reference, so only the latest marker is moved and restyled.
     */
    private var marker: Marker? = null

    init {
        MapsInitializer.initialize(context)
    }

    /**
     * Takes the target at the center of the camera, or null before the map is ready.
     */
    override val cameraLocation: Location?
        get() = map?.cameraPosition?.target?.toLocation()

    override val markerLocation: Location?
        get() = marker?.position?.toLocation()

    /**
     * Reads false before the map is ready, and a value set before then is dropped.
     */
    override var myLocationEnabled: Boolean
        get() = map?.isMyLocationEnabled ?: false
        set(value) { map?.isMyLocationEnabled = value }

    /**
     * Any fragment that is not a SupportMapFragment is ignored, and onMapReady is then never
     * called. The map is stored before onMapReady runs, so the callback can use the other methods.
     */
    override fun getMapAsync(context: Context, fragment: Fragment, onMapReady: () -> Unit) {
        (fragment as? SupportMapFragment)?.getMapAsync { map ->
            with(map) {
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isCompassEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                // The adapter casts this context to Activity.
                setInfoWindowAdapter(MarkerInfoWindowAdapter(context))
            }

            this.map = map
            onMapReady()
        }
    }

    override fun setMapStyle(context: Context, style: Int) {
        this.map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, style))
    }

    override fun addMarker(location: Location?, icon: Bitmap?, title: String?) {
        // A null location puts the marker at 0,0; a null title becomes an empty one.
        val markerOptions = MarkerOptions()
            .position(LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0))
            .icon(icon?.let { BitmapDescriptorFactory.fromBitmap(icon) })
            .draggable(true)
            .title(title.orEmpty())

        this.marker = map?.addMarker(markerOptions)
        // Opens the info window at once, filled with the title through MarkerInfoWindowAdapter.
        this.marker?.showInfoWindow()
    }

    override fun moveCamera(location: Location, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom))
    }

    override fun setMarkerIcon(bitmap: Bitmap) {
        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        marker?.setIcon(descriptor)
    }

    override fun setMarkerLocation(location: Location) {
        this.marker?.position = LatLng(location.latitude, location.longitude)
    }

    override fun doOnCameraIdle(onIdle: () -> Unit) {
        // Setting a listener replaces the one set before, so only the latest callback runs.
        map?.setOnCameraIdleListener { onIdle() }
    }

    override fun doOnCameraMove(onMove: () -> Unit) {
        map?.setOnCameraMoveListener { onMove() }
    }

    inner class MarkerInfoWindowAdapter(
        context: Context
    ) : HuaweiMap.InfoWindowAdapter {

        /**
         * Inflated once and reused for every marker, with only its text refreshed.
         */
        private val mWindow = (context as Activity).layoutInflater.inflate(R.layout.item_marker_info_window, null)

        override fun getInfoContents(marker: Marker): View {
            renderWindowText(marker, mWindow)
            return mWindow
        }

        /**
         * Both callbacks return the same view, so the window looks the same whichever one the map
         * uses.
         */
        override fun getInfoWindow(marker: Marker): View {
            renderWindowText(marker, mWindow)
            return mWindow
        }

        private fun renderWindowText(marker: Marker, view: View) {
            view.findViewById<TextView>(R.id.store_search_location_map_hint).text = marker.title
        }
    }

    /**
     * GPS_PROVIDER is only the provider name here; only latitude and longitude are copied.
     */
    private fun LatLng.toLocation(): Location =
        Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = this.latitude
            it.longitude = this.longitude
        }
}
