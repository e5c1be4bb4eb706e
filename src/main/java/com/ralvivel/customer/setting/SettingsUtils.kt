package com.ralvivel.customer.setting

import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager

/**
 * A preference value change listener that updates the preference's summary
 * to reflect its new value.
 */
private val sBindPreferenceSummaryToValueListener =
    Preference.OnPreferenceChangeListener { preference, value ->
        val stringValue = value.toString()
        // An unknown value gives index -1, which clears the summary instead of indexing past the
        // entries.
        if (preference is ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            val index = preference.findIndexOfValue(stringValue)

            // Set the summary to reflect the new value.
            preference.summary = if (index >= 0) preference.entries[index] else null
        } else {
            // Other preference types show the raw string value as their summary.
            preference.summary = stringValue
        }
        // Returning true lets the change be saved.
        true
    }

/**
 * Binds a preference's summary to its value. More specifically, when the
 * preference's value is changed, its summary (line of text below the
 * preference title) is updated to reflect the value. The summary is also
 * immediately updated upon calling this method. The exact display format is
 * dependent on the type of preference.
 *
 * @see .sBindPreferenceSummaryToValueListener
 */
fun bindPreferenceSummaryToValue(preference: Preference) {
    // A group gets no listener itself. Only child groups and dialog, edit-text or list preferences
    // are bound, so other kinds keep their own summaries. The initial read uses getString, so a
    // bound key must hold a string value.
    if (preference is PreferenceGroup) {
        for (i in 0 until preference.preferenceCount) {
            val innerPreference = preference.getPreference(i)
            if (innerPreference is PreferenceGroup || innerPreference is EditTextPreference || innerPreference is DialogPreference || innerPreference is ListPreference)
                bindPreferenceSummaryToValue(innerPreference)
        }
        return
    }
    // Set the listener to watch for value changes.
    preference.onPreferenceChangeListener = sBindPreferenceSummaryToValueListener

    // Trigger the listener immediately with the preference's
    // current value.
    sBindPreferenceSummaryToValueListener.onPreferenceChange(
        preference,
        PreferenceManager.getDefaultSharedPreferences(preference.context)
            .getString(preference.key, "")
    )
}
