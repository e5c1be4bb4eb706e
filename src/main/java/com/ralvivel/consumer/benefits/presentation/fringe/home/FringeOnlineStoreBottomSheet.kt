/*
 * Lays out the content of a confirmation bottom sheet: an illustration, a centred title and
 * message, and one button. The composable holds no state. The caller supplies the sheet around it
 * and decides what the button does through onContinueClick. The preview places it inside
 * StandardBottomSheet with a sheet state that starts expanded, so the content can be seen without
 * any interaction.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun FringeBenefitsOnlineStoreBottomSheet(onContinueClick: () -> Unit) {
    StandardBottomSheetContent {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative and skip it.
            Image(
                painter = painterResource(id = R.drawable.img_ralvivel_online_shopping),
                contentDescription = null,
            )
            // The larger spacing_6 gap separates the image from the text block, and the same gap
            // appears again before the button, while the title and message sit closer together
            // with spacing_3.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            Text(
                text = stringResource(R.string.welfare_fringe_online_external_confirmation_title),
                modifier = Modifier.maestroTag("welfare_fringe_online_external_confirmation_title"),
                style = SatisTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.welfare_fringe_online_external_confirmation_message),
                modifier = Modifier.maestroTag("welfare_fringe_online_external_confirmation_message"),
                style = SatisTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            SecondaryButton(
                text = stringResource(R.string.welfare_fringe_online_external_confirmation_action_title),
                modifier = Modifier.maestroTag("welfare_fringe_online_external_confirmation_action_title"),
                onClick = onContinueClick,
            )
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
@Preview
private fun PreviewFringeBenefitsOnlineStoreBottomSheet() {
    // Starting at Expanded with skipHalfExpanded set means the preview renders the sheet fully
    // open and never in a half-open state.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true,
        )

    SatisTheme {
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = { FringeBenefitsOnlineStoreBottomSheet(onContinueClick = {}) },
            screenContent = {},
        )
    }
}
