/*
 * Renders a design-time preview of CameraButton in two sizes, the default and ButtonSize.Small,
 * stacked top to bottom in one column. Each size gets four variants: a start icon, no icon, an end
 * icon, and an end icon with loading passed explicitly as false.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Only Compose tooling renders this function, and being private it cannot be called from other
 * files.
 */
@Preview
@Composable
private fun CameraButtonPreview() {
    // The theme background colour shows each button as it appears against the app's colours, and
    // the 8.dp padding keeps it off the preview edges.
    Column(
        modifier = Modifier
            .background(SatisTheme.colorScheme.background)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This first group omits size, so CameraButton falls back to its default size.
        CameraButton(
            text = "Standard",
            onClick = {},
            iconStart = { ArrowRightIcon() }
        )
        // Every 8.dp spacer keeps neighbouring buttons apart.
        Spacer(Modifier.height(8.dp))
        CameraButton(
            text = "Standard",
            onClick = {}
        )
        Spacer(Modifier.height(8.dp))
        CameraButton(
            text = "Standard",
            onClick = {},
            iconEnd = { ArrowRightIcon() }
        )
        Spacer(Modifier.height(8.dp))
        // Loading is passed explicitly here, unlike the previous three calls, which leave it at
        // CameraButton's default.
        CameraButton(
            text = "Standard",
            onClick = {},
            loading = false,
            iconEnd = { ArrowRightIcon() }
        )
        Spacer(Modifier.height(8.dp))
        // The Small group repeats the four variants above in the same order, so each row can be
        // compared with its default-size counterpart.
        CameraButton(
            text = "Small",
            onClick = {},
            size = ButtonSize.Small,
            iconStart = { ArrowRightIcon() }
        )
        Spacer(Modifier.height(8.dp))
        CameraButton(
            text = "Small",
            onClick = {},
            size = ButtonSize.Small
        )
        Spacer(Modifier.height(8.dp))
        CameraButton(
            text = "Small",
            onClick = {},
            size = ButtonSize.Small,
            iconEnd = { ArrowRightIcon() }
        )
        Spacer(Modifier.height(8.dp))
        CameraButton(
            text = "Small",
            onClick = {},
            size = ButtonSize.Small,
            loading = false,
            iconEnd = { ArrowRightIcon() }
        )
    }
}
