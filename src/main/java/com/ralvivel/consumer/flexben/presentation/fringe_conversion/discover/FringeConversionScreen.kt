/*
 * Shows an introductory screen for converting to fringe benefits: a header image with back and FAQ
 * buttons, a title, a tappable subtitle that opens an about sheet, two explanatory cards and a
 * Next button. FringeConversionScreen gets the view model, collects its state and one-shot events,
 * and turns each event into navigation, an FAQ activity launch or a local dialog flag. It passes
 * the state and a forwarding callback to FringeConversionScreenContent. That composable sends
 * every user action, including Init on entry, back to viewModel.onUser. Dialog flags live in the
 * outer screen and the about-sheet flag lives in the content, so the view model never opens the
 * sheet or the dialogs directly.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
import com.ralvivel.consumer.composables.iconbutton.MediumCameraIconButton
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionAction
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionEvent
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionState
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenProduct

/**
 * Stateful entry point that wires the view model to navigation, the FAQ activity and the two error
 * dialogs, then delegates all drawing to FringeConversionScreenContent.
 */
@Composable
fun FringeConversionScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory with onArchError is used only when that owner has no FringeConversionViewModel yet,
    // not on every recomposition.
    val viewModel: FringeConversionViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            FringeConversionViewModel::class.java
        )
    )
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // triggers recomposition of the content below.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Plain remember, unlike showAbout's rememberSaveable, so an open error dialog is lost on
    // configuration change; the event that raised it is not replayed by this code.
    var showEmptyWalletError by remember { mutableStateOf(false) }
    var showFringeLimitError by remember { mutableStateOf(false) }

    SetStatusBarAppearance(true)
    // Each emitted event is handled once here; the dialog cases only flip local flags, and the
    // dialogs appear on the next recomposition.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            // navigateUp leaves this destination through the NavHostController rather than
            // finishing the activity.
            FringeConversionEvent.NavBack -> navController.navigateUp()
            is FringeConversionEvent.NavToFaq -> context.startActivity(
                junction.faqRouter.detail
                    .putExtra("UID", event.articleId)
            )
            is FringeConversionEvent.NavToPayment -> navController.navigate(
                FlexbenDestination.Payment(
                    productId = event.productId,
                    productType = FlexbenProduct.Type.CONVERSION_TO_FRINGE
                )
            )

            FringeConversionEvent.ShowEmptyWalletError -> showEmptyWalletError = true
            FringeConversionEvent.ShowFringeLimitError -> showFringeLimitError = true
        }
    }

    // The else-if means at most one dialog shows at a time; if both flags are true, the
    // empty-wallet dialog shows first and the limit dialog appears once it is closed, because its
    // flag stays set.
    if (showEmptyWalletError) {
        SatisDialog(
            description = stringResource(R.string.flexben_fringe_discover_empty_wallet_message),
            onConfirmation = { showEmptyWalletError = false },
            onDismiss = { showEmptyWalletError = false },
        )
    } else if (showFringeLimitError) {
        // The confirm button only closes this dialog and keeps the user on the screen, while
        // cancel or an outside dismiss also navigates up and leaves the screen.
        SatisDialog(
            description = stringResource(R.string.flexben_fringe_discover_fringe_limit_message),
            confirmationText = stringResource(R.string.flexben_fringe_discover_fringe_limit_button),
            dismissText = stringResource(android.R.string.cancel),
            onConfirmation = {
                showFringeLimitError = false
            },
            onDismiss = {
                showFringeLimitError = false
                navController.navigateUp()
            },
        )
    }

    // The content receives a state snapshot and forwards every action unchanged to the view model.
    FringeConversionScreenContent(viewState) { action -> viewModel.onUser(action) }
}

/**
 * Holds no business state of its own; only the about-sheet visibility and sheet state are kept
 * here, so previews and tests can drive it with any FringeConversionState.
 */
@Composable
internal fun FringeConversionScreenContent(
    state: FringeConversionState,
    onUser: (FringeConversionAction) -> Unit
) {
    // rememberSaveable keeps the sheet open across rotation or process recreation, so a user
    // reading it does not lose it.
    var showAbout by rememberSaveable { mutableStateOf(false) }
    // Only the bottom corners are rounded, so the image stays flush with the top edge where it
    // runs behind the status bar.
    val topImageShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = dimensionResource(R.dimen.border_radius_4),
        bottomEnd = dimensionResource(R.dimen.border_radius_4)
    )
    // The true argument skips the partially expanded state, so the sheet opens straight to full
    // height.
    val bottomSheetState = rememberModalBottomSheetState(true)

    // Runs once each time this content enters composition, so returning to this destination after
    // it left composition sends Init again.
    LaunchedEffect(Unit) { onUser(FringeConversionAction.Init) }

    // The layout is a fixed header, a weighted scroll area and a pinned button;
    // navigationBarsPadding keeps the button above the system navigation bar.
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(SatisTheme.colorScheme.background)
    ) {
        // The app bar is drawn on top of the image, and only the bar gets statusBarsPadding, so
        // the image extends under the status bar while the buttons stay below it.
        Box(Modifier) {
            // The shadow is applied before the clip with clip = false, so the elevation shadow is
            // drawn outside the rounded shape instead of being cut off by it.
            Image(
                painter = painterResource(id = com.ralvivel.consumer.flexben.R.drawable.img_flexben_fringe_discover),
                contentDescription = "Bottom rounded background",
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = dimensionResource(R.dimen.image_elevation),
                        shape = topImageShape,
                        clip = false
                    )
                    .clip(topImageShape),
                contentScale = ContentScale.FillWidth
            )
            TopAppBar(
                onBack = { onUser(FringeConversionAction.BackButtonPressed) },
                onFaq = { onUser(FringeConversionAction.FaqButtonPressed) },
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
            )
        }
        // weight(1f) gives this column only the height left after the header and button, which
        // bounds it so verticalScroll can scroll when the cards are taller than that space.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_6)),
                text = stringResource(R.string.flexben_fringe_discover_title),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.displayMedium
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // clickableWithoutRipple is placed before padding, so the tap area includes the
            // horizontal padding.
            Subtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        // The view model is told about the tap, but the sheet is opened locally;
                        // the view model's handling does not decide whether it shows.
                        onUser(FringeConversionAction.InfoClicked)
                        showAbout = true
                    }
                    .padding(horizontal = dimensionResource(R.dimen.spacing_6))
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))
            HowItWorksCard(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_6)))
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            WhyShouldDoItCard(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_6)))
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
        // Sits outside the scroll area, so it stays visible; while state.isLoading is true the
        // button shows its loading state, and the maestroTag gives UI tests a stable handle.
        StandardPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_6))
                .maestroTag("generic_next"),
            text = stringResource(R.string.generic_next),
            loading = state.isLoading,
        ) { onUser(FringeConversionAction.NextButtonPressed) }
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
    // The sheet shows the two fringe limit amounts from the current state, so it reflects whatever
    // the view model has loaded by the time it opens.
    if (showAbout) {
        FringeConversionAboutBottomSheet(
            sheetState = bottomSheetState,
            fringeLimitDefaultAmountUnit = state.fringeLimitDefaultAmountUnit,
            fringeLimitChildrenAmountUnit = state.fringeLimitChildrenAmountUnit,
            onDismissRequest = { showAbout = false }
        )
    }
}

@Composable
private fun TopAppBar(
    onBack: () -> Unit,
    onFaq: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the back button to the start and the FAQ button to the end;
    // Alignment.Top keeps them aligned if their heights differ.
    Row(
        modifier = modifier
            .padding(
                vertical = dimensionResource(R.dimen.spacing_3),
                horizontal = dimensionResource(R.dimen.spacing_4),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MediumCameraIconButton(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(R.string.generic_back),
                )
            },
            onClick = onBack,
        )
        MediumCameraIconButton(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_help),
                    contentDescription = stringResource(R.string.generic_faq),
                )
            },
            onClick = onFaq,
        )
    }
}

@Composable
private fun Subtitle(modifier: Modifier = Modifier) {
    // Inline icon sized like the body text, placed after the subtitle
    val idMap = mapOf(
        "inlineIconId" to InlineTextContent(
            placeholder = Placeholder(
                width = SatisTheme.typography.bodyMedium.fontSize,
                height = SatisTheme.typography.bodyMedium.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),
            children = {
                Box(
                    modifier = Modifier.size(SatisTheme.typography.bodyMedium.fontSize.value.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null
                    )
                }
            },
        )
    )
    // The subtitle text, a space and the inline icon form one annotated string, so the icon wraps
    // with the last word instead of sitting on its own line.
    val text = buildAnnotatedString {
        append(stringResource(R.string.flexben_fringe_discover_subtitle))
        append(" ")
        appendInlineContent("inlineIconId", "[icon]")
    }
    Text(
        text = text,
        inlineContent = idMap,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.bodyMedium
    )
}

/**
 * Static card listing five points; it takes no state and its content changes only through string
 * resources.
 */
@Composable
private fun HowItWorksCard(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.bg_app_fields),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = dimensionResource(R.dimen.spacing_6)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3))
        ) {
            Text(
                text = stringResource(R.string.flexben_fringe_discover_how_it_works_title),
                style = SatisTheme.typography.labelLarge,
                textAlign = TextAlign.Start,
            )
            // spacing_12 is applied to both sides, so the bullet list is narrower than the title
            // above it.
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_12)),
                text = buildAnnotatedString {
                    // Each bullet is a "•" plus two tabs with no hanging indent, so a wrapped
                    // point continues at the text's left edge rather than under its first word.
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_how_it_works_point_1))
                    appendLine()
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_how_it_works_point_2))
                    appendLine()
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_how_it_works_point_3))
                    appendLine()
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_how_it_works_point_4))
                    appendLine()
                    append("•\t\t")
                    // The last point has no appendLine, which avoids an empty trailing line at the
                    // bottom of the card.
                    append(stringResource(R.string.flexben_fringe_discover_how_it_works_point_5))
                },
                style = SatisTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Same structure and styling as HowItWorksCard, but with three points; keep both in step if the
 * card style changes.
 */
@Composable
private fun WhyShouldDoItCard(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.bg_app_fields),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = dimensionResource(R.dimen.spacing_6)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3))
        ) {
            Text(
                text = stringResource(R.string.flexben_fringe_discover_why_title),
                style = SatisTheme.typography.labelLarge,
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_12)),
                text = buildAnnotatedString {
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_why_point_1))
                    appendLine()
                    append("•\t\t")
                    append(stringResource(R.string.flexben_fringe_discover_why_point_2))
                    appendLine()
                    append("•\t\t")
                    // As in the other card, the final point omits appendLine so no blank line
                    // follows it.
                    append(stringResource(R.string.flexben_fringe_discover_why_point_3))
                },
                style = SatisTheme.typography.bodyMedium
            )
        }
    }
}

@Preview
@Composable
private fun FringeConversionScreenPreview() {
    SatisTheme {
    }
}
