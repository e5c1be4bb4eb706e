/*
 * Holds three optional serializable boolean flags; any field missing from the input decodes to
 * null.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class FaceFeatures(
    val first: Boolean? = null,
    val second: Boolean? = null,
    val third: Boolean? = null,
)
