/*
 * Hosts the walkthrough screen: a view model supplies WalkthroughState, which is collected into
 * Compose and drawn by WalkthroughContent as a horizontal pager with a top bar, step indicator,
 * main button and optional FAQ label. User input travels one way, as WalkthroughAction values sent
 * to the view model's onUser, including every change of the pager's current page. The view model
 * answers through its events flow, which the activity turns into pager scrolls, finishing with a
 * result, or opening the FAQ detail screen. The pager state is owned here, so apart from swipes
 * the pager moves only in response to those events.
 */
package com.ralvivel.consumer.walkthrough.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.iconbutton.CloseNavIconButton
import com.ralvivel.consumer.composables.pager.StepIndicator
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.walkthrough.model.WalkthroughAction
import com.ralvivel.consumer.walkthrough.model.WalkthroughEvent
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughState
import kotlinx.coroutines.launch

const val CONFIG_EXTRA_KEY = "CONFIG_EXTRA_KEY"

@OptIn(ExperimentalFoundationApi::class)
class WalkthroughActivity : ComponentActivity() {

    /**
     * Built lazily on first access, which in this code is when an OpenFaq event arrives, so it is
     * created only after the activity exists.
     */
    val junction by lazy { Junction(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            // Scoped to this activity, so the same view model and its state survive configuration
            // changes while the composition is rebuilt.
            val viewModel = viewModel<WalkthroughViewModel>()
            // Collected only while the activity is at least started; each new state recomposes the
            // screen through this delegate.
            val state by viewModel.state.collectAsStateWithLifecycle()
            val scope = rememberCoroutineScope()

            // The pager reads this count lambda again on each change, so a page list that starts
            // empty and fills later grows the pager; it starts on page 0.
            val pagerState = rememberPagerState { state.pages.size }

            SatisTheme {
                // Report every page change to the view model
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits the current page at once and then only when it changes,
                    // so the view model hears PageSelected(0) on start and one action per distinct
                    // page, including pages reached by the animated scrolls below.
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        viewModel.onUser(WalkthroughAction.PageSelected(page))
                    }
                }

                // The view model's effects: paging, closing with its result, the FAQ article
                LaunchedEffect(viewModel) {
                    // OpenFaq passes the article id under the UID extra on the intent from
                    // junction.faqRouter.detail.
                    viewModel.events.collect { event ->
                        when (event) {
                            // Each scroll runs in its own coroutine so the collector is not held
                            // up by the animation; the target is relative to currentPage when it
                            // starts, e.g. from page 1, NextPage animates to 2 and PreviousPage to
                            // 0.
                            WalkthroughEvent.NextPage -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                            WalkthroughEvent.PreviousPage -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                            is WalkthroughEvent.Close -> {
                                // The result is set before finish so that it reaches the caller.
                                setResult(event.result)
                                finish()
                            }
                            is WalkthroughEvent.OpenFaq -> startActivity(junction.faqRouter.detail.putExtra("UID", event.articleId))
                        }
                    }
                }

                // Every callback inside the content goes to onUser; the content changes no state
                // itself.
                WalkthroughContent(
                    uiState = state,
                    pagerState = pagerState,
                    onAction = viewModel::onUser
                )
            }
        }
    }

    /**
     * Draws WalkthroughState around the given pager state without holding state of its own; the
     * state decides whether the back button appears, which button style is used and whether the
     * FAQ label is shown.
     */
    @Composable
    fun WalkthroughContent(
        uiState: WalkthroughState,
        pagerState: PagerState,
        onAction: (WalkthroughAction) -> Unit
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SatisAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_2)),
                    navigationIcon = {
                        if (uiState.showBackButton) {
                            // Only reports BackPressed; the pager moves back only if the view
                            // model answers with a PreviousPage event.
                            BackNavIconButton(onClick = { onAction(WalkthroughAction.BackPressed) })
                        }
                    },
                    actions = {
                        CloseNavIconButton(onClick = { onAction(WalkthroughAction.ClosePressed) })
                    },
                )
            },
            containerColor = SatisTheme.colorScheme.background
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Takes all the height the indicator, spacers and buttons leave. The page index
                // stays in range because the pager's count and uiState.pages come from the same
                // list.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1F)
                ) { page ->
                    WalkthroughPage(page = uiState.pages[page])
                }

                // Shares the pager's state object, so the indicator follows the same current page.
                StepIndicator(
                    pagerState,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // Both button variants use this modifier, test tag included, so tests find the
                // button by one tag whatever its style.
                val buttonModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("walkthrough_page_button")

                // The last page gets the primary style and other pages the secondary one; both
                // send ButtonPressed with the same label, leaving it to the view model what the
                // press does.
                if (uiState.isLastPage) {
                    StandardPrimaryButton(
                        text = stringResource(id = uiState.buttonTextRes),
                        modifier = buttonModifier,
                        onClick = { onAction(WalkthroughAction.ButtonPressed) }
                    )
                } else {
                    SecondaryButton(
                        text = stringResource(id = uiState.buttonTextRes),
                        modifier = buttonModifier,
                        onClick = { onAction(WalkthroughAction.ButtonPressed) }
                    )
                }

                // Without a FAQ label a larger bottom spacing is used instead
                uiState.faqTextRes?.let { faqText ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_4),
                                vertical = dimensionResource(R.dimen.spacing_2),
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Tapping the label only sends FaqPressed; the article opens when the view
                        // model emits OpenFaq.
                        HtmlText(
                            text = stringResource(id = faqText),
                            modifier = Modifier
                                .clickableWithoutRipple(onClick = { onAction(WalkthroughAction.FaqPressed) })
                                .maestroTag("walkthrough_page_faq_label"),
                            style = R.style.TextAppearance_App_Label_Regular_LG,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // With the label shown, the bottom gap is the row's spacing_2 padding plus
                    // this spacing_2 spacer.
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                } ?: Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    }

    /**
     * Derives the back button and last-page flags from the preview pager's own page instead of a
     * view model, e.g. on page 2 of 3 both are true; actions are ignored.
     */
    @Composable
    @PreviewLightDark
    private fun WalkthroughContentPreview() {
        SatisTheme {
            val pages = listOf(
                WalkthroughPageConfig(),
                WalkthroughPageConfig(),
                WalkthroughPageConfig(),
            )
            val pagerState = rememberPagerState { pages.size }
            Box(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
                WalkthroughContent(
                    uiState = WalkthroughState(
                        pages = pages,
                        showBackButton = pagerState.currentPage > 0,
                        isLastPage = pagerState.currentPage == pages.lastIndex,
                    ),
                    pagerState = pagerState,
                    onAction = {},
                )
            }
        }
    }
}
