/*
 * Hosts the benefit-linking Compose screen. It sends every screen action straight to the view
 * model's onUser, and turns one-shot view model events into either an error dialog or the help
 * activity. onCreate runs in a fixed order: inject, register the fragment-result listener, send
 * Init, then set the content. A result posted under the meal-voucher request key re-sends the code
 * currently in the UI state, with validation skipped.
 */
package com.ralvivel.consumer.settings.benefits

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment

class LinkBenefitActivity : BaseActivity() {

    /**
     * The factory receives archExceptionHandler as a function reference, and the viewModels
     * delegate builds the view model lazily when it is first accessed.
     */
    private val viewModel: LinkBenefitViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            LinkBenefitViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // Registering in onCreate keeps the listener active across recreation. Any result under
        // this key counts as confirmation, and its bundle is ignored.
        supportFragmentManager.setFragmentResultListener(
            MV_CONTINUE_REQUEST_KEY,
            this
        ) { _, _ ->
            onMealVoucherContinueConfirmed()
        }

        viewModel.onUser(LinkBenefitAction.Init)

        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            viewModel.events.CollectEventsWithLifecycle { event ->
                when (event) {
                    is LinkBenefitEvent.ShowError ->
                        showErrorDialog(event)

                    is LinkBenefitEvent.NavigateToHelp ->
                        startActivity(junction.faqRouter.home)
                }
            }

            LinkBenefitScreen(
                uiState = uiState,
                onAction = viewModel::onUser,
                onNavigateBack = {
                    if (uiState.isSuccess) setResult(RESULT_OK)
                    finish()
                }
            )
        }
    }

    private fun showErrorDialog(event: LinkBenefitEvent.ShowError) {
        ErrorDialogFragment
            .newInstance(event.message, event.recoverAction, event.title)
            .show(supportFragmentManager, ERROR_TAG)
    }

    // The meal voucher confirmation re-submits the current code without validation.
    private fun onMealVoucherContinueConfirmed() {
        viewModel.onUser(
            LinkBenefitAction.Verify(
                viewModel.uiState.value.code,
                skipValidation = true
            )
        )
    }

    companion object {
        private const val MV_CONTINUE_REQUEST_KEY = "mv_continue"
        private const val ERROR_TAG = "ERROR"
    }
}
