/*
 * Serializable holder of an optional flag and FaceFeatures; fields missing from decoded input
 * become null.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Face(
    val flag: Boolean? = null,
    val features: FaceFeatures? = null
)
