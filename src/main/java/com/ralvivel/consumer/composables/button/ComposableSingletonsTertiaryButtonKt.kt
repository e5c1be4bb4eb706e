/*
 * Holds fixed composable lambdas: six draw an ArrowLeftIcon for icon slots, and one lays out a
 * themed column of tertiary buttons that takes those six as iconStart or iconEnd arguments. The
 * lambdas are properties of an object, so each is created once, when the object is first
 * initialized. The column reads them by name, so every recomposition passes the buttons the same
 * icon instances.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.theme.SatisTheme

internal object ComposableSingletonsTertiaryButtonKt {
    /**
     * Each icon slot is one shared lambda instance, so every recomposition hands the button the
     * same object and the slot reads as unchanged.
     */
    internal val lambda_2025324834: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    /**
     * The content matches the other icon lambdas, but each button slot still gets its own instance.
     */
    internal val lambda_1874003877: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    internal val lambda_588941348: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    internal val lambda_551915632: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    internal val lambda_1283169351: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    internal val lambda_1726735416: @Composable () -> Unit = {
        ArrowLeftIcon()
    }

    // Shows every tertiary button variant, standard and small
    internal val lambda_1879580252: @Composable () -> Unit = {
        Column(
            Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each call pairs one icon position with one button size. The trailing block is empty,
            // so these calls run no action.
            StandardTertiaryButton(
                "Standard",
                iconStart = ComposableSingletonsTertiaryButtonKt.lambda_2025324834
            ) {
            }
            // Both icon arguments are left out here, so the button's own defaults fill those
            // slots.
            StandardTertiaryButton(
                "Standard"
            ) {
            }
            StandardTertiaryButton(
                "Standard",
                iconEnd = ComposableSingletonsTertiaryButtonKt.lambda_1874003877
            ) {
            }
            // This uses the same end-icon layout as the row above, with enabled = false so the
            // disabled state gets its own row. It still takes a separate lambda instance.
            StandardTertiaryButton(
                "Standard",
                iconEnd = ComposableSingletonsTertiaryButtonKt.lambda_588941348,
                enabled = false
            ) {
            }
            // The small size repeats the four standard cases in the same order: start icon, no
            // icon, end icon, then disabled end icon.
            SmallTertiaryButton(
                "Small",
                iconStart = ComposableSingletonsTertiaryButtonKt.lambda_551915632
            ) {
            }
            SmallTertiaryButton(
                "Small"
            ) {
            }
            SmallTertiaryButton(
                "Small",
                iconEnd = ComposableSingletonsTertiaryButtonKt.lambda_1283169351
            ) {
            }
            // Neither size has a disabled case with a start icon.
            SmallTertiaryButton(
                "Small",
                iconEnd = ComposableSingletonsTertiaryButtonKt.lambda_1726735416,
                enabled = false
            ) {
            }
        }
    }
}
