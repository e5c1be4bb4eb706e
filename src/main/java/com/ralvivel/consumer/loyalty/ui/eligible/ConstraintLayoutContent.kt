package com.ralvivel.consumer.loyalty.ui.eligible

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.composables.shadow.ShadowWrapper
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUIState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.channels.Channel

/**
 * Lays out a scrolling column stacked above a button bar pinned to the bottom. It draws both
 * inside the given ConstraintLayoutScope and reports back through contentTracker,
 * compositionSource and channel.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val imageShape: RoundedCornerShape,
    private val uiState: LoyaltyEligibleUIState,
    private val activity: Activity,
    private val fragment: LoyaltyEligibleUserFragment,
    private val bottomBarHeightDp: Float,
) {
    @Composable
    fun invoke() {
        // Written on every run so that anything reading contentTracker can follow when this
        // content composes.
        contentTracker.value = Unit
        val currentCompositionSource = compositionSource.value
        // The source is set only while still Unknown, so one recorded earlier is never
        // overwritten.
        if (currentCompositionSource == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the refs left by the previous pass, so each recomposition gets a fresh pair from
        // createRefs.
        scope.reset()
        val (bottomBarRef, contentRef) =
            scope.createRefs()

        Column(modifier =
            with(scope) {
                Modifier.fillMaxWidth().constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomBarRef.top)
                    // The column's height is exactly the gap between the parent top and the top of
                    // the bottom bar. Scrolling is added after this constraint, so the content
                    // scrolls within that gap and never runs under the bar.
                    height = Dimension.fillToConstraints
                }
            }
            .verticalScroll(
                rememberScrollState()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Box(contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = com.ralvivel.consumer.loyalty.R.drawable.img_loyalty_tutorial),
                    contentDescription = "Bottom rounded background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(imageShape) // Apply shape clipping
                        .shadow(
                            elevation = dimensionResource(R.dimen.image_elevation),
                            shape = imageShape,
                            clip = false
                        ),
                    contentScale = ContentScale.Fit,
                )

                // The back button finishes the whole activity, not just this fragment, and is
                // shown only when uiState allows it.
                if (uiState.showCloseButton)
                    SmallSecondaryIconButton(
                        icon = painterResource(R.drawable.ic_arrow_left_16),
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(horizontal = dimensionResource(
                                R.dimen.spacing_4),
                                vertical = dimensionResource(R.dimen.spacing_3)),
                        onClick = { activity.finish() }
                    )
            }

            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                Text(text = stringResource(R.string.discover_loyalty),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("discover_loyalty"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.headlineLarge.copy(
                        color = colorResource(id = R.color.txt_action_secondary)),
                )

                Text(text = stringResource(R.string.loyalty_subtitle), modifier = Modifier.fillMaxWidth().maestroTag("loyalty_subtitle"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.headlineMedium,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                // Row icons are the static composable lambdas declared in LoyaltyEligibleUserFragment.kt
                SuggestionRow(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("loyalty_line_title_1"),
                    title = stringResource(R.string.loyalty_line_title_1),
                    subTitle = stringResource(R.string.loyalty_line_subtitle_1),
                    painter = `ComposableSingletons$LoyaltyEligibleUserFragmentKt`.`lambda$-88561833`,
                    contentColor = SuggestionDefaults.loyaltyColors,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                SuggestionRow(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("loyalty_line_title_2"),
                    title = stringResource(R.string.loyalty_line_title_2),
                    subTitle = stringResource(R.string.loyalty_line_subtitle_2),
                    painter = `ComposableSingletons$LoyaltyEligibleUserFragmentKt`.`lambda$-105617600`,
                    contentColor = SuggestionDefaults.loyaltyColors,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                SuggestionRow(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("loyalty_line_title_3"),
                    title = stringResource(R.string.loyalty_line_title_3),
                    subTitle = stringResource(R.string.loyalty_line_subtitle_3),
                    painter = `ComposableSingletons$LoyaltyEligibleUserFragmentKt`.`lambda$419188511`,
                    contentColor = SuggestionDefaults.loyaltyColors,
                )

                // Extra space at the end of the scroll so the last row is not flush with the bar.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))
            }
        }

        Box(
            modifier = with(scope) {
                // The bar is pinned to the parent bottom and spans the same horizontal edges as
                // the content column.
                Modifier.fillMaxWidth().constrainAs(bottomBarRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(contentRef.start)
                    end.linkTo(contentRef.end)
                }
            },
            contentAlignment = Alignment.BottomCenter
        ) {
            // On top of the spacing_4 padding on every side, the button gets another
            // bottomBarHeightDp at the bottom, so it sits that much higher than the bar's bottom
            // edge.
            ShadowWrapper(
                content = {
                    val buttonModifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.spacing_4),
                            horizontal = dimensionResource(R.dimen.spacing_4)
                        )
                        .padding(bottom = bottomBarHeightDp.dp)

                    when (uiState.primaryButton.variant) {
                        // Both variants share the modifier, text, loading flag and fragment click
                        // handler; only the button composable differs.
                        PrimaryButton.Variant.PRIMARY ->
                            PrimaryButton(
                                modifier = buttonModifier,
                                text = uiState.primaryButton.text,
                                onClick = fragment::onPrimaryButtonClick,
                                loading = uiState.primaryButton.loading
                            )
                        PrimaryButton.Variant.SECONDARY ->
                            SecondaryPrimaryButton(
                                modifier = buttonModifier,
                                text = uiState.primaryButton.text,
                                onClick = fragment::onPrimaryButtonClick,
                                loading = uiState.primaryButton.loading
                            )
                    }
                },
            )
        }

        // Runs after every successful composition, and sends a signal only once both start and end
        // are non-null. trySend never suspends, so if the channel cannot take the value, this
        // signal is dropped.
        SideEffect { if (start.value != null && end.value != null)
            channel.trySend(Unit) }
    }

}
