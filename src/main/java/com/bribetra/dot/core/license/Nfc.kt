/*
 * Serializable optional enabled flag; null when the field is missing.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
data class Nfc(val enabled: Boolean? = null)
