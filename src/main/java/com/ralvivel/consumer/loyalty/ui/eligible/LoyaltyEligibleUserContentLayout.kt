@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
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
import com.ralvivel.consumer.loyalty.R as LoyaltyR

/**
 * Lays out the eligible-user screen inside a ConstraintLayoutScope that the caller supplies, with
 * a scrolling header and a bottom button area. The caller owns the scope, the content tracker and
 * the helpers callback.
 */
class LoyaltyEligibleUserContentLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val imageShape: RoundedCornerShape,
    private val uiState: LoyaltyEligibleUIState,
    private val activity: Activity,
    private val fragment: LoyaltyEligibleUserFragment,
    private val bottomBardHeightDp: Dp,
) {

    @Composable
    operator fun invoke() {
        // Invalidate the layout's measurement and track helper changes, as ConstraintLayout's content wrapper does
        contentTracker.value = Unit
        // Read the helpers hash before reset so it can be compared once this pass has created its
        // references again.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references and constraints from the previous composition so that createRefs
        // starts again. Without this, each recomposition would add to what the scope already
        // holds.
        scope.reset()
        with(scope) {
            // Only two references exist: the scrolling header and the button area below it. Each
            // is constrained against the other.
            val (buttonRef, headerScroll) = createRefs()
            val scrollState = rememberScrollState()

            // The header is linked between the parent top and the button top. With
            // preferredWrapContent it takes its content height but may shrink to the space left
            // above the button, so long text scrolls instead of running under the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(headerScroll) {
                        top.linkTo(parent.top)
                        bottom.linkTo(buttonRef.top)
                        height = Dimension.preferredWrapContent
                    }
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // The image fills the width and keeps its aspect ratio. Its bottom rounding
                    // comes from imageShape, which the caller chooses.
                    Image(
                        painter = painterResource(id = LoyaltyR.drawable.img_loyalty_tutorial),
                        contentDescription = "Bottom rounded background",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(imageShape)
                            .shadow(
                                elevation = dimensionResource(id = R.dimen.image_elevation),
                                shape = imageShape,
                                clip = false,
                            ),
                        contentScale = ContentScale.Fit,
                    )

                    // The back arrow is drawn over the image only when the state asks for it. It
                    // finishes the whole activity, not just this screen's fragment.
                    if (uiState.showCloseButton) {
                        // Status bar padding keeps the arrow below the system bar, because the
                        // image starts at the very top.
                        SmallSecondaryIconButton(
                            painterResource(id = R.drawable.ic_arrow_left_16),
                            modifier = Modifier
                                .statusBarsPadding()
                                .padding(
                                    vertical = dimensionResource(id = R.dimen.spacing_3),
                                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                                ),
                            onClick = { activity.finish() },
                        )
                    }
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                    Text(
                        text = stringResource(id = R.string.discover_loyalty),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("discover_loyalty"),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.headlineLarge.copy(color = colorResource(R.color.txt_action_secondary)),
                    )
                    Text(
                        text = stringResource(id = R.string.loyalty_subtitle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("loyalty_subtitle"),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.headlineMedium,
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_1"),
                        title = stringResource(id = R.string.loyalty_line_title_1),
                        subtitle = stringResource(id = R.string.loyalty_line_subtitle_1),
                        icon = {
                            Icon(
                                painter = painterResource(id = LoyaltyR.drawable.ic_loyalty_line_1),
                                contentDescription = null,
                            )
                        },
                        colors = SuggestionDefaults.loyaltyColors,
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_2"),
                        title = stringResource(id = R.string.loyalty_line_title_2),
                        subtitle = stringResource(id = R.string.loyalty_line_subtitle_2),
                        icon = {
                            Icon(
                                painter = painterResource(id = LoyaltyR.drawable.ic_loyalty_line_2),
                                contentDescription = null,
                            )
                        },
                        colors = SuggestionDefaults.loyaltyColors,
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_3"),
                        title = stringResource(id = R.string.loyalty_line_title_3),
                        subtitle = stringResource(id = R.string.loyalty_line_subtitle_3),
                        icon = {
                            Icon(
                                painter = painterResource(id = LoyaltyR.drawable.ic_loyalty_line_3),
                                contentDescription = null,
                            )
                        },
                        colors = SuggestionDefaults.loyaltyColors,
                    )

                    // The larger trailing gap leaves room at the end of the scroll, so the last
                    // row does not sit right against the button area.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_10)))

                }
            }

            // The button area is pinned between the header bottom and the parent bottom and is
            // centred horizontally. Its content sits at the bottom of the box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonRef) {
                        top.linkTo(headerScroll.bottom)
                        bottom.linkTo(parent.bottom)
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                        )
                    },
                contentAlignment = Alignment.BottomCenter,
            ) {
                ShadowWrapper(
                    content = {
                        if (uiState.isPrimaryButtonVisible) {
                            // The extra bottom padding of bottomBardHeightDp keeps the button
                            // clear of a bottom bar of that height. When isPrimaryButtonVisible is
                            // false, no button is drawn, but the box and its constraints stay in
                            // place.
                            Button(
                                onClick = fragment::buttonClick,
                                modifier = Modifier
                                    .maestroTag("loyalty_button")
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.spacing_4),
                                        vertical = dimensionResource(id = R.dimen.spacing_3),
                                    )
                                    .padding(bottom = bottomBardHeightDp),
                            ) {
                                // The label comes from the UI state, not from a string resource.
                                Text(text = uiState.buttonText)
                            }
                        }
                    },
                )
            }
        }
        // If this pass changed the helpers, the caller is told. This goes through SideEffect, so
        // the callback runs only after the composition is applied and never during composition
        // itself.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
