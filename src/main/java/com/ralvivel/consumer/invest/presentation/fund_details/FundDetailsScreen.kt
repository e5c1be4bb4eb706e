/*
 * Shows the details of one investment fund and routes the user's taps to other screens.
 * FundDetailScreen gets a FundDetailsViewModel, collects its uiState, and passes that state plus
 * viewModel::onUser to FundDetailsContent. FundDetailsContent holds no state of its own apart from
 * scrolling: each tap becomes a FundDetailsAction sent to onUser. The view model answers with
 * one-off FundDetailEvent values, and the screen turns each of them into an activity start, a
 * result or a finish call. The top bar title appears once the body scrolls, and a preview renders
 * the content with sample state.
 */
package com.ralvivel.consumer.invest.presentation.fund_details

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.presentation.components.BulletListWithIcon
import com.ralvivel.consumer.invest.presentation.fund_details.composables.AssetCompositionContent
import com.ralvivel.consumer.invest.presentation.fund_details.composables.ButtonWithShadow
import com.ralvivel.consumer.invest.presentation.fund_details.composables.FundInfo
import com.ralvivel.consumer.invest.presentation.fund_details.composables.TopHoldingsContent
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailEvent
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.InvestProduct.Allocation
import com.ralvivel.shared.core.api.models.InvestProduct.AssetComposition
import com.ralvivel.shared.core.api.models.InvestProduct.GeographicExposure
import com.ralvivel.shared.core.api.models.InvestProduct.SectorExposure
import com.ralvivel.shared.core.api.models.InvestProduct.TopHolding
import unnamed.DocumentItem

@Composable
fun FundDetailScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction
) {
    // context starts the PDF reader and the web intent. activity comes from LocalActivity, which
    // is nullable, so every use below goes through ?. and does nothing when no activity is
    // present.
    val context = LocalContext.current
    val activity = LocalActivity.current
    // viewModel() returns the same instance across recompositions and configuration changes for
    // the current ViewModelStoreOwner. The factory is built from onArchError and the view model
    // class, so the caller's error callback reaches the view model.
    val viewModel: FundDetailsViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, FundDetailsViewModel::class.java)
    )
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Because
    // uiState is a delegated property, every read of it, including reads inside the event lambda
    // below, returns the state's current value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Closes the screen when the tutorial returns with a non-cancelled result
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode != Activity.RESULT_CANCELED) {
                // The screen sets no result of its own on this path, so it finishes with whatever
                // result it already had.
                activity?.finish()
            }
        }
    )

    // Events are one-off and separate from uiState. Each event runs this lambda once as it
    // arrives, so a navigation is not repeated when the state recomposes.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is FundDetailEvent.NavigateToDocumentPdf -> {
                // The file and file name come straight from the event. The reader is started on
                // top of this screen, and this screen stays open behind it.
                context.startActivity(
                    ReceiptPdfReaderActivity.newIntent(context, event.file, event.fileName)
                )
            }
            // The screen finishes without calling setResult. The activity that opened it therefore
            // gets Android's default result, RESULT_CANCELED.
            FundDetailEvent.NavigateBack -> {
                activity?.finish()
            }
            FundDetailEvent.NavigateToWeb -> {
                // The URL is read from uiState when the event arrives, not when the event was
                // emitted.
                val intent = Intent(Intent.ACTION_VIEW, uiState.webSiteUrl.toUri())
                context.startActivity(intent)
            }
            is FundDetailEvent.NavigateToCreation -> {
                // The creation Intent comes from junction and gets its extras through apply. The
                // keys must match what the receiving screen reads, and SAVING_FIRST_DEPOSIT is
                // always true on this path.
                activity?.let {
                    junction.savings.creation.apply {
                        putExtra("SAVING_PRODUCT_ID", event.productId)
                        putExtra("PRODUCT_TYPE", event.productType)
                        putExtra("SAVING_FIRST_DEPOSIT", true)
                    }.also(it::startActivity)
                }
                // REFRESH=true tells the activity that opened this screen that something changed.
                val backIntent = Intent().apply {
                    putExtra("REFRESH", true)
                }
                // setResult must run before finish, because a result set after finish is not
                // delivered. The result is set even when the creation screen was not started,
                // which happens when activity is null.
                activity?.setResult(Activity.RESULT_OK, backIntent)
                activity?.finish()
            }

            is FundDetailEvent.NavigateToTutorial -> {
                // INVEST_PRODUCT carries the product as the JSON string taken from the event.
                val intent = junction.invest.tutorial.apply {
                    putExtra("INVEST_PRODUCT", event.investProductJson)
                }
                // This is the only navigation started through resultLauncher, so this is the only
                // one whose outcome returns to the onResult handler above.
                resultLauncher.launch(intent)
            }

            is FundDetailEvent.NavigateToPayment -> {
                activity?.let {
                    // The same pattern as the creation branch. The plan goes under SAVING with
                    // IS_FIRST_DEPOSIT=true, and the screen then returns RESULT_OK with
                    // REFRESH=true and finishes.
                    junction.savings.investmentsAddFundsPayment.apply {
                        putExtra("SAVING", event.plan)
                        putExtra("IS_FIRST_DEPOSIT", true)
                    }.also(it::startActivity)
                }
                val backIntent = Intent().apply {
                    putExtra("REFRESH", true)
                }
                activity?.setResult(Activity.RESULT_OK, backIntent)
                activity?.finish()
            }
        }
    }

    // FundDetailsContent receives only plain state and a callback, with no view model. That is why
    // the preview can call it with hand-built state.
    FundDetailsContent(uiState, viewModel::onUser)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun FundDetailsContent(
    uiState: FundDetailsState,
    onUser: (FundDetailsAction) -> Unit,
) {
    // One scroll state is shared by the top bar title and the scrolling body column.
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. For example, scrolling from 0 to 1 turns showTitle true, and scrolling on from 1 to
    // 200 changes nothing.
    val showTitle by remember { derivedStateOf { scrollState.value > 0 } }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            StandardTopAppBar(
                title = {
                    AnimatedVisibility(visible = showTitle) {
                        // The product name fades into the bar once the body has moved by at least
                        // one pixel, so the name stays visible as the body header scrolls away.
                        Text(uiState.productName)
                    }
                },
                actions = {
                    IconButton(
                        onClick = { onUser(FundDetailsAction.FundInfoClicked) }
                    ) {
                        // The web icon sends FundInfoClicked, the same action the FundInfo section
                        // sends further down.
                        Icon(
                            painter = painterResource(id = com.ralvivel.consumer.invest.R.drawable.invest_web_icon),
                            contentDescription = stringResource(id = com.ralvivel.consumer.resources.R.string.invest_show_web_button_content_description)
                        )
                    }
                },
            )
        },
        bottomBar = {
            if (uiState.showButton) {
                // The button exists only while showButton is true, and loadingButton switches it
                // to its loading look. isInvestUser is read at composition and travels inside the
                // action, so the view model gets the flag without reading its own state.
                ButtonWithShadow(
                    text = stringResource(
                        id = com.ralvivel.consumer.resources.R.string.invest_start_investing_label
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("invest_start_investing_label"),
                    isLoading = uiState.loadingButton,
                    onClick = { onUser(FundDetailsAction.StartInvestingClicked(uiState.isInvestUser)) }
                )
            }
        },
        containerColor = colorResource(id = com.ralvivel.consumer.resources.R.color.surface_color_base)
    ) { innerPadding ->
        when {
            // While isLoading is true, the whole body, including the documents, is replaced by the
            // loading box. The top and bottom bars stay.
            uiState.isLoading -> LoadingBox(modifier = Modifier.fillMaxSize())
            else -> {
                // innerPadding keeps the body clear of the top and bottom bars. verticalScroll
                // drives the same scrollState that showTitle reads.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxHeight()
                        .verticalScroll(scrollState),
                ) {
                    // This inner column gives spacing_4 side padding to the header, the
                    // description, the features and the composition section. The sections after it
                    // set their own horizontal padding.
                    Column(modifier = Modifier.padding(horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4))) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier
                            ) {
                                Text(
                                    text = uiState.productName,
                                    style = SatisTheme.typography.mosaicoTitleMd,
                                    modifier = Modifier.padding(
                                        top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3)
                                    )
                                )
                                // An empty providerImage string hides both the powered-by label
                                // and the provider logo.
                                if (uiState.providerImage.isNotEmpty()) {
                                    Row(
                                        modifier = Modifier.padding(
                                            top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_1)
                                        ),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Center
                                    ) {
                                        Text(
                                            modifier = Modifier.maestroTag("invest_fund_details_powered_by_label"),
                                            text = stringResource(
                                                id = com.ralvivel.consumer.resources.R.string.invest_fund_details_powered_by_label
                                            ),
                                            style = SatisTheme.typography.mosaicoBodyXsRegular
                                        )
                                        ProductImage(uiState.providerImage)
                                    }
                                }
                            }
                            // The weighted spacer takes all leftover width, which pushes the
                            // product image to the end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            // Coil shows the placeholder while loading, the error image on failure
                            // and the fallback when the data is null. All three use the money box
                            // icon, so a missing or broken productImage still shows that icon at
                            // 40dp high.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(uiState.productImage)
                                        .placeholder(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                                        .error(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                                        .fallback(com.ralvivel.consumer.invest.R.drawable.invest_money_box_icon)
                                        .build()
                                ),
                                modifier = Modifier.height(40.dp),
                                contentDescription = null
                            )
                        }
                        Text(
                            text = uiState.longDescription,
                            modifier = Modifier.padding(
                                top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_5)
                            ),
                            style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                                color = colorResource(id = com.ralvivel.consumer.resources.R.color.text_color_body)
                            )
                        )
                        // featuresDescription is copied with toList before being passed on. Each
                        // entry becomes one bullet with the positive check icon.
                        val icons = uiState.featuresDescription
                        BulletListWithIcon(
                            modifier = Modifier.padding(
                                top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_5)
                            ),
                            descriptionList = icons.toList(),
                            iconPainter = painterResource(id = com.ralvivel.consumer.invest.R.drawable.positive_check_icon)
                        )
                        // This Spacer and the ones after it make vertical gaps through top padding
                        // rather than a height.
                        Spacer(
                            modifier = Modifier.padding(
                                top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_2),
                            )
                        )


                        // FundInfo and AssetCompositionContent appear only when assetComposition
                        // is non-null and its allocation list is non-null and non-empty. An empty
                        // allocation hides both, including the fund info link.
                        uiState.assetComposition?.allocation?.let {
                            if (it.isNotEmpty()) {
                                FundInfo(
                                    uiState.webSiteUrl,
                                    { onUser(FundDetailsAction.FundInfoClicked) },
                                    modifier = Modifier.padding(
                                        top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_6),
                                    ),
                                )
                                Spacer(
                                    modifier = Modifier.padding(
                                        top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3),
                                    )
                                )
                                // assetLoading drives loading inside this section only, separately
                                // from isLoading, which hides the whole body.
                                AssetCompositionContent(
                                    assetComposition = uiState.assetComposition,
                                    compositionDescription = uiState.compositionDescription,
                                    isLoading = uiState.assetLoading
                                )
                            }
                        }
                    }
                    // This check is independent of the allocation check above, so top holdings can
                    // show without the composition section. The section sits outside the padded
                    // column, so its label uses spacing_3 padding and its list uses spacing_4.
                    uiState.assetComposition?.topHoldings?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = stringResource(id = com.ralvivel.consumer.resources.R.string.invest_fund_details_explore_composition_label),
                                style = SatisTheme.typography.mosaicoBodyBaseRegular,
                                modifier = Modifier
                                    .padding(
                                        horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3),
                                        vertical = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3),
                                    )
                                    .maestroTag("invest_fund_details_explore_composition_label"),
                            )
                            // TopHoldingsContent receives the whole uiState, not only the holdings
                            // list.
                            TopHoldingsContent(
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4)
                                ),
                                uiState
                            )
                            Spacer(
                                modifier = Modifier.padding(
                                    top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_6),
                                )
                            )
                        }
                    }
                    // The documents title and disclaimer always show, even when the documents list
                    // is empty.
                    Text(
                        stringResource(id = com.ralvivel.consumer.resources.R.string.plans_documents_title),
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4)
                            )
                            .maestroTag("plans_documents_title"),
                        style = SatisTheme.typography.mosaicoTitleXs
                    )
                    Spacer(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3)
                        )
                    )
                    Text(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4)
                        ).maestroTag("invest_fund_details_documents_disclaimer"),
                        text = stringResource(com.ralvivel.consumer.resources.R.string.invest_fund_details_documents_disclaimer),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                    )
                    Spacer(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_2)
                        )
                    )
                    // Each document becomes one row followed by a divider, in list order. A tap
                    // sends DocumentItemPressed with that document, and the row's loading look
                    // follows that document's isLoading.
                    uiState.documents.forEach { document ->
                        DocumentItem(
                            title = document.fileName,
                            modifier = Modifier.clickableWithRipple {
                                onUser(FundDetailsAction.DocumentItemPressed(document))
                            },
                            loading = document.isLoading
                        )
                        SatisDivider()
                    }
                    Spacer(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_6)
                        )
                    )
                    // The footer text is centered and uses the body text color.
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4)
                            )
                            .maestroTag("invest_capitat_at_risk_footer"),
                        text = stringResource(id = com.ralvivel.consumer.resources.R.string.invest_capitat_at_risk_footer),
                        style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                            color = colorResource(id = com.ralvivel.consumer.resources.R.color.text_color_body)
                        ),
                        textAlign = TextAlign.Center
                    )
                    // A height-based spacer leaves spacing_12 of empty space at the end of the
                    // scrolling content, below the footer.
                    Spacer(
                        modifier = Modifier.height(dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_12))
                    )
                }
            }
        }
    }
}

/**
 * Loads the provider logo from its URL string at 44dp with a crossfade and no placeholder.
 * contentDescription is null, so accessibility services skip the image.
 */
@Composable
private fun ProductImage(imageProvider: String) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageProvider)
            .crossfade(true)
            .build(),
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_1))
            .size(44.dp),
        contentDescription = null
    )
}

/**
 * Renders FundDetailsContent with a sample composition and two documents. Every field not set here
 * takes its FundDetailsState default. onUser is a no-op, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
fun FundDetailsPreview() {
    Box(
        modifier = Modifier
            .background(color = colorResource(id = com.ralvivel.consumer.resources.R.color.surface_color_base))
    ) {
        FundDetailsContent(
            uiState = FundDetailsState(
                assetLoading = false,
                assetComposition = AssetComposition(
                    allocation = listOf(
                        Allocation("Stocks", 0.55f),
                        Allocation("Bonds", 0.30f),
                        Allocation("Real Estate", 0.10f),
                        Allocation("Cash Equivalents", 0.5f),
                    ),
                    topHoldings = listOf(
                        TopHolding("Apple Inc.", "AAPL", "", 4.5f),
                        TopHolding("Microsoft Corp.", "MSFT", "", 4.2f),
                        TopHolding("Amazon.com, Inc.", "AMZN", "", 3.8f),
                        TopHolding("NVIDIA Corp.", "NVDA", "", 3.5f),
                        TopHolding("Tesla, Inc.", "TSLA", "", 2.9f),
                        TopHolding("Alphabet Inc.", "GOOGL", "", 2.7f),
                    ),
                    geographicExposure = listOf(
                        GeographicExposure("US", 60.0f),
                        GeographicExposure("EU", 25.0f),
                        GeographicExposure("JP", 10.0f),
                        GeographicExposure("CN", 5.0f)
                    ),
                    sectorExposure = listOf(
                        SectorExposure("TECH", 40.0f),
                        SectorExposure("FINANCIALS", 20.0f),
                        SectorExposure("HEALTH", 15.0f),
                        SectorExposure("ENERGY", 10.0f),
                        SectorExposure("CONSUMER_DISC", 15.0f)
                    )
                ),
                documents = listOf(
                    UiDocument(
                        id = "1",
                        fileName = "Prospetto informativo.pdf",
                        isLoading = false
                    ),
                    UiDocument(
                        id = "2",
                        fileName = "Documento KIID.pdf",
                        isLoading = false
                    ),
                ),
                compositionDescription = "Balanced fund"
            ),
            onUser = { }
        )
    }
}
