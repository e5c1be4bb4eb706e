/*
 * Holds one optional boolean flag for kotlinx serialization.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

/**
 * The null default lets data without flag still decode.
 */
@Serializable
data class Palm(
    val flag: Boolean? = null,
)
