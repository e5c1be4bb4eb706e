package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

/**
 * A class containing default values for store filters.
 */
internal object StoreFilterDefaults {

    /**
     * Creates a [StoreFilterColors] with colors that are appropriate for an enabled store filter.
     */
    val enabledColors: StoreFilterColors
        /**
         * The getter is composable and reads colorResource on every access, so it must be called
         * inside composition.
         */
        @Composable
        get() = StoreFilterColors(
            contentColor = colorResource(R.color.txt_action_secondary),
            borderColor = colorResource(id = R.color.txt_action_secondary),
            backgroundColor = colorResource(id = R.color.bg_action_secondary)
        )

    /**
     * Creates a [StoreFilterColors] with colors that are appropriate for a disabled
     * store filter.
     */
    val disabledColors: StoreFilterColors
        @Composable
        get() = StoreFilterColors(
            contentColor = colorResource(id = R.color.txt_copy_paragraph),
            borderColor = colorResource(R.color.brd_card_default),
            backgroundColor = Color.Transparent
        )
}
