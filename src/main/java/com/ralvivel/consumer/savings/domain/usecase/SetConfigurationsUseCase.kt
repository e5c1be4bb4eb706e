/*
 * Rewrites a saving's configuration list around one toggled configuration and passes the whole
 * list to SavingsRepository.setConfigurations, returning the list the repository gives back.
 * Entries are matched by type only, never by id.
 */
package com.ralvivel.consumer.savings.domain.usecase

import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import javax.inject.Inject

class SetConfigurationsUseCase @Inject constructor(
    private val savingsRepository: SavingsRepository
) {
    suspend operator fun invoke(
        savingId: String,
        currentConfiguration: SavingConfiguration,
        active: Boolean,
        configurations: List<SavingConfiguration>,
        force: Boolean? = null
    ): List<SavingConfiguration> {
        // The repository receives every configuration, not just the changed one, and force is
        // passed on as given.
        val updatedConfigurations =
            getUpdatedConfigurations(currentConfiguration, active, configurations)
        return savingsRepository.setConfigurations(savingId, updatedConfigurations, force)
    }

    private fun getUpdatedConfigurations(
        currentConfiguration: SavingConfiguration,
        active: Boolean,
        configurations: List<SavingConfiguration>
    ): List<SavingConfiguration> =
        if (!active) {
            // Turning a configuration off removes every entry of that type, so [X, Y, Y] with
            // current type Y gives [X].
            configurations.filterNot { it.type == currentConfiguration.type }
        } else {
            configurations.map {
                if (it.type == currentConfiguration.type) {
                    // A matching entry takes the id, settings and payload of the current
                    // configuration and becomes ACTIVE, whatever its status was before.
                    it.copy(
                        id = currentConfiguration.id,
                        type = currentConfiguration.type,
                        status = SavingConfiguration.Status.ACTIVE,
                        settings = currentConfiguration.settings,
                        payload = currentConfiguration.payload
                    )
                } else {
                    it
                }
            }.let {
                // Append the configuration when no entry of its type exists yet
                if (configurations.any { it.type == currentConfiguration.type }) {
                    it
                } else {
                    // It is appended as passed in, with its status left as is, so an empty list
                    // gives [currentConfiguration].
                    it + currentConfiguration
                }
            }
        }
}
