/*
 * Wraps an IOException as a Key2 value, compared by its exception.
 */
package com.bribetra.dot.support

import java.io.IOException

data class IoFailure(val exception: IOException) : Key2
