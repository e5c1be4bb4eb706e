/*
 * Holds the device details compared field by field; model is read from Build.MODEL at
 * construction, not passed in, yet counts in equality and hashing.
 */
package com.bribetra.dot.support

import android.os.Build

internal class DeviceInfo(
    val manufacturer: String,
    val hardware: String,
    val product: String,
    val fingerprint: String,
    val trusted: Boolean?
) {
    val model: String = Build.MODEL

    /**
     * Two instances are equal only when all six fields match, model included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (manufacturer != other.manufacturer) return false
        if (hardware != other.hardware) return false
        if (product != other.product) return false
        if (model != other.model) return false
        if (fingerprint != other.fingerprint) return false
        if (trusted != other.trusted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + hardware.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + fingerprint.hashCode()
        // A null trusted adds 0 to the hash, so it differs from false and true.
        result = 31 * result + (trusted?.hashCode() ?: 0)
        return result
    }

    override fun toString() = ""
}
