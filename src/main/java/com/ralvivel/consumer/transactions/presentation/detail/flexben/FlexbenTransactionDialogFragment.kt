/*
 * Shows the details of one flexben transaction in a bottom sheet built with Compose. The
 * companion's show places the transaction in the fragment arguments as JSON and opens the sheet
 * only if none with the same tag is already present. onAttach injects the fragment through a
 * Dagger component, and the view model is created lazily on first use. The Compose content reads
 * the view model's UI state and one-off events, sends the user's clicks to the view model as
 * actions, and turns the returned events into dismissing, opening the receipt PDF reader or
 * navigating.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.flexben.model.FlexbenTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.flexben.model.FlexbenTransactionEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

import kotlinx.serialization.json.Json

class FlexbenTransactionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Builds the transactions component from the application's app component and injects this
     * fragment; the cast throws if the activity is null or its application is not an App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = DaggerTransactionsComponent.factory()
        val appComponent = (activity?.applicationContext as App).appComponent
        val component = factory.create(appComponent)
        component.inject(this)
    }

    /**
     * Scoped to this fragment and created on first access; the factory is given the fragment's
     * archExceptionHandler.
     */
    private val viewModel: FlexbenTransactionViewModel by viewModels {
        DefaultViewModelFactory(
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = FlexbenTransactionViewModel::class.java,
        )
    }

    /**
     * Forces the sheet to open fully expanded instead of its peek height; the cast assumes the
     * base class creates a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            SatisTheme {
                // Collection pauses while the lifecycle is below STARTED, so the state is read
                // only while the sheet is visible.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val events = viewModel.events

                // Remembered with the fragment as key, so recompositions reuse one lambda instead
                // of building a new one each time.
                val onEvent: (FlexbenTransactionEvent) -> Unit =
                    remember(this@FlexbenTransactionDialogFragment) {
                        { event ->
                            when (event) {
                                FlexbenTransactionEvent.HideBottomSheet -> {
                                    dismiss()
                                }

                                is FlexbenTransactionEvent.NavToViewDocuments -> {
                                    // Once the fragment is detached the context is null and the
                                    // navigation event is dropped.
                                    context?.let {
                                        it.startActivity(
                                            ReceiptPdfReaderActivity.Companion.newIntent(
                                                context = it,
                                                files = event.files,
                                                fileName = event.name
                                            )
                                        )
                                    }
                                }

                                FlexbenTransactionEvent.NavigateToBenefit -> {
                                    startActivity(
                                        junction.benefits.home
                                    )
                                }
                            }
                        }
                    }
                CollectEventsWithLifecycle(events, onEvent)
                // Nothing is drawn until the state holds a transaction, so the sheet stays empty
                // while it is null.
                state.transaction?.let { transaction ->
                    FlexbenTransactionBottomSheet(
                        transaction = transaction,
                        isLoadingDocuments = state.isLoadingDocument,
                        onViewDocuments = remember(this@FlexbenTransactionDialogFragment) {
                            { viewModel.onUser(FlexbenTransactionAction.ViewDocumentsClicked) }
                        },
                        goToBenefitSection = remember(this@FlexbenTransactionDialogFragment) {
                            { viewModel.onUser(FlexbenTransactionAction.GoToBenefitClicked) }
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The same tag is used to show the sheet and to look it up, which is what makes the
         * duplicate check work.
         */
        private const val TAG = "FLEXBEN_TRANSACTION_BOTTOM_SHEET"

        fun show(
            fragmentManager: FragmentManager,
            flexbenTransaction: FlexbenTransaction
        ) {
            // Calling show twice in quick succession therefore opens only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(flexbenTransaction).show(fragmentManager, TAG)
            }
        }

        private fun newInstance(transaction: FlexbenTransaction): FlexbenTransactionDialogFragment {
            val fragment = FlexbenTransactionDialogFragment()

            // The transaction is stored as a JSON string under the FLEXBEN_TRANSACTION key, and
            // fragment arguments are restored when the fragment is recreated.
            val arguments = Bundle().string(
                "FLEXBEN_TRANSACTION" to Json.encodeToString(
                    serializer = FlexbenTransaction.serializer(),
                    value = transaction,
                ),
            )
            fragment.arguments = arguments

            return fragment
        }
    }

}
