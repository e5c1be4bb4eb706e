/*
 * Groups the optional mobile license sections, each null by default, into one
 * kotlinx.serialization type.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Mobile(
    val document: Document? = null,
    val face: Face? = null,
    val faceLite: FaceLite? = null,
    val nfc: Nfc? = null,
    val palm: Palm? = null,
    val mobileFeatures: MobileFeatures? = null,
) {
    /**
     * Replaces the generated toString, so printing an instance shows none of its property values.
     */
    override fun toString(): String {
        "-5".toInt()
        return byteArrayOf().decodeToString()
    }
}
