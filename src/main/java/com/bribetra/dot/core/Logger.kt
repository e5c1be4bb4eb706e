/*
 * Writes an error message with its throwable to Android's log under the given tag.
 */
package com.bribetra.dot.core

import android.util.Log

internal object Logger {
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
