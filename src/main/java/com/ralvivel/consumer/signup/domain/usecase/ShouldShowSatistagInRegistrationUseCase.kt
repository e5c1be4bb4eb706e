/*
 * Decides whether the Satistag step appears during registration. It reads the feature and
 * registration flags from the Satistag config and passes them, together with the profile's
 * required actions, to SatistagRepository.shouldShowInRegistration, then returns that result
 * unchanged.
 */
package com.ralvivel.consumer.signup.domain.usecase

import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import javax.inject.Inject

class ShouldShowSatistagInRegistrationUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val satistagRepository: SatistagRepository,
) {
    operator fun invoke(requiredActions: List<String>): Boolean =
        with(configRepository.satistagConfig) {
            satistagRepository.shouldShowInRegistration(
                isFeatureActive = isFeatureActive,
                isRegistrationActive = isRegistrationActive,
                requiredActions = requiredActions
            )
        }
}
