/*
 * Maps each list of predictions from predictionFlow to their fullText strings, in order, giving a
 * flow of string lists.
 */
package com.ralvivel.consumer.signup.residentialaddress

import com.ralvivel.consumer.models.places.PlacePrediction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityPredictionsTextFlow(
    private val predictionFlow: Flow<List<PlacePrediction>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Emits once per upstream list, even an empty one, and each new collector starts its own
        // collection of predictionFlow.
        predictionFlow.collect { value ->
            collector.emit(value.map { prediction ->
                prediction.fullText
            })
        }
    }
}
