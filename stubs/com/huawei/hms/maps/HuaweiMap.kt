// Stand-in for HUAWEI Map Kit (com.huawei.hms:maps), which no registry serves. There is no map
// service or renderer here: the map keeps the app's camera, markers and settings and draws no tiles.
package com.huawei.hms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import org.json.JSONArray
import org.json.JSONException

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}

class CameraUpdate internal constructor(val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = true
    var isCompassEnabled = true
    var allGesturesEnabled = true
}

class HuaweiMap internal constructor() {
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    private val markers = mutableListOf<Marker>()
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var onCameraIdle: OnCameraIdleListener? = null
    private var onCameraMove: OnCameraMoveListener? = null
    private var onMapClick: OnMapClickListener? = null
    private var onMarkerClick: OnMarkerClickListener? = null

    /** False when the style is not a JSON array, as a bad style is refused. */
    fun setMapStyle(style: MapStyleOptions?): Boolean = try {
        style?.let { JSONArray(it.json) }
        true
    } catch (e: JSONException) {
        false
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markers.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
        onCameraMove?.onCameraMove()
        onCameraIdle?.onCameraIdle()
    }

    /**
     * The adapter is kept but never asked for a view, as no marker is drawn here.
     */
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdle = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        onCameraMove = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClick = listener
    }

    /**
     * Never called here: no marker is drawn, so no tap lands on one.
     */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClick = listener
    }

    /** A tap on the map's view: no marker is drawn, so it lands on the map, at the camera's target. */
    internal fun click() {
        onMapClick?.onMapClick(cameraPosition.target)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }
}

/** Hands the map over once the current main-thread work is done, as a loaded map does. */
private fun deliverMap(map: HuaweiMap, callback: OnMapReadyCallback) {
    Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
}

class MapView(context: Context) : FrameLayout(context) {
    private val map = HuaweiMap()

    init {
        setOnClickListener { map.click() }
    }

    fun getMapAsync(callback: OnMapReadyCallback) = deliverMap(map, callback)

    /**
     * These lifecycle calls do nothing here; Map Kit needs them forwarded to run and save the map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {}

    fun onLowMemory() {}
}

class SupportMapFragment : Fragment() {
    private val map = HuaweiMap()

    /**
     * This view has no click handler, so this fragment's map, unlike MapView's here, never calls
     * its map click listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) = deliverMap(map, callback)
}
