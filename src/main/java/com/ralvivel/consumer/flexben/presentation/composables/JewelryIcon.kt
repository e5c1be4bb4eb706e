/*
 * Shows one fixed drawable as an icon, tinted with a color the caller must supply, along with a
 * fixed content description for accessibility services. A preview renders it with the primary
 * button color.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun JewelryIcon(
    modifier: Modifier = Modifier,
    tint: Color,
) {
    // Only the tint and modifier change from call to call; the painter and description are the
    // same for every use.
    Icon(
        painter = painterResource(R.drawable.ic_jewerly_24),
        contentDescription = "Jewelry",
        modifier = modifier,
        tint = tint
    )
}

@PreviewFontScale
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun JewelryIconPreview() {
    SatisTheme {
        JewelryIcon(
            tint = colorResource(R.color.btn_primary_color)
        )
    }
}
