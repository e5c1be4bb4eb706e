/*
 * Builds the body of the loyalty tutorial bottom sheet: an icon, title and subtitle from the
 * tutorial type, an optional image pager with a step indicator, the list of step descriptions, a
 * disclaimer and a confirm button. The caller owns the pager state and the set of visited pages.
 * This code only reads them, so pager position and past visits decide which steps are greyed out
 * and whether the button is enabled. Disclaimer taps leave through onAction and button taps
 * through onButtonClicked. While terms and conditions are loading, a loading box is drawn over the
 * column.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.pager.StepIndicator
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetAction
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ColumnScope.LoyaltyTutorialBottomSheetColumnContent(
    state: LoyaltyTutorialBottomSheetState,
    tutorialType: LoyaltyTutorialBottomSheetFragment.TutorialType,
    imageUrls: List<String>,
    pagerState: PagerState,
    onAction: (LoyaltyTutorialBottomSheetAction) -> Unit,
    pageCount: Int,
    onButtonClicked: () -> Unit,
    visitedPages: MutableState<Set<Int>>
) {
    // The outer box stacks the content column and the optional loading overlay, so the overlay can
    // sit centred on top of everything else.
    Box(
        modifier = Modifier
            .zIndex(1f)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(tutorialType.iconRes),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Text(
                text = stringResource(tutorialType.titleRes),
                style = SatisTheme.typography.mosaicoTitleXs
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = stringResource(tutorialType.subtitleRes),
                style = SatisTheme.typography.mosaicoBodySm
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // The pager, its indicator and their spacers appear only when there are image URLs.
            // With an empty list, every step is drawn in the normal colour and the button is
            // enabled straight away.
            if (imageUrls.isNotEmpty()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                ) { page -> with(LoyaltyTutorialImagePage(imageUrls)) { Page(page) } }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                StepIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Description indices are matched against pager page indices in visitedPages. For
                // example, with visitedPages = {0, 1} and three descriptions, the first two use
                // the title colour and the third stays disabled.
                tutorialType.descriptions.indices.forEach { index ->
                    // With pages to show, a step stays greyed out until its page has been visited
                    val textColor = when {
                        imageUrls.isNotEmpty() && !visitedPages.value.contains(index) -> {
                            colorResource(R.color.text_color_disabled)
                        }

                        else -> {
                            colorResource(R.color.txt_copy_title)
                        }
                    }
                    val stepStyle = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                        color = textColor
                    )
                    Text(
                        text = stringResource(tutorialType.descriptions[index]),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Left,
                        style = stepStyle
                    )

                    // Spacing is added only between descriptions, so n descriptions get n − 1
                    // spacers and none after the last one.
                    if (index < tutorialType.descriptions.size - 1) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    }
                }
            }

            // The fixed gap keeps a minimum distance below the steps. The weighted spacer after
            // it, taking weight from the enclosing Column, absorbs leftover height and pushes the
            // disclaimer and button to the bottom.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))
            Spacer(modifier = Modifier.weight(1f))

            val footerTextStyle = SatisTheme.typography.mosaicoBodyLabelRegular
            // The disclaimer string resource is parsed as HTML into an AnnotatedString. The whole
            // text is one tap target that sends GoToTermsAndCondition. It is disabled while terms
            // are loading, so repeated taps during a load send no extra actions.
            Text(
                text = AnnotatedString.fromHtml(stringResource(tutorialType.disclaimerRes)),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple(
                        enabled = !state.isLoadingTermsAndConditions,
                        onClick = {
                            onAction(LoyaltyTutorialBottomSheetAction.GoToTermsAndCondition)
                        }
                    ),
                textAlign = TextAlign.Center,
                style = footerTextStyle
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // Without images the button is always enabled. Otherwise it is enabled only on the
            // last page; with pageCount 4 that means currentPage 3. Swiping back disables it
            // again, since only the current page is checked.
            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier.fillMaxWidth(),
                enabled = imageUrls.isEmpty() || pagerState.currentPage == pageCount - 1,
                onClick = onButtonClicked
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        }

        // The loading box has a higher zIndex than the column's default, so it is drawn above the
        // column, centred in the outer box, for as long as the state flag is set.
        if (state.isLoadingTermsAndConditions) {
            LoadingBox(
                Modifier
                    .zIndex(2f)
                    .align(Alignment.Center)
            )
        }
    }
}
