package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Holding each composable lambda as a val in an object creates it once, so every recomposition
 * gets the same instance.
 */
internal object ComposableSingletonsSecondaryButton {
    // Shows the standard and small secondary button variants, one below the other.
    internal val previewContent: @Composable () -> Unit = {
        Column(
            Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(8.dp)
        ) {
            // Each size shows four variants in a fixed order: start icon, no icon, end arrow,
            // disabled with end icon.
            SecondaryButton(
                text = "Standard",
                iconStart = standardIconStart,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Standard",
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Standard",
                iconEnd = standardArrowRightIcon,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            // The disabled button still needs an onClick; the empty lambda keeps the signature
            // satisfied.
            SecondaryButton(
                text = "Standard",
                iconEnd = standardDisabledIconEnd,
                enabled = false,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconStart = smallIconStart,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconEnd = smallArrowRightIcon,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconEnd = smallDisabledIconEnd,
                enabled = false,
                onClick = {},
            )
        }
    }
    /**
     * Same body as smallArrowRightIcon: ArrowRightIcon() gets no size, so both arrows render alike
     * whatever the button size.
     */
    internal val standardArrowRightIcon: @Composable () -> Unit = {
        ArrowRightIcon()
    }
    /**
     * These four icons are read from ComposableSingletonsSecondaryButtonKt when this object is
     * first initialised, not defined here.
     */
    internal val standardIconStart: @Composable () -> Unit = ComposableSingletonsSecondaryButtonKt.standardIconStart
    internal val standardDisabledIconEnd: @Composable () -> Unit = ComposableSingletonsSecondaryButtonKt.standardDisabledIconEnd
    internal val smallArrowRightIcon: @Composable () -> Unit = {
        ArrowRightIcon()
    }
    internal val smallIconStart: @Composable () -> Unit = ComposableSingletonsSecondaryButtonKt.smallIconStart
    internal val smallDisabledIconEnd: @Composable () -> Unit = ComposableSingletonsSecondaryButtonKt.smallDisabledIconEnd
}
