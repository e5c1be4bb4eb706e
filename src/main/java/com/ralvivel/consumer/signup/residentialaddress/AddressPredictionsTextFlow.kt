/*
 * Turns each list of place predictions from predictionFlow into a list of their fullText strings,
 * keeping their order.
 */
package com.ralvivel.consumer.signup.residentialaddress

import com.ralvivel.consumer.models.places.PlacePrediction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressPredictionsTextFlow(
    private val predictionFlow: Flow<List<PlacePrediction>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Emits once per upstream list, including empty lists, and each collect call collects
        // predictionFlow again.
        predictionFlow.collect { value ->
            collector.emit(value.map { prediction ->
                prediction.fullText
            })
        }
    }
}
