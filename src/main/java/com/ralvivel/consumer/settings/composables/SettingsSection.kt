/*
 * Builds a settings block as a padded column: a title, then four fixed rows separated by dividers,
 * and a fifth developer row added only when the UI state's showDevMode flag is true. Each row
 * passes its own SettingsKey to the one click callback from the caller, so handling a choice
 * happens outside this composable. Row icons are top-level composable lambdas stored as vals. The
 * preview renders the section with the developer row visible.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsSectionUiState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

/**
 * These texts are string literals rather than resources, so the developer row is not localized
 * like the other rows.
 */
internal const val DEVELOPER_MODE_TITLE = "Debug"
internal const val DEVELOPER_MODE_DESCRIPTION = "For QA"

/**
 * Of the UI state, only showDevMode is read. Each row sends a distinct SettingsKey, so a single
 * callback can tell all five rows apart.
 */
@Composable
internal fun SettingsSection(uiState: SettingsSectionUiState, onSettingsItemClicked: (SettingsKey) -> Unit) {
    // Only horizontal padding is applied, so any space above the title or below the last row must
    // come from the parent layout.
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each tag string matches the name of the string resource used for that title. The
        // developer row gets no tag at all.
        Text(
            text = stringResource(R.string.context_menu_settings_title),
            modifier = Modifier.maestroTag("context_menu_settings_title"),
            style = SatisTheme.typography.mosaicoTitleXs
        )
        SettingsRow(
            icon = personalInfoRowContent,
            onClick = {
                onSettingsItemClicked(SettingsKey.PERSONAL_INFORMATION)
            },
            title = stringResource(R.string.settings_personal_info_title),
            description = stringResource(R.string.settings_personal_info_desc),
            modifier = Modifier.maestroTag("settings_personal_info_title")
        )
        // Dividers go only between rows and never after the last one, so each row after the first
        // is preceded by one divider.
        SatisDivider()
        SettingsRow(
            icon = notificationsRowContent,
            onClick = {
                onSettingsItemClicked(SettingsKey.NOTIFICATIONS)
            },
            title = stringResource(R.string.generic_notifications),
            description = stringResource(R.string.settings_notifications_desc),
            modifier = Modifier.maestroTag("generic_notifications")
        )
        SatisDivider()
        SettingsRow(
            icon = securityRowContent,
            onClick = {
                onSettingsItemClicked(SettingsKey.SECURITY)
            },
            title = stringResource(R.string.settings_security_title),
            description = stringResource(R.string.settings_security_desc),
            modifier = Modifier.maestroTag("settings_security_title")
        )
        SatisDivider()
        SettingsRow(
            icon = appSettingsRowContent,
            onClick = {
                onSettingsItemClicked(SettingsKey.APP_SETTINGS)
            },
            title = stringResource(R.string.settings_app_settings_title),
            description = stringResource(R.string.settings_app_settings_desc),
            modifier = Modifier.maestroTag("settings_app_settings_title")
        )
        // Developer entry is only shown when dev mode is enabled
        if (uiState.showDevMode) {
            // The divider sits inside the condition. When showDevMode is false, the column ends on
            // the app-settings row with no trailing divider.
            SatisDivider()
            SettingsRow(
                icon = devModeRowContent,
                onClick = {
                    onSettingsItemClicked(SettingsKey.DEV_MODE)
                },
                title = DEVELOPER_MODE_TITLE,
                description = DEVELOPER_MODE_DESCRIPTION
            )
        }
    }
}

/**
 * PreviewLightDark renders this preview in both light and dark themes. showDevMode is true so all
 * five rows and their four dividers appear.
 */
@PreviewLightDark
@Composable
private fun SettingsSectionPreview() {
    SatisTheme {
        SettingsSection(
            SettingsSectionUiState(
                showDevMode = true
            ),
            onSettingsItemClicked = {}
        )
    }
}

// The leading icons of the rows, one lambda each so every composition passes the same instance.
private val personalInfoRowContent: @Composable () -> Unit = {
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_user_24),
        contentDescription = stringResource(id = R.string.settings_personal_info_title),
    )
}

/**
 * This icon has no size modifier, so it draws at its drawable's own size. That differs from the
 * security icon, which is forced to a fixed size.
 */
private val notificationsRowContent: @Composable () -> Unit = {
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_notification_news_24),
        contentDescription = stringResource(id = R.string.generic_notifications),
    )
}

// Its drawable is the 16 dp one, drawn at 24 dp like the others.
private val securityRowContent: @Composable () -> Unit = {
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_lock_shield_16),
        contentDescription = stringResource(id = R.string.settings_security_title),
    )
}

/**
 * This icon has the same tint as the other row icons, and its content description reuses the row's
 * title resource.
 */
private val appSettingsRowContent: @Composable () -> Unit = {
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_settings_24),
        contentDescription = stringResource(id = R.string.settings_app_settings_title),
    )
}

/**
 * The content description is a separate "Debug" literal, not DEVELOPER_MODE_TITLE, so changing
 * that constant does not change what accessibility services read.
 */
private val devModeRowContent: @Composable () -> Unit = {
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_rocket_24),
        contentDescription = "Debug",
    )
}
