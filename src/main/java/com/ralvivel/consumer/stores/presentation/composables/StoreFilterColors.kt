package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.ui.graphics.Color

/**
 * Class that holds the colors of a store filter. To obtain an instance of this class
 * use [StoreFilterDefaults.enabledColors] and [StoreFilterDefaults.disabledColors].
 */
internal data class StoreFilterColors(
    val contentColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
)
