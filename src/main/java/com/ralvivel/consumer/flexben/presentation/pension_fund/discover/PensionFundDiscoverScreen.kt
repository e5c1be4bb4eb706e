/*
 * Builds the pension fund discover screen: a header image with back and FAQ actions, a scrolling
 * list of three suggestion rows, a get-started button and a "no pension" link that opens a bottom
 * sheet. PensionFundDiscoverScreen gets the view model, passes its onUser to the content as the
 * only callback, and collects the view model's events, turning each into navigation, an FAQ
 * activity launch or an error dialog. Data flows one way: the content only emits
 * PensionFundDiscoverAction values, and the view model answers with PensionFundDiscoverEvent
 * values. The dialog flag and the bottom sheet flag are local Compose state, not view model state.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.SetStatusBarAppearance
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionColors
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.flexben.presentation.composables.DiscoverTopAppBar
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model.PensionFundDiscoverAction
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model.PensionFundDiscoverEvent
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Entry composable that connects the view model, its event stream and the navigation and FAQ
 * routing to the stateless content below.
 */
@Composable
fun PensionFundDiscoverScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    SetStatusBarAppearance(true)
    // A new factory object is built on every recomposition, but viewModel returns the instance
    // already stored for this owner, so the factory and its onArchError are used only when the
    // view model is first created.
    val factory = DefaultViewModelFactory(onArchError, PensionFundDiscoverViewModel::class.java)
    val viewModel: PensionFundDiscoverViewModel = viewModel(factory = factory)
    val context = LocalContext.current
    // Uses plain remember, not rememberSaveable, so an open error dialog is not restored after a
    // configuration change, unlike the bottom sheet flag in the content.
    val showErrorDialog = remember { mutableStateOf(false) }

    val events = viewModel.events
    // Keyed on navController, context and junction so the handler keeps the same identity across
    // recompositions and is rebuilt only when one of them changes; it captures showErrorDialog,
    // which is itself remembered and so stays the same object.
    val onEvent =
        remember<(PensionFundDiscoverEvent) -> Unit>(navController, context, junction) {
            { event: PensionFundDiscoverEvent ->
                when (event) {
                    // Pops one destination from this NavHostController's back stack.
                    PensionFundDiscoverEvent.NavigateBack -> navController.navigateUp()

                    // Setting the flag recomposes this function, and the check below then adds the
                    // dialog to the composition.
                    PensionFundDiscoverEvent.ShowErrorDialog -> showErrorDialog.value = true

                    is PensionFundDiscoverEvent.NavigateToSelectPensionFund ->
                        navController.navigate(
                            FlexbenDestination.SelectPensionFund(event.productId),
                        )

                    is PensionFundDiscoverEvent.NavigateToFaq -> {
                        // The FAQ detail intent from the junction router is given the article id
                        // under the "UID" extra key and then started as an activity through the
                        // composition's context.
                        context.startActivity(
                            junction.faqRouter.detail.putExtra("UID", event.articleId),
                        )
                    }
                }
            }
        }

    // Hands the view model's event stream and the remembered handler to the lifecycle-aware
    // collector, so each emitted event reaches the when block above.
    events.CollectEventsWithLifecycle(onEvent = onEvent)

    if (showErrorDialog.value) {
        // Confirm and dismiss both just clear the flag; nothing is sent back to the view model, so
        // closing the dialog has no other effect.
        SatisDialog(
            title = stringResource(R.string.error_generic_title),
            description = stringResource(id = R.string.flexben_fringe_discover_empty_wallet_message),
            onConfirmation = remember { { showErrorDialog.value = false } },
            onDismiss = remember { { showErrorDialog.value = false } },
        )
    }

    // Passing the function reference keeps the content free of any view model type, which is what
    // lets the preview call it with an empty lambda.
    PensionFundLearnMoreContent(onUser = viewModel::onUser)
}

/**
 * The opt-in is needed for rememberModalBottomSheetState and the modal sheet API, which Material 3
 * marks experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PensionFundLearnMoreContent(onUser: (action: PensionFundDiscoverAction) -> Unit) {
    // rememberSaveable keeps the sheet open across configuration changes, since the Boolean is
    // saved in the saved instance state.
    val showPensionFundBottomSheet = rememberSaveable { mutableStateOf(false) }
    // With skipPartiallyExpanded set to true the sheet has no half-open state, so it opens fully
    // expanded and collapses straight to hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Only the bottom corners are rounded, so the header image stays flush with the top of the
    // screen and curves where it meets the content.
    val bottomRoundedShape =
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = dimensionResource(R.dimen.border_radius_4),
            bottomEnd = dimensionResource(R.dimen.border_radius_4),
        )

    // The sheet is in the composition only while the flag is true. Its onDismissRequest resets the flag,
    // and that is what removes it.
    if (showPensionFundBottomSheet.value) {
        // The dismiss lambda is keyed on the state holder, which keeps the same identity for the
        // whole life of this composable, so the lambda is created once.
        PensionFundLearnMoreBottomSheet(
            sheetState = bottomSheetState,
            onDismissRequest = remember(showPensionFundBottomSheet) { { showPensionFundBottomSheet.value = false } },
        )
    }

    // navigationBarsPadding keeps the button and link at the bottom of the column clear of the
    // system navigation bar.
    Box(
        Modifier
            .fillMaxSize()
            .background(SatisTheme.colorScheme.background)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column() {
            Box() {
                // FillWidth scales the image to the full width and lets its height follow the
                // aspect ratio, so the header height depends on the drawable.
                Image(
                    painter = painterResource(id = com.ralvivel.consumer.flexben.R.drawable.img_flexben_pension_fund),
                    contentDescription = "Bottom rounded background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(bottomRoundedShape),
                    contentScale = ContentScale.FillWidth,
                )
                // Declared after the image inside the same Box, so the app bar is drawn on top of
                // the header image, not below it.
                DiscoverTopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    onBackClicked = remember(onUser) { { onUser(PensionFundDiscoverAction.BackButtonPressed) } },
                    onSecondActionClicked = remember(onUser) { { onUser(PensionFundDiscoverAction.FaqClicked) } },
                    showSecondAction = true,
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // weight(1f) gives the list all height left after the header, button and link, pinning
            // those to the bottom; verticalScroll lets the three rows scroll when they do not fit
            // in that space.
            ContentSuggestionList(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
            )
            // The button only reports ButtonClicked; any navigation that follows comes back as an
            // event from the view model.
            StandardPrimaryButton(
                text = stringResource(id = R.string.flexben_pension_fund_get_started),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
                onClick = remember(onUser) { { onUser(PensionFundDiscoverAction.ButtonClicked) } },
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)),
            )

            val text = stringResource(id = R.string.flexben_no_pension_title)
            // The link uses clickableWithoutRipple, so a tap gives no ripple feedback; the
            // maestroTag gives UI tests a stable handle on it.
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple(
                            onClick = remember(showPensionFundBottomSheet, onUser) {
                                {
                                    // The action is sent to the view model first, then the local
                                    // flag opens the sheet; opening the sheet does not wait for
                                    // any reply from the view model.
                                    onUser(PensionFundDiscoverAction.NoPensionFundClicked)
                                    showPensionFundBottomSheet.value = true
                                }
                            },
                        ).maestroTag("flexben_no_pension_title"),
                text = text,
                style =
                    SatisTheme.typography.bodySmall.copy(
                        color = colorResource(R.color.txt_action_secondary),
                        fontWeight = FontWeight.Medium,
                    ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

/**
 * Lays out the title and three SuggestionRow items with the same colour set, separated by
 * spacing_8 gaps, inside whatever modifier the caller gives, which here carries the weight and the
 * scroll.
 */
@Composable
private fun ContentSuggestionList(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.flexben_pension_onb_title),
            style = SatisTheme.typography.headlineLarge.copy(lineHeight = 30.sp),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_8), vertical = 0.dp),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        SuggestionRow(
            title = stringResource(id = R.string.flexben_pension_select_title),
            description = stringResource(id = R.string.flexben_pension_onb_select_desc),
            icon = {
                Image(painter = painterResource(R.drawable.ill_crypto_ripple_letter), contentDescription = null)
            },
            colors =
                SuggestionColors(
                    iconColor = colorResource(R.color.icn_over_primary),
                    iconBackgroundColor = colorResource(R.color.icn_creative_lilac),
                    titleColor = colorResource(R.color.txt_copy_title),
                    descriptionColor = colorResource(R.color.txt_copy_paragraph),
                ),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        SuggestionRow(
            title = stringResource(id = R.string.flexben_pension_onb_allocate_title),
            description = stringResource(id = R.string.flexben_pension_onb_allocate_desc),
            icon = {
                Image(painter = painterResource(R.drawable.ill_document_asset_letter), contentDescription = null)
            },
            colors =
                SuggestionColors(
                    iconColor = colorResource(R.color.icn_over_primary),
                    iconBackgroundColor = colorResource(R.color.icn_creative_lilac),
                    titleColor = colorResource(R.color.txt_copy_title),
                    descriptionColor = colorResource(R.color.txt_copy_paragraph),
                ),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        SuggestionRow(
            title = stringResource(id = R.string.flexben_pension_onb_inform_title),
            description = stringResource(id = R.string.flexben_pensio_onb_inform_title),
            icon = {
                Image(painter = painterResource(R.drawable.ill_bulb_notification_letter), contentDescription = null)
            },
            colors =
                SuggestionColors(
                    iconColor = colorResource(R.color.icn_over_primary),
                    iconBackgroundColor = colorResource(R.color.icn_creative_lilac),
                    titleColor = colorResource(R.color.txt_copy_title),
                    descriptionColor = colorResource(R.color.txt_copy_paragraph),
                ),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}

/**
 * Renders the content alone with a no-op action handler, so taps in the preview do nothing except
 * open the bottom sheet, whose flag is local.
 */
@Preview(showBackground = true)
@Composable
private fun PensionFundLearnMoreContentPreview() {
    SatisTheme {
        PensionFundLearnMoreContent({})
    }
}
