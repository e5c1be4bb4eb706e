/*
 * Draws one installment entry of a timeline: a left rail with an icon and a connector line, and a
 * right column with title, amounts, description, an optional failure accordion, extra texts and
 * action chips. The right column measures itself in two nested layers through
 * onGloballyPositioned, storing heights in topHeight and bottomHeight, and the left rail reads
 * those values to size its line segments. The rail therefore gets correct sizes only after the
 * first layout pass and the recomposition that follows it. The accordion's expanded flag is kept
 * here so the rail can switch between dashed and solid, and chip taps pass the chip's action to
 * the caller's onClick.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.composables.chip.RegularPrimaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.mock.installmentDataFailed
import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import com.ralvivel.shared.bnpl.ui.models.VerticalProgressLine

/**
 * Holds the expanded flag and the two measured heights as remembered state, so they survive
 * recomposition but reset when the entry leaves composition; onClick receives the action of
 * whichever chip was tapped.
 */
@Suppress("LongMethod")
@Composable
fun InstallmentWithMoreData(
    installmentData: InstallmentData,
    onClick: (Installment.Actions) -> Unit,
) {
    // Changed only by the accordion's onExpandedClick callback, and read both for the rail's dash
    // style and as the accordion's initial state.
    var isExpanded by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Both heights start at zero, so the first frame draws no connector; the layout callbacks
    // below write real values, and the resulting recomposition resizes the rail.
    var topHeight by remember { mutableStateOf(0.dp) }
    var bottomHeight by remember { mutableStateOf(0.dp) }
    // Used only to subtract half the icon from the first line segment, so it has to agree with the
    // height BnplIcon actually takes.
    val iconSize = 40.dp
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                BnplIcon(installmentData.verticalProgressConfig.bnplIconType)
                if (installmentData.isLast == false) {
                    // Example: a measured top block of 100dp gives 100 - 20 = 80dp of line. A top
                    // block shorter than 20dp, including the unmeasured 0dp, is clamped to 0dp so
                    // the height never goes negative.
                    val lineHeight = (topHeight - iconSize / 2).coerceAtLeast(0.dp)
                    // The line is dashed only while the accordion is collapsed and the config asks
                    // for FRAGMENTED; expanding the accordion turns it solid.
                    val isFragmented =
                        !isExpanded && installmentData.verticalProgressConfig.lineType == VerticalProgressLine.FRAGMENTED
                    BnplLine(
                        Modifier
                            .width(5.dp)
                            .height(lineHeight),
                        isDashed = isFragmented,
                        lineColor = colorResource(id = installmentData.verticalProgressConfig.lineColor),
                    )
                    // Covers the part of the right column below the top block (the sdd
                    // description, chips and spacers). Example: bottom 180dp and top 100dp give an
                    // 80dp grey segment.
                    val lineHeight2 = bottomHeight - topHeight
                    // Skipped when the difference is zero or negative, as on the first frame when
                    // both heights are still 0dp.
                    if (lineHeight2 > 0.dp) {
                        Box(
                            Modifier
                                .width(5.dp)
                                .height(lineHeight2)
                                .background(
                                    color = colorResource(id = R.color.color_stroke_default),
                                ),
                        )
                    }
                }
            },
        )
        // Measures the whole right side in pixels and converts it to dp with the current density,
        // so it can be compared with topHeight.
        Column(modifier =
            Modifier.onGloballyPositioned { coordinates ->
                bottomHeight = with(density) { coordinates.size.height.toDp() }
            },
            horizontalAlignment = Alignment.Start,
            content = {
                Column(
                    Modifier.onGloballyPositioned { coordinates ->
                        topHeight = with(density) { coordinates.size.height.toDp() }
                    },
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Row(verticalAlignment = Alignment.CenterVertically, content = {
                            Column(
                                horizontalAlignment = Alignment.Start,
                                content = {
                                    Text(
                                        text = installmentData.title
                                            ?: installmentData.getStatus(
                                                context,
                                            ),
                                        style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                                            color = colorResource(
                                                id = R.color.text_color_title,
                                            ),
                                        ),
                                        textAlign = TextAlign.Start,
                                    )
                                },
                            )
                            Spacer(Modifier.weight(1f))
                            if (installmentData.isRefund) {
                                // For refunds the original amount is shown struck through before
                                // the total; a null amount renders as an empty text.
                                Text(
                                    text = installmentData.originalAmount ?: "",
                                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                                        color = colorResource(R.color.text_color_placeholder),
                                        textDecoration = TextDecoration.LineThrough,
                                    ),
                                )
                                // Spacing between the struck amount and the total only exists in
                                // the refund case.
                                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
                            }
                            Text(
                                text = installmentData.totalAmount ?: "",
                                style = SatisTheme.typography.mosaicoTitleXxs,
                            )
                        })

                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                        Text(
                            text = installmentData.description,
                            style = SatisTheme.typography.mosaicoBodySmRegular,
                        )
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                        installmentData.failedTry?.let { failedTry ->
                            if (installmentData.accordionData.isNotEmpty()) {
                                // Shown only when there is a failed try and non-empty accordion
                                // data. Passing isExpanded as the initial state lets the accordion
                                // start in the state this entry already remembers.
                                BnplAccordion(
                                    failedTry,
                                    installmentData.accordionData,
                                    initiallyExpanded = isExpanded,
                                    onExpandedClick = { isExpanded = it },
                                )
                            }
                        }
                        Column(
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.spacing_3)),
                            horizontalAlignment = Alignment.Start,
                            content = {
                                installmentData.sddTitle?.takeIf { it.isNotEmpty() }?.let { title ->
                                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                                    // Sits inside the top block, so a non-empty sddTitle adds to
                                    // topHeight and lengthens the first line segment.
                                    Text(
                                        text = title,
                                        style = SatisTheme.typography.mosaicoBodySmSemibold,
                                    )
                                }
                            },
                        )
                    },
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                installmentData.sddDescription?.takeIf { it.isNotEmpty() }
                    ?.let { description ->
                        Text(
                            text = description,
                            color =
                                if (installmentData.status
                                    == Installment.InstallmentStatus.FAILED
                                ) {
                                    // The warning colour is used only for the FAILED status.
                                    colorResource(id = R.color.icon_color_warning)
                                } else {
                                    // Every status other than FAILED uses the regular paragraph
                                    // colour.
                                    colorResource(R.color.txt_copy_paragraph)
                                },
                            style = SatisTheme.typography.mosaicoBodySm,
                        )
                    }
                if (installmentData.actionChips.isNotEmpty()) {
                    // This spacer and the chip row exist only when there are chips, so an entry
                    // without chips ends after the description.
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    LazyRow(
                        modifier =
                            Modifier.padding(
                                bottom = dimensionResource(R.dimen.spacing_2),
                            ),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(
                                R.dimen.spacing_2,
                            ),
                        ),
                    ) {
                        // The chip list is rendered in its given order, and each chip's own action
                        // is forwarded on tap.
                        val actionChips = installmentData.actionChips
                        itemsIndexed(actionChips) { index, item ->
                            val label = item.label
                            // The first chip is primary only when there is more than one chip.
                            // Example: three chips render as primary, secondary, secondary; a
                            // single chip renders as secondary.
                            if (index == 0 && installmentData.actionChips.size != 1) {
                                RegularPrimaryActionChip(
                                    text = label,
                                    onClick = { onClick(item.action) },
                                )
                            } else {
                                // Also covers a lone chip, so a one-chip row never shows a primary
                                // chip.
                                RegularSecondaryActionChip(
                                    text = label,
                                    onClick = { onClick(item.action) },
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * Previews the entry with the installmentDataFailed mock, with chip taps ignored.
 */
@Preview
@Composable
private fun InstallmentWithMoreData_preview() {
    InstallmentWithMoreData(
        installmentDataFailed,
        onClick = {},
    )
}
