/*
 * Exposes app settings as Kotlin properties backed by the context's default SharedPreferences
 * through PreferenceDelegates. Each property reads and writes under the key passed to its
 * delegate. A companion helper turns the stored theme string into an AppCompatDelegate night-mode
 * constant.
 */
package com.ralvivel.customer.setting

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.ralvivel.customer.utils.AppPreferencesInterface
import com.ralvivel.customer.utils.PreferenceDelegates

class Settings(context: Context) : AppPreferencesInterface {

    override val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * 0L is passed as the default for when the key has never been written.
     */
    var lastReviewRequest: Long by PreferenceDelegates.long("lastReviewRequest", 0L)

    var themeNightMode: String? by PreferenceDelegates.string("themeNightMode")

    var showDevMode: Boolean by PreferenceDelegates.boolean("show_dev_mode")
    /**
     * Read-only here; unlike showDevMode, it has no setter in this class.
     */
    val betaConfig: Boolean by PreferenceDelegates.boolean("beta_config")

    var lastTransactionSearches: List<String>? by PreferenceDelegates.gsonNullable<List<String>>("")

    /**
     * This is the only boolean here that is given an explicit default, true.
     */
    var showRootDialog: Boolean by PreferenceDelegates.boolean("root_dialog", true)

    override fun clearAll() {
        super.clearAll()
    }

    override fun remove(key: String) {
        super<AppPreferencesInterface>.remove(key)
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "Night" gives MODE_NIGHT_YES, while null, "night"
         * or any other text falls back to MODE_NIGHT_FOLLOW_SYSTEM.
         */
        fun parseThemeNightMode(themeNightModeStr: String?): Int {
            return when (themeNightModeStr) {
                "System" -> MODE_NIGHT_FOLLOW_SYSTEM
                "Day" -> MODE_NIGHT_NO
                "Night" -> MODE_NIGHT_YES
                else -> MODE_NIGHT_FOLLOW_SYSTEM
            }
        }
    }
}
