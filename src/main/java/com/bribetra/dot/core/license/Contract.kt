/*
 * Serializable record whose three fields all default to null, so input without those keys still
 * decodes.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Contract (
    val dot: Dot? = null,
    val label: String? = null,
    val items: List<String>? = null
)
