/*
 * Shows one transaction in a bottom sheet dialog drawn with Compose, and turns the view model's
 * one-off events into navigation to WhatsApp, Telegram, a share chooser or the contact-us screen.
 * Dagger fills the injected fields in onAttach. The view model is built lazily through a factory,
 * its UI state is rendered, and comment and share-option clicks go back to it as actions. Callers
 * open the sheet through the companion's show, which stores the transaction as a serialized
 * fragment argument and uses a fixed tag.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import javax.inject.Inject

class P2NTransactionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the inject call in onAttach and used only for the share-menu event; reading it before
     * attach throws, as with any unset lateinit property.
     */
    @Inject
    lateinit var shareUtils: ShareUtils

    /**
     * The factory runs on first access of viewModel, which happens in onCreateView after the
     * fragment is attached, so requireActivity has an activity to return.
     */
    private val viewModel: P2NTransactionViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            P2NTransactionViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the application object is App, and fails with a cast exception otherwise;
        // injection must finish before shareUtils is read.
        DaggerTransactionsComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            val activity = LocalActivity.current
            // Registered inside the composition. Only RESULT_OK shows the confirmation toast and
            // closes the sheet; any other result code leaves it open.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // LocalActivity can be null, in which case the toast is skipped but the sheet
                    // is still dismissed.
                    activity?.showToast(
                        getString(R.string.generic_request_sent_reply_title),
                        getString(R.string.p2n_request_sent_reply),
                    )
                    dismiss()
                }
            }
            CollectEventsWithLifecycle(viewModel.events) { p2nTransactionEvent ->
                when (p2nTransactionEvent) {
                    P2NTransactionEvent.Dismiss -> dismiss()
                    is P2NTransactionEvent.NavToWhatsApp -> startActivity(
                        getWhatsAppIntent(p2nTransactionEvent.phoneNumber, p2nTransactionEvent.reminderText)
                    )

                    is P2NTransactionEvent.NavToTelegram -> openTelegramUserPage(
                        requireContext(),
                        p2nTransactionEvent.reminderText
                    )

                    is P2NTransactionEvent.ShowShareMenu -> shareUtils.shareTextChooser(
                        requireContext(),
                        p2nTransactionEvent.reminderText
                    )

                    // Contact-us is started through the result launcher, so its result code
                    // decides whether the sheet closes.
                    P2NTransactionEvent.NavToContactUs -> {
                        val intent = ContactUsActivity.newIntent(
                            requireContext(),
                            reason = "P2N",
                            defaultMessage = getString(R.string.preactivation_payment_contact_support_default_text),
                        )
                        launcher.launch(intent)
                    }
                }
            }
            // The loading flag and share options come straight from state; clicks are not handled
            // here but sent to the view model as actions.
            P2NTransactionBottomSheet(
                transaction = state.transaction,
                isLoading = state.loading,
                onCommentClick = { viewModel.onUser(P2NTransactionAction.CommentClicked) },
                shareOptions = state.shareOptions,
                onShareOptionClick = { p2nTransactionShareOption ->
                    viewModel.onUser(P2NTransactionAction.ShareOptionClicked(p2nTransactionShareOption))
                },
            )
        }
    }

    companion object {
        /**
         * The same tag is used to look up an existing sheet and to show a new one.
         */
        private const val TAG = "P2N_TRANSACTION_BOTTOM_SHEET"

        private fun newInstance(transaction: Transaction): P2NTransactionDialogFragment {
            return P2NTransactionDialogFragment().apply {
                // Stored under the key ARG_TRANSACTION; anything reading the arguments must use
                // the same key.
                arguments = Bundle().serializable("ARG_TRANSACTION" to transaction)
            }
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // Prevents stacked sheets: if a sheet with this tag is already in the manager, a
            // second call, such as from a double tap, does nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(transaction)
                    .show(fragmentManager, TAG)
            }
        }
    }
}
