/*
 * Renders the gift cards home screen and turns the view model's one-off events into navigation,
 * external links and a payment launch. GiftCardsHomeScreen builds GiftCardsHomeViewModel through a
 * factory that carries the error callback, collects its state with lifecycle awareness, and hands
 * that state plus viewModel::onAction to GiftCardsHomeContent. The content only draws state and
 * reports taps as GiftCardsHomeAction values. The view model then updates state or emits a
 * GiftCardsEvent, which the screen-level collector turns into the actual side effect.
 */
package com.ralvivel.consumer.giftcards.composables

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.contentcard.composables.ContentCard
import com.ralvivel.consumer.giftcards.home.GiftCardsEvent
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeState
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeViewModel
import com.ralvivel.consumer.giftcards.navigation.GiftCardsDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.ui.mappers.toFeature
import java.io.Serializable

/**
 * Owns every side effect of the screen. Payment is not started here: the prepared intent goes to
 * onLaunchPayment, so the caller decides how to launch it.
 */
@Composable
fun GiftCardsHomeScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
    onLaunchPayment: (Intent) -> Unit,
) {
    // onArchError is passed into the factory so that errors raised inside the view model reach the
    // caller.
    val viewModelFactory =
        DefaultViewModelFactory(onArchError, GiftCardsHomeViewModel::class.java)
    val viewModel = viewModel<GiftCardsHomeViewModel>(factory = viewModelFactory)

    // Delegated state; each new emission recomposes the screen, and collection pauses while the
    // lifecycle is below its active state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // May be null when the composable is not hosted in an activity; back navigation and the
    // balance link then silently do nothing.
    val activity: Activity? = LocalActivity.current
    val context: Context = LocalContext.current

    // Events are one-off signals, unlike state, so each is acted on once here rather than replayed
    // on recomposition.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is GiftCardsEvent.NavigateToAllCards -> {
                navController.navigate(
                    GiftCardsDestination.AllCards(
                        event.categoryId,
                        event.currentCountry,
                        event.navigatedFromSearch,
                    ),
                )
            }

            is GiftCardsEvent.NavigateBack -> {
                // Back finishes the whole activity instead of popping the navigation back stack,
                // so this screen is treated as the root of its flow.
                activity?.finish()
            }

            is GiftCardsEvent.NavigateToYourPurchases -> {
                navController.navigate(
                    GiftCardsDestination.YourPurchases(event.currentCountry),
                )
            }

            is GiftCardsEvent.NavigateToAmazonBalance -> {
                // The country code becomes the domain suffix; for example "DE" is lowercased to
                // "de", which gives a URL ending in ".de/gc/balance/".
                val country = event.country.lowercase()
                val balanceUrl = "https://www.amazon.$country/gc/balance/"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(balanceUrl))
                // startActivity throws if no installed app can handle the view intent; runCatching
                // swallows that so the screen keeps running.
                runCatching {
                    activity?.startActivity(intent)
                }
            }

            is GiftCardsEvent.NavigateToContentCard -> {
                // The URL comes from the current state, not from the event. An empty URL does
                // nothing, matching the same check on the content card button.
                val url = state.contentCardUiState.externalUrl
                if (url.isNotEmpty()) {
                    context.openUrlInCustomTab(url)
                }
            }

            is GiftCardsEvent.NavigateToPayment -> {
                // The brand is mapped once, and its id, label, image URL and shop id all feed the
                // payment data below.
                val brand = event.brand.toFeature()
                // Only the Amazon gift card service type selects the Amazon payment flow; every
                // other service type falls back to the generic gifts flow.
                val paymentType =
                    if (event.brand.serviceType == GiftCardServiceType.AMAZON_GIFT_CARD) {
                        PaymentType.Amazon
                    } else {
                        PaymentType.Gifts
                    }
                // apply adds the extras to the intent supplied by junction and returns that same
                // intent. The payment info is cast to Serializable so that the Serializable
                // overload of putExtra is chosen.
                val paymentIntent = junction.giftCards.payment.apply {
                    putExtra(
                        "PAYMENT_INFO",
                        PaymentInfo(
                            type = paymentType,
                            options = PaymentOptions(0L),
                            data = PaymentData(
                                brand.id,
                                context.getString(
                                    R.string.gift_card_title_payment,
                                    brand.label,
                                ),
                                null,
                                brand.imageUrl,
                                brand,
                                merchantIdForDiscount = brand.shopId,
                            ),
                        ) as Serializable,
                    )
                    putExtra("CURRENT_COUNTRY", event.currentCountry)
                    putExtra("SHOW_REDEEM", true)
                }
                // Launching is delegated so the host can, for example, register for a result.
                onLaunchPayment(paymentIntent)
            }
        }
    }

    SatisTheme {
        GiftCardsHomeContent(
            state = state,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
@Suppress("LongMethod")
internal fun GiftCardsHomeContent(
    state: GiftCardsHomeState,
    onAction: (GiftCardsHomeAction) -> Unit,
) {
    // With partial expansion skipped, the sheet opens fully or stays hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val horizontalPadding = dimensionResource(R.dimen.spacing_4)

    // Copied to a local so the null check below smart-casts it; the sheet is shown only when the
    // flag is set and data exists.
    val bottomSheetData = state.bottomSheetData
    if (state.showBottomSheet && bottomSheetData != null) {
        // The balance callback dismisses the sheet before requesting navigation, so the sheet is
        // not left open behind the external page.
        GiftCardBrandBottomSheet(
            sheetState = bottomSheetState,
            bottomSheetData = bottomSheetData,
            onBuyCardClicked = { brandId ->
                onAction(GiftCardsHomeAction.BottomSheetItemClicked(brandId))
            },
            onAmazonBalanceClicked = {
                onAction(GiftCardsHomeAction.DismissBottomSheet)
                onAction(GiftCardsHomeAction.NavigateToAmazonBalance)
            },
            onDismissRequest = { onAction(GiftCardsHomeAction.DismissBottomSheet) },
        )
    }

    // The top bar is transparent over the base surface colour, and the back button routes through
    // the view model instead of finishing the activity directly.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = stringResource(R.string.gift_cards_title),
                containerColor = Color.Transparent,
                navigationIcon = {
                    BackNavIconButton(
                        onClick = { onAction(GiftCardsHomeAction.BackClicked) },
                    )
                },
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
        ) {
            // The search bar is disabled while categories are still loading. Tapping it opens the
            // all-cards list with null and true as the action arguments.
            GiftCardsSearchBar(
                modifier = Modifier.padding(
                    horizontal = horizontalPadding,
                    vertical = dimensionResource(R.dimen.spacing_3),
                ),
                enabled = !state.categoriesUiState.isLoading,
                onClick = {
                    onAction(
                        GiftCardsHomeAction.NavigateToAllCards(null, true),
                    )
                },
            )

            YourPurchasesCard(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                onClick = { onAction(GiftCardsHomeAction.NavigateToYourPurchases) },
            )

            // The spacer and card are added only when the state asks for the content card, so the
            // layout collapses when it is hidden or dismissed.
            if (state.contentCardUiState.showContentCard) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                ContentCard(
                    config = state.contentCardUiState.config,
                    onButtonClicked = {
                        if (state.contentCardUiState.externalUrl.isNotEmpty()) {
                            // Taps on a card with no external URL are dropped here, before any
                            // action reaches the view model.
                            onAction(GiftCardsHomeAction.OnContentCardClicked)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .padding(top = dimensionResource(R.dimen.spacing_3)),
                    onDismissClicked = { onAction(GiftCardsHomeAction.OnContentCardDismissed) },
                )
            }

            // The small and big card sections share the loyalty flag, so both show loyalty-related
            // content consistently.
            BuyThemAgainSection(
                state = state.smallGiftCardsUiState,
                onAction = onAction,
                isLoyaltyEnabled = state.isLoyaltyEnabled,
            )

            FeaturedCardsSection(
                state = state.bigGiftCardsUiState,
                onAction = onAction,
                isLoyaltyEnabled = state.isLoyaltyEnabled,
            )

            // Categories are listed without their own section title on this screen.
            CategoriesSection(
                state = state.categoriesUiState,
                onAction = onAction,
                showSectionTitle = false,
            )
        }
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun GiftCardsHomeScreenPreview() {
    // The preview uses a default-constructed state and ignores every action, so it shows the
    // initial layout only.
    SatisTheme {
        GiftCardsHomeContent(
            state = GiftCardsHomeState(),
            onAction = {},
        )
    }
}
