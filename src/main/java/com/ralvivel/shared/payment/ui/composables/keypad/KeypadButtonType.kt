/*
 * Lists the keypad's keys as a closed set: number keys carry their integer value, while the
 * separator, four arithmetic operators and cancel are singletons.
 */
package com.ralvivel.shared.payment.ui.composables.keypad

sealed interface KeypadButtonType {

    data class Number(val numberValue: Int) : KeypadButtonType

    data object DecimalSeparator : KeypadButtonType

    data object Add: KeypadButtonType

    data object Subtract: KeypadButtonType

    data object Multiply: KeypadButtonType

    data object Divide: KeypadButtonType

    data object Cancel: KeypadButtonType
}
