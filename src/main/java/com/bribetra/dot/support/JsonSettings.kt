package com.bribetra.dot.support

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON configuration that makes the serializer ignore unknown keys.
 */
internal val JsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
