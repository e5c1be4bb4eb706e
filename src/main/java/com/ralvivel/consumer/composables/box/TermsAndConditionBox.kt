/*
 * Lays out the terms text and an accept toggle in one bordered, padded row. The caller holds
 * checked and updates it from onCheckedChange, and picks borderColor, which defaults to the card
 * border colour.
 */
package com.ralvivel.consumer.composables.box

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The terms to accept, links included, beside the toggle that accepts them, inside a border whose
 * colour the caller picks (an error colour while the terms still wait).
 */
@Composable
fun TermsAndConditionBox(
    text: AnnotatedString,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    borderColor: Color = colorResource(R.color.brd_card_default),
) {
    // The border comes before the padding in the chain, so it runs along the outer edge and the
    // padding sits inside it.
    Row(
        modifier = modifier
            .border(dimensionResource(R.dimen.spacing_0_5), borderColor, RoundedCornerShape(dimensionResource(R.dimen.spacing_4)))
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text the width that the spacer and toggle leave, so long terms wrap
        // instead of pushing the toggle out.
        Text(text = text, style = SatisTheme.typography.bodySmall, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
        // UI flows find the toggle by this tag.
        RegularToggle(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.maestroTag("terms_and_conditions_switch"))
    }
}
