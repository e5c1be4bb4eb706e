/*
 * Renders discoverTabContent inside a LazyColumn painted with the theme background, using fixed
 * sample products built in place rather than loaded data. Every callback passed in is an empty
 * lambda and isRefreshing is false, so the output stays static and no click changes any state.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import kotlin.collections.emptyList
import kotlin.collections.listOf

@Composable
private fun DiscoverContentLambda() {
    LazyColumn(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
        // Positional arguments in order: a one-element list with a CONVERSION_TO_FRINGE product, a
        // single PROVIDER product, an empty list, and a two-element list with REIMBURSEMENT and
        // PENSION_FUND products. onAvailableProductClick receives two arguments and ignores both.
        discoverTabContent(
            listOf(
                FlexbenProduct(
                    productId = "1",
                    type = FlexbenProduct.Type.CONVERSION_TO_FRINGE,
                    name = "Expand your spending possibilities",
                    description = "Use your credits to get Benefits and spend it at 170,000+ extra partner, online and in-store.",
                    imageUrl = "",
                ),
            ),
            FlexbenProduct(
                productId = "1",
                type = FlexbenProduct.Type.PROVIDER,
                name = "Purchases",
                description = "Purchases",
                imageUrl = "",
            ),
            emptyList(),
            listOf(
                FlexbenProduct(
                    productId = "2",
                    type = FlexbenProduct.Type.REIMBURSEMENT,
                    name = "Reimbursements",
                    description = "Get refunds for eligible expenses.",
                    imageUrl = "",
                ),
                FlexbenProduct(
                    productId = "3",
                    type = FlexbenProduct.Type.PENSION_FUND,
                    name = "Pension Fund",
                    description = "Contribute to your future retirement fund.",
                    imageUrl = "",
                ),
            ),
            isRefreshing = false,
            onRefreshClick = {},
            onActivateClick = { },
            onReimbursementClick = {},
            onConversionToFringeClick = { },
            onAvailableProductClick = { _, _ -> }
        )
    }
}
