/*
 * Sealed set of operation symbols: none, plus or minus, the latter two with an optional colour.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.ui.graphics.Color

sealed interface OperationSymbol {
    data object None : OperationSymbol

    data class Plus(
        val color: Color? = null,
    ) : OperationSymbol

    data class Minus(
        val color: Color? = null,
    ) : OperationSymbol
}
