/*
 * States that ButtonColors.colorsForState maps to colors; Loading reuses the default pair.
 */
package com.ralvivel.consumer.composables.mosaico.button.model

enum class ButtonState {
    Default,
    Hover,
    Pressed,
    Disabled,
    Loading,
}
