/*
 * Passes every emitted value of type T straight to onSuccess.
 */
package com.ralvivel.base

import kotlinx.coroutines.flow.FlowCollector

class SuccessCollector<T>(private val onSuccess: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
