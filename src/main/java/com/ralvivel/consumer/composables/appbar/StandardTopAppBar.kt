package com.ralvivel.consumer.composables.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * StandardTopAppBar is a top app bar component that can be used in screens
 * default configurations
 *
 * @param modifier optional [Modifier]
 * @param title optional title
 * @param navigationIcon optional interface icon to set at start of the top app bar
 * @param actions optional list of actions for the end of the top app bar
 * @param containerColor is the container color of the top app bar, with a default value,
 * but can be overridden if needed
 * @param showDivider is a flag to show the divider under the app bar
 */
@Composable
fun StandardTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    containerColor: Color = colorResource(id = R.color.bg_app_default),
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable (RowScope.() -> Unit)? = null,
    showDivider: Boolean = false
) {
    // An empty title still renders an empty Text that carries the tag.
    StandardTopAppBarImpl(
        modifier = modifier,
        title = {
            Text(
                modifier = Modifier.maestroTag("top_app_bar_title"),
                text = title,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontWeight = FontWeight.Medium,
                )
            )
        },
        containerColor = containerColor,
        navigationIcon = navigationIcon,
        actions = actions,
        showDivider = showDivider
    )
}

/**
 * The caller's title content is used as given, without the text style or tag that the String
 * overload adds.
 */
@Composable
fun StandardTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(id = R.color.bg_app_default),
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable (RowScope.() -> Unit)? = null,
    showDivider: Boolean = false
) {
    StandardTopAppBarImpl(
        modifier = modifier,
        title = title,
        containerColor = containerColor,
        navigationIcon = navigationIcon,
        actions = actions,
        showDivider = showDivider
    )
}

@Composable
private fun StandardTopAppBarImpl(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    containerColor: Color = colorResource(id = R.color.bg_app_default),
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable (RowScope.() -> Unit)? = null,
    showDivider: Boolean = false
) {

    // The caller's modifier sizes the Column, so it applies to both the bar and the divider, not
    // to the bar alone.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the container color is overridden. Every other bar color keeps the
        // `topAppBarColors` default.
        CenterAlignedTopAppBar(
            title = title,
            navigationIcon = navigationIcon,
            actions = {
                actions?.invoke(this)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )

        if (showDivider) {
            SatisDivider()
        }

    }
}


@Preview
@Composable
private fun StandardTopAppBarPreview() {
    SatisTheme {

        // With all defaults, this shows an empty title, no actions and no divider.
        StandardTopAppBar()
    }
}
