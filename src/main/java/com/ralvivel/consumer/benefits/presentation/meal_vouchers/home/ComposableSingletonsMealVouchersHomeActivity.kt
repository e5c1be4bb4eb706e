/*
 * Holds ready-made composable lambdas as object properties, so each lambda is created once when
 * the object is first used and the same instance is reused on every pass. Two draw a small right
 * chevron, and two are spacers for lazy list items. The LazyItemScope receiver means the spacers
 * can only be passed where a lazy list builds an item.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
object ComposableSingletonsMealVouchersHomeActivity {
    /**
     * The tint is read from resources during composition, so it follows the current theme and
     * configuration.
     */
    internal val tintedChevronIcon: @Composable () -> Unit =
        {
            SmallChevronRightIcon(
                color = colorResource(R.color.txt_copy_title),
            )
        }

    internal val chevronIcon: @Composable () -> Unit =
        {
            SmallChevronRightIcon()
        }

    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)),
            )
        }

    /**
     * The height equals the bottom inset of the system bars, so the last list item can scroll
     * clear of the navigation bar.
     */
    internal val bottomInsetSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(insets = WindowInsets.systemBars),
            )
        }
}
