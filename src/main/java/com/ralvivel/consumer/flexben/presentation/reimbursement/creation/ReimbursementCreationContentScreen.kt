/*
 * Runs a multi-step reimbursement creation flow inside a container screen: it builds the container
 * view model, reports the inner flow's current step to it, and draws the app bar, progress bar,
 * exit dialog and nested navigation from its uiState. User input goes back to the view model
 * through onUser. One-time events pop either the outer or the inner back stack. The system back
 * press and the app-bar arrow both go through handleBackAction, which first runs a check that the
 * current inner step registers through beforeBackNavigationAction.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun ReimbursementCreationContentScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    onAddBeneficiary: () -> Unit,
    navigateToHome: (FlexbenDestination.Home) -> Unit,
    junction: Junction,
) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so recomposition reuses
    // the same view model. The factory receives onArchError along with the class to build.
    val viewModel = viewModel<ReimbursementCreationContentViewModel>(
        factory = DefaultViewModelFactory(
            archExceptionHandler = onArchError,
            viewModelClass = ReimbursementCreationContentViewModel::class.java,
        )
    )

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Otherwise
    // uiState keeps its last value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This controller runs the inner steps of the flow and is separate from navController, which
    // belongs to the host. Each one has its own back stack, which is why the events below pick one
    // of them.
    val reimbursementNavController = rememberNavController()
    val reimbursementBackStack by reimbursementNavController.currentBackStackEntryAsState()
    // Holds the current step's back check. The default returns true, so back proceeds when no step
    // has registered a check. remember keeps both the holder and the registered lambda across
    // recompositions.
    val beforeBackNavigationAction = remember { mutableStateOf<() -> Boolean>({ true }) }

    // The effect is keyed on the current inner entry, so it runs again on every step change. The
    // entry is null before the graph is set, and let skips that case.
    LaunchedEffect(reimbursementBackStack) {
        reimbursementBackStack?.destination?.let {
            viewModel.onUser(ReimbursementCreationContentAction.NavDestinationChanged(it))
        }
    }

    // The top bar gets this animated value, not the raw progress. For example, when progress drops
    // from 0.5 to 0, the bar keeps drawing the shrinking values and switches to the divider only
    // when the animation reaches exactly 0.
    val animatedProgress = animateFloatAsState(
        targetValue = uiState.progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "reimbursement progress animation"
    ).value

    // Exit and ContainerNavigateBack both pop the outer stack and leave this screen.
    // ReimbursementFlowNavigateBack pops only the inner step.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            ReimbursementCreationContentEvent.Exit -> navController.popBackStack()
            ReimbursementCreationContentEvent.ContainerNavigateBack -> navController.popBackStack()
            ReimbursementCreationContentEvent.ReimbursementFlowNavigateBack -> reimbursementNavController.popBackStack()
        }
    }

    // The dialog stays up while showExitDialog is set. Confirm sends DeletePressed and dismiss
    // sends ExitDialogDismissed, and the view model must clear the flag for it to close.
    if (uiState.showExitDialog) {
        SatisDialog(
            title = stringResource(R.string.flexben_delete_reimb_request),
            description = stringResource(R.string.flexben_family_creation_cancel_message),
            confirmationText = stringResource(R.string.generic_yes_im_sure),
            dismissText = stringResource(R.string.generic_continue_editing),
            onDismiss = { viewModel.onUser(ReimbursementCreationContentAction.ExitDialogDismissed) },
            onConfirmation = { viewModel.onUser(ReimbursementCreationContentAction.DeletePressed) },
        )
    }

    // While this screen is composed, the handler intercepts every system back press. Neither stack
    // is popped directly; that happens only through the view model's events.
    BackHandler {
        handleBackAction(
            beforeBackNavigationAction,
            viewModel,
            navController,
            reimbursementNavController,
        )
    }

    // With the app bar hidden, the content is padded for the side and bottom system bars but not
    // the top. With it shown, only the status bar inset applies, so the bottom system bar adds no
    // padding here.
    val insets = if (uiState.showAppBar.not()) {
        WindowInsets.systemBars.exclude(WindowInsets.systemBars.only(WindowInsetsSides.Top))
    } else {
        WindowInsets.statusBars
    }

    Scaffold(
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = insets,
        topBar = {
            if (uiState.showAppBar) {
                // Both buttons are disabled while a delete is in progress. The arrow uses the same
                // gated path as the system back press. The close button sends CloseButtonPressed
                // directly, without running the step's back check.
                ReimbursementCreationTopBar(
                    progress = animatedProgress,
                    title = uiState.title,
                    modifier = Modifier.fillMaxWidth(),
                    navButton = {
                        MediumTertiaryIconButton(
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_left_24),
                                    contentDescription = null,
                                )
                            },
                            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_3)),
                            enabled = uiState.isDeleteInProgress.not(),
                            onClick = {
                                handleBackAction(
                                    beforeBackNavigationAction,
                                    viewModel,
                                    navController,
                                    reimbursementNavController,
                                )
                            },
                        )
                    },
                    actionButtons = {
                        if (uiState.showCloseButton) {
                            MediumTertiaryIconButton(
                                icon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_close),
                                        contentDescription = null,
                                    )
                                },
                                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_3)),
                                enabled = uiState.isDeleteInProgress.not(),
                                onClick = {
                                    viewModel.onUser(ReimbursementCreationContentAction.CloseButtonPressed)
                                },
                            )
                        }
                    }
                )
            }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues = padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inner steps register their back check through this callback, which overwrites
                // the holder's value. The container view model is passed down so the steps can use
                // the same instance.
                ReimbursementCreationNavigation(
                    type = uiState.type,
                    navController = reimbursementNavController,
                    junction = junction,
                    onArchError = onArchError,
                    viewModel = viewModel,
                    onAddBeneficiary = { onAddBeneficiary() },
                    navigateToHome = navigateToHome,
                    beforeBackNavigationAction = { backAction -> beforeBackNavigationAction.value = backAction },
                )
            }
        }
    )
}

// Back navigation is only reported to the view model when the current screen's check allows it.
private fun handleBackAction(
    beforeBackNavigationAction: MutableState<() -> Boolean>,
    viewModel: ReimbursementCreationContentViewModel,
    navController: NavHostController,
    reimbursementNavController: NavHostController,
) {
    // A false result consumes the back press and nothing is reported, so the step can block or
    // handle back itself.
    if (beforeBackNavigationAction.value.invoke().not()) {
        return
    }

    // Both current destinations are sent, so the view model knows the position in the outer and
    // inner stacks when it picks its response. Either destination can be null if its graph has no
    // current entry.
    viewModel.onUser(
        ReimbursementCreationContentAction.OnBackClicked(
            containerDestination = navController.currentDestination,
            reimbursementFlow = reimbursementNavController.currentDestination,
        )
    )
}

/**
 * Stacks the app bar above a one-line indicator: a plain divider when progress is zero, otherwise
 * a thin progress bar. The navigation and action slots are passed straight through to SatisAppBar.
 */
@Composable
internal fun ReimbursementCreationTopBar(
    progress: Float,
    modifier: Modifier = Modifier,
    title: String,
    navButton: @Composable () -> Unit = {},
    actionButtons: @Composable RowScope.() -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        SatisAppBar(
            title = title,
            navigationIcon = { navButton() },
            actions = { actionButtons() },
        )

        // This is an exact comparison. For example, a progress of 0.25 draws the bar a quarter
        // full, while only 0f shows the divider. Any tiny non-zero value still draws the bar.
        if (progress == 0f) {
            SatisDivider()
        } else {
            // The bar uses spacing_0_25 as its height and a square stroke cap, so the filled part
            // ends flat, not rounded.
            StandardProgressBar(
                progress = progress,
                colors = ProgressBarDefaults.primaryColors,
                modifier = Modifier.fillMaxWidth(),
                height = dimensionResource(id = R.dimen.spacing_0_25),
                strokeCap = StrokeCap.Square,
            )
        }
    }
}
