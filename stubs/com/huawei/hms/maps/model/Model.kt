// Stand-in for the HMS map model classes (com.huawei.hms:maps), which no registry serves. They hold
// what the app gives them; nothing is drawn.
package com.huawei.hms.maps.model

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.RawRes

class LatLng(val latitude: Double, val longitude: Double)

class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(bitmap)
}

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, @RawRes resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set
    var draggable = false
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }

    fun title(text: String?) = apply { title = text }

    fun draggable(value: Boolean) = apply { draggable = value }
}

class Marker internal constructor(options: MarkerOptions) {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    val title: String? = options.title
    var icon: BitmapDescriptor? = options.icon
        private set
    var isInfoWindowShown = false
        private set

    fun setIcon(descriptor: BitmapDescriptor?) {
        icon = descriptor
    }

    /**
     * Only records that the window is shown, and nothing is drawn; in the HMS SDK this call opens
     * the marker's info window on the map.
     */
    fun showInfoWindow() {
        isInfoWindowShown = true
    }
}
