/*
 * Process-wide least-recently-used cache of StaticLayout objects keyed by string.
 */
package com.ralvivel.consumer.extensions

import android.text.StaticLayout
import android.util.LruCache

internal object StaticLayoutCache {
    private const val MAX_SIZE = 50

    private val cache = object : LruCache<String, StaticLayout>(MAX_SIZE) {
        // Counting each entry as 1 makes MAX_SIZE a limit of 50 layouts.
        override fun sizeOf(key: String, value: StaticLayout): Int = 1
    }

    fun set(key: String?, staticLayout: StaticLayout) {
        cache.put(key, staticLayout)
    }

    fun get(key: String): StaticLayout? = cache.get(key)
}
