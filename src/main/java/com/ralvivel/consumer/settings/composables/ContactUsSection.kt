/*
 * Builds the contact block of the settings screen as a padded column with a title, an optional
 * chat row, a help row and a support row, with dividers between the rows. The rows keep no state
 * of their own. Each tap is handed up through onSettingsItemClicked with a fixed SettingsKey, so
 * the caller decides what every key opens. The only inputs that change the layout are
 * uiState.showChatBox and uiState.unreadMessages, and the section reads both on each
 * recomposition.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.badge.MediumAlertBadge
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.ContactUsSectionUiState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.settings.domain.SettingsMaestroTags
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The contact section of the settings: the chat (with its unread count, while the chat box is
 * offered), the help center and the support request. Each row only reports its SettingsKey.
 */
@Composable
fun ContactUsSection(
    uiState: ContactUsSectionUiState,
    onSettingsItemClicked: (SettingsKey) -> Unit,
) {
    // The horizontal inset comes from the spacing_4 dimension resource, so changing that resource
    // moves the title and all rows together.
    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))) {
        Text(
            modifier = Modifier.maestroTag(SettingsMaestroTags.SETTINGS_CONTACT_TITLE),
            text = stringResource(R.string.support_email_button_title),
            style = SatisTheme.typography.mosaicoTitleXs,
        )
        // The divider after the chat row sits inside this branch. Hiding the chat therefore also
        // drops its divider, and the help row follows the title directly.
        if (uiState.showChatBox) {
            SettingsRow(
                modifier = Modifier.maestroTag(SettingsMaestroTags.SETTINGS_CONTACT_ROW_SEND_MESSAGE_V2),
                title = stringResource(R.string.settings_send_message_v2),
                icon = {
                    Icon(
                        tint = colorResource(id = R.color.icon_color_primary),
                        painter = painterResource(id = R.drawable.ic_contact_chat),
                        contentDescription = stringResource(R.string.settings_send_message_v2),
                    )
                },
                trailingContent = if (uiState.unreadMessages > 0) {
                    { MediumAlertBadge(count = uiState.unreadMessages) }
                } else {
                    // Any count of zero or below passes no trailing content, so no badge is drawn.
                    // For example, unreadMessages = 0 gives null, while 3 gives a MediumAlertBadge
                    // built with count 3.
                    null
                },
                onClick = { onSettingsItemClicked(SettingsKey.SEND_MESSAGE) },
            )
            SatisDivider()
        }
        // The help row is always shown whatever the ui state. Its icon has a null
        // contentDescription, so accessibility services treat the icon as decorative and the title
        // text describes the row.
        SettingsRow(
            modifier = Modifier.maestroTag(SettingsMaestroTags.SETTINGS_CONTACT_ROW_ASSISTANCE),
            title = stringResource(R.string.support_online_button_short),
            icon = {
                Icon(
                    tint = colorResource(id = R.color.icon_color_primary),
                    painter = painterResource(id = R.drawable.ic_help),
                    contentDescription = null,
                )
            },
            onClick = { onSettingsItemClicked(SettingsKey.ASSISTANCE) },
        )
        SatisDivider()
        // This row passes no icon, so it takes whatever SettingsRow uses by default for that
        // parameter.
        SettingsRow(
            modifier = Modifier.maestroTag(SettingsMaestroTags.SETTINGS_CONTACT_ROW_SUPPORT),
            title = stringResource(R.string.profile_contact_support_action_title),
            onClick = { onSettingsItemClicked(SettingsKey.CONTACT_US) },
        )
    }
}

/**
 * This preview is private and exists only for the IDE preview pane. It wraps the section in
 * SatisTheme so the typography and colours match the app.
 */
@Preview
@Composable
private fun ContactUsSectionPreview() {
    SatisTheme {
        // The chat box with three unread messages, so the badge shows.
        ContactUsSection(
            uiState = ContactUsSectionUiState(showChatBox = true, unreadMessages = 3),
            onSettingsItemClicked = {},
        )
    }
}
