/*
 * Runs the flexben family-profile flow: it builds the flow's view model, sends it user input and
 * inner navigation changes as actions, and acts on the events it emits by navigating, opening a
 * FAQ article or showing and hiding a cancel dialog. There are two navigation controllers. The
 * caller's navController is used to leave the flow, and fmpNavController is created here and
 * passed to FlexbenFamilyProfileNavigation for moving between steps inside the flow. The UI state
 * decides the top bar's title, buttons and progress line, the window insets, the snackbar and the
 * inner graph's start destination. The top bar only reports taps back through onUser, and the
 * private helper resets the inner back stack to beneficiaries.
 */
package com.ralvivel.consumer.flexben.presentation.family

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FlexbenFamilyProfileMainScreen(
    junction: Junction,
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // The factory is built from onArchError and the view model class. viewModel() creates the
    // instance once per ViewModelStoreOwner and returns that same instance on later
    // recompositions.
    val archViewModelFactory = DefaultViewModelFactory(onArchError, FlexbenFamilyProfileContentViewModel::class.java)
    val viewModel: FlexbenFamilyProfileContentViewModel = viewModel(factory = archViewModelFactory)
    val context = LocalContext.current
    // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Set both by the ShowDialog and DismissDialog events and by the dialog's own buttons.
    // remember keeps the value across recompositions but not across configuration changes.
    var showCancelDialog by remember { mutableStateOf(false) }
    val snackBarHostState = remember { SnackbarHostState() }
    // Resolved here, in composable scope, because stringResource cannot be called inside the
    // snackbar LaunchedEffect coroutine below.
    val snackBarTitle = stringResource(R.string.flexben_snackbar_title)

    // A separate back stack from navController. Popping this one moves between steps inside the
    // flow, while popping navController leaves the flow.
    val fmpNavController = rememberNavController()
    val backStackEntry by fmpNavController.currentBackStackEntryAsState()

    // Keyed on the current entry, so the effect runs again after each navigation in the inner
    // graph. While the entry is still null, nothing is sent.
    LaunchedEffect(backStackEntry) {
        backStackEntry?.destination?.let { destination ->
            viewModel.onUser(FlexbenFamilyProfileAction.NavDestinationChanged(destination))
        }
    }

    // System back is not popped directly. The view model receives BackPressed and replies with an
    // event, such as NavigateBack or ShowDialog, that decides what happens.
    BackHandler(onBack = { viewModel.onUser(FlexbenFamilyProfileAction.BackPressed) })

    // Keyed on Unit, so it runs once when the screen enters composition and clears any snackbar
    // flag left in the state.
    LaunchedEffect(Unit) {
        viewModel.onUser(FlexbenFamilyProfileAction.ResetSnackBar)
    }

    // Eases the bar between successive progress targets, for example from 0.25 to 0.5, instead of
    // jumping. The label names the animation in tooling.
    val progressBarAnimation: Float by animateFloatAsState(
        targetValue = uiState.progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "flexben progress animation"
    )

    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is FlexbenFamilyProfileEvent.NavigateToFaq -> {
                // The FAQ detail intent carries the article id under the extra key "UID".
                context.startActivity(junction.faqRouter.detail.putExtra("UID", event.articleId))
            }
            is FlexbenFamilyProfileEvent.NavigateBack -> {
                // On the beneficiaries screen only the inner step is popped. On any other step the
                // outer stack is popped, which leaves the whole flow.
                if (event.isBeneficiariesScreenActive) {
                    fmpNavController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            }
            FlexbenFamilyProfileEvent.NavigateToHome -> {
                // Popping up to and including the outer graph's start destination clears the flow
                // from the back stack, so back from Home cannot return into it. launchSingleTop
                // keeps a second Home from being stacked on top.
                navController.navigate(FlexbenDestination.Home()) {
                    popUpTo(navController.graph.startDestinationId) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            }
            is FlexbenFamilyProfileEvent.Exit -> {
                // Exit on the beneficiaries screen rebuilds the inner stack with beneficiaries as
                // its only entry. Otherwise it leaves the flow the same way NavigateBack does.
                if (event.isBeneficiariesScreenActive) {
                    navigateToBeneficiaries(fmpNavController)
                } else {
                    navController.popBackStack()
                }
            }
            FlexbenFamilyProfileEvent.ShowDialog -> {
                showCancelDialog = true
            }
            FlexbenFamilyProfileEvent.DismissDialog -> {
                showCancelDialog = false
            }
        }
    }

    // The confirm label comes from alertConfirmLabel when it is non-empty and falls back to the
    // default string when it is empty. Both buttons also hide the dialog locally, so it closes
    // even if no DismissDialog event follows.
    if (showCancelDialog) {
        SatisDialog(
            title = stringResource(R.string.flexben_family_creation_cancel_title),
            description = stringResource(R.string.flexben_family_creation_cancel_message),
            confirmationText = uiState.alertConfirmLabel.takeIf { it.isNotEmpty() }?.toString()
                ?: stringResource(R.string.flexben_alert_confirmation),
            dismissText = stringResource(R.string.generic_continue_editing),
            onConfirmation = {
                viewModel.onUser(FlexbenFamilyProfileAction.DeletePressed)
                showCancelDialog = false
            },
            onDismiss = {
                viewModel.onUser(FlexbenFamilyProfileAction.ContinueEditingPressed)
                showCancelDialog = false
            }
        )
    }

    // Without the app bar the content also draws under the top system bar.
    val contentWindowInsets = if (!uiState.showAppBar) {
        // Keeps the bottom and side system-bar insets and drops only the top one. With the app bar
        // shown, only the status bar inset is applied, so the navigation bar inset is left to the
        // content.
        WindowInsets.systemBars.exclude(WindowInsets.systemBars.only(WindowInsetsSides.Top))
    } else {
        WindowInsets.statusBars
    }

    Scaffold(
        topBar = {
            if (uiState.showAppBar) {
                FlexbenFamilyCreationTopBar(
                    progressBarAnimation = progressBarAnimation,
                    modifier = Modifier.fillMaxWidth(),
                    isBeneficiariesScreen = uiState.isBeneficiariesScreen,
                    hideBackButton = uiState.hideBackButton,
                    hideExitButton = uiState.hideExitButton,
                    onUser = viewModel::onUser
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState) { data ->
                // Every snackbar shown through this host gets the host's own message plus the
                // fixed request-sent string.
                PrimarySnackbar(
                    data.visuals.message,
                    Modifier.maestroTag("flexben_family_request_sent_message"),
                    stringResource(id = R.string.flexben_family_request_sent_message)
                )
            }
        },
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = contentWindowInsets
    ) { paddingValues ->
        LaunchedEffect(uiState.showSnackBar) {
            // The effect restarts whenever showSnackBar changes, and only true shows a snackbar.
            // showSnackbar suspends until the snackbar is dismissed or times out, and a key change
            // cancels it.
            if (uiState.showSnackBar == true) {
                snackBarHostState.showSnackbar(message = snackBarTitle)
            }
        }

        // paddingValues include the top bar height and the chosen contentWindowInsets, so the
        // inner graph is laid out below the bar.
        Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
            // The same view model instance is passed in, so steps inside the inner graph share
            // state and events with this screen.
            FlexbenFamilyProfileNavigation(
                destination = uiState.startDestination,
                navController = fmpNavController,
                onArchError = onArchError,
                flexbenContentViewModel = viewModel
            )
        }
    }
}

/**
 * Draws the flow's app bar with a title, an optional back chevron, a right-hand action and a
 * progress line. On the beneficiaries screen the title is the list title and the action is an info
 * button that sends FaqClicked. On other steps the title is the onboarding title and the action is
 * a close icon that sends ExitIconPressed, unless hideExitButton is set. Below the bar, a divider
 * replaces the progress bar whenever the animated progress is exactly 0.
 */
@Composable
fun FlexbenFamilyCreationTopBar(
    progressBarAnimation: Float,
    modifier: Modifier = Modifier,
    onUser: (FlexbenFamilyProfileAction) -> Unit,
    isBeneficiariesScreen: Boolean,
    hideBackButton: Boolean,
    hideExitButton: Boolean
) {
    Column(modifier = modifier) {
        StandardTopAppBar(
            title = {
                Text(
                    text = if (isBeneficiariesScreen) {
                        stringResource(id = R.string.flexben_family_list_title)
                    } else {
                        stringResource(id = R.string.flexben_family_onb_nav_title)
                    },
                    modifier = if (isBeneficiariesScreen) {
                        Modifier.maestroTag("flexben_family_list_title")
                    } else {
                        Modifier.maestroTag("flexben_family_onb_nav_title")
                    },
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.Medium
                    )
                )
            },
            navigationIcon = {
                if (!hideBackButton) {
                    MediumTertiaryIconButton(
                        {
                            Icon(
                                painter = painterResource(R.drawable.chevron_left),
                                contentDescription = stringResource(R.string.prod_generic_arrow_back_description)
                            )
                        },
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
                        onClick = { onUser(FlexbenFamilyProfileAction.BackPressed) }
                    )
                }
            },
            actions = {
                if (isBeneficiariesScreen) {
                    // On the beneficiaries screen hideExitButton has no effect, and the info
                    // button is always shown.
                    SmallTertiaryStandardButton(
                        text = stringResource(id = R.string.generic_info),
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_1)),
                        onClick = { onUser(FlexbenFamilyProfileAction.FaqClicked) }
                    )
                } else {
                    if (!hideExitButton) {
                        MediumSecondaryIconButton(
                            {
                                Icon(
                                    painter = painterResource(R.drawable.close),
                                    contentDescription = stringResource(R.string.prod_generic_close)
                                )
                            },
                            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_1)),
                            onClick = { onUser(FlexbenFamilyProfileAction.ExitIconPressed) }
                        )
                    }
                }
            }
        )
        // This is an exact float comparison on the animated value. The divider appears only once
        // the animation settles at 0.0, for example after the target drops from 0.5 to 0. Any
        // intermediate value still draws the bar.
        if (progressBarAnimation == 0.0f) {
            SatisDivider()
        } else {
            StandardProgressBar(
                progress = progressBarAnimation,
                colors = ProgressBarDefaults.primaryColors,
                modifier = Modifier.fillMaxWidth(),
                height = dimensionResource(id = R.dimen.spacing_0_25),
                strokeCap = StrokeCap.Square
            )
        }
    }
}

/**
 * Pops the inner stack up to and including its graph's start destination, then pushes
 * Beneficiaries. Beneficiaries becomes the only entry, and earlier steps can no longer be reached
 * with popBackStack.
 */
private fun navigateToBeneficiaries(navController: NavHostController) {
    navController.navigate(FlexbenDestination.Beneficiaries) {
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }
}
