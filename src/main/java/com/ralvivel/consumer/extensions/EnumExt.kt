/*
 * Finds an enum constant by its exact, case-sensitive name, giving null or a supplied default when
 * none matches.
 */
package com.ralvivel.consumer.extensions

inline fun <reified T : Enum<T>> enumFromName(name: String): T? {
    return enumValues<T>().firstOrNull { it.name == name }
}

inline fun <reified T : Enum<T>> enumFromName(name: String, defaultValue: T): T {
    return enumValues<T>().firstOrNull { it.name == name } ?: defaultValue
}
