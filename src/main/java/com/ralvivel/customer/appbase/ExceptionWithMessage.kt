/*
 * Pairs a display message and an optional error code with its source throwable.
 */
package com.ralvivel.customer.appbase

data class ExceptionWithMessage(val message: CharSequence, val code: CharSequence? = null, val tr: Throwable)
