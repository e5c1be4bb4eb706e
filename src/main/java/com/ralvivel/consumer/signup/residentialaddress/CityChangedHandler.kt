package com.ralvivel.consumer.signup.residentialaddress

import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Handles a city change: clears the predictions for an empty city,
 * updates the city query and stores the city in the state.
 */
internal class CityChangedHandler(
	private val action: ResidentialAddressAction.CityChanged,
	private val viewModel: ResidentialAddressViewModel,
) : suspend CoroutineScope.() -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		// The query filter drops empty cities, so the predictions would never be refreshed for
		// them. They are cleared here instead, or stale suggestions would stay.
		if (action.city.isEmpty()) {
			viewModel._cityPredictions.update { emptyList() }
		}
		viewModel.cityQuery.update { action.city }
		// The state always receives the raw city, including an empty one.
		viewModel._state.update { it.copy(city = action.city) }
	}
}
