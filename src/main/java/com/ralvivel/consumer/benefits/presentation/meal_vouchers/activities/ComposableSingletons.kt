/*
 * Holds fixed composable contents for items of the meal vouchers activities list. They are stored
 * as vals in nested objects, so every use shares one lambda instance. Each is a LazyItemScope
 * extension that can serve as a lazy list item's content. They cover a loading box, top and bottom
 * spacing, and a disclaimer text, all sized from dimension resources.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

object ComposableSingletons {
    // Static lazy list items of the meal vouchers activities screen
    object MealVouchersActivitiesActivityKt {
        /**
         * The spacer puts spacing_4 between the previous item and the loading box.
         */
        internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            LoadingBox(Modifier.fillMaxWidth())
        }

        internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }

        /**
         * The text is inset horizontally by spacing_4 and tagged with the same name as its string
         * resource.
         */
        internal val disclaimerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = stringResource(R.string.meal_vouchers_disclaimer_message),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("meal_vouchers_disclaimer_message"),
                style = SatisTheme.typography.labelMedium
            )
        }

        /**
         * Uses spacing_8, where every other item here uses spacing_4.
         */
        internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
        }
    }
}
