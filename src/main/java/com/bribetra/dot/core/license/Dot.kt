package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

@Serializable
internal data class Dot(
    val mobile: Mobile? = null,
    val flag: Boolean? = null
)
