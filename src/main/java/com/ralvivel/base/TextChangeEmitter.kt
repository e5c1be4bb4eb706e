/*
 * Pushes the given character sequence, converted to a String, into the state flow.
 */
package com.ralvivel.base

import kotlinx.coroutines.flow.MutableStateFlow

class TextChangeEmitter(
    private val stateFlow: MutableStateFlow<String>,
    private val s: CharSequence?
) {
    suspend operator fun invoke() = stateFlow.emit(s.toString())
}
