/*
 * Picks where the invest flow starts, based on arguments read from the saved state. The repository
 * is injected through the invest Dagger component. The product string and detail flag are read
 * once, at construction. startDestination is computed from them the first time it is read, and
 * uiState exposes an InvestState flow that begins with its defaults.
 */
package com.ralvivel.consumer.invest.presentation.home

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.home.models.InvestState
import com.ralvivel.consumer.invest.presentation.navigation.InvestDestination
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InvestViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository

    /**
     * A missing or null product becomes an empty string, which startDestination takes to mean that
     * no product is given.
     */
    private val investProduct: String = savedStateHandle.get<String?>("INVEST_PRODUCT").orEmpty()
    private val showFundPlanDetailsView: Boolean =
        savedStateHandle.get<Boolean>("INVEST_DETAIL") ?: false

    private val _uiState = MutableStateFlow(InvestState())
    val uiState: StateFlow<InvestState> = _uiState.asStateFlow()

    val startDestination: InvestDestination by lazy {
        // The detail flag is checked first, so when INVEST_DETAIL is true the product string goes
        // to FundPlanDetails even if it is empty. With the flag false and an empty product, the
        // result is InsertTaxCode.
        when {
            showFundPlanDetailsView -> InvestDestination.FundPlanDetails(fundDetailsJson = investProduct)
            investProduct.isEmpty() -> InvestDestination.InsertTaxCode
            else -> InvestDestination.FundDetail(investProductJson = investProduct)
        }
    }

    init {
        DaggerInvestComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }
}
