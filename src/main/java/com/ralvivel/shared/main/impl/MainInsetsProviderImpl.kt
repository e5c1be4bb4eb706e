/*
 * Keeps the latest window insets in a shared state flow that starts at all-zero insets and is
 * overwritten by the setter.
 */
package com.ralvivel.shared.main.impl

import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.models.MainInsets
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
internal class MainInsetsProviderImpl @Inject constructor() : MainInsetsProvider {

    private val _windowsInsets = MutableStateFlow(MainInsets())
    override val windowInsets: StateFlow<MainInsets> = _windowsInsets.asStateFlow()


    override fun setWindowInsets(insets: MainInsets) {
        // Copying all four fields gives a value equal to insets. Because StateFlow skips values
        // equal to its current one, setting unchanged insets notifies no collector.
        _windowsInsets.update {
            it.copy(
                top = insets.top,
                bottom = insets.bottom,
                left = insets.left,
                right = insets.right,
            )
        }
    }
}
