/*
 * Returns true only for a non-null collection with at least one element.
 */
package com.ralvivel.consumer.extensions

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return this != null && isNotEmpty()
}
