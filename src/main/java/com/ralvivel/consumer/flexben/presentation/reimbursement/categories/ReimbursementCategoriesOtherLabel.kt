/*
 * Renders the heading text for the other reimbursement categories, styled as a small headline.
 * Because it extends LazyItemScope, it can only be called from inside a lazy list item's content.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun LazyItemScope.ReimbursementCategoriesOtherLabel() {
    Text(
        text = stringResource(R.string.flexben_reimb_other_categories),
        modifier = Modifier.maestroTag("flexben_reimb_other_categories"),
        style = SatisTheme.typography.headlineSmall
    )
}
