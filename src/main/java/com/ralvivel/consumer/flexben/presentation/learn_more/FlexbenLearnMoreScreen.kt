/*
 * Builds the Flexben "learn more" screen in Jetpack Compose: a header image with a top app bar, a
 * scrolling title with three suggestion rows, and an optional button that opens a suggestion URL.
 * FlexbenLearnMoreScreen gets the view model, collects its state and one-off events, and hands the
 * state plus an action callback to the stateless FlexbenLearnMoreScreenContent. A tap on the app
 * bar's second action goes to the view model as FaqClicked. The view model can answer with a
 * NavigateToFaq event, which this screen turns into an activity launch through the Junction FAQ
 * router. Back and the suggest button act on the hosting activity directly, without going through
 * the view model.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionColors
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.flexben.presentation.composables.DiscoverTopAppBar
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreAction
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreEvent
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreUiState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Entry point that connects the view model to the UI; onArchError is not used here except to build
 * the view model factory, and junction is used only to resolve the FAQ detail intent.
 */
@Composable
fun FlexbenLearnMoreScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model, and the factory is only consulted when no instance exists yet.
    val flexbenLearnMoreViewModel =
        viewModel<FlexbenLearnMoreViewModel>(
            factory = DefaultViewModelFactory(onArchError, FlexbenLearnMoreViewModel::class.java)
        )

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate makes each read of uiState track the latest emitted value for recomposition.
    val uiState by flexbenLearnMoreViewModel.uiState.collectAsStateWithLifecycle()
    val localContext = LocalContext.current
    // The handler is remembered with localContext and junction as keys, so it is rebuilt only when
    // one of them changes rather than on every recomposition.
    CollectEventsWithLifecycle(
        flow = flexbenLearnMoreViewModel.events,
        onEvent = remember(localContext, junction) {
            { event: FlexbenLearnMoreEvent ->
                when (event) {
                    is FlexbenLearnMoreEvent.NavigateToFaq -> {
                        // The "UID" extra carries the event's articleId into the Intent from
                        // junction.faqRouter.detail before it is started from the composition's
                        // Context.
                        localContext.startActivity(junction.faqRouter.detail.apply {
                            putExtra("UID", event.articleId)
                        })
                    }
                }
            }
        })

    // Passing the onUser method reference keeps the content composable free of view model access,
    // which is what lets the preview below render it with a plain state object and a no-op
    // callback.
    FlexbenLearnMoreScreenContent(uiState, flexbenLearnMoreViewModel::onUser)
}

@Composable
private fun FlexbenLearnMoreScreenContent(
    uiState: FlexbenLearnMoreUiState, onAction: (FlexbenLearnMoreAction) -> Unit
) {
    // LocalActivity can be null, so back and the suggest button use safe calls and silently do
    // nothing when no activity hosts the composition.
    val localActivity = LocalActivity.current

    // Only the bottom two corners are rounded, so the header image stays flush with the top of the
    // screen and curves at its lower edge.
    val shape = RoundedCornerShape(
        bottomStart = dimensionResource(id = R.dimen.border_radius_4),
        bottomEnd = dimensionResource(id = R.dimen.border_radius_4)
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(color = SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children in order, so the app bar declared after the image is drawn over
        // the image rather than below it.
        Box(
            modifier = Modifier
        ) {
            // shadow comes before clip and uses clip = false, so the elevation shadow is drawn
            // along the rounded shape while the image pixels themselves are then clipped to that
            // same shape.
            Image(
                painter = painterResource(id = com.ralvivel.consumer.flexben.R.drawable.img_flexben_home_discover),
                contentDescription = "Bottom rounded background",
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = dimensionResource(id = R.dimen.image_elevation),
                        shape = shape,
                        clip = false
                    )
                    .clip(shape = shape),
                contentScale = ContentScale.FillWidth
            )

            // app bar
            DiscoverTopAppBar(
                onBackClicked = { localActivity?.finish() },
                modifier = Modifier.fillMaxWidth(),
                showSecondAction = true,
                onSecondActionClicked = { onAction(FlexbenLearnMoreAction.FaqClicked) }
            )
        }

        // Content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Suggestion list
            FlexbenContentSuggestionList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            )

            // Suggest button, shown only when a suggestion URL is available
            if (uiState.suggestionUrl.isNotEmpty()) {
                // This block runs only for a non-empty suggestionUrl; the Spacer after the button
                // is inside the same condition, so the bottom gap disappears together with the
                // button.
                StandardPrimaryButton(
                    text = stringResource(R.string.meal_voucher_company_suggest_button_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag("meal_voucher_company_suggest_button_title"),
                    onClick = {
                        localActivity?.let {
                            // The URL is parsed at click time from the uiState captured by this
                            // composition and opened with ACTION_VIEW, so the system picks the app
                            // that handles it rather than any screen in this module.
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(uiState.suggestionUrl)
                                )
                            )
                        }
                    }
                )
                // Adds spacing_4 below the button so it does not touch the navigation bar padding
                // applied by the outer Column.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            }
        }
    }
}

/**
 * Lays out the fixed text of the screen: an HTML-formatted title followed by three suggestion
 * rows, each pair separated by a spacing_8 Spacer and the list closed by a smaller spacing_4
 * Spacer; all text comes from string resources and nothing depends on uiState.
 */
@Composable
private fun FlexbenContentSuggestionList(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.spacing_8)))
        // fromHtml turns the HTML markup inside the string resource into styled spans, so
        // formatting such as bold or line breaks in the title is controlled from the resource, not
        // from code.
        val annotatedString =
            AnnotatedString.fromHtml(htmlString = stringResource(R.string.flexben_learn_more_title))
        // The headlineLarge style is copied with only fontSize replaced by 30.sp, keeping the
        // theme's weight and family, and the text is centered across the padded full width.
        Text(
            text = annotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                )
                .maestroTag("flexben_learn_more_title"),
            style = SatisTheme.typography.headlineLarge.copy(fontSize = 30.sp),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.spacing_8)))

        // Suggestion 1
        SuggestionRow(
            title = stringResource(R.string.flexben_company_suggestion_box1_title),
            description = stringResource(R.string.flexben_company_suggestion_box1_message),
            icon = {},
            colors = SuggestionColors(
                iconBackgroundColor = colorResource(R.color.icn_over_primary),
                iconColor = colorResource(R.color.icn_creative_lilac),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            ),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4)
            )
        )
        // The three rows share the same icon background, title and description colors and differ
        // only in iconColor, lilac, blue and orange in that order.
        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.spacing_8)))

        // Suggestion 2
        SuggestionRow(
            title = stringResource(R.string.flexben_company_suggestion_box2_title),
            description = stringResource(R.string.flexben_company_suggestion_box2_message),
            icon = {},
            colors = SuggestionColors(
                iconBackgroundColor = colorResource(R.color.icn_over_primary),
                iconColor = colorResource(R.color.icn_creative_blue),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            ),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4)
            )
        )
        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.spacing_8)))

        // Suggestion 3
        SuggestionRow(
            title = stringResource(R.string.flexben_company_suggestion_box3_title),
            description = stringResource(R.string.flexben_company_suggestion_box3_message),
            icon = {},
            colors = SuggestionColors(
                iconBackgroundColor = colorResource(R.color.icn_over_primary),
                iconColor = colorResource(R.color.icn_creative_orange),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            ),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4)
            )
        )

        // Last vertical space
        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.spacing_4)))
    }
}

/**
 * The preview feeds a default FlexbenLearnMoreUiState and a no-op onAction, so the FAQ action does
 * nothing there, and because LocalActivity is null in a preview the back and suggest buttons do
 * nothing either.
 */
@Composable
@Preview
private fun FlexbenLearnMoreScreenPreview() {
    // SatisTheme is required so that the SatisTheme.colorScheme and typography values read by the
    // content resolve to the app's theme instead of defaults.
    SatisTheme {
        FlexbenLearnMoreScreenContent(
            uiState = FlexbenLearnMoreUiState(),
            onAction = {}
        )
    }
}
