/*
 * Describes the map operations the store-search screen needs, so the activity does not depend on a
 * map SDK directly. The location getters can return null until the map and marker exist.
 */
package com.ralvivel.customer.search.map

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import androidx.fragment.app.Fragment

interface SatisMap {

    val cameraLocation: Location?
    val markerLocation: Location?
    var myLocationEnabled: Boolean

    fun getMapAsync(context: Context, fragment: Fragment, onMapReady: () -> Unit)
    fun setMapStyle(context: Context, style: Int)
    fun addMarker(location: Location?, icon: Bitmap?, title: String?)
    fun moveCamera(location: Location, zoom: Float)
    fun setMarkerIcon(bitmap: Bitmap)
    fun setMarkerLocation(location: Location)
    fun doOnCameraIdle(onIdle: () -> Unit)
    fun doOnCameraMove(onMove: () -> Unit)
}
