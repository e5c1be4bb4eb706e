/*
 * Serializable pair of optional flags; missing fields decode as null.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class MobileFeatures(val first: Boolean? = null, val second: Boolean? = null)
