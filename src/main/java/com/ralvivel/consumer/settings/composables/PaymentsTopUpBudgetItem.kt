/*
 * Renders the budget top-up icon, looking up its tint, image and label from resources during
 * composition.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

internal object PaymentsTopUpBudgetItemKt {
    
    @Composable
    fun invoke() {
        // Because these lookups read the current context, the tint and label follow theme and
        // locale changes when the icon recomposes.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_balance_feature_24),
            contentDescription = stringResource(R.string.generic_budget)
        )
    }
}
