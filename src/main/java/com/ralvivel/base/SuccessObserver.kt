/*
 * Collects the model's success updates, handing each one to onSuccess until that flow ends.
 */
package com.ralvivel.base

import com.ralvivel.consumer.base.ResourceModel

class SuccessObserver(
    private val model: ResourceModel<*>,
    private val onSuccess: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        model.successUpdates().collect(SuccessCollector(onSuccess))
    }
}
