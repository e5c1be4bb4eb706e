/*
 * Renders the reimbursement onboarding screen and connects its view model to navigation.
 * ReimbursementDiscoverScreen gets the view model and turns the one-off events it emits into app
 * navigation, a FAQ activity launch or an error dialog. User clicks go back to the view model
 * through viewModel::onUser as ReimbursementDiscoverAction values. ReimbursementScreenContent
 * holds no state: it draws a header image with the top app bar over it, a scrollable list of three
 * suggestion rows and a pinned primary button, and reports each click only through handleAction.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.SetStatusBarAppearance
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.row.SuggestionColors
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.flexben.presentation.composables.DiscoverTopAppBar
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models.ReimbursementDiscoverAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models.ReimbursementDiscoverEvent
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ReimbursementDiscoverScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // The factory gets onArchError and the view model class. viewModel() returns the same instance
    // across recompositions for the current ViewModelStoreOwner, so the factory is not used again
    // on each recomposition.
    val viewModel: ReimbursementDiscoverViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            ReimbursementDiscoverViewModel::class.java,
        ),
    )

    // Held only by remember, not rememberSaveable, so a configuration change or leaving the screen
    // clears it and an open dialog is not restored.
    val showDialogState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    SetStatusBarAppearance(true)

    // Keyed on navController, context and junction, so the handler is rebuilt only when one of
    // them changes. Otherwise the collector below keeps getting the same lambda instance.
    val onEvent: (ReimbursementDiscoverEvent) -> Unit = remember(navController, context, junction) {
        {
            when (it) {
                ReimbursementDiscoverEvent.NavigateToCategories -> navController.navigate(
                    FlexbenDestination.ReimbursementCategories,
                )

                is ReimbursementDiscoverEvent.NavigateToFaq -> {
                    // putExtra adds the article id under the "UID" key to the intent that detail
                    // provides and returns that same intent, which is then started from the
                    // composition's context.
                    context.startActivity(
                        junction.faqRouter.detail.putExtra("UID", it.articledId),
                    )
                }

                ReimbursementDiscoverEvent.NavigateBack -> navController.navigateUp()
                // Only sets the flag. The dialog below appears on the recomposition this state
                // change triggers.
                ReimbursementDiscoverEvent.ShowErrorDialog -> showDialogState.value = true
            }
        }
    }

    // This is the only path from viewModel.events to the navigation and dialog handling in
    // onEvent.
    viewModel.events.CollectEventsWithLifecycle(onEvent = onEvent)

    // Only the action callback reaches the content. The content therefore holds no view model
    // reference, and the preview can drive it with a no-op lambda.
    ReimbursementScreenContent(
        handleAction = viewModel::onUser,
    )

    // Handle wallet balance error dialog
    if (showDialogState.value) {
        val description = stringResource(
            R.string.flexben_fringe_discover_empty_wallet_message,
        )
        // Confirm and dismiss both only clear the flag. Neither sends anything to the view model.
        SatisDialog(
            description = description,
            onConfirmation = { showDialogState.value = false },
            onDismiss = { showDialogState.value = false },
        )
    }
}

@Composable
private fun ReimbursementScreenContent(
    handleAction: (ReimbursementDiscoverAction) -> Unit,
) {
    // Only the bottom corners are rounded, so the header image curves into the background at its
    // lower edge while its top stays square.
    val bottomRoundedShape = RoundedCornerShape(
        bottomEnd = dimensionResource(R.dimen.border_radius_4),
        bottomStart = dimensionResource(R.dimen.border_radius_4),
    )

    // Only the navigation bar inset is applied, which keeps the bottom button clear of the system
    // navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SatisTheme.colorScheme.background)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            // Children of a Box are stacked in order, so the app bar, drawn after the image, lies
            // on top of it.
            Box {
                Image(
                    painter = painterResource(com.ralvivel.consumer.flexben.R.drawable.img_reimbursement_discover),
                    contentDescription = "Bottom rounded background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = bottomRoundedShape),
                    contentScale = ContentScale.FillWidth,
                )
                DiscoverTopAppBar(
                    onBackClicked = { handleAction(ReimbursementDiscoverAction.BackButtonPressed) },
                    showSecondAction = true,
                    onSecondActionClicked = { handleAction(ReimbursementDiscoverAction.FaqButtonPressed) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // weight(1f) gives the list whatever height remains after the image, spacers and
            // button. verticalScroll lets the rows scroll inside that space, so on a short screen
            // the button stays on screen instead of being pushed below it.
            FlexbenContentSuggestionList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            )
            // Sends NextButtonPressed. Whether this leads to the categories screen or the error
            // dialog is decided by the view model through the events handled above.
            StandardPrimaryButton(
                text = stringResource(
                    R.string.flexben_pension_fund_get_started,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                onClick = {
                    handleAction(ReimbursementDiscoverAction.NextButtonPressed)
                },
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

@Composable
private fun FlexbenContentSuggestionList(modifier: Modifier = Modifier) {
    // One colour set is shared by all three suggestion rows.
    val colors = SuggestionColors(
        iconColor = colorResource(R.color.icn_over_primary),
        iconBackgroundColor = colorResource(R.color.icn_creative_orange),
        titleColor = colorResource(R.color.txt_copy_title),
        descriptionColor = colorResource(R.color.txt_copy_paragraph),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth together with TextAlign.Center centres the title, even though the column
        // aligns its children to the start.
        Text(
            text = stringResource(R.string.flexben_reimb_onb_title),
            style = SatisTheme.typography.displayMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_8)),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        // A null contentDescription makes accessibility services skip the icon, so only the row's
        // title and description text are read.
        SuggestionRow(
            title = stringResource(R.string.flexben_reimb_onb_explore_title),
            description = stringResource(R.string.flexben_reimb_onb_explore_desc),
            icon = { Icon(painter = painterResource(R.drawable.ic_circle_question), contentDescription = null) },
            colors = colors,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        SuggestionRow(
            title = stringResource(R.string.flexben_reimb_onb_provide_title),
            description = stringResource(R.string.flexben_reimb_onb_provide_desc),
            icon = { Icon(painter = painterResource(R.drawable.ic_receipt_outline), contentDescription = null) },
            colors = colors,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        SuggestionRow(
            title = stringResource(R.string.flexben_reimb_onb_track_title),
            description = stringResource(R.string.flexben_reimb_onb_track_desc),
            icon = { Icon(painter = painterResource(R.drawable.ic_calendar_check_outline), contentDescription = null) },
            colors = colors,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    }
}

/**
 * Shows the stateless content inside SatisTheme with an empty handler, so clicks in the preview
 * have no effect.
 */
@Preview
@Composable
private fun ReimbursementScreenContentPreview() {
    SatisTheme {
        ReimbursementScreenContent(
            handleAction = {},
        )
    }
}
