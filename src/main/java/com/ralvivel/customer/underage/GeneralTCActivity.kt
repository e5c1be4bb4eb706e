/*
 * Shows the general terms as a PDF and lets the user accept them. onCreate injects dependencies,
 * sets the layout and wires up the toolbar and the accept button, and a throttled tap sends Sign
 * to the view model. The collected state stream drives everything after that. A document file is
 * shown in a PDF fragment, errors and empty results only stop the spinner, and a signed result
 * restarts the app at the home destination.
 */
package com.ralvivel.customer.underage

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfRendererBasicFragment
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ActivityGeneralTermsConditionsBinding
import com.ralvivel.shared.core.api.models.RootDestination

class GeneralTCActivity : BaseActivity(true) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGeneralTermsConditionsBinding.inflate(layoutInflater)
    }

    private val viewModel: GeneralTCViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            GeneralTCViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already holds while the base class's creation
        // runs.
        isGeneraTCActivity = true
        super.onCreate(savedInstanceState)

        (applicationContext as App).appComponent.inject(this)

        setContentView(binding.root)

        setupUi()
    }

    private fun setupUi() {
        // The spinner stays up until the first state arrives; every branch below hides it, except
        // Signed, which leaves the screen instead.
        binding.progressBar.setVisible()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.genericAccept.setOnClickListenerThrottle {
            viewModel.onUser(GeneralTCAction.Sign)
        }
    }

    override suspend fun registerStateCollector() {
        viewModel.getState().collect { state ->
            when (state) {
                is GeneralTCState.Documents -> {
                    // Builds a PDF fragment for the received file, adds it to the reader's
                    // container view and then hides the spinner.
                    supportFragmentManager.beginTransaction()
                        .add(
                            com.ralvivel.consumer.pdfreader.R.id.container,
                            PdfRendererBasicFragment.newInstance(state.file, true)
                        )
                        .commit()

                    binding.progressBar.setGone()
                }
                // Neither case shows a document; the screen only drops the spinner and the accept
                // button stays as it was.
                GeneralTCState.Error, GeneralTCState.Empty -> {
                    binding.progressBar.setGone()
                }
                GeneralTCState.Signed -> {
                    // CLEAR_TASK with NEW_TASK drops every activity in the task, so the root
                    // screen opened on HOME is the only one left and back cannot return here.
                    startActivity(
                        junction
                            .main.root
                            .putExtra("ARG_DESTINATION", RootDestination.HOME)
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    )
                    finish()
                }
            }
        }
    }
}
