package com.bribetra.dot.util

import java.util.Arrays

/**
 * A hash of a capture-result value by its content: arrays (of any element type) hash their elements.
 */
fun valueHash(value: Any): Int = Arrays.deepHashCode(arrayOf(value))
