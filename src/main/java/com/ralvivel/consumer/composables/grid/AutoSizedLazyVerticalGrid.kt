package com.ralvivel.consumer.composables.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A grid for a scrolling parent: every tile is composed at once, row by row. It keeps up to
 * [columns] columns, fewer when the width leaves a tile less than [minSize]; a tile is never wider
 * than [maxSize].
 */
@Composable
fun <T> AutoSizedLazyVerticalGrid(
    items: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    minSize: Dp = 0.dp,
    maxSize: Dp = Dp.Infinity,
    horizontalSpace: Dp = 0.dp,
    verticalSpace: Dp = 0.dp,
    itemContent: @Composable (T) -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val fitting = ((maxWidth + horizontalSpace) / (minSize + horizontalSpace)).toInt()
        val count = if (minSize > 0.dp) fitting.coerceIn(1, columns) else columns
        Column(verticalArrangement = Arrangement.spacedBy(verticalSpace)) {
            items.chunked(count).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpace)) {
                    row.forEach { item ->
                        Column(modifier = Modifier.weight(1f, fill = false).widthIn(max = maxSize).fillMaxWidth()) { itemContent(item) }
                    }
                    repeat(count - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
            }
        }
    }
}
