/*
 * Contract for a suspending operation that maps one input value to one output.
 */
package com.ralvivel.consumer.viewmodel

abstract class BaseUseCase<in Input, out Output> {
    abstract suspend fun execute(params: Input): Output
}
