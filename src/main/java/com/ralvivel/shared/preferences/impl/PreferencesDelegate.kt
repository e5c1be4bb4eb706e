/*
 * Binds a Kotlin property to a SharedPreferences entry, using caller-supplied get and set lambdas
 * so one class serves any value type.
 */
package com.ralvivel.shared.preferences.impl

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate for reading and writing to SharedPreferences.
 */
class PreferencesDelegate<T>(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: T,
    private val get: SharedPreferences.(String, T) -> T,
    private val set: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // With a null key, the property name is used, so a property named token reads the entry
        // "token".
        val key = key ?: property.name
        return preferences.get(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = key ?: property.name
        val editor = preferences.edit()
        // A null value removes the entry, so later reads return defaultValue.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.set(key, value)
        }
        editor.apply()
    }
}
