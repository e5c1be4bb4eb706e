/*
 * Renders a two-page savings product picker and turns its user actions and view model events into
 * navigation. SavingsProductsScreen gets the view model, collects its state with lifecycle
 * awareness, and maps each emitted event to an activity launch. It then passes the state and the
 * view model's onUser to SavingsProductsContent. Content drives a tab row and a HorizontalPager
 * over the same two pages: tab presses send an action and then scroll the pager, and every page
 * change is reported back as CurrentPageChanged, while the highlighted tab always follows the
 * state's selectedTabIndex. Page 0 lists interest products or an empty prompt, and page 1 lists
 * regular products.
 */
package com.ralvivel.consumer.savings.presentation.products

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.pager.PagerState
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.tab.StandardTab
import com.ralvivel.consumer.composables.tab.StandardTabDefaults
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsDisclaimer
import com.ralvivel.consumer.savings.presentation.products.components.InterestSavingProductItem
import com.ralvivel.consumer.savings.presentation.products.components.RegularSavingProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralvivel.consumer.composables.tab.StandardTabRow
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.R as SavingsR
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsEvent
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsState
import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton
import java.io.Serializable

/**
 * Stateful entry point: it owns the view model, the two result launchers and event handling, and
 * leaves all drawing to SavingsProductsContent.
 */
@Composable
fun SavingsProductsScreen(
    showCloseButton: Boolean,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    entry: NavBackStackEntry? = null,
    onSuccess: (() -> Unit)? = null, // Takes precedence over entry when a successful result comes back
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it outlives recomposition.
    // DefaultViewModelFactory is given onArchError and the class to build.
    val viewModel: SavingsProductsViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            SavingsProductsViewModel::class.java,
        ),
    )
    // By default, collection pauses while the lifecycle is below STARTED. Each new state
    // recomposes whatever reads uiState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current

    // Runs on every ON_RESUME, including a return from any activity started below, so the view
    // model can reload on each resume.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.onUser(SavingsProductsAction.Resume)
    }
    // Shared by the creation, fund details and tutorial flows. Only RESULT_OK is acted on;
    // cancelled or other result codes are ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (onSuccess != null) {
                onSuccess()
            } else {
                // Used only when onSuccess is null. The flag goes into this entry's saved state
                // under "refresh_savings" for whoever reads that key. If entry is also null, the
                // result is dropped.
                entry?.savedStateHandle?.set("refresh_savings", true)
            }
        }
    }

    // Kept separate from launcher so a successful tax code flow refreshes this screen instead of
    // running the onSuccess or saved-state path.
    val taxCodeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(SavingsProductsAction.Refresh)
        }
    }

    // Each event maps to exactly one navigation: a launch for a result through a launcher, or a
    // plain startActivity.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is SavingsProductsEvent.NavigateToSavingCreation -> {
                // The extras are keyed by string names that the receiving activity must read with
                // the same keys. Product id and type come straight from the event.
                launcher.launch(
                    junction.savings.creation.apply {
                        putExtra("SAVING_PRODUCT_ID", event.productId)
                        putExtra("PRODUCT_TYPE", event.productType)
                    },
                )
            }
            is SavingsProductsEvent.NavigateToFundsDetails -> {
                // Fund details gets the product as a JSON string, plus a flag that tells it
                // whether to hide its own create-saving button.
                launcher.launch(
                    junction.invest.fundDetails.apply {
                        putExtra("INVEST_PRODUCT", event.productJson)
                        putExtra("HIDE_CREATE_SAVING_BUTTON", event.hideButtonCreateSaving)
                    },
                )
            }
            is SavingsProductsEvent.NavigateToTutorial -> {
                launcher.launch(
                    junction.invest.tutorial.apply {
                        putExtra("INVEST_PRODUCT", event.productJson)
                    },
                )
            }
            // Goes through taxCodeLauncher, so RESULT_OK here sends Refresh rather than touching
            // onSuccess or the back stack entry.
            SavingsProductsEvent.NavigateToInsertTaxCode -> {
                taxCodeLauncher.launch(junction.savings.taxCode)
            }
            SavingsProductsEvent.NavigateToFaq -> {
                // FAQ and loyalty are started without waiting for a result. If LocalActivity is
                // null, the safe call skips the navigation entirely.
                activity?.startActivity(
                    junction.faqRouter.detailArticle.apply {
                        putExtra("EXTRA_CATEGORY_ID", 18312354286749L)
                    },
                )
            }
            SavingsProductsEvent.NavigateToLoyalty -> {
                activity?.startActivity(
                    junction.loyalty.home.apply {
                        // The cast makes Kotlin pick the putExtra(String, Serializable) overload
                        // for the enum-like value.
                        putExtra("ORIGIN_PAGE", OriginPage.SAVINGS as Serializable)
                    },
                )
            }
        }
    }

    // Content only takes plain state and a callback, which is how the preview at the end renders
    // it without a view model.
    SavingsProductsContent(
        showCloseButton = showCloseButton,
        uiState = uiState,
        onUser = viewModel::onUser,
    )
}

/**
 * Stateless layout: the top bar, a clickable subtitle, the tab row and a two-page pager all read
 * the same uiState and send everything through onUser.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SavingsProductsContent(
    showCloseButton: Boolean,
    uiState: SavingsProductsState,
    onUser: (SavingsProductsAction) -> Unit,
) {
    // Read only when the pager state is first created. rememberPagerState keeps its own page from
    // then on, so later changes to selectedTabIndex do not move the pager by themselves.
    val initialPage = uiState.selectedTabIndex

    // The count of 2 must match the two branches in SavingsProductsPage. A third page would render
    // empty.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()

    // Keyed on pagerState, so a single collector runs for the life of that state. snapshotFlow
    // emits the first page and then each distinct change. For example, swiping from page 0 to 1
    // sends CurrentPageChanged(1). Pressing the interest tab while on page 1 sends
    // InterestTabPressed first, then CurrentPageChanged(0) as the scroll moves the current page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onUser(SavingsProductsAction.CurrentPageChanged(page))
        }
    }

    // The Scaffold consumes only the status bar insets. The top bar itself also pads for the
    // status bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SavingsProductTopBar(
                showCloseButton = showCloseButton,
                showLoyaltyButton = uiState.showLoyaltyButton,
                loyaltyPoints = uiState.loyaltyPoints,
                onLoyaltyButtonClick = {
                    onUser(SavingsProductsAction.LoyaltyTopBarButtonPressed)
                },
            )
        },
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Clickable comes before padding in the chain, so the padded area also opens the FAQ.
            Subtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple { onUser(SavingsProductsAction.FaqPressed) }
                    .padding(dimensionResource(R.dimen.spacing_4)),
            )
            // The highlight comes from state, not from pagerState. A swipe changes the highlighted
            // tab only once the view model reflects CurrentPageChanged in selectedTabIndex.
            StandardTabRow(
                selectedTabIndex = uiState.selectedTabIndex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            ) {
                SavingsProductsTabs(
                    uiState = uiState,
                    onUser = onUser,
                    coroutineScope = coroutineScope,
                    pagerState = pagerState,
                )
            }

            // The weight gives the pager all the height left below the subtitle and tabs, which
            // lets each page fill its space.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(weight = 1f),
            ) { page ->
                SavingsProductsPage(
                    page = page,
                    uiState = uiState,
                    onUser = onUser,
                )
            }
        }
    }
}

/**
 * Title text with an info icon drawn inline at its end, sized to the text.
 */
@Composable
private fun Subtitle(modifier: Modifier = Modifier) {
    // The map key must equal the id passed to appendInlineContent below, or no icon is drawn. The
    // 1em square placeholder scales with the font size and is centred on the text line.
    val inlineContent = mapOf(
        "inlineIconId" to InlineTextContent(
            Placeholder(
                width = 1.em,
                height = 1.em,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            RegularInfoCircleIcon(colorResource(R.color.icon_color_info))
        },
    )
    val text = buildAnnotatedString {
        append(stringResource(id = R.string.plans_invest_product_selector_title))
        // The alternate text is what the string holds in place of the icon.
        appendInlineContent(id = "inlineIconId", alternateText = "[icon]")
    }

    Text(
        text = text,
        style = SatisTheme.typography.headlineMedium,
        modifier = modifier.maestroTag("plans_invest_product_selector_title"),
        inlineContent = inlineContent,
    )
}

/**
 * Top bar with two modes. With showCloseButton it shows only a back arrow. Otherwise it shows the
 * titled app bar with the optional loyalty button, so showLoyaltyButton has no effect in close
 * mode.
 */
@Composable
private fun SavingsProductTopBar(
    showCloseButton: Boolean,
    showLoyaltyButton: Boolean,
    loyaltyPoints: String,
    onLoyaltyButtonClick: () -> Unit,
) {
    val activity = LocalActivity.current

    Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
        if (showCloseButton) {
            // The arrow finishes the host activity rather than popping a navigation destination.
            SmallSecondaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_left_16),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3),
                ),
                onClick = { activity?.finish() },
            )
        } else {
            MainTopAppBar(
                title = stringResource(id = R.string.services_saving_title),
                modifier = Modifier.maestroTag("services_saving_title"),
                endButton = if (showLoyaltyButton) {
                    {
                        // An empty points string shows the button in its loading state. Any
                        // non-empty text is shown as the value.
                        LoyaltyTopBarButton(
                            text = loyaltyPoints,
                            onClick = onLoyaltyButtonClick,
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                            loading = loyaltyPoints.isEmpty(),
                        )
                    }
                } else {
                    // A null end slot leaves the app bar with no trailing content.
                    null
                },
            )
        }
    }
}

/**
 * Interest products page. It shows the list whenever there are products or loading is in progress,
 * and the empty prompt only when both are false.
 */
@Composable
internal fun InterestProductList(
    products: List<UiSavingProduct>,
    selectedProductId: String?,
    isLoading: Boolean,
    onUser: (SavingsProductsAction) -> Unit,
    modifier: Modifier = Modifier,
    showAddTaxCode: Boolean = false,
) {
    // Example: no products with isLoading true gives a list holding only the disclaimer. No
    // products with isLoading false gives the empty prompt, which shows the tax code call to
    // action when showAddTaxCode is set.
    if (products.isNotEmpty() || isLoading) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_4),
                top = dimensionResource(R.dimen.spacing_5),
                end = dimensionResource(R.dimen.spacing_4),
                bottom = dimensionResource(R.dimen.spacing_4),
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        ) {
            // Keying by id keeps each item's state and size animation tied to its product when the
            // list changes. LazyColumn throws if two products share an id.
            items(
                items = products,
                key = UiSavingProduct::id,
            ) { product ->
                InterestProductItem(
                    product = product,
                    selectedProductId = selectedProductId,
                    onUser = onUser,
                )
            }
            // The disclaimer is always the final row, after every product.
            item {
                SavingDetailsDisclaimer()
            }
        }
    } else {
        // Wrapped in a vertical scroll so the empty prompt can still be reached when it is taller
        // than the page.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            EmptyInterestProducts(
                onUser = onUser,
                modifier = Modifier.fillMaxSize(),
                showAddTaxCode = showAddTaxCode,
            )
        }
    }
}

/**
 * Regular products page. Unlike the interest list it has no loading or empty branch, so an empty
 * list shows only the disclaimer.
 */
@Composable
internal fun RegularProductList(
    products: List<UiSavingProduct>,
    selectedProductId: String?,
    onUser: (SavingsProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.spacing_4),
            top = dimensionResource(R.dimen.spacing_5),
            end = dimensionResource(R.dimen.spacing_4),
            bottom = dimensionResource(R.dimen.spacing_4),
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
    ) {
        items(
            items = products,
            key = UiSavingProduct::id,
        ) { product ->
            RegularProductItem(
                product = product,
                selectedProductId = selectedProductId,
                onUser = onUser,
            )
        }
        item {
            SavingDetailsDisclaimer()
        }
    }
}

/**
 * Page 0 shows interest products, page 1 regular products, and any other index renders nothing.
 */
@Composable
private fun SavingsProductsPage(
    page: Int,
    uiState: SavingsProductsState,
    onUser: (SavingsProductsAction) -> Unit,
) {
    // Only page 0 receives the tax code flag. The regular page has no empty prompt to show it in.
    if (page == 0) {
        InterestProductList(
            products = uiState.interestProducts,
            selectedProductId = uiState.selectedInterestProductId,
            isLoading = uiState.loading,
            onUser = onUser,
            modifier = Modifier.fillMaxSize(),
            showAddTaxCode = uiState.showTaxCodeButton,
        )
    }
    if (page == 1) {
        RegularProductList(
            products = uiState.regularProducts,
            selectedProductId = uiState.selectedRegularProductId,
            onUser = onUser,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The two filter tabs. Index 0 is interest products and index 1 is regular products. The
 * highlight comes from uiState, so it moves once the pressed action has updated the state; the
 * pager scrolls after the action is sent.
 */
@Composable
private fun SavingsProductsTabs(
    uiState: SavingsProductsState,
    onUser: (SavingsProductsAction) -> Unit,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
) {
    // Each click lambda is remembered against its captured values so it is only rebuilt when
    // onUser, the scope or the pager state change. The action is sent before the scroll is
    // launched.
    StandardTab(
        title = stringResource(R.string.plans_invest_product_selector_filter_interest_title),
        selected = uiState.selectedTabIndex == 0,
        colors = StandardTabDefaults.defaultColors,
        onClick = remember(onUser, coroutineScope, pagerState) {
            {
                onUser(SavingsProductsAction.InterestTabPressed)
                // The scroll runs in the composition's scope and is cancelled if the screen leaves
                // composition mid-animation.
                coroutineScope.launch { pagerState.animateScrollToPage(0) }
            }
        },
        modifier = Modifier.maestroTag("plans_invest_product_selector_filter_interest_title"),
    )
    StandardTab(
        title = stringResource(R.string.plans_invest_product_selector_filter_no_interest_title),
        selected = uiState.selectedTabIndex == 1,
        colors = StandardTabDefaults.defaultColors,
        onClick = remember(onUser, coroutineScope, pagerState) {
            {
                onUser(SavingsProductsAction.RegularTabPressed)
                coroutineScope.launch { pagerState.animateScrollToPage(1) }
            }
        },
        modifier = Modifier.maestroTag("plans_invest_product_selector_filter_no_interest_title"),
    )
}

/**
 * APY presses count only on the selected product.
 */
@Composable
private fun LazyItemScope.InterestProductItem(
    product: UiSavingProduct,
    selectedProductId: String?,
    onUser: (SavingsProductsAction) -> Unit,
) {
    // A product is selected only when its id equals selectedProductId exactly.
    val selected = selectedProductId == product.id
    // Every item shares the same create action. The view model is expected to know which product
    // is selected.
    InterestSavingProductItem(
        selected = selected,
        product = product,
        onClick = remember(onUser, product) { { onUser(SavingsProductsAction.InterestProductItemPressed(product)) } },
        onApyClick = remember(selectedProductId, product, onUser) {
            { if (selectedProductId == product.id) onUser(SavingsProductsAction.ApyPressed(product)) }
        },
        onCreateClick = remember(onUser) { { onUser(SavingsProductsAction.CreateButtonPressed) } },
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    )
}

/**
 * Same wiring as the interest item but without an APY callback. The selected state is computed
 * inline.
 */
@Composable
private fun LazyItemScope.RegularProductItem(
    product: UiSavingProduct,
    selectedProductId: String?,
    onUser: (SavingsProductsAction) -> Unit,
) {
    RegularSavingProductItem(
        selected = selectedProductId == product.id,
        product = product,
        onClick = remember(onUser, product) { { onUser(SavingsProductsAction.RegularProductItemPressed(product)) } },
        onCreateClick = remember(onUser) { { onUser(SavingsProductsAction.CreateButtonPressed) } },
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    )
}

/**
 * Centred empty state for the interest page. With showAddTaxCode it swaps in the tax code message
 * and adds the button and learn-more link below it.
 */
@Composable
private fun EmptyInterestProducts(
    onUser: (SavingsProductsAction) -> Unit,
    modifier: Modifier = Modifier,
    showAddTaxCode: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so the null description keeps screen readers from announcing
        // it.
        Image(painter = painterResource(id = SavingsR.drawable.img_empty_interest_products), contentDescription = null)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        Text(
            text = stringResource(id = R.string.plans_invest_product_selector_not_available_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("plans_invest_product_selector_not_available_title"),
            style = SatisTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // The message resource and its test tag switch together on showAddTaxCode, so the tag
        // always names the text on screen.
        Text(
            text = stringResource(
                id = if (showAddTaxCode) {
                    R.string.plans_invest_product_selector_add_tax_code_message
                } else {
                    R.string.plans_invest_product_selector_not_available_message
                },
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_8))
                .maestroTag(
                    if (showAddTaxCode) {
                        "plans_invest_product_selector_add_tax_code_message"
                    } else {
                        "plans_invest_product_selector_not_available_message"
                    },
                ),
            style = SatisTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        // The button and the learn-more link appear only in the tax code variant. Each one sends
        // its own action.
        if (showAddTaxCode) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            StandardPrimaryButton(
                text = stringResource(id = R.string.plans_invest_product_selector_add_tax_code_button),
                modifier = Modifier.maestroTag("plans_invest_product_selector_add_tax_code_button"),
                onClick = { onUser(SavingsProductsAction.AddTaxCodeButtonPressed) },
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // fromHtml turns markup in the string resource into styled text. The whole text is the
            // click target for TaxCodeLearnMorePressed.
            Text(
                text = AnnotatedString.fromHtml(
                    stringResource(id = R.string.plans_invest_product_selector_tax_code_learn_more),
                ),
                style = SatisTheme.typography.labelMedium,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_6))
                    .clickableWithoutRipple { onUser(SavingsProductsAction.TaxCodeLearnMorePressed) }
                    .maestroTag("plans_invest_product_selector_tax_code_learn_more"),
                textAlign = TextAlign.Center,
            )
        }
    }
}

// Previews
@Preview(showBackground = true)
@Composable
private fun SavingsProductsContentPreview() {
    // Only loading is set; every other field takes SavingsProductsState's defaults, and onUser
    // ignores every action.
    SatisTheme {
        SavingsProductsContent(
            showCloseButton = false,
            uiState = SavingsProductsState(loading = false),
            onUser = {},
        )
    }
}
