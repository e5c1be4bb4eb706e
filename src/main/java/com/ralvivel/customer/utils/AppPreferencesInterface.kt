/*
 * Gives implementers remove and clearAll over their SharedPreferences. Both use apply, so writes
 * finish asynchronously and report no failure.
 */
package com.ralvivel.customer.utils

import android.content.SharedPreferences

@Deprecated("use PreferencesDataSource instead")
interface AppPreferencesInterface {
    val preferences: SharedPreferences

    fun remove(key: String) {
        val edit = preferences.edit()
        edit.remove(key)
        edit.apply()
    }

    fun clearAll() {
        val edit = preferences.edit()
        edit.clear()
        edit.apply()
    }
}
