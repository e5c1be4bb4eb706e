/*
 * Supplies property delegates that bind Kotlin properties on an AppPreferencesInterface to entries
 * in its preferences store. Each factory returns an anonymous ReadWriteProperty that works out the
 * storage key on every access: the explicit key if it is non-empty, otherwise the property's own
 * name. Reads go straight to the store with a default, and writes open an editor, put or remove
 * the entry and apply it. The delegates hold no state of their own beyond the captured key and
 * default, so every property access reads or writes the store again. The cache factory is the
 * exception: it is not tied to preferences and simply forwards to caller-supplied lambdas.
 */
package com.ralvivel.customer.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated("use PreferencesDataSource instead")
object PreferenceDelegates {

    /**
     * The getter and setter go through the private read and write helpers, so setting null removes
     * the entry instead of storing a null string; for example `var token by string()` reads and
     * writes the key "token".
     */
    @Deprecated("use PreferencesDataSource instead")
    fun string(key: String = "", defaultValue: String? = null): ReadWriteProperty<AppPreferencesInterface, String?> =
        object : ReadWriteProperty<AppPreferencesInterface, String?> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): String? {
                return read(thisRef, key, property, defaultValue)
            }

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: String?) {
                write(value, thisRef, key, property)
            }
        }

    @Deprecated("use PreferencesDataSource instead")
    fun boolean(key: String = "", defaultValue: Boolean = false): ReadWriteProperty<AppPreferencesInterface, Boolean> =
        object : ReadWriteProperty<AppPreferencesInterface, Boolean> {
            // The `ifEmpty { null } ?: property.name` pattern is repeated in every accessor; with
            // the default empty key, a property named `enabled` maps to the key "enabled".
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>) =
                thisRef.preferences.getBoolean(key.ifEmpty { null } ?: property.name, defaultValue)

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Boolean) {
                thisRef.preferences.edit().putBoolean(key.ifEmpty { null } ?: property.name, value).apply()
            }
        }

    /**
     * This differs from boolean() because a plain boolean read cannot tell an absent entry from a
     * stored false.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun nullableBoolean(key: String = "", defaultValue: Boolean? = null): ReadWriteProperty<AppPreferencesInterface, Boolean?> =
        object : ReadWriteProperty<AppPreferencesInterface, Boolean?> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): Boolean? =
                (key.ifEmpty { null } ?: property.name).let { localKey ->
                    if (thisRef.preferences.contains(localKey)) {
                        // The false fallback is never used here, because the contains check above
                        // has already confirmed that the entry exists.
                        thisRef.preferences.getBoolean(localKey, false)
                    } else {
                        defaultValue
                    }
                }

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Boolean?) {
                val localKey = key.ifEmpty { null } ?: property.name
                if (value != null) {
                    thisRef.preferences.edit().putBoolean(localKey, value).apply()
                } else {
                    // Assigning null removes the entry, so the next read reports it as absent and
                    // yields defaultValue rather than false.
                    thisRef.preferences.edit().remove(localKey).apply()
                }
            }
        }


    /**
     * The default set is handed to the store unchanged and returned as-is when the key is missing;
     * this delegate makes no copy of it.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun stringSet(key: String = "", defaultValue: MutableSet<String>? = null): ReadWriteProperty<AppPreferencesInterface, Set<String>?> =
        object : ReadWriteProperty<AppPreferencesInterface, Set<String>?> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): Set<String>? =
                thisRef.preferences.getStringSet(key.ifEmpty { null } ?: property.name, defaultValue)

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Set<String>?) {
                thisRef.preferences.edit().putStringSet(key.ifEmpty { null } ?: property.name, value).apply()
            }
        }


    @Deprecated("use PreferencesDataSource instead")
    fun int(key: String = "", defaultValue: Int = 0): ReadWriteProperty<AppPreferencesInterface, Int> =
        object : ReadWriteProperty<AppPreferencesInterface, Int> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>) =
                thisRef.preferences.getInt(key.ifEmpty { null } ?: property.name, defaultValue)

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Int) {
                thisRef.preferences.edit().putInt(key.ifEmpty { null } ?: property.name, value).apply()
            }
        }

    @Deprecated("use PreferencesDataSource instead")
    fun float(key: String = "", defaultValue: Float = 0f): ReadWriteProperty<AppPreferencesInterface, Float> =
        object : ReadWriteProperty<AppPreferencesInterface, Float> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>) =
                thisRef.preferences.getFloat(key.ifEmpty { null } ?: property.name, defaultValue)

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Float) {
                thisRef.preferences.edit().putFloat(key.ifEmpty { null } ?: property.name, value).apply()
            }
        }


    /**
     * Reads tolerate an entry that was stored as an int under the same key, but writes always
     * store a long.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun long(key: String = "", defaultValue: Long = 0): ReadWriteProperty<AppPreferencesInterface, Long> =
        object : ReadWriteProperty<AppPreferencesInterface, Long> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): Long =
                try {
                    // If the entry holds a different type, getLong throws ClassCastException,
                    // which leads to the int fallback below.
                    thisRef.preferences.getLong(key.ifEmpty { null } ?: property.name, defaultValue)
                } catch (cce: ClassCastException) {
                    // The int is widened to long, and the default is narrowed with toInt, so a
                    // default above Int.MAX_VALUE would wrap on this path.
                    thisRef.preferences.getInt(key.ifEmpty { null } ?: property.name, defaultValue.toInt()).toLong()
                }

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Long) {
                thisRef.preferences.edit().putLong(key.ifEmpty { null } ?: property.name, value).apply()
            }
        }

    /**
     * Like nullableBoolean, null means the entry is absent, but negative stored values are also
     * reported as absent.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun nullableLong(key: String = "", defaultValue: Long? = null): ReadWriteProperty<AppPreferencesInterface, Long?> =
        object : ReadWriteProperty<AppPreferencesInterface, Long?> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): Long? =
                (key.ifEmpty { null } ?: property.name).let { localKey ->
                    if (thisRef.preferences.contains(localKey)) {
                        try {
                            // -1 is the sentinel for "no usable value": a stored 7 returns 7,
                            // while a stored -1 or -5 fails takeIf and returns defaultValue.
                            thisRef.preferences.getLong(localKey, -1L).takeIf { it > -1L }
                                ?: defaultValue
                        } catch (cce: ClassCastException) {
                            // This handles the same int-stored case as long(), using the same
                            // negative-means-absent rule.
                            thisRef.preferences.getInt(localKey, -1).takeIf { it > -1 }?.toLong()
                                ?: defaultValue
                        }
                    } else {
                        defaultValue
                    }
                }

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: Long?) {
                val localKey = key.ifEmpty { null } ?: property.name
                if (value != null) {
                    thisRef.preferences.edit().putLong(localKey, value).apply()
                } else {
                    thisRef.preferences.edit().remove(localKey).apply()
                }
            }
        }

    /**
     * The reified overload captures T's Class so that callers can write `gson<Foo>()` without
     * passing the class.
     */
    @Deprecated("use PreferencesDataSource instead")
    inline fun <reified T : Any> gson(key: String = ""): ReadWriteProperty<AppPreferencesInterface, T> =
        gson(key, T::class.java)

    @Deprecated("use PreferencesDataSource instead")
    fun <T : Any> gson(key: String = "", gsonClass: Class<T>): ReadWriteProperty<AppPreferencesInterface, T> =
        object : ReadWriteProperty<AppPreferencesInterface, T> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>): T {
                val value = thisRef.preferences.getString(key.ifEmpty { null } ?: property.name, "")
                // A missing key yields "" and is passed to fromJson; when fromJson yields null, a
                // fresh instance is built reflectively, so T needs an accessible no-argument
                // constructor or this read throws.
                return (if (value != null) fromJson(value, gsonClass) else null) ?: gsonClass.newInstance()
            }


            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: T) {
                thisRef.preferences.edit().putString(key.ifEmpty { null } ?: property.name, toJson(value)).apply()
            }
        }

    @Deprecated("use PreferencesDataSource instead")
    inline fun <reified T : Any> gsonNullable(key: String = ""): ReadWriteProperty<AppPreferencesInterface, T?> =
        gsonNullable(key, T::class.java)

    /**
     * Unlike gson(), a missing or unparsable entry produces null instead of a new instance.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun <T : Any> gsonNullable(key: String = "", gsonClass: Class<T>): ReadWriteProperty<AppPreferencesInterface, T?> =
        object : ReadWriteProperty<AppPreferencesInterface, T?> {
            override fun getValue(thisRef: AppPreferencesInterface, property: KProperty<*>) =
                thisRef.preferences.getString(key.ifEmpty { null } ?: property.name, "")?.run { fromJson(this, gsonClass) }

            override fun setValue(thisRef: AppPreferencesInterface, property: KProperty<*>, value: T?) {
                // Null is not serialised; it is written as a null string for the key.
                thisRef.preferences.edit()
                    .putString(key.ifEmpty { null } ?: property.name, if (value != null) toJson(value) else null).apply()
            }
        }

    /**
     * Storage is delegated entirely to the three lambdas, and thisRef and the property are
     * ignored, so any object can host this delegate.
     */
    @Deprecated("use PreferencesDataSource instead")
    fun <T> cache(loadValue: () -> T, isValid: () -> Boolean, saveValue: (T?) -> Unit): ReadWriteProperty<Any?, T?> =
        object : ReadWriteProperty<Any?, T?> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
                // isValid is checked on every read, and loadValue runs only when it returns true;
                // an invalid cache reads as null without calling loadValue.
                return if (isValid()) loadValue() else null
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
                // Null is forwarded as well, so saveValue must handle clearing.
                saveValue(value)
            }
        }

    /**
     * Used only by string(); a null value removes the key so that a later read falls back to the
     * caller's default.
     */
    private fun write(value: String?, appPref: AppPreferencesInterface, key: String, prop: KProperty<*>) {
        if (value == null) {
            appPref.preferences.edit().remove(key.ifEmpty { null } ?: prop.name).apply()
        } else {
            appPref.preferences.edit().putString(key.ifEmpty { null } ?: prop.name, value).apply()
        }
    }

    /**
     * Applies the same key rule as the inline delegates and returns defaultValue when the key is
     * absent.
     */
    private fun read(appPref: AppPreferencesInterface, key: String, prop: KProperty<*>, defaultValue: String?): String? {
        return appPref.preferences.getString(key.ifEmpty { null } ?: prop.name, defaultValue)
    }
}
