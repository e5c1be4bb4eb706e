package com.ralvivel.consumer.settings.myCode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.satistag.ui.components.SatisTag

/**
 * Renders the code screen as a column; it reads only from the given state and reports user actions
 * through the callbacks.
 */
class MyCodeColumnContent(
    private val state: MyCodeUiState,
    private val onCopyClicked: (String) -> Unit,
    private val onShareCustomAmount: () -> Unit,
    private val onShare: () -> Unit
) {

    @Composable
    operator fun invoke() {
        val qrCodeSize = dimensionResource(R.dimen.spacing_4)

        Column(
            modifier = Modifier.padding(qrCodeSize),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tag shows only when the visibility flag is set and the tag is non-empty. A null
            // tag counts as length 0, so it is hidden too.
            if (
                state.satistagIsVisible &&
                (state.satistag?.length ?: 0) > 0
            ) {
                // This gap appears only together with the tag, so it adds no space when the tag is
                // hidden.
                val satistagHorizontalPadding = dimensionResource(R.dimen.spacing_1)
                Spacer(Modifier.height(satistagHorizontalPadding))

                // The copy action passes the tag only when it is non-null. isPending follows
                // isUnderCopy.
                SatisTag(
                    modifier = Modifier.maestroTag("my_code_satistag_tag"),
                    tag = state.satistag,
                    isShareEnabled = true,
                    isPending = state.isUnderCopy,
                    showAdditionalText = false,
                    action = { state.satistag?.let(onCopyClicked) }
                )
            }
            // The skeleton stays visible until a QR bitmap exists in the state.
            SkeletonContainer(isLoading = state.qrCodeBitmap == null) {
                qrCodeContent(state = state)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
            MediumTertiaryStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("my_code_share_custom_amount"),
                text = stringResource(R.string.my_code_share_custom_amount),
                onClick = { onShareCustomAmount() }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            LargePrimaryStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("my_code_generic_share"),
                text = stringResource(R.string.generic_share),
                onClick = { onShare() }
            )
        }
    }
}
