package com.ralvivel.consumer.savings.presentation.products

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsState

/**
 * Page content for the pager. Page 0 shows interest products, page 1 regular products, and any
 * other index renders nothing.
 */
internal class SavingsProductsPages(
    private val uiState: SavingsProductsState,
    private val onUser: (SavingsProductsAction) -> Unit
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun PagerScope.invoke(page: Int) {
        if (page == 0) {
            InterestProductList(
                products = uiState.interestProducts,
                showTaxCodeButton = uiState.showTaxCodeButton,
                selectedProductId = uiState.selectedInterestProductId,
                loading = uiState.loading,
                onUser = onUser,
                modifier = Modifier.fillMaxSize()
            )
        }
        if (page == 1) {
            // Unlike the interest list, this list gets no loading flag and no tax-code button.
            RegularProductList(
                products = uiState.regularProducts,
                selectedProductId = uiState.selectedRegularProductId,
                onUser = onUser,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
