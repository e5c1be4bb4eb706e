/*
 * Turns the invest profile stream from the repository into screen state that picks the start
 * screen and decides whether to show the tax bullet point. Dagger injects the repositories in
 * init. An OnResume action then starts collecting investState. Each emission rewrites the state
 * through update and copy. Screens read the read-only uiState, and only this class writes
 * _uiState.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.invest_bar.models.InvestHomeAction
import com.ralvivel.consumer.invest.presentation.invest_bar.models.InvestHomeState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.InvestProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class InvestHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var investRepository: InvestRepository

    private val _uiState = MutableStateFlow(InvestHomeState())
    val uiState: StateFlow<InvestHomeState> = _uiState.asStateFlow()

    /**
     * Injection runs during construction, so investRepository is set before onUser can reach
     * observeInvestState.
     */
    init {
        DaggerInvestComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    /**
     * OnResume is the only action, so the when needs no else branch. Each call starts another
     * collection of investState.
     */
    fun onUser(action: InvestHomeAction) {
        when (action) {
            InvestHomeAction.OnResume -> {
                observeInvestState()
            }
        }
    }

    private fun observeInvestState() {
        run(viewModelScope) {
            investRepository.investState.collect { investProfile ->
                // Money market funds and liquidity plans are excluded from the funds list
                val fundsProducts = investProfile?.products?.filterNot {
                    it.type == "MONEY_MARKET_FUND" ||
                        it.type == "LIQUIDITY_PLAN"
                }
                // showTaxBulletPoint is true only if at least one product is left and every one of
                // them has taxWithheld. The emptiness check matters because all returns true on an
                // empty list.
                _uiState.update { currentState ->
                    currentState.copy(
                        startDestination = when {
                            // Missing data takes priority over any product state. For example, a
                            // profile with funds but a non-empty requiredMissingData still goes to
                            // MISSING_CODE.
                            investProfile?.requiredMissingData?.isNotEmpty() == true -> InvestHomeState.Destination.MISSING_CODE
                            // Covers a null profile, a null products list, and a list where every
                            // product was one of the two excluded types.
                            fundsProducts.isNullOrEmpty()                            -> InvestHomeState.Destination.EMPTY_FUNDS
                            // A single PLAN_CREATED product is enough for HOME. For example, two
                            // funds with only one PLAN_CREATED still give HOME, while none gives
                            // FUNDS.
                            fundsProducts.isNotEmpty() -> if (fundsProducts.any { it.status == InvestProduct.Status.PLAN_CREATED }) {
                                InvestHomeState.Destination.HOME
                            } else {
                                InvestHomeState.Destination.FUNDS
                            }
                            else -> InvestHomeState.Destination.LOADING
                        },
                        showTaxBulletPoint = !fundsProducts.isNullOrEmpty() && fundsProducts.all { it.taxWithheld }
                    )
                }
            }
        }
    }
}
