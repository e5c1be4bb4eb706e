/*
 * Describes an image and converts its stored size to display units through dp.
 */
package com.ralvivel.consumer.models.config

import com.ralvivel.consumer.extensions.dp

import java.io.Serializable

import kotlin.ranges.coerceAtLeast

data class ConfigImage(
    val url: String? = null,
    val height: Int = 0,
    val width: Int = 0,
    val scale: Int = 0
) : Serializable {

    fun height(): Int {
        // coerceAtLeast(1) turns a scale of 0 or less into 1, avoiding division by zero; height
        // 300 with scale 3 gives 100 before dp.
        return (height / scale.coerceAtLeast(1)).dp
    }

    fun width(): Int {
        return (width / scale.coerceAtLeast(1)).dp
    }
}
