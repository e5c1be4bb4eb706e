/*
 * Adds fixed vertical space between rows of the reimbursement categories list, as a lazy list
 * item. The height comes from a dimension resource rather than a literal value.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R

@Composable
internal fun LazyItemScope.ReimbursementCategoriesSpacer() {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
}
