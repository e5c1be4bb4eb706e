/*
 * Draws a full-width top app bar: a single-line title on the left, an optional caller-supplied
 * trailing slot, and a divider underneath that can be shown or hidden. The title and slot share
 * one padded Row, and the Column stacks the divider below it. A private preview renders the bar in
 * light and dark modes inside SatisTheme.
 */
package com.ralvivel.consumer.composables.appbar

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MainTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    endButton: @Composable (RowScope.() -> Unit)? = null,
    showDivider: Boolean = false
) {
    // The surface is transparent, so whatever lies behind the bar shows through.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(id = R.dimen.spacing_3),
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because of weight(1f), the title takes only the width left after the end button
                // is measured, so a long title is ellipsized rather than pushing the button off
                // screen.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SatisTheme.typography.mosaicoTitleMd
                        .copy(color = colorResource(id = R.color.text_color_title)),
                    modifier = Modifier.weight(1f)
                )

                // The slot is called with the Row as receiver, so it can use RowScope modifiers;
                // when it is null, nothing follows the title.
                endButton?.invoke(this)
            }

            // Toggling showDivider animates the divider in or out with AnimatedVisibility's
            // default transition instead of letting it pop.
            AnimatedVisibility(visible = showDivider) {
                // The color follows the system dark-mode setting, not any flag from SatisTheme.
                SatisDivider(
                    color = colorResource(
                        id = if (isSystemInDarkTheme()) R.color.divider_color_dark else R.color.divider_color
                    )
                )
            }
        }
    }
}


@Preview(
    name = "Light theme",
    showBackground = true,
)
/**
 * The second preview sets night mode, so the dark divider color is exercised.
 */
@Preview(
    name = "Dark theme",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun MainTopAppBarPreview() {
    SatisTheme {
        MainTopAppBar(title = "Storico pagamenti")
    }
}
