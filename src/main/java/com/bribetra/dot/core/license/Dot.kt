/*
 * Serializable holder of an optional Mobile and flag; fields missing from decoded input become
 * null.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Dot(
    val mobile: Mobile? = null,
    val flag: Boolean? = null
)
