/*
 * Builds the fund selection screen in Compose. FundsSelectScreen gets FundSelectViewModel,
 * collects its uiState with lifecycle awareness, sends a Resume action on every ON_RESUME, and
 * turns one-off FundsSelectEvent values into activity starts or root-tab navigation. The stateless
 * FundsSelectScreenContent draws a top bar and a LazyColumn from FundsSelectState, and every user
 * interaction goes back up as a FundsSelectAction through one onUser callback. InvestStandardItem
 * serialises a tapped product to JSON so it can travel as a string, and InvestImage loads product
 * images through Coil with a local icon in their place when needed.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectAction
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectEvent
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.ImageData
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton
import com.ralvivel.shared.main.api.MainNavigator
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Connects the view model to navigation: state flows down into the content, actions go up through
 * model::onUser, and events come back here as side effects. mainNavigator may be null, in which
 * case the savings-tab event does nothing.
 */
@Composable
fun FundsSelectScreen(
    junction: Junction,
    needsToShowNewCallMeBackServiceScreen: Boolean,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    mainNavigator: MainNavigator?
) {
    val context = LocalContext.current
    // viewModel scopes the instance to the current ViewModelStoreOwner, so recompositions and
    // configuration changes reuse the same model. The factory, and with it onArchError, is only
    // used when that instance is first created.
    val model = viewModel<FundSelectViewModel>(
        factory = DefaultViewModelFactory(onArchError, FundSelectViewModel::class.java)
    )
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The by
    // delegate makes each read of state return the latest emitted value and recompose on change.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Resume is sent on each ON_RESUME, including when the user comes back from any activity
    // started below, so the model hears of every return to the foreground.
    OnLifecycleEvent(event = Lifecycle.Event.ON_RESUME) { model.onUser(FundsSelectAction.Resume) }

    // Events are one-off side effects, kept apart from state so they are not replayed on
    // recomposition; each branch either starts an Activity from an Intent supplied by junction or
    // asks mainNavigator to switch root destination.
    CollectEventsWithLifecycle(model.events) { event ->
        when (event) {
            is FundsSelectEvent.NavigateToFundDetails -> context.startActivity(
                junction.invest.main.putExtra("INVEST_PRODUCT", event.investProductJson)
            )

            // The params map is passed to the SAVINGS destination; the safe call on a null
            // mainNavigator skips navigation and no other route runs.
            FundsSelectEvent.NavigateToSavingsTab -> {
                val params = mapOf("force_show_savings_products" to true)
                mainNavigator?.navigateToDestination(RootDestination.SAVINGS, params)
            }

            FundsSelectEvent.NavigateToSavingsProductsActivity -> context.startActivity(
                junction.savings.products
            )

            // apply adds the category extra to the article intent and returns that intent, then
            // also hands the same intent to startActivity.
            FundsSelectEvent.NavigateToFaq ->
                junction.faqRouter.detailArticle.apply {
                    // FAQ category to open
                    putExtra("EXTRA_CATEGORY_ID", 30427465746973L)
                }.also(context::startActivity)

            FundsSelectEvent.NavigateToLoyalty -> context.startActivity(junction.loyalty.home)
        }
    }

    FundsSelectScreenContent(
        uiState = state,
        onUser = model::onUser
    )
}

/**
 * Holds only scroll state of its own, so it can be driven by a hand-built state and a no-op
 * onUser, as FundsSelectScreenPreview does.
 */
@Composable
private fun FundsSelectScreenContent(
    uiState: FundsSelectState,
    onUser: (FundsSelectAction) -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. It turns true as soon as the list moves at all: index 0 with offset 5 gives true,
    // index 0 with offset 0 gives false, index 1 gives true.
    val isScrolled by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }

    // The padding Scaffold passes in reserves the top bar's height, so applying it to the Box
    // keeps the first row from being drawn under the bar.
    Scaffold(
        topBar = {
            FundsSelectTopAppBar(
                showLoyaltyButton = uiState.showLoyaltyButton,
                loyaltyPoints = uiState.loyaltyPoints,
                isScrolled = isScrolled,
                onUser = onUser
            )
        },
        containerColor = colorResource(R.color.surface_color_base)
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Rows come in a fixed order: subtitle item, header, one row per fund, optional
            // spinner, optional money box, spacer, footer text. So when isLoading is true the
            // spinner sits below any funds already present instead of replacing them.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                // with(...) { invoke() } calls invoke on the item object with it as receiver; this
                // one gets only onUser, while the header below gets the whole state.
                item {
                    with(FundsSelectSubtitleItem(onUser)) { invoke() }
                }

                item {
                    with(ManageFundsHeaderItem(uiState)) { invoke() }
                }

                // The element is ignored; FundsItemContent gets the whole list and the index along with
                // the full state.
                itemsIndexed(uiState.funds) { index, _ ->
                    with(FundsItemContent(uiState.funds, onUser, uiState)) { invoke(index) }
                }

                if (uiState.isLoading) {
                    item { CircularProgressIndicator(modifier = Modifier.padding(top = 4.dp)) }
                }

                // Without braces the if guards just the single item call that follows.
                if (uiState.showMoneyMarketFundWidget)
                    item {
                        with(MoneyBoxItem(onUser)) { invoke() }
                    }

                item { Spacer(modifier = Modifier.height(12.dp)) }

                // The footer reuses Subtitle with spacing_4 padding on all four sides.
                item {
                    Subtitle(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)))
                }

            }
        }
    }
}

/**
 * Renders an HTML string resource as styled text followed by an inline info icon.
 * appendInlineContent writes the alternate text [icon] into the string and tags it with iconId;
 * Text then replaces that span with the entry of the same key in inlineContent, so the id in both
 * places has to match.
 */
@Composable
internal fun Subtitle(
    modifier: Modifier = Modifier
) {

    val iconId = "inlineIconId"

    val descriptionBuilder = buildAnnotatedString {
        // fromHtml turns the tags in the resource into span styles, so bold or links are set in
        // the string resource, not here.
        append(AnnotatedString.fromHtml(htmlString = stringResource(R.string.invest_creation_description)))
        appendInlineContent(iconId, "[icon]")
    }

    // The placeholder is 1em square, so the icon scales with the font size of the text style and
    // is centred on the text line.
    val inlineContent = mapOf(
        iconId to InlineTextContent(
            Placeholder(
                width = 1.em,
                height = 1.em,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // contentDescription is null, so accessibility services read only the text; the tint
            // is a fixed Color.Black whatever the theme.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = Color.Black
            )
        }
    )

    Text(
        text = descriptionBuilder,
        style = SatisTheme.typography.mosaicoBodyBaseRegular,
        modifier = modifier,
        inlineContent = inlineContent
    )
}

/**
 * The end button is a nullable composable lambda: null when showLoyaltyButton is false, otherwise
 * a loyalty button that sends LoyaltyTopBarButtonPressed. isScrolled feeds the divider flag.
 */
@Composable
private fun FundsSelectTopAppBar(
    showLoyaltyButton: Boolean,
    loyaltyPoints: String,
    isScrolled: Boolean,
    onUser: (FundsSelectAction) -> Unit
) {
    val content: @Composable (RowScope.() -> Unit)? = if (showLoyaltyButton) {
        {
            // An empty points string keeps the button but shows no count.
            LoyaltyTopBarButton(
                text = loyaltyPoints,
                onClick = { onUser(FundsSelectAction.LoyaltyTopBarButtonPressed) },
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
            )
        }
    } else null


    // statusBarsPadding moves the bar below the system status bar, since the Scaffold padding
    // applies only to the body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showDivider follows isScrolled, so it is set only once the list has moved from its very
        // top.
        MainTopAppBar(
            title = stringResource(R.string.invest_header),
            endButton = content,
            showDivider = isScrolled
        )
    }
}

/**
 * A section header followed by a bordered clickable card with icon, label and chevron; taps
 * anywhere on the card go to onClick. It emits two sibling elements with no wrapper, so their
 * stacking depends on the caller's container.
 */
@Composable
internal fun InvestMoneyBoxItem(
    onClick: () -> Unit
) {
    MosaicoSectionHeader(
        title = stringResource(R.string.invest_creation_short_terms_savings),
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_4))
    )

    ClickableSurface(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
        color = colorResource(R.color.surface_color_base),
        border = BorderStroke(
            width = dimensionResource(id = R.dimen.border_width_1),
            color = colorResource(R.color.color_stroke_default)
        )
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the content column take whatever width the padded row leaves.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The drawable comes from the invest module's own R, while the other resources
                    // come from the shared resources R imported above.
                    Image(
                        painter = painterResource(id = com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

                    // weight(1f) gives the label all width not used by icon, spacer and chevron,
                    // so long text wraps instead of pushing the chevron off the card.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.invest_creation_your_money_box_short_term_savings),
                        style = SatisTheme.typography.mosaicoBodyBaseRegular,
                        color = colorResource(R.color.text_color_body)
                    )

                    RegularChevronRightIcon(
                        modifier = Modifier,
                        color = colorResource(R.color.icon_color_primary)
                    )
                }
            }

        }
    }
}

/**
 * Card for one product: image and name with a chevron in the top row, the description below. On
 * tap the whole product is serialised with kotlinx Json and passed to onProductSelected as a
 * string, which requires InvestProduct to be serializable.
 */
@Composable
internal fun InvestStandardItem(
    investProduct: InvestProduct,
    onProductSelected: (String) -> Unit
) {
    // Giving Surface an onClick makes the whole card a single click target with its ripple clipped
    // to the shape.
    Surface(
        onClick = { onProductSelected(Json.encodeToString(investProduct)) },
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
        color = colorResource(R.color.surface_color_elevated),
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_radius_4),
            color = Color.Transparent
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom padding is zero because the description Text below adds its own spacing_4 on
            // every side, giving one gap between the name row and the description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.spacing_4),
                        top = dimensionResource(R.dimen.spacing_4),
                        end = dimensionResource(R.dimen.spacing_4),
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // InvestImage shows the local icon while this URL loads or if the request
                        // fails.
                        InvestImage(imageUrl = investProduct.smallestImageUrl)

                        Text(
                            text = investProduct.name,
                            style = SatisTheme.typography.mosaicoTitleXxs,
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4))
                        )
                    }
                }

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

                RegularChevronRightIcon(
                    color = colorResource(R.color.icon_color_primary),
                    modifier = Modifier.maestroTag("generic_explore")
                )
            }

            Text(
                text = investProduct.description,
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(R.color.text_color_body)
                ),
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.spacing_4))
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shows a 32dp circular product image.
 */
@Composable
private fun InvestImage(imageUrl: String) {

    // Previews cannot load remote images, so the local icon is shown instead
    val isInspection = LocalInspectionMode.current
    // placeholder covers loading, error a failed request and fallback null data; all three use the
    // same local icon.
    val painter = if (isInspection) {
        painterResource(id = com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
    } else {
        rememberAsyncImagePainter(
            ImageRequest
                .Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(enable = true)
                .placeholder(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                .error(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                .fallback(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                .build()
        )
    }

    // ContentScale.Crop fills the 32dp square before clip(CircleShape) rounds it, so non-square
    // images are cut rather than letterboxed.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * Renders the content with one sample fund and default values for the rest of the state; its image
 * URL is never fetched, because InvestImage uses the local icon in inspection mode.
 */
@Preview
@Composable
private fun FundsSelectScreenPreview() {
    SatisTheme {
        FundsSelectScreenContent(
            uiState = FundsSelectState(
                funds = listOf(
                    InvestProduct(
                        id = "1",
                        name = "Invest",
                        description = "Invest in **money box** with 1000€",
                        images = listOf(ImageData(id = null, url = "https://images.example/invest_money_box_icon.png")),
                    ),
                )
            ),
            onUser = {}
        )
    }
}
