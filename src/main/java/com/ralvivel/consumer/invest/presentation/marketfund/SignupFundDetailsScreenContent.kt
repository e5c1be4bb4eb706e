/*
 * Renders the fund details screen as two stacked regions: a scrollable body and, below it, an
 * optional bottom bar with the create button. The body shows, in order, a title row, an HTML
 * description whose URL links open in the browser, an annual yield card, an optional documents
 * list and a fees section. The section composables come from the activity. User actions are sent
 * to the activity's view model, and the content itself only reads `uiState`. Callers build an
 * instance with the scroll state, state, activity and context, then call it like a function with
 * the scaffold's inner padding.
 */
package com.ralvivel.consumer.invest.presentation.marketfund

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import com.ralvivel.commons.social.openWebPage
import com.ralvivel.consumer.composables.topRoundedBorder
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsAction
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

private class SignupFundDetailsScreenContent(
    private val scrollState: ScrollState,
    private val uiState: InvestmentFundDetailsState,
    private val activity: InvestmentFundDetailsActivity,
    private val context: Context,
) {
    /**
     * Because this is an `operator fun invoke`, an instance is called like a composable function.
     * The padding goes on the outer column, so both the body and the bottom bar stay clear of the
     * scaffold's bars.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // `weight(1f)` gives this column whatever height the bottom bar leaves over, which
            // keeps the bar pinned at the bottom. `verticalScroll` comes after `weight`, so it
            // scrolls inside that bounded height rather than measuring at unbounded height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState),
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                activity.FundTitleRow(
                    name = uiState.name,
                    image = uiState.providerImage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                val linkStyle = SatisTheme.typography.linkStyle
                // Opens URL links of the description in the browser
                val linkInteractionListener = remember(context) {
                    // The listener is rebuilt only when `context` changes. Any annotation that is
                    // not `LinkAnnotation.Url`, or a Url annotation whose `url` is null, is
                    // ignored and nothing opens.
                    LinkInteractionListener { link ->
                        (link as? LinkAnnotation.Url)?.url?.let { context.openWebPage(it) }
                    }
                }
                // The HTML in `longDescription` is parsed again on every recomposition of this
                // scope, because the result is not remembered. Every link in it gets `linkStyle`
                // and the listener above.
                val htmlString = AnnotatedString.fromHtml(
                    uiState.longDescription,
                    linkStyle,
                    linkInteractionListener,
                )
                Text(
                    text = htmlString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                    style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(color = colorResource(R.color.text_color_body)),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                // The yield arrives as an already formatted string and is passed through
                // unchanged.
                val apy: String = uiState.annualPercentageYield

                // Keyed on `activity`, so the card receives the same lambda instance across
                // recompositions until the activity changes.
                val onFaqClick = remember(activity) {
                    { activity.viewModel.onUser(InvestmentFundDetailsAction.FaqIconPressed) }
                }

                activity.AnnualPercentageYieldCard(
                    annualPercentageYield = apy,
                    onFaqClick = onFaqClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                )
                // With an empty list, both the spacer and the documents column are skipped, so the
                // fees section follows the yield card after a single `spacing_5` gap.
                if (uiState.documents.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                    activity.DocumentsColumn(
                        documents = uiState.documents,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                activity.FeesColumn(
                    uiState = uiState,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
            }
            // When this flag is true, no bottom bar is drawn and the weighted body fills the whole
            // height.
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
                    val text =
                        stringResource(id = R.string.saving_intro_create_button)
                    // `loading` comes straight from state, so the button's loading display follows
                    // `uiState.loading` from the view model.
                    LargePrimaryStandardButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("saving_intro_create_button"),
                        text = text,
                        loading = uiState.loading,
                        onClick = remember(activity) {
                            {
                                // The press is only reported to the view model as
                                // `CreateButtonPressed`. Whatever follows is decided there, not in
                                // this content.
                                activity.viewModel.onUser(
                                    InvestmentFundDetailsAction.CreateButtonPressed,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
