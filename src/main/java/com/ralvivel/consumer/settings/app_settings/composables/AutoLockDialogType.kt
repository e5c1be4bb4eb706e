/*
 * Lists the auto-lock choices in dialog order, each pairing a delay in seconds with its label
 * text.
 */
package com.ralvivel.consumer.settings.app_settings.composables

import com.ralvivel.consumer.resources.R

enum class AutoLockDialogType(val seconds: Int, val labelResId: Int) {
    ALWAYS(2, R.string.pref_autolock_in_few),
    MINUTE(60, R.string.pref_autolock_in_1min),
    HALF_DAY(12 * 60 * 60, R.string.pref_autolock_in_1day),
}
