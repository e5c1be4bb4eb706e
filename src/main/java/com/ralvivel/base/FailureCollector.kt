/*
 * Passes each emitted pair of a Throwable and a no-argument function straight to onFailure.
 */
package com.ralvivel.base

import kotlinx.coroutines.flow.FlowCollector

class FailureCollector(private val onFailure: (Pair<Throwable, () -> Any?>) -> Unit) : FlowCollector<Pair<Throwable, () -> Any?>> {
    override suspend fun emit(value: Pair<Throwable, () -> Any?>) {
        onFailure(value)
    }
}
