/*
 * Chooses the main screen's start destination from the configured main navigation tabs.
 */
package com.ralvivel.shared.main.impl

import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import javax.inject.Inject

internal class MainStartDestinationProviderImpl @Inject constructor(
    private val configRepository: ConfigRepository
) : MainStartDestinationProvider {
    /**
     * Read again on every access, it gives the first configured tab, or SERVICES when no tabs are
     * configured.
     */
    override val startDestination: RootDestination
        get() = configRepository.mainNavigationTabs.firstOrNull() ?: RootDestination.SERVICES
}
