package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsSectionUiState

// Shared composable lambda instances: the settings section icons and its preview.
object ComposableSingletonsSettingsSectionKt {
    /**
     * Each instance is created once and reused, so callers always pass the same lambda. Color,
     * drawable and text are resolved inside it at composition time, following the current
     * configuration.
     */
    internal val lambda1280525026: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1280525026, false) @Composable {
            Icon(
                tint = colorResource(id = R.color.icon_color_primary),
                painter = painterResource(id = R.drawable.ic_user_24),
                contentDescription = stringResource(id = R.string.settings_personal_info_title),
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda1492741897: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1492741897, false) @Composable {
            Icon(
                tint = colorResource(id = R.color.icon_color_primary),
                painter = painterResource(id = R.drawable.ic_settings_24),
                contentDescription = stringResource(id = R.string.settings_app_settings_title),
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_1454091829: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1454091829, false) @Composable {
            Icon(
                tint = colorResource(id = R.color.icon_color_primary),
                painter = painterResource(id = R.drawable.ic_notification_news_24),
                contentDescription = stringResource(id = R.string.generic_notifications),
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_2128158614: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2128158614, false) @Composable {
            // Only this icon sets a size: its drawable is the _16 one, scaled here to 24 dp, while
            // the others keep their drawable's own size.
            Icon(
                tint = colorResource(id = R.color.icon_color_primary),
                modifier = Modifier.Companion.size(size = 24.dp),
                painter = painterResource(id = R.drawable.ic_lock_shield_16),
                contentDescription = stringResource(id = R.string.settings_security_title),
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_1828344537: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1828344537, false) @Composable {
            // A literal description rather than a string resource, so it reads the same in every
            // locale.
            Icon(
                tint = colorResource(id = R.color.icon_color_primary),
                painter = painterResource(id = R.drawable.ic_rocket_24),
                contentDescription = "Debug",
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_439507295: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-439507295, false) @Composable {
            // Only secondaryActionsVisible is set and the rest stay at defaults. onAction ignores
            // every action, so taps in this preview do nothing.
            SettingsSection(
                state = SettingsSectionUiState(
                    secondaryActionsVisible = true,
                ),
                onAction = {},
            )
        } as Function2<Composer, Int, Unit>
}
