/*
 * Hosts the invest tab as a Compose view inside a fragment. On attach it injects dependencies and
 * takes the host activity as its MainNavigator. Because onAttach runs before onCreateView, both
 * are ready before the composable reads them. The view model's uiState is collected with lifecycle
 * awareness, and its startDestination picks the screen to render. Each resume sends OnResume to
 * the view model.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar

import android.content.Context
import com.ralvivel.consumer.invest.presentation.request_tax_code.RequestTaxCodeScreen
import com.ralvivel.consumer.invest.presentation.invest_bar.models.InvestHomeState
import com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeScreen
import com.ralvivel.consumer.invest.presentation.funds.FundsSelectScreen
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.invest_bar.models.InvestHomeAction
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.main.api.MainNavigator
import javax.inject.Inject

class InvestHomeFragment : BaseFragment() {
    /**
     * Set by the Dagger injection in onAttach, so reading it before attach throws an
     * uninitialized-property error.
     */
    @Inject
    lateinit var junction: Junction

    /**
     * Assigned in onAttach from the host context and handed to FundsSelectScreen; it stays null
     * until then.
     */
    private var mainNavigator: MainNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and requires the application object to be App; otherwise the
        // cast throws.
        DaggerInvestComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
        // Fails fast at attach if the host activity cannot act as MainNavigator.
        if (context is MainNavigator) {
            mainNavigator = context
        } else {
            throw RuntimeException("$context must implement MainNavigator")
        }
    }

    /**
     * Created lazily on first access; the factory builds InvestHomeViewModel and routes its errors
     * to archExceptionHandler.
     */
    private val viewModel: InvestHomeViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            InvestHomeViewModel::class.java,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            // Collection pauses while the lifecycle is below STARTED, so the screen only
            // recomposes while visible.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            SatisTheme {
                InvestHomeScreen(
                    state = state,
                )
            }
        }

    /**
     * The invest tab's screen for the destination that the invest profile gives: the funds home
     * once a plan exists, the fund selection otherwise, the tax code request while it is missing.
     */
    @Composable
    private fun InvestHomeScreen(state: InvestHomeState) {
        when (state.startDestination) {
            InvestHomeState.Destination.HOME -> FundsHomeScreen(::archExceptionHandler, junction)
            // FUNDS and EMPTY_FUNDS render the same screen, with the call-me-back screen flag
            // always false from here.
            InvestHomeState.Destination.FUNDS, InvestHomeState.Destination.EMPTY_FUNDS -> FundsSelectScreen(
                junction = junction,
                needsToShowNewCallMeBackServiceScreen = false,
                onArchError = ::archExceptionHandler,
                mainNavigator = mainNavigator,
            )
            InvestHomeState.Destination.MISSING_CODE -> RequestTaxCodeScreen(junction, state.showTaxBulletPoint)
            // LOADING fills the available space with a spinner centered in it.
            InvestHomeState.Destination.LOADING -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = SatisTheme.colorScheme.primary)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after the view is created.
        viewModel.onUser(InvestHomeAction.OnResume)
    }
}
