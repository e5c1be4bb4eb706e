/*
 * Shows a modal bottom sheet confirming an investment order, with an image loaded from a URL, a
 * title, a details chip and a close button. A countdown bar across the top drains over about five
 * seconds and then calls onTimeout. The caller owns the sheet state and decides what onTimeout,
 * onClickDetails and onDismiss do; this function only reports those events. The countdown starts
 * when the sheet enters composition and stops if the sheet leaves composition first.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.chip.RegularActionChip
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.delay

@Composable
fun InvestOrderBottomSheet(
    sheetState: SheetState,
    placeholderRes: Int,
    imageUrl: String,
    title: String,
    onTimeout: () -> Unit,
    onClickDetails: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Coil loads imageUrl asynchronously with a crossfade, and the same placeholderRes drawable is
    // used while loading, on error and as the fallback, so one drawable covers every state except
    // a successful load.
    val imagePainter: Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .build()
    )
    val focusManager = LocalFocusManager.current
    // Holds the bar's fraction, starting full at 1f. Because of remember, each tick continues from
    // the last value across recompositions, and reading floatValue in StandardProgressBar
    // recomposes the bar on every tick.
    val progressBarTimer = remember { mutableFloatStateOf(1f) }
    // Counts the progress bar down in 312 steps of 16 ms, then times out
    val totalProgress = 312L
    // Each step removes 1/312, about 0.0032, so 312 steps of 16 ms take at least 4992 ms, roughly
    // five seconds; delay can run longer, so the real time may exceed this.
    val decreaseValue = 1f / totalProgress
    // Keyed on Unit, the effect runs once per entry into composition and is not restarted on
    // recomposition, so it calls the onTimeout captured at the first composition. Leaving
    // composition cancels the coroutine, and onTimeout is then not called.
    LaunchedEffect(Unit) {
        repeat(totalProgress.toInt()) {
            delay(16)
            progressBarTimer.floatValue -= decreaseValue
        }
        // Repeated float subtraction can leave a small nonzero remainder, so the bar is forced to
        // exactly empty before the timeout is reported.
        progressBarTimer.floatValue = 0f
        onTimeout()
    }
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        maxHeightFraction = 0.8f,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        StandardProgressBar(
            progressBarTimer.floatValue,
            colors = ProgressBarDefaults.storeReviewColors,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                ),
            height = dimensionResource(R.dimen.spacing_0_5)
        )
        // A tap anywhere in the content clears focus. Because pointerInput is keyed on Unit, one
        // gesture detector is kept for the life of this composable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.bg_app_bottomsheet))
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        focusManager.clearFocus()
                    })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = title,
                style = SatisTheme.typography.mosaicoTitleLg.copy(
                    color = colorResource(
                        R.color.text_color_title
                    )
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Only reports the tap; whether the sheet closes afterwards is up to the caller's
            // onClickDetails.
            RegularActionChip(
                text = stringResource(id = R.string.invest_withdraw_see_more_details),
                colors = ChipDefaults.secondaryColors,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_3),
                        vertical = dimensionResource(R.dimen.spacing_2)
                    )
                    .maestroTag("invest_withdraw_see_more_details"),
                onClick = {
                    onClickDetails()
                },
                endIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null
                    )
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Routes to onDismiss, the same callback the sheet receives as onDismissRequest, so
            // closing by button and dismissing the sheet both reach one handler.
            StandardTertiaryButton(
                text = stringResource(id = R.string.generic_close),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_close"),
            ) {
                onDismiss()
            }
        }
    }
}

@Composable
@Preview
private fun InvestOrderBottomSheetPreview() {
    // Starts expanded with skipHiddenState set, so the preview renders the sheet open rather than
    // hidden.
    val investOrderBottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    Box(
        modifier = Modifier
            .background(colorResource(R.color.bg_app_bottomsheet)),
        contentAlignment = Alignment.TopStart
    ) {
        InvestOrderBottomSheet(
            sheetState = investOrderBottomSheetState,
            placeholderRes = R.drawable.ic_placeholder_interest_saving,
            imageUrl = "",
            title = "5,00 € sell order sent!",
            onTimeout = {},
            onClickDetails = {},
            onDismiss = {}
        )
    }
}
