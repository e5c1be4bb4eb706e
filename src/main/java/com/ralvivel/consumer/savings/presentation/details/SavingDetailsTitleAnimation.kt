/*
 * Renders the given title in SatisTheme bodySmall with the title text colour and medium weight.
 * invoke is an extension on AnimatedVisibilityScope, so it can only be called inside
 * AnimatedVisibility content, which is where SavingDetailsTopBarColumnContent calls it.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal class SavingDetailsTitleAnimation(
    private val title: String,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Text(
            title,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(id = R.color.txt_copy_title),
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
