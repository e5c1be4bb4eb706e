package com.ralvivel.consumer.composables.mosaico.button.standard

import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors

/**
 * Sealed class that defines the basic types of Dynamic Button
 */
sealed class DynamicButtonType {

    data object Default : DynamicButtonType()

    /**
     * A null customColors falls back to the default dynamic colors.
     */
    data class Custom(
        val customColors: ButtonColors? = null
    ) : DynamicButtonType()
}
