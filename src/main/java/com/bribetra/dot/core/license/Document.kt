/*
 * Serializable wrapper for one optional flag, left null when the key is absent.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Document (
    val flag: Boolean? = null
)
