/*
 * Shows a full-width card with a rounded border that places an info icon to the left of a short
 * self-declaration notice. Its size, color and text all come from shared dimension, color and
 * string resources. The preview wraps the card in SatisTheme so that the text style read from
 * SatisTheme.typography resolves.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SelfDeclarationInfo() {
    // The border comes before the padding in the modifier chain, so the outline follows the full
    // card width and the spacing_3 padding sits inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = dimensionResource(R.dimen.spacing_0_25),
                color = colorResource(R.color.brd_card_default),
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.radius_card_standard)
                )
            )
            .padding(
                dimensionResource(R.dimen.spacing_3)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        LargeInfoCircleIcon(
            color = colorResource(R.color.icn_over_enabled)
        )
        // This fixed gap between icon and text equals the card's inner padding.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(R.string.flexben_self_declaration_info_v2),
            style = SatisTheme.typography.bodySmall
        )
    }
}

/**
 * showBackground draws a plain background behind the card in the IDE preview only.
 */
@Preview(showBackground = true)
@Composable
private fun SelfDeclarationInfoPreview() {
    SatisTheme {
        SelfDeclarationInfo()
    }
}
