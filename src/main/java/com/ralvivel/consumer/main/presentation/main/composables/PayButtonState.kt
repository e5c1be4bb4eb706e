/*
 * Lists the three display modes a pay button can be in.
 */
package com.ralvivel.consumer.main.presentation.main.composables

enum class PayButtonState {
    COLLAPSED,
    EXPANDED,
    CLOSE,
}
