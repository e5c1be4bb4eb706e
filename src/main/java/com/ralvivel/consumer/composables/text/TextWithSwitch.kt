package com.ralvivel.consumer.composables.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A text, with an optional description under it, and a toggle at the end of the row that shows
 * [checked] and reports each change through [onCheckedChange].
 */
@Composable
fun TextWithSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    textColor: Color = colorResource(R.color.txt_copy_title),
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the texts the width the toggle leaves, so long texts wrap before it.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = text,
                style = SatisTheme.typography.bodySmall.copy(color = textColor, fontWeight = FontWeight.Medium)
            )
            if (!description.isNullOrEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                Text(text = description, style = SatisTheme.typography.labelLarge)
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
        RegularToggle(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
