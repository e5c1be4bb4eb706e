/*
 * Hosts the BNPL flow as a Compose screen. It builds the DI component, renders a themed navigation
 * host from the view model's UI state, and hands it callbacks that show bottom sheets through the
 * support fragment manager. Taps in the refund sheet go back to the view model as actions. Events
 * that come back from the view model are collected apart from the state and start the FAQ
 * activity.
 */
package com.ralvivel.consumer.bnpl.presentation

import android.os.Bundle

import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.bnpl.di.BnplComponent
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.bnpl.presentation.detail.BnplHowRefundWorksBottomSheet
import com.ralvivel.consumer.bnpl.presentation.navigation.BnplNavHost
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet

class BnplActivity : BaseActivity() {

    /**
     * Lazily created on first access, by a factory that gets the activity's arch exception handler
     * and the view model class.
     */
    private val viewModel: BnplViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, BnplViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Casts applicationContext to App, so any other Application type throws ClassCastException
        // here. Injection runs after super.onCreate and before setContent builds the composition.
        DaggerBnplComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                // Collection pauses while the lifecycle is below STARTED. Each new state
                // recomposes the host with the current chatbot flag, origins and start
                // destination.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val navController = rememberNavController()
                BnplNavHost(
                    navController = navController,
                    junction = junction,
                    isChatBotSupport = state.isChatBotSupported,
                    homeOrigin = state.homeOrigin,
                    detailOrigin = state.detailOrigin,
                    onArchError = ::archExceptionHandler,
                    navigateToInfoMaxAmount = {
                        PaymentOptionsInfoBottomSheet.show(
                            fragmentManager = supportFragmentManager,
                            showBnpl = true,
                            isStorePayment = false,
                            isBnplHome = true,
                            onFaqCallback = {
                                // Opens the FAQ entry with this id
                                startActivity(junction.faqRouter.detail.apply {
                                    putExtra("UID", 18396096511645L)
                                })
                            },
                            isBuActive = false,
                            fee = sessionVariables.profile.fee?.toStringWithDecimals().orEmpty(),
                        )
                    },
                    bnplShowHowRefundWorks = {
                        BnplHowRefundWorksBottomSheet.show(
                            fragmentManager = supportFragmentManager,
                            onFaqCallback = {
                                viewModel.onUser(BnplActions.NavigateToFaq)
                            },
                            onCloseCallback = {
                                viewModel.onUser(BnplActions.Close)
                            },
                        )
                    },
                    destination = state.startDestination,
                    modifier = Modifier.fillMaxSize()
                )

                // Events come from a flow separate from uiState and are handled as they arrive
                // while the lifecycle allows collection.
                CollectEventsWithLifecycle(flow = viewModel.events) { event ->
                    when (event) {
                        // This is the only BnplEvent subtype, so a new subtype needs its own
                        // branch here.
                        BnplEvent.NavigateToFaq -> {
                            startActivity(junction.faqRouter.detail.apply {
                                // The FAQ id differs from the info sheet's. The refund sheet's FAQ
                                // tap reaches this line through the view model, not by a direct
                                // startActivity call.
                                putExtra("UID", 30087318446877L)
                            })
                        }
                    }
                }
            }
        }
    }

}
