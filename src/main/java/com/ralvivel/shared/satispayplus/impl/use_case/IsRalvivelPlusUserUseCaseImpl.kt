/*
 * Tells whether the current profile counts as a Plus user by fetching its subscription from the
 * repository and then checking its status and the config flag. The fetch happens first, so it runs
 * even when the flag is off.
 */
package com.ralvivel.shared.satispayplus.impl.use_case

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.api.model.Subscription
import javax.inject.Inject

internal class IsRalvivelPlusUserUseCaseImpl
    @Inject
    constructor(
        private val ralvivelPlusRepository: RalvivelPlusRepository,
        private val sessionVariables: SessionVariables,
        private val configRepository: ConfigRepository,
    ) : IsRalvivelPlusUserUseCase {
        override suspend fun invoke(forceRefresh: Boolean): Boolean {
            // With no current profile, the lookup uses an empty id, and forceRefresh is passed
            // through unchanged.
            val subscription =
                ralvivelPlusRepository.getSubscription(sessionVariables.profile.current?.id.orEmpty(), forceRefresh)
            // PENDING counts here along with SUBSCRIBED and GRACE_PERIOD; a null subscription or
            // UNKNOWN gives false.
            return (
                subscription?.status == Subscription.Status.SUBSCRIBED ||
                    subscription?.status == Subscription.Status.PENDING ||
                    subscription?.status == Subscription.Status.GRACE_PERIOD
            ) && configRepository.isRalvivelPlusEnabled()
        }
    }
