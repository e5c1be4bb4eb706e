/*
 * Renders the content of a privacy settings bottom sheet with two tappable rows: an edit entry and
 * a discoverability setting. The public composable builds both rows through one private row layout
 * and forwards the caller's click callbacks, keeping no state of its own. The nullable UI state
 * decides only the discoverability row's trailing slot, which shows a spinner while loading and a
 * toggle otherwise. A preview renders the sheet with default arguments.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Every parameter has a default, so the sheet renders with no arguments. A null state gives no
 * spinner, because `state?.isLoading == true` is false, and an unchecked toggle through `?:
 * false`.
 */
@Composable
fun PrivacySettingsBottomSheetContent(
    state: SatistagPrivacySettingsUiState? = null,
    onEditClick: () -> Unit = {},
    onPreferencesToggleClick: () -> Unit = {}
) {
    // The rows sit in a full-width column inside StandardBottomSheetContent, with spacing_4
    // padding on the left and right.
    StandardBottomSheetContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Edit option
            PrivacySettingsBottomSheetItem(
                icon = {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_rounded_edit),
                        contentDescription = null,
                        tint = colorResource(id = R.color.text_color_title),
                    )
                },
                title = stringResource(R.string.satistag_edit_title),
                subtitle = stringResource(R.string.satistag_edit_description),
                titleTag = "satistag_privacy_settings_edit_title",
                subtitleTag = "satistag_privacy_settings_edit_subtitle",
                onClick = { onEditClick() },
                trailing = {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right_agenda),
                        contentDescription = null,
                        tint = colorResource(id = R.color.text_color_body),
                    )
                }
            )

            // The divider separates the edit row from the discoverability row, with spacing_3
            // padding above and below it.
            SatisDivider(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_3))
            )

            // Make me discoverable option
            PrivacySettingsBottomSheetItem(
                icon = {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_edit_contacts),
                        contentDescription = null,
                        tint = colorResource(id = R.color.text_color_title),
                    )
                },
                title = stringResource(R.string.satistag_make_me_discoverable_title),
                subtitle = stringResource(R.string.satistag_make_me_discoverable_subtitle),
                titleTag = "satistag_privacy_settings_discoverable_title",
                subtitleTag = "satistag_privacy_settings_discoverable_subtitle",
                onClick = { onPreferencesToggleClick() },
                trailing = {
                    if (state?.isLoading == true) {
                        // While isLoading is true, the spinner takes the toggle's place, so no
                        // toggle is shown mid-request. Its 20.dp size matches the leading icons.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = SatisTheme.colorScheme.primary,
                            strokeWidth = 2.5.dp
                        )
                    } else {
                        // onCheckedChange ignores the Boolean it receives, so the toggle only
                        // changes when the caller passes a new state. For example, if
                        // satistagIsDiscoverable is false and the user taps,
                        // onPreferencesToggleClick runs and the toggle stays unchecked until a
                        // state with true arrives.
                        RegularToggle(
                            modifier = Modifier.maestroTag("satistag_privacy_settings_discoverable_toggle"),
                            checked = state?.satistagIsDiscoverable ?: false,
                            onCheckedChange = { onPreferencesToggleClick() }
                        )
                    }
                }
            )
        }
    }
}

/**
 * This layout is shared by both rows: a leading icon, a title and subtitle column, and a trailing
 * slot. Each text gets its own tag string.
 */
@Composable
private fun PrivacySettingsBottomSheetItem(
    icon: @Composable () -> Unit,
    title: String,
    subtitle: String,
    titleTag: String,
    subtitleTag: String,
    onClick: () -> Unit,
    trailing: @Composable () -> Unit
) {
    // The click modifier covers the whole row, so a tap anywhere on it calls onClick, not only a
    // tap on the trailing content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()

        // This fixed spacing_3 gap keeps the text away from the icon.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        // weight(1f) gives the text column all the width left after the icon, spacers and trailing
        // content, which pushes the trailing slot to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the semibold body style, copied with the title text color.
            Text(
                modifier = Modifier.maestroTag(titleTag),
                text = title,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                    color = colorResource(id = R.color.text_color_title)
                )
            )

            // A spacing_1 gap separates the title from the subtitle.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

            // The subtitle uses the smaller body style with the body text color.
            Text(
                modifier = Modifier.maestroTag(subtitleTag),
                text = subtitle,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(id = R.color.text_color_body)
                )
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        trailing()

        // This trailing spacing_4 adds to the column's horizontal padding, so the trailing content
        // sits further from the edge than the icon does.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_4)))
    }
}

// Preview
@Preview
@Composable
private fun PrivacySettingsSatistag_Preview() {
    // The preview passes no state, so it shows the unchecked toggle and empty callbacks.
    SatisTheme {
        PrivacySettingsBottomSheetContent()
    }
}
