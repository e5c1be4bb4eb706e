/*
 * Renders the periodic-review screen where the user confirms personal details and an identity
 * document, and handles the notification permission needed for "remind me later".
 * ConfirmYourDetailsScreen gets the view model, collects its state and passes it to ScreenContent,
 * which turns each tap into a ConfirmYourDetailsAction sent to model.onAction. One-shot
 * ConfirmYourDetailsEvent values from model.events come back to a handler that navigates, starts
 * activities, shows the snackbar or runs the permission check. The permission result, an ON_START
 * observer and the settings dialog all report back to the view model as actions, so the view model
 * owns the flags that show sheets and dialogs.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components.RemindMeLaterButton
import androidx.compose.material3.SnackbarData
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.hasNotificationPermission
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components.GoToSettingsDialog
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components.ReminderBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components.PersonalDetails
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components.IdentityDocument
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.profile.api.models.ProfileReview
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@Composable
fun ConfirmYourDetailsScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction
) {
    // The factory gets onArchError and the view model class. viewModel() scopes the instance to
    // the current ViewModelStoreOwner, so the same model survives recomposition.
    val model: ConfirmYourDetailsViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            ConfirmYourDetailsViewModel::class.java
        )
    )
    // Collection pauses while the lifecycle is below STARTED, so state updates made in the
    // background show up on the next start.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // LocalActivity can be null, so every use of activity below goes through a safe call or a null
    // check.
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered once and shared by the event handler, which shows snackbars, and by
    // ScreenContent, which hosts them.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    /**
     * Check if the notification permission was granted or not
     *
     * @param launcher launches the notification permission request
     * @param onGranted invoked when permissions is already granted
     * @param onShowRationale invoked when the permissions was previously requested or notifications are disabled
     */
    fun checkNotificationPermission(
        activity: Activity?,
        context: Context,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        onGranted: () -> Unit = {},
        onShowRationale: () -> Unit = {},
        onRequest: () -> Unit = {
            if (Build.VERSION.SDK_INT >= 33) {
                launcher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    ) {
        // Below API 33 there is no runtime POST_NOTIFICATIONS permission, so onRequest is never
        // called here and only the app-level notification switch decides. A missing
        // NotificationManager counts as disabled.
        if (Build.VERSION.SDK_INT < 33) {
            val notificationManagerCompat =
                ContextCompat.getSystemService(context, NotificationManager::class.java)
            if (notificationManagerCompat != null) {
                if (notificationManagerCompat.areNotificationsEnabled()) {
                    onGranted()
                } else {
                    onShowRationale()
                }
            } else {
                onShowRationale()
            }
        } else {
            // With no activity the rationale flag falls back to false, so an ungranted check goes
            // on to onRequest.
            val showPermissionRationale = activity?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } ?: false

            // The granted check comes first, so the rationale only matters when permission is
            // missing. For example, on the first ask it is not granted and the rationale is false,
            // so onRequest opens the system dialog. After one denial the rationale is true, so
            // onShowRationale runs instead.
            if (context.hasNotificationPermission) {
                onGranted()
            } else if (showPermissionRationale) {
                onShowRationale()
            } else {
                onRequest()
            }
        }
    }

    // Collapses the three outcomes of the permission check into at most one action for the view
    // model.
    fun setNotificationReminder(
        model: ConfirmYourDetailsViewModel,
        activity: Activity?,
        context: Context,
        launcher: ManagedActivityResultLauncher<String, Boolean>
    ) {
        // checkNotificationPermission runs its callbacks synchronously, so action is set before
        // the dispatch below. The default onRequest only launches the system dialog and leaves
        // action null. Its answer arrives later through the launcher's onResult.
        var action: ConfirmYourDetailsAction? = null

        checkNotificationPermission(
            activity = activity,
            launcher = launcher,
            context = context,
            onGranted = {
                action = ConfirmYourDetailsAction.OnSetNextReminderNotification
            },
            onShowRationale = {
                action = ConfirmYourDetailsAction.ShowGoToSettingsDialog
            }
        )

        action?.let { model.onAction(it) }
    }

    // rememberLauncherForActivityResult must be called on every composition and before any launch.
    // The same launcher is passed to the event handler and to the ON_START check.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // A first denial dispatches nothing. The next attempt reaches the settings dialog
                // through the rationale branch. A permanent denial opens the dialog directly.
                model.onAction(ConfirmYourDetailsAction.OnSetNextReminderNotification)
            } else if (activity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // A denial while the rationale is false means the system will not show the dialog
                // again. A null activity dispatches nothing here.
                model.onAction(ConfirmYourDetailsAction.ShowGoToSettingsDialog)
            }
        }
    )

    // Runs the check on every ON_START, including a return from the system settings page. If the
    // permission is now granted, the settings dialog is hidden. The other callbacks are no-ops, so
    // this check never prompts the user.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                checkNotificationPermission(
                    activity = activity,
                    launcher = notificationPermissionLauncher,
                    context = context,
                    onGranted = {
                        model.onAction(ConfirmYourDetailsAction.HideGoToSettingsDialog)
                    },
                    onShowRationale = {},
                    onRequest = {}
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the effect leaves composition or lifecycleOwner changes, so a
        // stale owner is never observed.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Remembered with these keys, so the handler stays the same instance across recompositions
    // until one of them changes. snackBarHostState is not a key, but it is itself remembered and
    // never replaced.
    val handleConfirmYourDetailsEvent: (ConfirmYourDetailsEvent) -> Unit = remember(
        activity,
        navController,
        scope,
        context,
        notificationPermissionLauncher,
        model,
        junction
    ) {
        { event ->
            when (event) {
                ConfirmYourDetailsEvent.NavigateToPersonalDetails -> {
                    navController.navigate(PeriodicReviewDestination.PersonalDetails)
                }

                ConfirmYourDetailsEvent.NavigateToDocumentIdentity -> {
                    navController.navigate(PeriodicReviewDestination.UploadDocumentGraph)
                }

                ConfirmYourDetailsEvent.NavigateToContactUs -> {
                    // Does nothing without an activity. The view name embeds the activity's
                    // current title.
                    activity?.startActivity(
                        ContactUsActivity.newIntent(
                            context = context,
                            reason = "PERIODIC_REVIEW",
                            viewName = "User in Periodic Review, screen title: ${activity.title}"
                        )
                    )
                }

                ConfirmYourDetailsEvent.NavigateToHelpCenter -> {
                    // The FAQ router's home entry is started as an activity, so it must be an
                    // Intent.
                    activity?.startActivity(junction.faqRouter.home)
                }

                ConfirmYourDetailsEvent.ShowReminderSnackBar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                    // composition scope. The scope is cancelled if the screen leaves composition.
                    scope.launch {
                        showReminderSnackBar(
                            snackbarHostState = snackBarHostState,
                            context = context
                        )
                    }
                }

                ConfirmYourDetailsEvent.NavigateBack -> {
                    activity?.finish()
                }

                ConfirmYourDetailsEvent.NavigateToSettings -> {
                    // Opens this app's system details page, identified by a package URI built from
                    // its own package name. From there the user can turn notifications on.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    // Started from context, not activity, so this event does not depend on
                    // LocalActivity being present.
                    context.startActivity(intent)
                }

                ConfirmYourDetailsEvent.SetNotificationReminder -> {
                    // Takes the same permission path as above: granted sets the reminder,
                    // rationale shows the settings dialog, otherwise the system prompt is
                    // launched.
                    setNotificationReminder(
                        model = model,
                        activity = activity,
                        context = context,
                        launcher = notificationPermissionLauncher
                    )
                }
            }
        }
    }

    // Events are delivered to the handler only while the lifecycle is active, as the helper's name
    // says.
    CollectEventsWithLifecycle(model.events, handleConfirmYourDetailsEvent)

    // Passing model::onAction means ScreenContent never sees the view model, which is what lets
    // the preview call it with a no-op.
    ScreenContent(state, model::onAction, snackBarHostState)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    state: ConfirmYourDetailsState,
    onAction: (ConfirmYourDetailsAction) -> Unit,
    snackBarHostState: SnackbarHostState
) {
    // With skipPartiallyExpanded the contact-us sheet is either hidden or fully expanded. This
    // state is passed to ContactUsBottomSheet only.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Init is sent on every ON_RESUME, including the first one and each return from a pushed
    // screen. The data is therefore reloaded after the user edits details or uploads a document.
    val handleResume: () -> Unit = remember(onAction) {
        {
            onAction(ConfirmYourDetailsAction.Init)
        }
    }

    OnLifecycleEvent(
        Lifecycle.Event.ON_RESUME,
        handleResume
    )

    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = { TopBarNavigationIcon(onAction) },
                actions = { TopBarActions(state, onAction) },
                showDivider = true
            )
        },
        snackbarHost = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            ) {
                // The host fills the screen below the status bar and is aligned to TopCenter, so
                // snackbars appear at the top rather than the Scaffold's default bottom slot.
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier.align(Alignment.TopCenter)
                ) { snackbarData ->
                    ReminderSnackbar(state, snackbarData)
                }
            }
        },
        containerColor = colorResource(id = R.color.bg_app_default)
    ) { contentPadding: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // zIndex 1 keeps the main column under the loading overlay, which uses zIndex 2.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .then(Modifier.padding(contentPadding))
            ) {
                // weight(1f) lets this column take all remaining height, which pushes NeedHelp and
                // its spacer to the bottom of the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .then(Modifier.padding(top = dimensionResource(R.dimen.spacing_6))),
                    verticalArrangement = Arrangement.Top
                ) {
                    PeriodicReviewTitle(
                        text = stringResource(R.string.periodic_review_intro_item_title),
                        modifier = Modifier.maestroTag("periodic_review_intro_item_title")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    PeriodicReviewDescription(
                        text = AnnotatedString(stringResource(R.string.periodic_review_intro_item_description)),
                        modifier = Modifier.maestroTag("periodic_review_intro_item_description")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    PersonalDetails(
                        confirmationStatus = state.personalDetailsStatus,
                        onClick = remember(onAction) {
                            { onAction(ConfirmYourDetailsAction.OnPersonalDetailsClick) }
                        }
                    )

                    // The identity document row is hidden while loading, even if
                    // showIdentityDocument is already true.
                    if (!state.isLoading && state.showIdentityDocument) {
                        IdentityDocument(
                            confirmationStatus = state.identityDocumentStatus,
                            onClick = remember(onAction) {
                                { onAction(ConfirmYourDetailsAction.OnDocumentIdentity) }
                            }
                        )
                    }
                }

                NeedHelp(
                    onContactUsClick = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.OnNeedHelpClick) }
                    }
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
            // Each sheet or dialog below is composed only while its state flag is true. Closing
            // one means sending the matching hide or cancel action so the view model clears the
            // flag.
            if (state.showReminderBottomSheet) {
                // Each option's period and pushMessage are forwarded in the action. The option's
                // text is shown only in the sheet.
                ReminderBottomSheet(
                    options = state.reminderOptions,
                    onOptionClick = remember(onAction) {
                        { reminderOption: ReminderOption ->
                            onAction(
                                ConfirmYourDetailsAction.OnReminderOptionClick(
                                    reminderOption.period,
                                    reminderOption.pushMessage
                                )
                            )
                        }
                    },
                    onCancelClick = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.HideReminderBottomSheet) }
                    }
                )
            }
            if (state.showGoToSettingsDialog) {
                GoToSettingsDialog(
                    onDismiss = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.HideGoToSettingsDialog) }
                    },
                    goToSettings = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.GoToSettings) }
                    }
                )
            }
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = sheetState,
                    onCancelClick = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.OnContactUsBottomSheetCancelClick) }
                    },
                    onHelpClick = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.OnHelpClick) }
                    },
                    onContactUsClick = remember(onAction) {
                        { onAction(ConfirmYourDetailsAction.OnContactUsClick) }
                    }
                )
            }
            // Drawn last and at zIndex 2, the loading box covers the content, which makes it
            // visible above the main column while data loads.
            if (state.isLoading) {
                LoadingBox(
                    modifier = Modifier
                        .zIndex(2f)
                        .fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun TopBarNavigationIcon(onAction: (ConfirmYourDetailsAction) -> Unit) {
    // Sends OnBackClick rather than finishing directly, so the view model decides when to emit
    // NavigateBack.
    BackButton { onAction(ConfirmYourDetailsAction.OnBackClick) }
}

/**
 * The remind-me-later button opens the reminder sheet.
 */
@Composable
private fun TopBarActions(state: ConfirmYourDetailsState, onAction: (ConfirmYourDetailsAction) -> Unit) {
    // Shown only when state allows it, so the reminder flow cannot start otherwise.
    if (state.showRemindMeLaterButton) {
        RemindMeLaterButton { onAction(ConfirmYourDetailsAction.OnReminderLaterClick) }
    }
}

/**
 * Shows the text of the reminder option that was picked.
 */
@Composable
private fun ReminderSnackbar(state: ConfirmYourDetailsState, snackbarData: SnackbarData) {
    // If state has no description yet, the text falls back to the message passed to showSnackbar,
    // which is the generic set-reminder title.
    PrimarySnackbar(title = state.snackBarDescription.ifEmpty { snackbarData.visuals.message })
}

/**
 * Suspends until the snackbar is dismissed or times out, so callers must launch it in a coroutine.
 */
private suspend fun showReminderSnackBar(snackbarHostState: SnackbarHostState, context: Context) {
    snackbarHostState.showSnackbar(context.getString(R.string.periodic_review_set_reminder_title))
}

/**
 * Previews only ScreenContent, with a fixed state and a no-op onAction. The ON_RESUME Init action
 * and all taps therefore do nothing here, and flags not set keep their default values.
 */
@Preview
@Composable
private fun ConfirmYourDetailsScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = ConfirmYourDetailsState(
                personalDetailsStatus = ProfileReview.ConfirmationStatus.REQUESTED,
                identityDocumentStatus = ProfileReview.ConfirmationStatus.REQUESTED,
                isLoading = false,
                reminderOptions = persistentListOf(
                    ReminderOption(
                        period = ReminderPeriod.TOMORROW_AT_9_AM,
                        pushMessage = "Push message 24 hours",
                        text = "Da dopo 24 ore"
                    ),
                    ReminderOption(
                        period = ReminderPeriod.TOMORROW_AT_9_PM,
                        pushMessage = "Push message next month start date",
                        text = "Da dopo 1 mese"
                    )
                )
            ),
            onAction = {},
            snackBarHostState = SnackbarHostState()
        )
    }
}
