/*
 * Shows a settings screen with four switches: push and email for an informational group, and push
 * and email for a promotional group. The switches are checked according to the view model's
 * uiState, and every switch change and save tap is sent to the view model as a
 * NotificationsAction. The view model answers through a separate events flow, which onCreate
 * collects and onEvent handles. Close ends the activity with RESULT_OK. ShowConfirmationDialog
 * asks the user before a switch is unchecked and reports confirm or cancel back. ShowErrorDialog
 * shows a generic error fragment. While isLoading is true, the switches are disabled and the top
 * indicator spins; saveEnabled alone controls the save button.
 */
package com.ralvivel.consumer.settings.notifications

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.notifications.model.NotificationsAction
import com.ralvivel.consumer.settings.notifications.model.NotificationsEvent
import com.ralvivel.consumer.settings.notifications.model.NotificationsState
import com.ralvivel.consumer.settings.notifications.model.NotificationsType
import com.ralvivel.consumer.settings.notifications.model.getConfirmationMessage
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.setting.Settings

/**
 * The activity keeps no notification state of its own: what the screen shows comes from the view
 * model's uiState, and what the user does goes back to it through onUser.
 */
class PromotionalNotificationsActivity : BaseActivity(true) {

    /**
     * The factory receives the activity's archExceptionHandler as a function reference together
     * with the view model class. Because the instance comes from viewModels, the same view model
     * survives configuration changes, and its state and events outlive a recreated activity.
     */
    private val viewModel: PromotionalNotificationsViewModel by viewModels {
        DefaultViewModelFactory(
            this::archExceptionHandler, PromotionalNotificationsViewModel::class.java
        )
    }
    private val settings by lazy { Settings(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Events are collected separately from uiState, so one-shot signals such as Close or a
            // dialog request reach onEvent once rather than being replayed as state on every
            // recomposition.
            CollectEventsWithLifecycle(viewModel.events, ::onEvent)
            SatisTheme {
                // collectAsStateWithLifecycle stops collecting when the lifecycle falls below
                // STARTED, so the screen only recomposes from state updates while it is visible.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                PromotionalNotificationsScreenContent(uiState)
            }
        }
    }

    /**
     * Takes uiState as a parameter rather than reading the flow itself, which lets the preview
     * render the screen without a view model. The lambdas below touch viewModel only when they are
     * invoked. No switch flips locally: each one shows the checked value from uiState until the
     * view model publishes a new state.
     */
    @Composable
    fun PromotionalNotificationsScreenContent(uiState: NotificationsState) {
        // Pull-to-refresh senza azione di aggiornamento
        val pullRefreshState = rememberPullRefreshState(
            refreshing = uiState.isLoading,
            onRefresh = {},
        )

        // The back icon calls finish() without setting a result, so leaving this way returns the
        // default canceled result. Only the Close event sets RESULT_OK.
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    modifier = Modifier.maestroTag("settings_notifications_title"),
                    title = stringResource(R.string.settings_notifications_title),
                    navigationIcon = {
                        BackNavIconButton(onClick = { finish() })
                    },
                    actions = {
                        SmallPrimaryButton(
                            text = stringResource(R.string.generic_save),
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.spacing_3))
                                .maestroTag("generic_save"),
                            enabled = uiState.saveEnabled,
                            onClick = { viewModel.onUser(NotificationsAction.SaveClicked) },
                        )
                    },
                )
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // Only this column scrolls. The refresh indicator is its sibling inside the Box,
                // so the indicator stays pinned at the top centre while the content moves under
                // it.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_title),
                        style = SatisTheme.typography.mosaicoTitleXs,
                        modifier = Modifier.maestroTag("profile_settings_notifications_title"),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    // --- SEZIONE INFORMATIVA ---
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_educational_title),
                        style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(R.color.text_color_title)),
                        modifier = Modifier.maestroTag("profile_settings_notifications_educational_title"),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.border_radius_0_5)))
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_educational_detail),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                        modifier = Modifier.maestroTag("profile_settings_notifications_educational_detail"),
                    )
                    SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
                    // Reports the informational push choice as EDU_PUSH with the new checked
                    // value. When that value is false, the view model may answer with
                    // ShowConfirmationDialog, which onEvent turns into a confirm or cancel action
                    // for the same type. Disabling the switch while isLoading blocks new toggles
                    // while a request is in progress.
                    TextWithSwitch(
                        text = stringResource(R.string.general_push),
                        checked = uiState.eduPushEnabled,
                        onCheckedChange = { checked ->
                            viewModel.onUser(
                                NotificationsAction.ToggleCheckChanged(
                                    NotificationsType.EDU_PUSH,
                                    checked
                                )
                            )
                        },
                        modifier = Modifier.maestroTag("general_push"),
                        enabled = !uiState.isLoading
                    )
                    SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
                    // Reports the informational email choice as EDU_EMAIL. It follows the same
                    // flow as the push switch above and is disabled under the same loading rule.
                    TextWithSwitch(
                        text = stringResource(R.string.general_email),
                        checked = uiState.eduEmailEnabled,
                        onCheckedChange = { checked ->
                            viewModel.onUser(
                                NotificationsAction.ToggleCheckChanged(
                                    NotificationsType.EDU_EMAIL, checked
                                )
                            )
                        },
                        modifier = Modifier.maestroTag("general_email"),
                        enabled = !uiState.isLoading
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    SatisDivider()
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    // --- SEZIONE PROMOZIONALE ---
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_promotional_title),
                        style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(R.color.text_color_title)),
                        modifier = Modifier.maestroTag("profile_settings_notifications_promotional_title"),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_promotional_detail_v2),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                        modifier = Modifier.maestroTag("profile_settings_notifications_promotional_detail_v2"),
                    )
                    SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
                    // Reports the promotional push choice as PROMO_PUSH. Its maestroTag
                    // "general_push" is the same one the informational push switch uses, so a test
                    // selector that relies on the tag alone matches two nodes and must use
                    // position or section to tell them apart.
                    TextWithSwitch(
                        text = stringResource(R.string.general_push),
                        checked = uiState.promoPushEnabled,
                        onCheckedChange = { checked ->
                            viewModel.onUser(
                                NotificationsAction.ToggleCheckChanged(NotificationsType.PROMO_PUSH, checked)
                            )
                        },
                        modifier = Modifier.maestroTag("general_push"),
                        enabled = !uiState.isLoading
                    )
                    SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
                    // Reports the promotional email choice as PROMO_EMAIL. Like the push switch
                    // above, it reuses the tag "general_email" from the informational group.
                    TextWithSwitch(
                        text = stringResource(R.string.general_email),
                        checked = uiState.promoEmailEnabled,
                        onCheckedChange = { checked ->
                            viewModel.onUser(
                                NotificationsAction.ToggleCheckChanged(
                                    NotificationsType.PROMO_EMAIL, checked
                                )
                            )
                        },
                        modifier = Modifier.maestroTag("general_email"),
                        enabled = !uiState.isLoading
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    SatisDivider()
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    // --- DISCLAIMER ---
                    Text(
                        text = stringResource(R.string.profile_settings_notifications_disclaimer),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                        modifier = Modifier.maestroTag("profile_settings_notifications_disclaimer"),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }

                // Indicatore di caricamento in alto al centro
                PullRefreshIndicator(
                    refreshing = uiState.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = SatisTheme.colorScheme.primary
                )
            }
        }
    }

    /**
     * Handles the three NotificationsEvent cases exhaustively through the when expression, so a
     * new event subtype will not compile until it is handled here. Every branch runs on the
     * activity, using its resources and its fragment manager.
     */
    private fun onEvent(event: NotificationsEvent) {
        when (event) {
            NotificationsEvent.Close -> {
                // The result is set before finish() so that the caller receives RESULT_OK once
                // this activity is gone. This is the only path in this code that reports success.
                setResult(Activity.RESULT_OK)
                finish()
            }

            is NotificationsEvent.ShowConfirmationDialog -> {
                // Dialog di conferma
                val title = getString(R.string.generic_are_you_sure)
                // The message text depends on event.type, so each of the four switch types can
                // explain its own consequence of being turned off, while the title and buttons
                // stay generic.
                val message = event.type.getConfirmationMessage(this)
                val confirm = getString(R.string.generic_confirm)
                val decline = getString(R.string.generic_cancel)
                // Both buttons send the same event.type back to the view model. Confirm sends
                // ToggleUncheckConfirmed and Cancel sends ToggleUncheckCanceled, so each answer
                // applies to the switch that raised the dialog. The negative handler also
                // dismisses the dialog explicitly after reporting the cancellation.
                showAlertDialog(
                    title = title,
                    message = message,
                    positiveButton = confirm,
                    onPositiveButtonClick = { viewModel.onUser(NotificationsAction.ToggleUncheckConfirmed(event.type)) },
                    negativeButton = decline,
                    onNegativeButtonClick = { dialog ->
                        viewModel.onUser(NotificationsAction.ToggleUncheckCanceled(event.type))
                        dialog.dismiss()
                    }
                )
            }

            is NotificationsEvent.ShowErrorDialog -> {
                // Dialog di errore generico
                val msg = getString(R.string.wall1_generic)
                // The error fragment always shows the generic wall1_generic string; nothing is
                // read from the event's contents. It is shown through safeShow on
                // supportFragmentManager under the fixed tag "PromotionalNotificationsError".
                ErrorDialogFragment.newInstance(msg, "none")
                    .safeShow(supportFragmentManager, "PromotionalNotificationsError")
            }
        }
    }

    /**
     * Renders the screen content with a fixed 360×720 dp frame and a background for the Android
     * Studio preview.
     */
    @Preview(showBackground = true, widthDp = 360, heightDp = 720, name = "Promotional Content")
    @Composable
    private fun PromotionalNotificationsScreenContentPreview() {
        SatisTheme {
            // NotificationsState is built from six positional booleans, so which switches appear
            // checked and whether loading or save is shown depends on the order of that class's
            // constructor parameters. If that order changes, the preview changes silently.
            PromotionalNotificationsScreenContent(
                uiState = NotificationsState(false, true, true, false, false, true)
            )
        }
    }
}
