/*
 * Holds a fixed composable lambda that renders EditSatistagLayout with sample text, a three-item
 * string list and no-op callbacks.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.runtime.Composable

internal val editSatistagLayoutPreviewContent: @Composable (() -> Unit) = {
    EditSatistagLayout(
        "jhon",
        listOf("jhonny", "jhon", "fitzgerald"),
        true,
        0,
        false,
        null,
        false,
        true,
        true,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
