/*
 * Wraps a caught exception as a Key2 failure value.
 */
package com.bribetra.dot.support

internal data class ExceptionFailure(val exception: Exception) : Key2
