/*
 * Shows a full-screen prompt for fine location access and drives the request flow behind it. One
 * remembered flag records whether the last request came back denied. The permission launcher
 * writes that flag, and the message text, test tags and button label all read it. The button's
 * click handler then picks between the system location settings, this app's details settings and a
 * fresh permission request.
 */
package com.ralvivel.consumer.composables.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MissingLocationPermissionView(
    modifier: Modifier = Modifier,
    activity: Activity,
    onLocationGranted: () -> Unit,
) {
    // Starts false and is kept with remember, so it begins again as false whenever this composable
    // leaves and re-enters the composition.
    val hasPermissionBeenDenied = remember { mutableStateOf(false) }
    // The callback gets true or false from the system dialog; a denial only flips the flag, and
    // the caller hears nothing about it.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { hasPermission ->
            hasPermissionBeenDenied.value = !hasPermission
            // The callback above is the only place onLocationGranted runs, so a grant that happens
            // elsewhere (for example in system settings) is not reported through it.
            if (hasPermission) onLocationGranted()
        }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SatisTheme.colorScheme.background)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, with a null contentDescription, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.img_location_permission_denied),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(R.string.location_permission_text_title_v2),
            modifier = Modifier.maestroTag("location_permission_text_title_v2"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // Example: after one denied request the flag is true, so this shows
        // location_permission_required_message with the matching tag, and the button below
        // switches to generic_go_to_settings.
        Text(
            text = if (hasPermissionBeenDenied.value) stringResource(R.string.location_permission_required_message) else stringResource(
                R.string.location_permission_text_message,
            ),
            modifier = Modifier.maestroTag(
                if (hasPermissionBeenDenied.value) "location_permission_required_message"
                else "location_permission_text_message",
            ),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.bodySmall,
        )
        // The onClick below is remembered per activity and launcher. It reads
        // hasPermissionBeenDenied.value only when clicked, so it follows later denials without
        // being recreated.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // The click action checks the live permission through activity.hasLocationPermission first.
        // While permission is missing it requests it again, or opens the app settings once the
        // label offers settings.
        StandardPrimaryButton(
            text = if (hasPermissionBeenDenied.value) stringResource(R.string.generic_go_to_settings) else stringResource(
                R.string.location_permission_text_button,
            ),
            modifier = if (hasPermissionBeenDenied.value) Modifier.maestroTag("generic_go_to_settings") else Modifier.maestroTag(
                "location_permission_text_button",
            ),
            onClick = remember(activity, launcher) {
                {
                    // With the permission already granted, send the user to the system location settings
                    if (activity.hasLocationPermission) activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    else if (hasPermissionBeenDenied.value) activity.startActivity(
                        Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null),
                        ),
                    )
                    else launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            },
        )
    }
}

/**
 * This preview renders only the initial, not-yet-denied layout inside the theme; no launcher
 * result is ever delivered here.
 */
@Composable
private fun PreviewMissingLocationPermissionView() {
    SatisTheme {
        // The plain Activity instance only satisfies the parameter; the preview never reaches the
        // click handler that would use it.
        MissingLocationPermissionView(
            activity = Activity(),
            onLocationGranted = {},
        )
    }
}
