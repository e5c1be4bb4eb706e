/*
 * Decides whether the Plus feature is offered to the current session profile by combining the
 * remote config flag with checks on that profile.
 */
package com.ralvivel.shared.satispayplus.impl.use_case

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import javax.inject.Inject

internal class IsRalvivelPlusEnabledUseCaseImpl
    @Inject
    constructor(
        private val sessionVariables: SessionVariables,
        private val configRepository: ConfigRepository,
    ) : IsRalvivelPlusEnabledUseCase {
        // All four checks must pass: the config flag is on, isEnabledUnderage is not true (null
        // passes), the address country is "IT" or "LU", and the status is exactly "ENABLE". With
        // no current profile, the country check fails, so the result is false.
        override fun invoke(): Boolean =
            configRepository.isRalvivelPlusEnabled() &&
                sessionVariables.profile.current?.isEnabledUnderage() != true &&
                (
                    sessionVariables.profile.current?.address?.country == ITALIAN_COUNTRY_CODE ||
                        sessionVariables.profile.current?.address?.country == LUXEMBOURG_COUNTRY_CODE
                ) &&
                sessionVariables.profile.current?.status == "ENABLE"

        // The codes are compared exactly, so a lowercase "it" does not match.
        companion object {
            private const val ITALIAN_COUNTRY_CODE = "IT"
            private const val LUXEMBOURG_COUNTRY_CODE = "LU"
        }
    }
