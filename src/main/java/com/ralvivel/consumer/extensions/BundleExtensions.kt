/*
 * Fluent Bundle writers put each key-value pair in order and return the same bundle, so a repeated
 * key keeps its last value. The readers use the typed getters on TIRAMISU and later. Before that
 * they use the older untyped getters.
 */
package com.ralvivel.consumer.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.string(vararg pairs: Pair<String, String?>) = apply { pairs.forEach { putString(it.first, it.second) } }

fun Bundle.boolean(vararg pairs: Pair<String, Boolean>) = apply { pairs.forEach { putBoolean(it.first, it.second) } }

fun Bundle.serializable(vararg pairs: Pair<String, Serializable?>) = apply { pairs.forEach { putSerializable(it.first, it.second) } }

fun Bundle.int(vararg pairs: Pair<String, Int>) = apply { pairs.forEach { putInt(it.first, it.second) } }

fun Bundle.long(vararg pairs: Pair<String, Long>) = apply { pairs.forEach { putLong(it.first, it.second) } }

/**
 * Null values are skipped instead of stored. The key stays absent, and a later getLong returns its
 * default.
 */
fun Bundle.longNullable(vararg pairs: Pair<String, Long?>) = apply {
    pairs.forEach {
        if (it.second != null) {
            putLong(it.first, it.second!!)
        }
    }
}

fun Bundle.parcelable(vararg pairs: Pair<String, Parcelable?>) = apply { pairs.forEach { putParcelable(it.first, it.second) } }

fun <T: Parcelable?> Bundle.getParcelableSafe(name: String, clazz: Class<T>): T? {
    // From TIRAMISU on, clazz limits the result type. Earlier versions ignore clazz and return
    // whatever is stored under the name.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(name)
    }
}

fun <T: Serializable?> Bundle.getSerializableSafe(name: String, clazz: Class<T>): T? {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(name, clazz)
    } else {
        // This cast is unchecked because of type erasure, so a stored value of another type only
        // fails where the caller uses it.
        @Suppress("DEPRECATION")
        this.getSerializable(name) as T
    }
}

fun <T: Parcelable?> Intent.getParcelableSafe(name: String, clazz: Class<T>): T? {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(name)
    }
}

fun <T: Serializable?> Intent.getSerializableSafe(name: String, clazz: Class<T>): T? {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(name) as T
    }
}

fun <T: Parcelable?> Intent.getParcelableArrayListSafe(name: String, clazz: Class<T>): java.util.ArrayList<T>? {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayListExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayListExtra(name)
    }
}

/**
 * Each value is converted with toString and null values stay null. For example, an Int 5 becomes
 * "5".
 */
fun Bundle.toMap(): Map<String?, String?> {
    return keySet().associate { key ->
        key to get(key)?.toString()
    }
}
