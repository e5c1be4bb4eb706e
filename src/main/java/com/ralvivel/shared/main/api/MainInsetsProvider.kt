/*
 * Exposes the current window insets as observable state, changed through one setter.
 */
package com.ralvivel.shared.main.api

import com.ralvivel.shared.main.api.models.MainInsets
import kotlinx.coroutines.flow.StateFlow

interface MainInsetsProvider {
    val windowInsets: StateFlow<MainInsets>
    fun setWindowInsets(insets: MainInsets)
}
