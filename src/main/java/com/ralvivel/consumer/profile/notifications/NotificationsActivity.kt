/*
 * Shows a notifications screen built with Compose: an app bar, a row that opens notification
 * settings, and an embedded NotificationsFragment below it. A result launcher registered when the
 * activity is constructed starts the settings intent when the row is tapped, and an OK result
 * shows a completion popup. If sessionVariables reports the preferences as not yet updated, a tap
 * shows a wait message in a snackbar instead. The snackbar state and coroutine scope are
 * remembered once per composition and shared by the row's click handler and the Scaffold's
 * snackbar host.
 */
package com.ralvivel.consumer.profile.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.compose.AndroidFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.notification.showNotificationPopup
import kotlinx.coroutines.launch

class NotificationsActivity : BaseActivity(true) {
    /**
     * Assigned in init because the Activity Result API requires registration before the activity
     * reaches STARTED; registering later, for example from a click, would throw.
     */
    private lateinit var notificationsLauncher: ActivityResultLauncher<Intent>

    init {
        notificationsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK triggers the popup, so a cancelled or otherwise finished
                    // settings screen returns silently.
                    showNotificationPopup(
                        getString(R.string.profile_settings_notifications_update_completed_title),
                        getString(R.string.profile_settings_notifications_update_completed_message)
                    )
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // The whole UI, including the embedded fragment, is composed under the app theme.
                NotificationsScreenContent()
            }
        }
    }

    /** Whether another screen of the task lies below this one, as when opened from the profile. */
    private fun hasDestinationToGoBack(): Boolean = !isTaskRoot

    /** Opened on its own (from a link or a notification): closing leaves the module. */
    private fun closeModuleActivity() = finish()

    @Composable
    private fun NotificationsScreenContent() {
        val scope = rememberCoroutineScope()
        val state = remember { SnackbarHostState() }
        // Resolved during composition because stringResource is composable and cannot be called
        // from the click lambda or the coroutine that shows the snackbar.
        val message: String = stringResource(R.string.settings_notifications_wait_update_message)
        Scaffold(
            topBar = {
                SatisAppBar(
                    modifier = Modifier.maestroTag("profile_news_title"),
                    title = stringResource(R.string.profile_news_title),
                    navigationIcon = {
                        val backHandler = LocalOnBackPressedDispatcherOwner.current
                        if (hasDestinationToGoBack()) {
                            // The press goes through the dispatcher, so any registered back
                            // callbacks run before the default back handling; if no dispatcher
                            // owner is provided, the ?. chain makes the tap do nothing.
                            IconButton(onClick = { backHandler?.onBackPressedDispatcher?.onBackPressed() }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_chevron_left),
                                    contentDescription = stringResource(R.string.accessibility_back_arrow_label)
                                )
                            }
                        } else {
                            // Shown when this activity is the task root, where there is no screen
                            // below to go back to, so the button finishes the activity instead of
                            // dispatching back.
                            IconButton(onClick = {
                                closeModuleActivity()
                            }) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_close),
                                    contentDescription = stringResource(R.string.accessibility_close_label)
                                )
                            }
                        }
                    }
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The clickable modifier is passed in from here, so the whole full-width row,
                    // background and padding included, is the tap target.
                    SettingsLinkMessage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithRipple(role = Role.Button) {
                                // Settings can be opened only once the notification preferences are up to date
                                if (sessionVariables.isNotificationUpdated){
                                    // The outcome is delivered to the callback registered in init,
                                    // which decides whether to show the completion popup.
                                    notificationsLauncher.launch(junction.settings.promotionalNotifications)
                                }else{
                                    // showSnackbar suspends until the snackbar is dismissed, so it
                                    // runs in the composition's scope; that scope is cancelled
                                    // when this content leaves composition, which also drops a
                                    // pending snackbar.
                                    scope.launch {
                                        state.showSnackbar(message)
                                    }
                                }
                            })
                    // Hosts the fragment inside the Column below the settings row, so it fills the
                    // space left under that row.
                    AndroidFragment<NotificationsFragment>()
                }

            },
            snackbarHost = { SnackbarHost(state, snackbar = { Snackbar(it) }) },
            containerColor = colorResource(R.color.surface_color_base),
        )
    }

    @Composable
    fun SettingsLinkMessage(modifier: Modifier = Modifier){
        // The caller's modifier comes first, so its width and click handling wrap the background
        // and padding added here.
        Row(
            modifier = modifier
                .background(colorResource(R.color.bg_app_fields))
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            // weight(1f) gives the title all width not used by the spacer and icon, which keeps
            // the chevron at the row's end even with long text.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .maestroTag("notifications_center_manage_notifications_title"),
                text = stringResource(id = R.string.notifications_center_manage_notifications_title),
                style = SatisTheme.typography.labelLarge
            )

            // Sets a minimum gap between the title and the chevron when the title fills its share
            // of the row.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_16)))

            Icon(
                painterResource(R.drawable.ic_chevron_right_12),
                contentDescription = "",
                tint = colorResource(id = R.color.icn_over_secondary)
            )
        }
    }

    /**
     * Previews the full screen inside the app theme, using the same composable the activity sets
     * as its content.
     */
    @Preview(showBackground = true)
    @Composable
    private fun NotificationsScreenContentPreview(){
        SatisTheme {
            NotificationsScreenContent()
        }
    }
}
