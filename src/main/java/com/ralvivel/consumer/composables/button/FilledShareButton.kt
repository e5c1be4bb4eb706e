/*
 * Renders a share button whose label, test tag, icon and color all follow the chosen
 * FilledShareButtonStyle. For the six share styles, the target app's display name is resolved once
 * and slotted into a shared "share on" string. Print and Other use their own strings instead.
 * TertiaryButton receives everything and handles the click and enabled state.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.getAppName
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FilledShareButton(
    style: FilledShareButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // In previews the installed app's label can't be looked up, so the fixed name is used.
    val appName =
        remember(style, context, inspectionMode) {
            when (style) {
                FilledShareButtonStyle.WhatsApp ->
                    if (inspectionMode) "WhatsApp"
                    else context.getAppName("com.whatsapp") ?: "WhatsApp"
                FilledShareButtonStyle.Telegram ->
                    if (inspectionMode) "Telegram"
                    else context.getAppName("org.telegram.messenger") ?: "Telegram"
                FilledShareButtonStyle.Instagram ->
                    if (inspectionMode) "Instagram"
                    else context.getAppName("com.instagram.android") ?: "Instagram"
                FilledShareButtonStyle.LinkedIn ->
                    if (inspectionMode) "LinkedIn"
                    else context.getAppName("com.linkedin.android") ?: "LinkedIn"
                // Email and SMS are never looked up; their names are fixed text. Print and Other
                // fall to the else branch and get an empty name, which the title never reads.
                FilledShareButtonStyle.Email -> "email"
                FilledShareButtonStyle.Sms -> "SMS"
                else -> ""
            }
        }

    // This when has no else, so it compiles only while every style is listed. A new style added to
    // the sealed class forces a branch here, whereas the appName lookup above would silently give
    // it an empty name.
    val title =
        when (style) {
            FilledShareButtonStyle.Print -> stringResource(R.string.button_print_title)

            FilledShareButtonStyle.Other -> stringResource(R.string.group_collections_more_options)

            FilledShareButtonStyle.WhatsApp,
            FilledShareButtonStyle.Telegram,
            FilledShareButtonStyle.Instagram,
            FilledShareButtonStyle.LinkedIn,
            FilledShareButtonStyle.Email,
            FilledShareButtonStyle.Sms -> stringResource(R.string.social_share_on_title, appName)
        }

    TertiaryButton(
        text = title,
        modifier =
            modifier.maestroTag(
                when (style) {
                    FilledShareButtonStyle.Print -> "button_print_title"
                    FilledShareButtonStyle.Other -> "group_collections_more_options"
                    else -> "social_share_on_title"
                }
            ),
        textColor = colorResource(style.tint),
        iconStart = {
            Icon(
                painter = painterResource(style.icon),
                contentDescription = null,
                tint = colorResource(style.tint),
            )
        },
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Shows the WhatsApp style inside SatisTheme with 16 dp padding and a click that does nothing.
 */
@Composable
fun FilledShareButtonPreview() {
    SatisTheme {
        FilledShareButton(
            style = FilledShareButtonStyle.WhatsApp,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}
