/*
 * Small null helpers: run a block on two non-null values, drop null map values, and fall back from
 * a null list.
 */
package com.ralvivel.consumer.extensions

fun <A : Any, B : Any, R : Any> ifNotNull(a: A?, b: B?, code: (A, B) -> R?) {
    if (a != null && b != null) {
        code(a, b)
    }
}

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    @Suppress("UNCHECKED_CAST")
    return filterValues { it != null } as Map<K, V>
}

fun <T> List<T>?.or(other: List<T>): List<T> {
    return if (this == null) other else this
}
