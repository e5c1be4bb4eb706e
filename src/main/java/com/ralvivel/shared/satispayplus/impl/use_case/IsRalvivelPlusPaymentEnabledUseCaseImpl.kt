package com.ralvivel.shared.satispayplus.impl.use_case

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.api.model.Subscription
import javax.inject.Inject

internal class IsRalvivelPlusPaymentEnabledUseCaseImpl
    @Inject
    constructor(
        private val ralvivelPlusRepository: RalvivelPlusRepository,
        private val sessionVariables: SessionVariables,
        private val configRepository: ConfigRepository,
    ) : IsRalvivelPlusPaymentEnabledUseCase {
        // Only SUBSCRIBED and GRACE_PERIOD allow payment. PENDING does not, unlike
        // IsRalvivelPlusUserUseCaseImpl. A null subscription or a disabled config flag gives
        // false. With no profile, the lookup uses an empty id.
        override suspend fun invoke(forceRefresh: Boolean): Boolean {
            val subscription =
                ralvivelPlusRepository.getSubscription(sessionVariables.profile.current?.id.orEmpty(), forceRefresh)
            return (
                subscription?.status == Subscription.Status.SUBSCRIBED ||
                    subscription?.status == Subscription.Status.GRACE_PERIOD
            ) && configRepository.isRalvivelPlusEnabled()
        }
    }
