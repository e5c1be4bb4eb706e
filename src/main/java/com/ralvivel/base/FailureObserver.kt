/*
 * Collects the model's failure updates, routing each one to onFailure through a FailureCollector
 * until that flow ends.
 */
package com.ralvivel.base

import com.ralvivel.consumer.base.ResourceModel

class FailureObserver(
    private val model: ResourceModel<*>,
    private val onFailure: (Pair<Throwable, () -> Any?>) -> Unit
) {
    suspend operator fun invoke() {
        model.failureUpdates().collect(FailureCollector(onFailure))
    }
}
