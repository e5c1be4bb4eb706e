/*
 * Rebuilds a saving's list of investment configurations after one of them is switched on or off,
 * then sends the whole list to InvestRepository.setConfigurations and returns the repository's
 * result. invoke builds the list with getUpdatedConfigurations, which asks
 * isBoostDepositAloneActive on deactivation whether the boost deposit must be dropped as well. The
 * caller's list is not changed, because filter, map and plus each build a new list.
 */
package com.ralvivel.consumer.invest.domain

import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import javax.inject.Inject

class FundSetConfigurationUseCase @Inject constructor(
    private val investmentRepository: InvestRepository
) {
    suspend operator fun invoke(
        savingId: String,
        currentConfiguration: InvestConfiguration,
        active: Boolean,
        configurations: List<InvestConfiguration>,
        force: Boolean? = null
    ): List<InvestConfiguration> {
        val updatedConfigurations = getUpdatedConfigurations(currentConfiguration, active, configurations)

        // force is passed through unchanged and stays null unless the caller sets it.
        return investmentRepository.setConfigurations(savingId, updatedConfigurations, force)
    }

    private fun getUpdatedConfigurations(
        currentConfiguration: InvestConfiguration,
        active: Boolean,
        configurations: List<InvestConfiguration>
    ) = when {
        !active -> {
            // Example: with [RECURRING_DEPOSIT, BOOST_DEPOSIT] and RECURRING_DEPOSIT switched off,
            // the result is an empty list, so the boost deposit is not left behind without any of
            // the three deposit types.
            if (isBoostDepositAloneActive(currentConfiguration.type, configurations)) {
                configurations.filter {
                    it.type != InvestConfiguration.Type.BOOST_DEPOSIT && it.type != currentConfiguration.type
                }
            } else {
                configurations.filter {
                    it.type != currentConfiguration.type
                }
            }
        }

        else -> {
            // Entries of the matching type take the current configuration's fields and get status
            // ACTIVE. If no entry matches, the current configuration is appended as given and
            // keeps its own status.
            configurations.map { configuration ->
                if (configuration.type == currentConfiguration.type) {
                    configuration.copy(
                        id = currentConfiguration.id,
                        type = currentConfiguration.type,
                        status = InvestConfiguration.Status.ACTIVE,
                        settings = currentConfiguration.settings,
                        payload = currentConfiguration.payload
                    )
                } else {
                    configuration
                }
            }.let { updatedConfigurations ->
                if (updatedConfigurations.any { it.type == currentConfiguration.type }) {
                    updatedConfigurations
                } else {
                    updatedConfigurations + currentConfiguration
                }
            }
        }
    }

    /**
     * True only for a recurring, spare change or cashback type when a boost deposit exists and
     * exactly one entry of those three types is in the list; a null type gives false.
     */
    private fun isBoostDepositAloneActive(
        currentConfigurationType: InvestConfiguration.Type?,
        configurations: List<InvestConfiguration>
    ) = currentConfigurationType in listOf(
        InvestConfiguration.Type.RECURRING_DEPOSIT,
        InvestConfiguration.Type.SPARE_CHANGE,
        InvestConfiguration.Type.CASHBACK,
    ) && configurations.any { it.type == InvestConfiguration.Type.BOOST_DEPOSIT } &&
            configurations.count {
                it.type in listOf(
                    InvestConfiguration.Type.RECURRING_DEPOSIT,
                    InvestConfiguration.Type.SPARE_CHANGE,
                    InvestConfiguration.Type.CASHBACK
                )
            } == 1
}
