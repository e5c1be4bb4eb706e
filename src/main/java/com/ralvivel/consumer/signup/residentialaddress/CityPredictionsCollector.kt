package com.ralvivel.consumer.signup.residentialaddress

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Replaces the city predictions with the repository's results for each query.
 */
internal class CityPredictionsCollector(
	private val viewModel: ResidentialAddressViewModel,
) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		// The previous list is ignored. Each non-empty query's results replace the predictions
		// wholesale.
		viewModel._cityPredictions.update { currentValue ->
			viewModel.placesRepository.getCityPredictions(value)
		}
	}
}
