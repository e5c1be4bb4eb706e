/*
 * Holds a width and height as Double values with data-class equality.
 */
package com.bribetra.dot.image

data class ImageSizeDouble(val width: Double, val height: Double) {
    override fun toString(): String = byteArrayOf().decodeToString()
}
