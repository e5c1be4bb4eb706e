/*
 * Holds fixed composable lambdas for the Flexben home screen: two item bodies for a lazy list and
 * one preview body. The item lambdas each add space, one with a height from the spacing_8
 * dimension resource and one through NavBarSpacer. The preview builds a FlexbenHomeState with
 * sample ACTIVE credits in EUR, one listed product, a purchase product and two spend products. It
 * then calls FlexbenHomeContent with that state, two empty paging flows collected as lazy paging
 * items, and a no-op callback.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import kotlinx.coroutines.flow.flowOf

/**
 * Each lambda is a val of an object, so it is created once and the same instance is handed out on
 * every use.
 */
internal object `ComposableSingletons$FlexbenHomeScreenKt` {
    /**
     * The LazyItemScope receiver lets this be passed as a lazy list item body; the height is read
     * from resources during composition, so it follows the active configuration.
     */
    internal val `lambda$-1073468808`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
    }

    /**
     * Lazy list item body that only draws NavBarSpacer; the item scope receiver is not used.
     */
    internal val `lambda$755737529`: @Composable LazyItemScope.() -> Unit = {
        NavBarSpacer()
    }

    // Preview content with sample data and empty paging lists
    internal val `lambda$-1635289516`: @Composable () -> Unit = {
        val previewAvailable = FlexbenHomeState(
            accreditedCredits = 123456L,
            currency = "EUR",
            status = FlexbenHomeState.Status.ACTIVE,
            creationDate = "14/01/2026",
            expireDate = "14/01/2026",
            accreditedPercentage = 0,
            products = listOf(
                FlexbenProduct(
                    id = "1",
                    type = FlexbenProduct.Type.CONVERSION_TO_FRINGE,
                    title = "Expand your spending possibilities",
                    descripion = "Use your credits to get Benefits and spend it at 170,000+ extra partner, online and in-store.",
                    image = ""
                )
            ),
            purchaseProduct = FlexbenProduct(
                id = "4",
                type = FlexbenProduct.Type.CONVERSION_TO_FRINGE,
                title = "Purchases",
                descripion = "Use your credits to get Benefits and spend it at 170,000+ extra partner, online and in-store.",
                image = ""
            ),
            spendProducts = listOf(
                FlexbenProduct(id = "2", type = FlexbenProduct.Type.REIMBURSEMENT, title = "Reimbursements", descripion = "Get refunds for eligible expenses.", image = ""),
                FlexbenProduct(id = "3", type = FlexbenProduct.Type.PENSION_FUND, title = "Pension Fund", descripion = "Contribute to your future retirement fund.", image = "")
            ),
        )
        val prodListPreviewEmpty = flowOf(PagingData.empty<FlexbenProduct>())
        val prodListPreviewEmpty2 = flowOf(PagingData.empty<FlexbenProduct>())
        FlexbenHomeContent(previewAvailable, prodListPreviewEmpty.collectAsLazyPagingItems(), prodListPreviewEmpty2.collectAsLazyPagingItems(), {})
    }
}
