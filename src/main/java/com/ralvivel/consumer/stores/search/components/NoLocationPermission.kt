/*
 * Shows a centered prompt for missing location permission: an image, a title, a message and a
 * primary button stacked with spacers. One flag, shouldGoToSettings, drives the message text, the
 * button label, the maestroTag strings on both, and which callback the button runs. When it is
 * true, the button calls goToSettings. When it is false, it calls launchPermission, so the caller
 * decides when asking again is no longer possible.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun NoLocationPermission(
    shouldGoToSettings: Boolean,
    goToSettings: () -> Unit,
    launchPermission: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // contentDescription is null, so the image carries no accessibility label.
        Image(
            painter = painterResource(R.drawable.img_location_permission_denied),
            contentDescription = null,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // The title and its tag stay the same in both states. Only the message and the button
        // change.
        Text(
            text = stringResource(R.string.location_permission_text_title_v2),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag(tag = "location_permission_text_title_v2"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // Whenever this text changes, its maestroTag changes with it, so the tag always names the
        // string resource being shown.
        Text(
            text = if (shouldGoToSettings) {
                stringResource(R.string.location_permission_required_message)
            } else {
                stringResource(R.string.location_permission_text_message)
            },
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag(tag = if (shouldGoToSettings) "location_permission_required_message" else "location_permission_text_message"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // This button's tag also depends on shouldGoToSettings, so the settings state and the
        // allow state can be told apart by tag.
        StandardPrimaryButton(
            text = if (shouldGoToSettings) {
                stringResource(R.string.generic_go_to_settings)
            } else {
                stringResource(R.string.location_permission_text_button)
            },
            modifier = Modifier.maestroTag(
                tag = if (shouldGoToSettings) "stores_list_stores_button_go_to_settings" else "stores_list_stores_button_allow_location",
            ),
            onClick = remember(shouldGoToSettings, goToSettings, launchPermission) {
                {
                    // The click lambda is remembered with all three inputs as keys, so it is
                    // rebuilt whenever the flag or either callback changes. It never runs a stale
                    // branch or a stale callback.
                    if (shouldGoToSettings) {
                        goToSettings.invoke()
                    } else {
                        launchPermission.invoke()
                    }
                }
            },
        )
        // The bottom spacer uses spacing_16, larger than the spacing_4 at the top, so the content
        // sits off-center within the column.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
    }
}
