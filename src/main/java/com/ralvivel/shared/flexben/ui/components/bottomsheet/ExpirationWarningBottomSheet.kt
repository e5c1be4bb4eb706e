/*
 * Shows a modal bottom sheet that warns the user about an expiration and asks for acknowledgement.
 * The public composable wraps StandardModalBottomSheet, passing through the caller's sheet state
 * and dismiss callback, and fills it with a private content column. The caller's title and
 * description pass straight into that column, and the description is parsed as HTML. The button
 * calls only onButtonClick and never onDismiss, so hiding the sheet after a tap depends on what
 * the caller does in onButtonClick.
 */
package com.ralvivel.shared.flexben.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumPrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stacks the title, the HTML description, the button and a centred disclaimer, with fixed resource
 * spacers between them. Every text copies its theme style and overrides only the colour, so all
 * three use the same body colour.
 */
@Composable
private fun ExpirationWarningBottomSheetContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = SatisTheme.typography.mosaicoTitleXs.copy(
                color = colorResource(id = R.color.text_color_body)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

        // The description may contain HTML markup
        Text(
            text = AnnotatedString.fromHtml(description),
            modifier = Modifier.fillMaxWidth(),
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = colorResource(id = R.color.text_color_body)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

        // The button fills the width and hands its click straight to the caller's lambda, with no
        // state of its own.
        MediumPrimaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("flexben_expiration_button"),
            text = stringResource(id = R.string.button_got_it_title),
            onClick = onButtonClick
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // This disclaimer comes from a fixed string resource, not from the caller, so it appears
        // under every title and description passed in.
        Text(
            text = stringResource(id = R.string.flexben_order_info_disclaimer),
            modifier = Modifier.fillMaxWidth(),
            style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                color = colorResource(id = R.color.text_color_body)
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The caller owns sheetState and both callbacks, so opening and closing the sheet happens outside
 * this function. The caller's title and description are forwarded to the content unchanged.
 */
@Composable
fun ExpirationWarningBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
    title: String,
    description: String,
) {
    // The sheet gets zero horizontal padding and only vertical spacing_3. The horizontal inset is
    // applied to the content instead, so the side margin is set in a single place.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(id = R.dimen.spacing_3)
            ),
        maxHeightFraction = 0.8f
    ) {
        ExpirationWarningBottomSheetContent(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            title = title,
            description = description,
            onButtonClick = onButtonClick
        )
    }
}


/**
 * The state starts Expanded, and skipHiddenState is true so it cannot move to a hidden value. This
 * keeps the sheet visible in the preview without any user action.
 */
@Preview(showBackground = true)
@Composable
private fun ExpirationWarningBottomSheetPreview() {
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )

    SatisTheme {
        // Paints the bottom-sheet background colour behind the preview. The empty lambdas mean
        // tapping or dismissing does nothing here.
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExpirationWarningBottomSheet(
                sheetState = sheetState,
                onDismiss = { },
                onButtonClick = { },
                title = "Information on expiration",
                description = "Your FlexBen programme will expire on 30/11/2025 along with any remaining unused credit by this date. \n This means that you do not need to spend the entire credit by the expiration date, but you will be able to use the remaining FlexBen when the plan reopens."
            )
        }
    }
}
