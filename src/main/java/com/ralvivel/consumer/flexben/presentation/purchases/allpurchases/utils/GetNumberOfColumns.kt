/*
 * Works out how many grid columns fit in the window width at minColumnWidth each, never fewer than
 * 2 or more than 3.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp

import kotlin.math.floor

@Composable
fun getNumberOfColumns(minColumnWidth: Dp): Int {
    val maxWidth = LocalWindowInfo.current.containerSize.width
    // Pixels become dp before dividing; for example, 400dp over 120dp floors to 3, while 200dp
    // gives 1, which is then raised to 2.
    val columns = floor(with(LocalDensity.current) { maxWidth.toDp() } / minColumnWidth).toInt().coerceAtMost(3)
    return if (columns <= 2) {
        2
    } else {
        columns
    }
}
