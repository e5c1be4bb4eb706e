/*
 * Exposes SharedPreferences entries as Kotlin property delegates, with two overloads for each
 * value type: one takes a non-null default and the other yields a nullable value. Each overload
 * builds a PreferencesDelegate from the receiver, the optional key and a default value. It also
 * passes two functions to that delegate: a reader called on SharedPreferences and a writer called
 * on SharedPreferences.Editor. The nullable Int, Boolean, Float and Long readers check contains
 * first, so a missing key gives null rather than the placeholder handed to the getter.
 */
package com.ralvivel.shared.preferences.impl

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/**
 * A null from getString reads as an empty string, not as default.
 */
fun SharedPreferences.string(
    key: String? = null,
    default: String
): ReadWriteProperty<Any?, String> = PreferencesDelegate(
    preferences = this,
    key = key,
    defaultValue = default,
    get = { k, d -> getString(k, d) ?: "" },
    set = SharedPreferences.Editor::putString
)

/**
 * A missing key already gives null here, because getString returns its null default, so no
 * contains check is needed.
 */
fun SharedPreferences.string(
    key: String? = null
): ReadWriteProperty<Any?, String?> = PreferencesDelegate<String?>(
    preferences = this,
    key = key,
    defaultValue = null,
    get = SharedPreferences::getString,
    set = SharedPreferences.Editor::putString
)

/**
 * The platform getter is passed as is, so a missing key yields the caller's default.
 */
fun SharedPreferences.int(
    key: String? = null,
    default: Int
): ReadWriteProperty<Any?, Int> = PreferencesDelegate(
    preferences = this,
    key = key,
    defaultValue = default,
    get = SharedPreferences::getInt,
    set = SharedPreferences.Editor::putInt
)

/**
 * Example: with no entry the reader returns d, which is null; after 5 is stored, contains is true
 * and getInt(k, 0) returns 5, so the 0 placeholder is not returned.
 */
fun SharedPreferences.int(
    key: String? = null
): ReadWriteProperty<Any?, Int?> = PreferencesDelegate<Int?>(
    preferences = this,
    key = key,
    defaultValue = null,
    get = { k, d -> if (contains(k)) getInt(k, 0) else d },
    // A null value removes the key instead of storing it
    set = { k, d -> if (d != null) putInt(k, d) else remove(k) }
)

fun SharedPreferences.boolean(
    key: String? = null,
    default: Boolean
): ReadWriteProperty<Any?, Boolean> = PreferencesDelegate(
    preferences = this,
    key = key,
    defaultValue = default,
    get = SharedPreferences::getBoolean,
    set = SharedPreferences.Editor::putBoolean
)

/**
 * Reading and writing follow the same pattern as the nullable Int, so writing null removes the
 * key.
 */
fun SharedPreferences.boolean(
    key: String? = null
): ReadWriteProperty<Any?, Boolean?> = PreferencesDelegate<Boolean?>(
    preferences = this,
    key = key,
    defaultValue = null,
    get = { k, d -> if (contains(k)) getBoolean(k, false) else d },
    set = { k, d -> if (d != null) putBoolean(k, d) else remove(k) }
)

fun SharedPreferences.float(
    key: String? = null,
    default: Float
): ReadWriteProperty<Any?, Float> = PreferencesDelegate(
    preferences = this,
    key = key,
    defaultValue = default,
    get = SharedPreferences::getFloat,
    set = SharedPreferences.Editor::putFloat
)

fun SharedPreferences.float(
    key: String? = null
): ReadWriteProperty<Any?, Float?> = PreferencesDelegate<Float?>(
    preferences = this,
    key = key,
    defaultValue = null,
    get = { k, d -> if (contains(k)) getFloat(k, 0F) else d },
    set = { k, d -> if (d != null) putFloat(k, d) else remove(k) }
)

fun SharedPreferences.long(
    key: String? = null,
    default: Long
): ReadWriteProperty<Any?, Long> = PreferencesDelegate(
    preferences = this,
    key = key,
    defaultValue = default,
    get = SharedPreferences::getLong,
    set = SharedPreferences.Editor::putLong
)

/**
 * A missing key reads as null, not 0L, and writing null removes the key.
 */
fun SharedPreferences.long(
    key: String? = null
): ReadWriteProperty<Any?, Long?> = PreferencesDelegate<Long?>(
    preferences = this,
    key = key,
    defaultValue = null,
    get = { k, d -> if (contains(k)) getLong(k, 0L) else d },
    set = { k, d -> if (d != null) putLong(k, d) else remove(k) }
)
