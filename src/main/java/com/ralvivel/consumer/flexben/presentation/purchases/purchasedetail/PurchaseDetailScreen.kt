/*
 * Renders a purchase detail page with a header image, an HTML description, a redirection
 * disclaimer and a continue button. PurchaseDetailScreen gets the view model, collects its state
 * and one-shot events, and turns those events into navigation: popping the back stack, starting
 * the FAQ activity or opening a custom tab. ScreenContent only reads the state it is given and
 * reports clicks back as PurchaseDetailAction values, so the preview can drive it with a fixed
 * state. A strip behind the status bar starts transparent and switches to the background color
 * once the content scrolls past the status bar height.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumPrimaryStandardButton
import com.ralvivel.consumer.composables.toColor
import com.ralvivel.consumer.flexben.presentation.composables.CategoryPlaceholderIcon
import com.ralvivel.consumer.flexben.presentation.composables.DiscoverTopAppBar
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components.EmptyWalletDialog
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components.HtmlText
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components.RedirectionDisclaimerBanner
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Entry point wired into navigation: owns the view model and every side effect, while the layout
 * lives in ScreenContent.
 */
@Composable
internal fun PurchaseDetailScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    val context = LocalContext.current
    // The factory receives onArchError along with the view model class, so the view model is built
    // through it rather than the default factory.
    val viewModel = viewModel<PurchaseDetailViewModel>(
        factory = DefaultViewModelFactory(onArchError, PurchaseDetailViewModel::class.java),
    )

    val screenState by viewModel.state.collectAsStateWithLifecycle()

    // Events are handled here, not in ScreenContent, because they need the NavHostController, the
    // Junction and an Android context.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            PurchaseDetailEvent.NavigateBack -> navController.popBackStack()

            is PurchaseDetailEvent.NavigateToFaq -> {
                // The FAQ detail intent comes from the junction and carries the event's article id
                // under the "UID" extra; it is started from the composition's context.
                context.startActivity(junction.faqRouter.detail.putExtra("UID", event.articleId))
            }

            is PurchaseDetailEvent.OpenWebViewCustomTab -> {
                val url = Uri.parse(event.url)
                // The custom tab is built fresh for each event, with the page title shown in its
                // toolbar.
                CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                    .launchUrl(context, url)
            }
        }
    }

    // The method reference sends every action from the layout straight to the view model.
    ScreenContent(screenState, viewModel::onAction)
}

@Composable
private fun ScreenContent(
    state: PurchaseDetailState,
    onAction: (PurchaseDetailAction) -> Unit,
) {
    val context = LocalContext.current
    val windowInsets = WindowInsets.systemBars
    val density = LocalDensity.current
    // Kept in pixels because the scroll comparison below also works in pixels.
    val statusBarHeight = windowInsets.getTop(density)
    val screenHeight = LocalWindowInfo.current.containerSize.height
    // The header is a quarter of the window container height, which is in pixels, converted to dp:
    // a 2000 px container at density 2.5 gives 500 px, or 200 dp.
    val topImageHeight = with(density) { (screenHeight * 0.25f).toDp() }
    val noneColor = colorResource(R.color.transparent)
    val background = colorResource(R.color.background)
    // Remembered state holding the current color of the status bar strip, starting transparent.
    val statusBarColor = remember {
        mutableStateOf(
            context.getColor(R.color.transparent).toColor(),
        )
    }
    val statusBarHeightDp = with(density) { statusBarHeight.toDp() }
    val scrollState = rememberScrollState()

    // Updates the status bar background color as the content scrolls
    LaunchedEffect(scrollState, statusBarHeightDp) {
        // Scroll position and status bar height are both pixels: with a 63 px status bar, a scroll
        // of 63 keeps the strip transparent and 64 paints it with the background. The effect
        // restarts if the status bar height changes.
        snapshotFlow { scrollState.value }.collect { scrollValue ->
            statusBarColor.value = if (scrollValue > statusBarHeight) background else noneColor
        }
    }

    val title = state.title

    // Only the top system bar is excluded from the content insets, so the header image draws under
    // the status bar and the spacer below stands in for that inset.
    Scaffold(
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars.exclude(
            WindowInsets.systemBars.only(WindowInsetsSides.Top),
        ),
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            // Weight 1 gives this box all the height left over by the fixed bottom panel, so only
            // this area scrolls.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // zIndex 2 draws the status strip and app bar over the scrolling column, which is
                // declared later and would otherwise cover them.
                Column(Modifier.zIndex(2f).fillMaxWidth()) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(statusBarHeightDp)
                            .background(statusBarColor.value),
                    )
                    // The secondary action of the app bar is the FAQ entry; back and FAQ clicks
                    // both go through onAction.
                    DiscoverTopAppBar(
                        onBackClicked = { onAction(PurchaseDetailAction.OnBackClick) },
                        modifier = Modifier.fillMaxWidth(),
                        false,
                        true,
                        onSecondActionClicked = { onAction(PurchaseDetailAction.OnFaqClick) },
                    )
                }

                Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    Box {
                        val linkImageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(state.imageUrl)
                            .crossfade(true)
                            .build()

                        // Loading, success and error all use topImageHeight, so the header keeps
                        // one height whatever the load state.
                        SubcomposeAsyncImage(
                            model = linkImageRequest,
                            loading = { loading(topImageHeight) },
                            success = { successState -> success(successState, topImageHeight) },
                            error = { error(topImageHeight) },
                            contentDescription = title,
                            modifier = Modifier.zIndex(1f),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    ) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_9)))

                        // The description is treated as HTML markup, not plain text.
                        HtmlText(
                            html = state.description,
                            style = SatisTheme.typography.bodyMedium,
                        )

                        Spacer(
                            modifier = Modifier.height(
                                dimensionResource(R.dimen.spacing_5),
                            ),
                        )
                    }
                }

                // A gradient from clear to 80% background is laid over the bottom edge of the
                // scrolling area, fading content into the fixed panel; zIndex 2 keeps it above the
                // scrolling column.
                Spacer(
                    modifier = Modifier
                        .zIndex(2f)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.spacing_8))
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    SatisTheme.colorScheme.background.copy(alpha = 0f),
                                    SatisTheme.colorScheme.background.copy(alpha = 0.8f),
                                ),
                            ),
                        ),
                )
            }

            // Sits outside the weighted box, so the disclaimer and button stay pinned at the
            // bottom while the content above scrolls.
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.border_radius_2),
                            topEnd = dimensionResource(R.dimen.border_radius_2),
                        ),
                    )
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .padding(bottom = dimensionResource(R.dimen.spacing_4)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The disclaimer text is formatted with the purchase title.
                RedirectionDisclaimerBanner(
                    title = stringResource(R.string.flexben_activity_home_title),
                    description = stringResource(
                        R.string.flexben_activity_home_description,
                        state.title,
                    ),
                    titleModifier = Modifier.maestroTag("flexben_activity_home_title"),
                    descriptionModifier = Modifier.maestroTag("flexben_activity_home_description"),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                // The button's loading indicator follows state.isLoading; clicks are only reported
                // as OnContinueClick.
                MediumPrimaryStandardButton(
                    text = stringResource(R.string.generic_go_on),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_go_on"),
                    loading = state.isLoading,
                    onClick = {
                        onAction(PurchaseDetailAction.OnContinueClick)
                    },
                )
            }
        }

        // The dialog appears while the state flag is set; dismissing and confirming send separate
        // actions.
        if (state.showEmptyWallettDialog) {
            EmptyWalletDialog(
                onDismiss = { onAction(PurchaseDetailAction.OnEmptyWalletDialogCloseClick) },
                onConfirmation = { onAction(PurchaseDetailAction.OnEmptyWalletDialogContinueClick) },
            )
        }
    }
}

/**
 * The header's placeholder while its image loads: the category icon on the placeholder fill, at
 * the header's height.
 */
@Composable
private fun loading(height: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(colorResource(R.color.icn_creative_red)),
        contentAlignment = Alignment.Center,
    ) {
        CategoryPlaceholderIcon()
    }
}

/**
 * Draws the loaded painter cropped to fill the full width at the header height, whereas the
 * surrounding SubcomposeAsyncImage asks for Fit.
 */
@Composable
private fun success(state: AsyncImagePainter.State.Success, height: Dp) {
    Image(
        painter = state.painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentScale = ContentScale.Crop,
    )
}

/**
 * A failed load shows the same placeholder as a load in progress.
 */
@Composable
private fun error(height: Dp) {
    loading(height)
}

/**
 * Drives ScreenContent directly with a fixed state and a no-op action handler, with the empty
 * wallet dialog flag set so the dialog shows too.
 */
@PreviewScreenSizes
@Composable
private fun PurchaseDetailScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = PurchaseDetailState(
                title = "Mario Bianchi",
                isLoading = false,
                showEmptyWallettDialog = true,
                description = "Questo é un disclaimer per Mario Bianchi soggetto fisico, veridco come risposte da parte del fornitore.",
                imageUrl = "",
            ),
            onAction = {},
        )
    }
}
