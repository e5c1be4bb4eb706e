/*
 * Draws a centered Material 3 top app bar. Its container and title colors default to app color
 * resources, and the caller can supply a navigation icon and an optional action row. The title
 * uses the theme's small body style at medium weight.
 */
package com.ralvivel.consumer.composables.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
@Deprecated("use StandardTopAppBar instead")
fun SatisAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    containerColor: Color = colorResource(R.color.bg_app_default),
    titleColor: Color = colorResource(R.color.txt_copy_title),
    navigationIcon: @Composable () -> Unit = {},
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // The title color goes both here and into the Text style below, so the title shows in
    // titleColor either way.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        titleContentColor = titleColor
    )

    // A null actions value is wrapped in a lambda that does nothing, because the bar's actions
    // slot takes a non-null RowScope content. The row then stays empty.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = SatisTheme.typography.bodySmall.copy(
                    color = titleColor,
                    fontWeight = FontWeight.Medium
                )
            )
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = { actions?.invoke(this) },
        colors = topAppBarColors
    )
}

@Preview
@Composable
private fun SatisAppBarPreview() {
    SatisTheme {

    }
}
