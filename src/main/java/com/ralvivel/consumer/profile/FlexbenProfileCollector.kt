/*
 * Turns each non-null Flexben profile emission into a ProfileState.Flexben on the view model's
 * state flow, carrying available credit units, currency, a formatted money string and an enrolled
 * flag.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import kotlinx.coroutines.flow.FlowCollector

internal class FlexbenProfileCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<FlexbenProfile?> {
    override suspend fun emit(value: FlexbenProfile?) {
        value ?: return
        // Missing credit falls back to 0 units in EUR. The enrolled flag comes from the
        // repository's getProfile status, not from the emitted value.
        viewModel._state.emit(
            ProfileState.Flexben(
                value.credit?.availableAmountUnit ?: 0L,
                value.credit?.currency ?: "EUR",
                Money(
                    value.credit?.availableAmountUnit ?: 0L,
                    value.credit?.currency ?: "EUR",
                ).toStringWithDecimalsIfAny(),
                viewModel.flexbenRepository.getProfile().status == FlexbenProfile.Status.ENROLLED,
            ),
        )
    }
}
