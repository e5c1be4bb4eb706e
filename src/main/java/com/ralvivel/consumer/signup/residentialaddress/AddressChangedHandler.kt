package com.ralvivel.consumer.signup.residentialaddress

import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Handles an address change: clears the predictions for an empty address,
 * updates the address query and stores the address in the state.
 */
internal class AddressChangedHandler(
	private val action: ResidentialAddressAction.AddressChanged,
	private val viewModel: ResidentialAddressViewModel,
) : suspend CoroutineScope.() -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		// The query filter drops empty addresses, so the predictions would never be refreshed for
		// them. They are cleared here instead, or stale suggestions would stay.
		if (action.address.isEmpty()) {
			viewModel._addressPredictions.update { emptyList() }
		}
		viewModel.addressQuery.update { action.address }
		// The state always receives the raw address, including an empty one.
		viewModel._state.update { it.copy(address = action.address) }
	}
}
