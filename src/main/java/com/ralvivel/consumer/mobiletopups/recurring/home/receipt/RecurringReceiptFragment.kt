/*
 * Shows one recurring mobile top-up, passed in the arguments, as a receipt dialog. It fills the
 * shared receipt layout with the recipient, frequency, amount, last payment and a status warning.
 * It also wires edit, delete, receipt download and a suspend switch. User actions go to the
 * inherited viewModel as ReceiptAction values. The results come back through the state flow
 * collected in onViewCreated and are handled by onState, which forwards refresh, edit and error
 * events to the AllRecurringViewModel stored in the companion by show.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home.receipt

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.dayAsInt
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.formatFriendlySimpleDateExtended
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringAction
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringViewModel
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RecurringReceiptFragment : BaseReceiptFragment() {

    /**
     * Read lazily from the bundle built by newInstance; the !! makes any access throw if the
     * argument is missing, so instances must be created through show.
     */
    private val recurringTopUp: MobileRecurringTopUp by lazy {
        requireArguments().getSerializableSafe(
            ARG_TRANSACTION,
            MobileRecurringTopUp::class.java
        )!!
    }

    override fun setupView() {
        binding.run {
            title.text = getString(
                R.string.mobile_topups_recurring_topup_detail_title,
                recurringTopUp.denomination?.brand?.name
            )

            // The contact lookup, frequency row and image load run in a coroutine that only
            // proceeds while the fragment is resumed; if context is null by then, the description
            // and frequency rows are left as the layout has them.
            lifecycleScope.launchWhenResumed {
                context?.let { context ->
                    ContactsDatabase.getInstance(context).contactsDao()
                        .getContactByPhone(recurringTopUp.receiver.phone_number)?.also { contact ->
                            subDescription.text = contact.phone
                            // The subtitle phone shows only when the stored contact has a
                            // non-empty phone, and the description falls back to an empty string
                            // when localName is null.
                            subDescription.isVisible = contact.phone.isNotEmpty()
                            description.text = contact.localName ?: ""
                        } ?: run {
                        // With no matching contact, the description shows the top-up's own phone
                        // number inside the unknown-contact string.
                        description.text = getString(
                            R.string.mobile_topups_recurring_topup_detail_subtitle_unknown,
                            recurringTopUp.receiver.phone_number
                        )
                    }
                    description.setVisible()

                    profileTransactionSingleBalance.text =
                        getString(R.string.mobile_topups_recurring_create_topup_frequency_title)
                    // The schedule text is built from the frequency's rate and day, the day
                    // converted by dayAsInt, the device time zone, and the amount, which defaults
                    // to 0 and "EUR" when there is no denomination; with a null frequency the
                    // value text is not set, yet both rows are still made visible below.
                    recurringTopUp.frequency?.let { frequency ->
                        balanceAfterTransactionValue.text = RecurringScheduleRule(
                            FrequencyRecurringTopUp(
                                rate = frequency.rate,
                                day = frequency.day
                            ),
                            frequency.day.dayAsInt(),
                            TimeZone.getDefault().id,
                            recurringTopUp.denomination?.amount_unit ?: 0L,
                            recurringTopUp.denomination?.currency ?: "EUR",
                        ).descriptionFormatted(context)

                        balanceAfterTransactionValue.setTextAppearance(R.style.TextAppearance_App_Body_Medium_SM)
                    }
                    profileTransactionSingleBalance.setVisible()
                    balanceAfterTransactionValue.setVisible()
                }

                image.loadImage(
                    recurringTopUp.receiver.profile_picture?.url,
                    roundedImage = true
                )
            }

            // The amount is only written when a denomination exists; otherwise the amount view
            // keeps its layout text.
            amountSign.setGone()
            recurringTopUp.denomination?.let { denomination ->
                amountValue.setGorgeousAmountLG(denomination.amount_unit, denomination.currency)
            }

            // The last payment is shown as "dd/MM/yyyy HH:mm" in the default locale, built from
            // the insert date's milliseconds; when there is no last payment or no insert date,
            // both the title and the value are hidden.
            recurringTopUp.lastPayment?.insert_date?.let { date ->
                p2pRecurringPaymentLastTransactionTitle.text =
                    context?.getString(R.string.mobile_topups_recurring_topup_detail_last_topup_title)
                try {
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    val netDate = Date(date.time)
                    lastTransactionValue.text = sdf.format(netDate)
                } catch (e: ParseException) {
                    lastTransactionValue.text =
                        date.time.formatFriendlySimpleDateExtended(binding.root.context)
                }
            } ?: run {
                p2pRecurringPaymentLastTransactionTitle.setGone()
                lastTransactionValue.setGone()
            }

            // Made visible first; the chain below either sets its text or hides it again.
            warning.setVisible()

            // Both buttons are registered with the base class and call the onClickEdit and
            // onClickDelete overrides below.
            addTertiaryButton(BaseReceiptFragment.Id.Edit, getString(R.string.generic_edit), ::onClickEdit)
            addTertiaryButton(BaseReceiptFragment.Id.Delete, getString(R.string.generic_delete), ::onClickDelete)
            clSwitch.setVisible()
            warning.run {
                // Only the first matching branch applies, so the statusDetail checks win over
                // status; for example, a SUSPENDED top-up with VALIDATION_ERROR shows the balance
                // error. Only VALIDATION_ERROR requests budget details and makes the warning
                // clickable, which closes this dialog and opens the budget home screen.
                if (recurringTopUp.statusDetail == "TOO_MANY_TOPUPS_FAILED") {
                    text =
                        getString(R.string.mobile_topups_recurring_topup_detail_unsuccessful_attempts_limit_error)
                } else if (recurringTopUp.statusDetail == "VALIDATION_ERROR") {
                    viewModel.onUser(ReceiptAction.GetBudgetDetails)
                    text =
                        getString(R.string.mobile_topups_recurring_topup_detail_balance_error)
                    setOnClickListenerThrottle {
                        dismiss()
                        startActivity(junction.budget.home)
                    }
                } else if (recurringTopUp.status == "SUSPENDED") {
                    text =
                        getString(R.string.mobile_topups_recurring_topup_detail_unsuccessful_attempts_limit_error)
                } else if (recurringTopUp.lastPayment?.status_detail == "PROVIDER_FAILURE") {
                    text =
                        getString(R.string.mobile_topups_recurring_topup_detail_unavailable_denomination_error)
                } else {
                    setGone()
                }
            }

            // The switch is on when the status is SUSPENDED, and it is set before the listener
            // below is attached, so this initial state sends no edit request.
            if (recurringTopUp.status == "SUSPENDED") scStatus.setChecked(true) else scStatus.setChecked(
                false
            )

            // Each toggle sends the new checked value with the top-up; the outcome returns to
            // onState as EditStatusRecurringSuccess or EditStatusRecurringError.
            scStatus.setOnCheckedChangeListener { _, b ->
                viewModel.onUser(ReceiptAction.EditRecurringStatus(recurringTopUp, b))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission of the view model's state is routed to onState for the lifetime handled
        // by collectFlowWithLifecycle.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // parentViewModel is shared through the companion, so it is kept across a configuration
        // change for the recreated dialog and dropped only on real destruction.
        if (activity?.isChangingConfigurations != true) parentViewModel = null
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.DownloadReceiptSuccess -> {
                // Open the downloaded receipt only once
                if (!replayedOnce) {
                    // The flag is set before the reader opens, so a later emission of the same
                    // success state is ignored.
                    replayedOnce = true
                    stopReceiptDownload()
                    startActivity(
                        ReceiptPdfReaderActivity.newIntent(
                            requireContext(),
                            state.receipt
                        )
                    )
                }
            }
            ReceiptState.DownloadReceiptFail -> {
                // Ends the download started in onClickDownloadReceipt without opening anything.
                stopReceiptDownload()
            }
            ReceiptState.DeleteSuccess -> {
                // After a delete, the dialog closes and the parent list is asked to refresh.
                dismiss()
                parentViewModel?.onUser(AllRecurringAction.Refresh(true))
            }
            is ReceiptState.DeleteRecurringError -> {
                dismiss()
                // The error is handed to the parent view model to report after this dialog closes.
                parentViewModel?.onUser(AllRecurringAction.Error(state.error))
            }
            is ReceiptState.EditStatusRecurringError -> {
                // A failed status edit flips the switch back with the listener detached, so the
                // revert sends no second request; the listener is then reattached and the return
                // leaves onState.
                binding.scStatus.run {
                    setOnCheckedChangeListener(null)
                    isChecked = !isChecked
                    setOnCheckedChangeListener { _, b ->
                        viewModel.onUser(ReceiptAction.EditRecurringStatus(recurringTopUp, b))
                    }
                    return
                }
            }
            ReceiptState.EditStatusRecurringSuccess -> {
                // On success the switch keeps the user's value and only the parent list is
                // refreshed.
                parentViewModel?.onUser(AllRecurringAction.Refresh(true))
            }
            else -> {}
        }
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        // The request goes out before startReceiptDownload; the result arrives in onState as
        // DownloadReceiptSuccess or DownloadReceiptFail.
        viewModel.onUser(ReceiptAction.DownloadTopUpReceipt(recurringTopUp))
        startReceiptDownload()
    }

    override fun onClickEdit() {
        super.onClickEdit()
        // Closes this dialog and hands the top-up to the parent view model; if parentViewModel is
        // null, only the dismiss happens.
        dismiss()
        parentViewModel?.onUser(AllRecurringAction.Edit(recurringTopUp))
    }

    override fun onClickDelete() {
        super.onClickDelete()
        // Deletion needs confirmation, and only the positive button sends DeleteTopUp, whose
        // result is handled in onState.
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.error_generic_title))
                .setMessage(getString(R.string.mobile_topups_recurring_topup_detail_delete_alert_message))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    viewModel.onUser(ReceiptAction.DeleteTopUp(recurringTopUp))
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }

    companion object {
        /**
         * Set by show and cleared in onDestroy; while it is null, refresh, edit and error results
         * from this dialog are not forwarded.
         */
        var parentViewModel: AllRecurringViewModel? = null
        private const val TAG = "DETAIL"
        private const val ARG_TRANSACTION = "ARG_TRANSACTION"

        private fun newInstance(transaction: MobileRecurringTopUp) =
            RecurringReceiptFragment().apply {
                arguments = Bundle().serializable(ARG_TRANSACTION to transaction)
            }

        fun show(
            fragmentManager: FragmentManager,
            transaction: MobileRecurringTopUp,
            viewModel: AllRecurringViewModel
        ) {
            this.parentViewModel = viewModel
            // The tag check stops a second dialog from stacking on one already shown, but
            // parentViewModel was replaced above regardless, so an existing dialog then reports to
            // the new view model.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(transaction).show(fragmentManager, TAG)
            }
        }
    }
}
