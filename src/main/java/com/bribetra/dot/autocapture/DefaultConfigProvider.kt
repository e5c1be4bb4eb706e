/*
 * On each call, builds a name from offsets added to a parsed base and returns
 * NativeSamLoader.load's result for that name.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.NativeSamLoader

private val DefaultConfigProvider: () -> Any? = {
    val base = "-117".toInt()
    NativeSamLoader.load(
        byteArrayOf(
            (base + 232).toByte(), (base + 214).toByte(), (base + 226).toByte(), (base + 219).toByte(),
            (base + 214).toByte(), (base + 216).toByte(), (base + 218).toByte()
        ).decodeToString()
    )
}
