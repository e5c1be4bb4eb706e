/*
 * Draws JewelryIcon at a fixed 90dp size, tinted with the icn_over_secondary colour; it takes no
 * parameters, so every call looks the same.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R

@Composable
fun CategoryPlaceholderIcon() {
    JewelryIcon(
        modifier = Modifier.size(90.dp),
        tint = colorResource(R.color.icn_over_secondary)
    )
}
