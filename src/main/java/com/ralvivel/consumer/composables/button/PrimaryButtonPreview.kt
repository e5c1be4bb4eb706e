/*
 * Renders a design-time preview of the standard and small primary buttons, each shown with a start
 * icon, text only, an end icon, and an end icon with loading passed as false, stacked in one
 * themed column.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Being private, it cannot be called from other files; the Preview annotation is what lets the IDE
 * render it.
 */
@Preview
@Composable
private fun PrimaryButtonPreview() {
    // The 8dp padding and 8dp spacing keep variants visibly apart, and Start alignment lines them
    // up on the left so their widths can be compared.
    Column(
        modifier = Modifier
            .background(SatisTheme.colorScheme.background)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StandardPrimaryButton(
            text = "Standard",
            iconStart = { ArrowLeftIcon() },
            onClick = {},
        )

        StandardPrimaryButton(
            text = "Standard",
            onClick = {},
        )

        StandardPrimaryButton(
            text = "Standard",
            iconEnd = { ArrowRightIcon() },
            onClick = {},
        )

        // Same as the row above, but with loading passed explicitly as false.
        StandardPrimaryButton(
            text = "Standard",
            iconEnd = { ArrowRightIcon() },
            loading = false,
            onClick = {},
        )

        // The small size repeats the four standard configurations in the same order, so the two
        // sizes compare row for row.
        SmallPrimaryButton(
            text = "Small",
            iconStart = { ArrowLeftIcon() },
            onClick = {},
        )

        SmallPrimaryButton(
            text = "Small",
            onClick = {},
        )

        SmallPrimaryButton(
            text = "Small",
            iconEnd = { ArrowRightIcon() },
            onClick = {},
        )

        SmallPrimaryButton(
            text = "Small",
            iconEnd = { ArrowRightIcon() },
            loading = false,
            onClick = {},
        )
    }
}
