package com.ralvivel.consumer.invest.presentation.marketfund

import android.os.Bundle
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

class InvestmentFundDetailsActivity : BaseActivity() {

    /**
     * viewModels keeps one instance per activity across configuration changes; the factory lambda
     * runs only when no instance exists yet.
     */
    internal val viewModel: InvestmentFundDetailsViewModel by viewModels {
        DefaultViewModelFactory(
            { InvestmentFundDetailsViewModel(it) },
            InvestmentFundDetailsViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // collectAsState recomposes the screen with each new state the view model emits.
                val state by viewModel.state.collectAsState()
                SignupFundDetailsScreen(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SignupFundDetailsScreen(
        signupFundDetailsState: InvestmentFundDetailsState,
    ) {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // Shows the top bar shadow once the content has been scrolled
        val hasContentUnderShadow by remember {
            // derivedStateOf turns every scroll offset change into a single boolean, so the top
            // bar recomposes only when the list leaves or returns to the top, not on each scrolled
            // pixel.
            derivedStateOf { scrollState.value > 0 }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = signupFundDetailsState.title) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    modifier = Modifier.shadow(
                        if (hasContentUnderShadow) dimensionResource(R.dimen.spacing_1) else 0.dp,
                    ),
                )
            },
            containerColor = SatisTheme.colorScheme.background,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState),
                ) {
                    // A null provider becomes an empty string here, which FundTitleRow reads as no
                    // provider.
                    FundTitleRow(
                        title = signupFundDetailsState.title,
                        provider = signupFundDetailsState.provider.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    // A null description still renders an empty Text, so the spacers around it
                    // keep their height.
                    Text(
                        text = signupFundDetailsState.description.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                    )
                    // Both the card and its leading spacer exist only when a yield is present, so
                    // a null yield leaves a single spacing_4 gap between the description and the
                    // fees.
                    signupFundDetailsState.annualPercentageYield?.let { annualPercentageYield ->
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                        AnnualPercentageYieldCard(
                            annualPercentageYield = annualPercentageYield,
                            onInfoClick = {
                                viewModel.onUser(InvestmentFundDetailsAction.LearnMorePressed)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        )
                    }
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    FeesColumn(signupFundDetailsState)
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    DocumentsColumn(signupFundDetailsState.documents)
                }
            },
        )
    }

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
            // weight(1f) gives the text column all width left over by the 48dp badge, so long
            // titles wrap instead of pushing the badge off screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = SatisTheme.typography.headlineMedium,
                )

                // The caller passes provider.orEmpty(), so a null provider and an empty one both
                // hide the whole "powered by" row.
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
                        // The provider string is the Coil request data, so it is loaded as an
                        // image source and never drawn as text.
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

            // Fixed 48dp circle filled with the positive icon color, with the arrow icon centered
            // in it.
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

    @Composable
    fun AnnualPercentageYieldCard(
        annualPercentageYield: String,
        onInfoClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The whole card is the click target for the info action, not only its text.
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
            // The small spacing_2 gap ties the message to its title, while sections are separated
            // by spacing_4.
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

            // Each document's click lambda is remembered, keyed on the activity and the document,
            // so the same instance is reused across recompositions until that document value
            // changes, for example when its loading flag flips.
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
                DocumentItem(
                    title = document.fileName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple(onClick = onClick),
                    isArchive = document.isLoading,
                )
                // Dividers go only between items: one document gets none, four get three, and an
                // empty list shows just the two header texts.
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
            // Remembered once per activity so FeesTableCard gets the same lambda on every
            // recomposition. It sends the same LearnMorePressed action as tapping the yield card.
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

    private fun navigateToFaq(faqId: Long) {
        // The FAQ id goes in as a Long extra under the "UID" key before the activity starts.
        val intent = junction.faqRouter.detail.apply {
            putExtra("UID", faqId)
        }
        startActivity(intent)
    }

    @Preview
    @Composable
    private fun SignupFundDetailsScreenPreview() {
        SatisTheme {
            // The preview supplies fixed sample values for title, description, charges and four
            // documents, with no provider and no yield set here.
            SignupFundDetailsScreen(
                InvestmentFundDetailsState(
                    title = "Money Market Fund",
                    description = "A Money Market Fund is a low-risk mutual fund that invests in short-term, high-quality government and other debt securities, providing easy access to stable returns.",
                    initialCharge = "2.81",
                    totalCost = "3.64",
                    ongoingCharge = "0.40",
                    incentivizedFundPercent = "-0.83",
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
