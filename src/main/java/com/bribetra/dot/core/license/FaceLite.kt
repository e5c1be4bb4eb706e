/*
 * Wraps one optional serializable flag, which stays null when the input omits it.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class FaceLite(
    val value: Boolean? = null,
)
