/*
 * Shows one investment fund's details and lets the user start saving into it. The view model's
 * uiState is rendered into a scrolling body (title, HTML description, yield card, documents, fees)
 * above a bottom button panel that stays in place. Each tap becomes an InvestmentFundDetailsAction
 * passed to viewModel.onUser, and the view model answers with one-shot InvestmentFundDetailsEvent
 * values. The activity turns those events into navigation: closing, FAQ articles, the PDF reader,
 * or the saving creation and payment flows. The saving creation and payment flows report RESULT_OK
 * with REFRESH before the activity closes.
 */
package com.ralvivel.consumer.invest.presentation.marketfund

import android.os.Bundle
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.social.openWebPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.topRoundedBorder
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsEvent
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.customer.appbase.App
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularArrowIncrementIcon
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.presentation.marketfund.composables.FeesTableCard
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsAction
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import unnamed.DocumentItem

/**
 * Hosts the Compose screen. The view model owns the data and decides on navigation, and this
 * activity only renders state and carries out the events it receives.
 */
class InvestmentFundDetailsActivity : BaseActivity() {

    /**
     * viewModels keeps one instance per activity across configuration changes; the factory runs
     * only when no instance exists yet, and the view model's errors go to archExceptionHandler.
     */
    internal val viewModel: InvestmentFundDetailsViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            InvestmentFundDetailsViewModel::class.java,
        )
    }

    /**
     * The component is built from the application's appComponent, so the cast throws a
     * ClassCastException if the application object is not an App.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject(this) runs before setContent, so the injected members are already set when
        // composition starts and events arrive.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // collectAsStateWithLifecycle collects only while the activity is at least
                // STARTED, and any new uiState value recomposes the screen.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        // The Exit event closes this screen without setting a result, so the
                        // caller gets the default RESULT_CANCELED.
                        InvestmentFundDetailsEvent.Exit -> finish()
                        // Both FAQ events go through navigateToFaq and differ only in the article
                        // id taken from the companion object.
                        InvestmentFundDetailsEvent.NavigateToFaq -> navigateToFaq(FAQ_FUND_ID)
                        InvestmentFundDetailsEvent.NavigateToLeanMore -> navigateToFaq(FAQ_LEARN_MORE_ID)
                        is InvestmentFundDetailsEvent.NavigateToDocumentPdf -> startActivity(
                            ReceiptPdfReaderActivity.newIntent(this, event.file, event.fileName),
                        )
                        is InvestmentFundDetailsEvent.NavigateToSavingCreation -> {
                            // The extras tell the creation flow which product to open and mark it
                            // as a first deposit, so the product id and type come straight from
                            // the event.
                            junction.savings.creation.apply {
                                putExtra("SAVING_PRODUCT_ID", event.productId)
                                putExtra("PRODUCT_TYPE", event.productType)
                                putExtra("SAVING_FIRST_DEPOSIT", true)
                            }.also(::startActivity)
                            // setResult must come before finish() to reach the caller, and
                            // REFRESH=true tells it to reload after the user leaves for the
                            // creation flow.
                            setResult(RESULT_OK, Intent().putExtra("REFRESH", true))
                            finish()
                        }
                        is InvestmentFundDetailsEvent.NavigateToPayment -> {
                            // The payment flow gets the whole plan from the event under "SAVING",
                            // together with the first-deposit flag.
                            junction.savings.investmentsAddFundsPayment.apply {
                                putExtra("SAVING", event.plan)
                                putExtra("IS_FIRST_DEPOSIT", true)
                            }.also(::startActivity)
                            setResult(RESULT_OK, Intent().putExtra("REFRESH", true))
                            finish()
                        }
                    }
                }
                // The screen receives only the state snapshot and reads viewModel solely inside
                // its click lambdas, which forward actions.
                SignupFundDetailsScreen(state)
            }
        }
    }

    /**
     * Lays out the scaffold, top bar, scrolling body and optional button panel. scrollState is
     * shared between the scrolling column and the top bar title, which is how scrolling reveals
     * the fund name.
     */
    @Composable
    private fun SignupFundDetailsScreen(
        uiState: InvestmentFundDetailsState,
    ) {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // The name shows in the bar once the content has been scrolled under it
        val showTitle = remember {
            // derivedStateOf turns every scroll offset change into a single boolean, so the top
            // bar recomposes only when the list leaves or returns to the top.
            derivedStateOf { scrollState.value > 0 }
        }

        // The top bar's close button sends ExitIconPressed, and the view model decides whether
        // this becomes an Exit event.
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    title = { if (showTitle.value) Text(text = uiState.name) },
                    actions = {
                        MediumTertiaryIconButton(
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_x),
                                    contentDescription = null,
                                )
                            },
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3)),
                            onClick = { viewModel.onUser(InvestmentFundDetailsAction.ExitIconPressed) },
                        )
                    },
                )
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // weight(1f) gives this scrolling column the height left over after the button
                // panel, so the button stays pinned at the bottom while only the content scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    // Every section in the body is separated by a Spacer instead of column
                    // arrangement, so removing a section also means removing its spacer.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    FundTitleRow(
                        title = uiState.name,
                        provider = uiState.providerImage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    // linkStyle is passed to fromHtml so that links in the description get the
                    // theme's link styling.
                    val linkStyle = SatisTheme.typography.linkStyle
                    // Opens URL links of the description in the browser; other link kinds are
                    // ignored.
                    val linkInteractionListener = remember(context) {
                        // For example, an anchor in longDescription that becomes
                        // LinkAnnotation.Url opens that URL through openWebPage, while a Clickable
                        // annotation matches no case and does nothing.
                        LinkInteractionListener { link ->
                            (link as? LinkAnnotation.Url)?.url?.let { openWebPage(context, it) }
                        }
                    }
                    // fromHtml parses longDescription on every recomposition of this Text and
                    // turns its anchors into link annotations that use the listener above.
                    Text(
                        text = AnnotatedString.fromHtml(
                            uiState.longDescription,
                            linkStyle,
                            linkInteractionListener,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                        style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(color = colorResource(R.color.text_color_body)),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                    // Tapping anywhere on the yield card sends FaqIconPressed, which leads to the
                    // FAQ_FUND_ID article once the view model emits NavigateToFaq.
                    AnnualPercentageYieldCard(
                        annualPercentageYield = uiState.annualPercentageYield,
                        onInfoClick = { viewModel.onUser(InvestmentFundDetailsAction.FaqIconPressed) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                    )
                    // When the list is empty, the documents section and its leading spacer are
                    // both left out, so no empty heading is shown.
                    if (uiState.documents.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                        DocumentsColumn(
                            documents = uiState.documents,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                    // FeesColumn gets the whole state because FeesTableCard reads the fee values
                    // from it.
                    FeesColumn(
                        signupFundDetailsState = uiState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                }
                // When hideButtonCreateSaving is true, the panel is not composed and the weighted
                // scrolling column fills the whole height under the top bar.
                if (!uiState.hideButtonCreateSaving) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .topRoundedBorder(
                                color = colorResource(R.color.brd_divider_default),
                                radius = dimensionResource(R.dimen.border_radius_4),
                            )
                            .background(SatisTheme.colorScheme.background)
                            .padding(dimensionResource(R.dimen.spacing_4)),
                    ) {
                        // While uiState.loading is true, the button shows its loading state. Each
                        // tap still only sends CreateButtonPressed, and navigation waits for the
                        // view model's event.
                        LargePrimaryStandardButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .maestroTag("saving_intro_create_button"),
                            text = stringResource(id = R.string.saving_intro_create_button),
                            loading = uiState.loading,
                            onClick = { viewModel.onUser(InvestmentFundDetailsAction.CreateButtonPressed) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts the fund title and an optional provider logo on the left and a fixed 48dp
     * positive-colour circle on the right.
     */
    @Composable
    private fun FundTitleRow(
        title: String,
        provider: String,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the row width left after the 48dp circle, so a long
            // title wraps instead of pushing the circle out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = SatisTheme.typography.headlineMedium,
                )

                // An empty provider string hides the whole powered-by row, so no label appears
                // without a logo.
                if (provider.isNotEmpty()) {
                    Row(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_1)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.invest_fund_details_powered_by_label),
                            style = SatisTheme.typography.mosaicoBodyXsRegular,
                        )
                        val context = LocalContext.current
                        // Coil loads the logo from the provider string, whether a URL or another
                        // model Coil accepts, and crossfade(true) fades the image in once it has
                        // loaded.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(provider)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.spacing_1))
                                .size(44.dp),
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.icon_color_positive)),
                contentAlignment = Alignment.Center,
            ) {
                RegularArrowIncrementIcon(
                    color = colorResource(R.color.icon_color_onDark),
                )
            }
        }
    }

    /**
     * Unlike the other sections, this composable is public. The card shows the yield string as
     * given, without formatting, and the whole card is the tap target for onInfoClick.
     */
    @Composable
    fun AnnualPercentageYieldCard(
        annualPercentageYield: String,
        onInfoClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        SatisCard(
            modifier = modifier,
            containerColor = colorResource(R.color.surface_color_elevated),
            onClick = onInfoClick,
        ) {
            Text(
                text = annualPercentageYield,
                style = SatisTheme.typography.titleMedium,
            )
        }
    }

    /**
     * Lists the fund's documents under a title and message, with a divider between rows. Tapping a
     * row sends DocumentItemPressed for that document.
     */
    @Composable
    private fun DocumentsColumn(
        documents: List<UiDocument>,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.plans_invest_product_onboarding_review_documents_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("plans_invest_product_onboarding_review_documents_title"),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.plans_invest_product_onboarding_review_documents_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("plans_invest_product_onboarding_review_documents_message"),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )

            // remember inside the loop is tied to each item's position in the loop, and the
            // document key makes it create a new lambda whenever the document at that position
            // compares unequal to the previous one.
            documents.forEachIndexed { index, document ->
                val onClick = remember(this@InvestmentFundDetailsActivity, document) {
                    {
                        viewModel.onUser(
                            InvestmentFundDetailsAction.DocumentItemPressed(
                                document = document,
                            ),
                        )
                    }
                }
                // Each row shows its own isLoading flag, which lets the view model mark the
                // document being fetched before the PDF reader opens.
                DocumentItem(
                    title = document.fileName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple(onClick = onClick),
                    loading = document.isLoading,
                )
                // Dividers go only between rows: with four documents (lastIndex 3), they follow
                // indexes 0, 1 and 2, so three dividers are drawn.
                if (index != documents.lastIndex) {
                    SatisDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    )
                }
            }
        }
    }

    /**
     * Shows the fee heading, an explanatory text and the fee table. A tap on the table sends
     * LearnMorePressed.
     */
    @Composable
    private fun FeesColumn(
        signupFundDetailsState: InvestmentFundDetailsState,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.plans_invest_product_onboarding_review_fees_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.investment_details_read_documents),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("plans_invest_product_onboarding_review_fees_title"),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // Keyed only on the activity, the lambda is created once per activity instance and
            // reused across recompositions, so FeesTableCard keeps the same onClick.
            val onClick = remember(this@InvestmentFundDetailsActivity) {
                {
                    viewModel.onUser(InvestmentFundDetailsAction.LearnMorePressed)
                }
            }
            FeesTableCard(
                signupFundDetailsState,
                onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }
    }

    private companion object {
        // The FAQ articles of the fund details and of its yield, as the other invest screens open them
        const val FAQ_FUND_ID = 30427473887133L
        const val FAQ_LEARN_MORE_ID = 25794068094749L
    }

    /**
     * Starts the FAQ detail screen from junction.faqRouter.detail, passing the article id as the
     * "UID" long extra.
     */
    private fun navigateToFaq(faqId: Long) {
        val intent = junction.faqRouter.detail.apply {
            putExtra("UID", faqId)
        }
        startActivity(intent)
    }

    /**
     * Renders the screen with sample values for the IDE preview. Fields not passed, such as
     * longDescription and providerImage, take the state's default values, and the preview's clicks
     * would still go to viewModel.onUser.
     */
    @Preview
    @Composable
    private fun SignupFundDetailsScreenPreview() {
        SatisTheme {
            SignupFundDetailsScreen(
                InvestmentFundDetailsState(
                    name = "Money Market Fund",
                    description = "A Money Market Fund is a low-risk mutual fund that invests in short-term, high-quality government and other debt securities, providing easy access to stable returns.",
                    grossReturnRate = "2.81",
                    serviceFees = "0.40",
                    ralvivelFees = "0.43",
                    annualPercentageYield = "1.98",
                    documents = listOf(
                        UiDocument(
                            fileName = "Key Investor Information Document",
                        ),
                        UiDocument(
                            fileName = "Risk Disclosure document",
                        ),
                        UiDocument(
                            fileName = "Ex-ante costs and charges information",
                        ),
                        UiDocument(
                            fileName = "Fund prospectus & subscription form",
                        ),
                    ),
                ),
            )
        }
    }
}
