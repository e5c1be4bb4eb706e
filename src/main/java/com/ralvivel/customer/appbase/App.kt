package com.ralvivel.customer.appbase

import android.app.UiModeManager

import androidx.appcompat.app.AppCompatDelegate

/**
 * AppCompat's auto-battery becomes MODE_NIGHT_CUSTOM; any other value, follow-system included,
 * becomes MODE_NIGHT_AUTO.
 */
fun UiModeManager.setApplicationTheme(applicationDelegateTheme: Int) {
    val uiMode = when (applicationDelegateTheme) {
        AppCompatDelegate.MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
        AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> UiModeManager.MODE_NIGHT_CUSTOM
        else -> UiModeManager.MODE_NIGHT_AUTO
    }
    setApplicationNightMode(uiMode)
}
