package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.theme.SatisTheme

internal object ComposableSingletonsTertiaryButtonKt {
    /**
     * Each icon slot is one shared lambda instance, so every recomposition hands the button the
     * same object and the slot reads as unchanged. The first argument is the group key, and each
     * lambda here has a distinct one.
     */
    internal val lambda_2025324834: @Composable () -> Unit = composableLambdaInstance(
        2025324834,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    /**
     * The name drops the key's minus sign. The content matches the other icon lambdas, but each
     * button slot still gets its own instance.
     */
    internal val lambda_1874003877: @Composable () -> Unit = composableLambdaInstance(
        -1874003877,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    internal val lambda_588941348: @Composable () -> Unit = composableLambdaInstance(
        -588941348,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    internal val lambda_551915632: @Composable () -> Unit = composableLambdaInstance(
        551915632,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    internal val lambda_1283169351: @Composable () -> Unit = composableLambdaInstance(
        1283169351,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    internal val lambda_1726735416: @Composable () -> Unit = composableLambdaInstance(
        -1726735416,
        false
    ) @Composable {
        ArrowLeftIcon()
    } as @Composable () -> Unit

    // Shows every tertiary button variant, standard and small
    internal val lambda_1879580252: @Composable () -> Unit = composableLambdaInstance(
        1879580252,
        false
    ) @Composable {
        // Drawing on the theme background lets the buttons be judged against theme colours.
        Column(
            Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each size runs through the same four cases: leading icon, no icon, trailing icon,
            // then disabled with a trailing icon. Empty click handlers make taps do nothing.
            StandardTertiaryButton(
                "Standard",
                leadingIcon = ComposableSingletonsTertiaryButtonKt.lambda_2025324834
            ) {
            }
            StandardTertiaryButton(
                "Standard"
            ) {
            }
            StandardTertiaryButton(
                "Standard",
                trailingIcon = ComposableSingletonsTertiaryButtonKt.lambda_1874003877
            ) {
            }
            StandardTertiaryButton(
                "Standard",
                trailingIcon = ComposableSingletonsTertiaryButtonKt.lambda_588941348,
                enabled = false
            ) {
            }
            SmallTertiaryButton(
                "Small",
                leadingIcon = ComposableSingletonsTertiaryButtonKt.lambda_551915632
            ) {
            }
            SmallTertiaryButton(
                "Small"
            ) {
            }
            SmallTertiaryButton(
                "Small",
                trailingIcon = ComposableSingletonsTertiaryButtonKt.lambda_1283169351
            ) {
            }
            SmallTertiaryButton(
                "Small",
                trailingIcon = ComposableSingletonsTertiaryButtonKt.lambda_1726735416,
                enabled = false
            ) {
            }
        }
    } as @Composable () -> Unit
}
