/*
 * Draws a top bar title for an AnimatedVisibility content slot, using the theme's bodySmall
 * typography in medium weight with the txt_copy_title colour. The AnimatedVisibilityScope receiver
 * arrives as the invoke parameter and is not used.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal class TopBarTitleContent(
    private val title: String
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Text(
            text = title,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium,
            )
        )
    }
}
