/*
 * Wraps a Huawei MapView that shows one store on a static, non-interactive map. The host creates
 * the wrapper, gets the view from getMapView and must forward its lifecycle calls, which go to
 * that same MapView.
 */
package com.ralvivel.commons

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.MarkerOptions
import com.ralvivel.consumer.extensions.toBitmap
import com.ralvivel.customer.R
import timber.log.Timber

class MapUtils(
	val context: Context
) {

	/**
	 * Runs before the mapView initializer below, because Kotlin initialises in declaration order,
	 * so the maps SDK is set up before the MapView is built.
	 */
	init {
		MapsInitializer.initialize(context)
	}

	companion object {
		fun getStorePosition(lat: Double, lng: Double) = LatLng(lat, lng)
	}

	private var mapView: MapView = MapView(context)
	fun getMap() = this.mapView

	fun getMapView(savedInstanceState: Bundle?, storePosition: LatLng, onMap: ((HuaweiMap, MapView) -> Unit) = {_, _ ->}): MapView {
		mapView.let { map ->
			map.onCreate(savedInstanceState)
			// The view is returned before this callback runs. onMap gets the map first and
			// setMapParams runs after it, so any UI settings the caller makes there are
			// overwritten.
			map.getMapAsync { huaweiMap ->
				onMap.invoke(huaweiMap, mapView)
				setMapParams(map, huaweiMap, storePosition)
			}
			return map
		}
	}

	/**
	 * A style failure is only logged, and the map still shows. All gestures and controls are
	 * turned off, a pin is placed at storePosition, and the camera jumps there at zoom 15 without
	 * animation.
	 */
	fun setMapParams(mapView: MapView, map: HuaweiMap, storePosition: LatLng) {
		// Customise the styling of the base map using a JSON object defined
		// in a raw resource file.
		val success = map.setMapStyle(
			MapStyleOptions.loadRawResourceStyle(
				mapView.context,
				R.raw.map_silver_style
			)
		)
		if (!success) {
			Timber.w("Style parsing failed.")
		}

		val uiSettings = map.uiSettings
		with(map) {
			isMyLocationEnabled = false
			with(uiSettings) {
				isMapToolbarEnabled = false
				isMyLocationButtonEnabled = false
				isZoomControlsEnabled = false
				allGesturesEnabled = false
			}
		}

		val mapLocationMarker = MarkerOptions().position(storePosition)
			.icon(BitmapDescriptorFactory.fromBitmap(
				ContextCompat.getDrawable(mapView.context, R.drawable.ic_pin)!!.toBitmap()))
		map.addMarker(mapLocationMarker)
		val newLocationCameraUpdate = CameraUpdateFactory.newLatLngZoom(storePosition, 15F)
		map.moveCamera(newLocationCameraUpdate)
	}


	fun onResume() = mapView.onResume()

	fun onPause() = mapView.onPause()

	fun onSaveInstanceState(outState: Bundle) = mapView.onSaveInstanceState(outState)

	fun onDestroy() = mapView.onDestroy()

	fun onLowMemory() = mapView.onLowMemory()

}
