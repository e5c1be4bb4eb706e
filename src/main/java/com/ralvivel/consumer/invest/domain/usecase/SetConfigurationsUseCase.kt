/*
 * Works out the new full configuration list for a saving after one configuration type is switched
 * on or off, sends the whole list to the repository and returns whatever the repository gives
 * back. Disabling removes every entry of that type, and it also removes the boost deposit when the
 * disabled entry was the only recurring-deposit, spare-change or cashback entry. Enabling replaces
 * the fields of the matching entries and marks them active, or appends the configuration when its
 * type is absent.
 */
package com.ralvivel.consumer.invest.domain.usecase

import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import javax.inject.Inject

class SetConfigurationsUseCase @Inject constructor(
    private val investRepository: InvestRepository
) {
    suspend operator fun invoke(
        savingId: String,
        currentConfiguration: InvestConfiguration,
        active: Boolean,
        configurations: List<InvestConfiguration>,
        force: Boolean? = null
    ): List<InvestConfiguration> {
        // The full list is sent, not just the changed entry; force is passed through unchanged and
        // is null by default.
        return investRepository.setConfigurations(
            savingId = savingId,
            configurations = getUpdatedConfigurations(
                currentConfiguration = currentConfiguration,
                active = active,
                configurations = configurations
            ),
            force = force
        )
    }

    private fun getUpdatedConfigurations(
        currentConfiguration: InvestConfiguration,
        active: Boolean,
        configurations: List<InvestConfiguration>
    ): List<InvestConfiguration> {
        if (!active) {
            val filtered = configurations.filter { it.type != currentConfiguration.type }

            val isSpecial = currentConfiguration.type in listOf(
                InvestConfiguration.Type.RECURRING_DEPOSIT,
                InvestConfiguration.Type.SPARE_CHANGE,
                InvestConfiguration.Type.CASHBACK
            )

            val hasBoost =
                configurations.any { it.type == InvestConfiguration.Type.BOOST_DEPOSIT }

            val countSpecial = configurations.count {
                it.type in listOf(
                    InvestConfiguration.Type.RECURRING_DEPOSIT,
                    InvestConfiguration.Type.SPARE_CHANGE,
                    InvestConfiguration.Type.CASHBACK
                )
            }

            // Disabling the last recurring configuration also drops the boost deposit
            return when {
                // Example: disabling RECURRING_DEPOSIT in [RECURRING_DEPOSIT, BOOST_DEPOSIT]
                // counts one special entry, so both are dropped and the result is empty. In
                // [RECURRING_DEPOSIT, CASHBACK, BOOST_DEPOSIT] the count is two, so only
                // RECURRING_DEPOSIT is removed.
                isSpecial && hasBoost && countSpecial == 1 -> configurations.filter {
                    it.type !in listOf(
                        InvestConfiguration.Type.BOOST_DEPOSIT,
                        currentConfiguration.type
                    )
                }

                else -> filtered
            }
        }

        val updated = configurations.map { config ->
            if (config.type == currentConfiguration.type) {
                // Only the id, type, status, settings and payload are overwritten; any other
                // fields of the existing entry are kept. Every entry of that type gets the same
                // values.
                config.copy(
                    id = currentConfiguration.id,
                    type = currentConfiguration.type,
                    status = InvestConfiguration.Status.ACTIVE,
                    settings = currentConfiguration.settings,
                    payload = currentConfiguration.payload
                )
            } else {
                config
            }
        }

        val exists = configurations.any { it.type == currentConfiguration.type }

        // An appended configuration keeps its own status as given; only replaced entries are
        // forced to ACTIVE.
        return if (exists) updated else updated + currentConfiguration
    }
}
