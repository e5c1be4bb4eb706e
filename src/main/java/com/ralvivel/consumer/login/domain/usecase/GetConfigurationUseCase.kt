/*
 * Fetches the configuration, stores it in SessionVariables, emits it on configFlow, then returns
 * it.
 */
package com.ralvivel.consumer.login.domain.usecase

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.setting.Settings

import javax.inject.Inject

class GetConfigurationUseCase @Inject constructor(
    private val sessionVariables: SessionVariables,
    private val settings: Settings
) {

    suspend operator fun invoke(): ConfigurationResponse {
        // Passes "beta" only when betaConfig is true; otherwise takeIf yields null and null is
        // passed.
        val configuration =
            RalvivelBucket.getConfiguration(settings.betaConfig.takeIf { it }?.let { "beta" })
        // Set before emitting, so collectors that read config see the new value.
        sessionVariables.config = configuration
        sessionVariables.configFlow.emit(configuration)
        return configuration
    }
}
