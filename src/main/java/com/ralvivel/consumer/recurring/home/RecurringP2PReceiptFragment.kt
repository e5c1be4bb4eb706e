/*
 * Shows one recurring person-to-person payment as a receipt dialog, filling the inherited receipt
 * layout from the RecurringPayment passed in its arguments. The payment is read in onViewCreated,
 * setupView paints every field from it, and onState reacts to the view model's delete, pause and
 * error outcomes. Pausing and deleting go through the view model and show a loading view that
 * onState hides again, while editing opens the create screen for a result. The parent learns of
 * changes through fragment results keyed RECURRING_FRAGMENT or NEW_RECURRING, each carrying either
 * an empty bundle or a RecurringPaymentArgs.
 */
package com.ralvivel.consumer.recurring.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.contacts.databinding.DialogEmojiTextViewBinding
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentLastStatus
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatus
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatusDetails
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PActivity
import com.ralvivel.consumer.recurring.getP2PFrequencyString
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.utils.format

class RecurringP2PReceiptFragment : BaseReceiptFragment() {

    companion object {
        const val RECURRING_PAYMENT = "RECURRING_PAYMENT"
        const val RECURRING_FRAGMENT = "RECURRING_FRAGMENT"

        fun show(fragmentManager: FragmentManager, recurringPayment: RecurringPayment) {
            // Only one receipt may be open under the "DETAIL" tag, so a second tap while one is
            // showing does nothing.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                val frg = newInstance(recurringPayment)
                frg.show(fragmentManager, "DETAIL")
            }
        }

        private fun newInstance(recurringPayment: RecurringPayment): RecurringP2PReceiptFragment {
            val frg = RecurringP2PReceiptFragment()
            // The payment travels as a Serializable in the arguments bundle, which the framework
            // restores when the fragment is recreated.
            frg.arguments = Bundle().serializable(RECURRING_PAYMENT to recurringPayment)
            return frg
        }
    }

    /**
     * Assigned in onViewCreated and replaced after a successful edit or pause; reading it before
     * onViewCreated throws.
     */
    private lateinit var recurringPayment: RecurringPayment

    private val p2pViewModel: RecurringP2PReceiptViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            RecurringP2PReceiptViewModel::class.java
        )
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Only RESULT_OK is handled; the edited payment must be in the result
     * under RECURRING_PAYMENT or the non-null assertion throws. The screen is redrawn, closed, and
     * the parent is told an EDIT_P2P_PAYMENT happened.
     */
    private val editRecurringP2PPayment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            recurringPayment = it.data?.getSerializableSafe(RECURRING_PAYMENT, RecurringPayment::class.java)!!
            setupView()
            dismiss()
            setFragmentResult(
                "NEW_RECURRING",
                Bundle().apply {
                    putSerializable("NEW_RECURRING", RecurringPaymentArgs(RecurringPaymentArgs.Type.EDIT_P2P_PAYMENT))
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the base call so that setupView, which reads this lateinit field, never runs
        // against an unset value.
        recurringPayment = requireArguments().getSerializableSafe(RECURRING_PAYMENT, RecurringPayment::class.java)!!
        super.onViewCreated(view, savedInstanceState)
        collectFlowWithLifecycle(p2pViewModel.state, ::onState)
    }

    override fun setupView() {

        // With no receiver contact the title falls back to the unknown-number text, the phone line
        // is hidden and a default avatar is shown.
        with(recurringPayment.receiverContact) {
            binding.title.text = this?.localName ?: getString(R.string.generic_unknown_number)
            binding.description.apply {
                text = this@with?.phone ?: ""
                show(this@with != null)
            }
            if (this != null) {
                binding.image.loadImage(image, imagePlaceHolder, true)
            } else {
                binding.image.setImageResource(R.drawable.ic_user_48)
            }
        }

        binding.amountValue.setGorgeousAmountLG(recurringPayment.amount, recurringPayment.currency)

        // The base layout's balance-after-transaction row is reused here: its title and value
        // carry the payment frequency instead.
        binding.profileTransactionSingleBalance.setVisible()
        binding.balanceAfterTransactionValue.setVisible()
        binding.p2pRecurringPaymentLastTransactionTitle.setVisible()
        binding.lastTransactionValue.setVisible()
        binding.profileTransactionSingleBalance.text = getString(R.string.mobile_topups_recurring_topup_detail_frequency_title)
        binding.p2pRecurringPaymentLastTransactionTitle.text = getString(R.string.p2p_recurring_payment__last_transaction_title)
        binding.mobileTopupsRecurringTopupDetailPauseSubtitle.text = getString(R.string.p2p_recurring_payment_pause_message)

        // A suspension for too many failures wins over an insufficient-funds failure of the last
        // occurrence; only the second warning is clickable.
        if (
            recurringPayment.status == RecurringPaymentStatus.SUSPENDED &&
            recurringPayment.statusDetails == RecurringPaymentStatusDetails.TOO_MANY_FAILURES
        ) {
            binding.warning.setVisible()
            binding.warning.text = getString(R.string.p2p_recurring_payment_error_too_many_fails)
        } else if (
            recurringPayment.lastOccurrence?.status == RecurringPaymentLastStatus.ERROR &&
            recurringPayment.lastOccurrence?.statusDetails == RecurringPaymentStatusDetails.INSUFFICIENT_AVAILABILITY
        ) {
            binding.warning.setVisible()
            binding.warning.text =
                getString(R.string.p2p_recurring_payment_error_insufficient_funds).fromHtml()
            binding.warning.setOnClickListenerThrottle {
                startActivity(junction.budget.home)
            }
        }

        binding.balanceAfterTransactionValue.text = recurringPayment.getP2PFrequencyString(requireContext())
        binding.balanceAfterTransactionValue.setTextAppearance(R.style.TextAppearance_App_Body_Medium_SM)

        // The date appears only when a last occurrence exists; a null statusDate leaves the text
        // null.
        if (recurringPayment.lastOccurrence != null) {
            binding.lastTransactionValue.text = recurringPayment.lastOccurrence?.statusDate?.let {
                it.format("dd/MM/yyyy HH:mm")
            }
        }

        // Runs after the warning checks and shares the same view, so when any comments exist it
        // replaces the warning with the first TEXT comment, or hides the view if none is TEXT.
        recurringPayment.comments.data?.takeIf { it.isNotEmpty() }?.let { value ->
            val comment = value.find { it.type == RecurringPaymentCommentType.TEXT }?.comment
            binding.warning.apply {
                show(comment != null)
                text = comment
            }
        }
        // For a GIF comment, the comment field is used as a Giphy media id.
        if (sessionVariables.isGifsEnabled(requireContext())) {
            recurringPayment.comments.data?.firstOrNull {
                it.type == RecurringPaymentCommentType.GIF
            }?.let { comment ->
                binding.giphyContainer.setVisible()
                GPHCore.gifById(comment.comment) { result, _ ->
                    if (this.view != null) {
                        binding.giphy.setMedia(result?.data, RenditionType.original)
                    }
                }
            }
        }

        binding.clSwitch.setVisible()
        binding.scStatus.apply {
            // Checked means paused. The listener is attached after the initial value, so drawing
            // the screen sends no action; any later toggle sends Pause whatever the new position.
            isChecked = recurringPayment.status == RecurringPaymentStatus.SUSPENDED
            setOnCheckedChangeListener { _, _ ->
                p2pViewModel.onUser(RecurringP2PReceiptAction.Pause)
                binding.loading.setVisible()
            }
        }

        addTertiaryButton(BaseReceiptFragment.Id.Edit, getString(R.string.generic_edit)) { onClickEdit() }
        addTertiaryButton(BaseReceiptFragment.Id.Delete, getString(R.string.generic_delete)) { onClickDelete() }
    }

    /**
     * Cancelling by back press or an outside tap still signals the parent with an empty result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(RECURRING_FRAGMENT, bundleOf())
    }

    /**
     * Every branch hides the loading view shown by the pause switch or the delete confirmation.
     */
    fun onState(state: RecurringP2PReceiptState) {
        when (state) {
            RecurringP2PReceiptState.Deleted -> {
                binding.loading.setGone()
                setFragmentResult(RECURRING_FRAGMENT, bundleOf())
                dismiss()
            }
            is RecurringP2PReceiptState.Paused -> {
                binding.loading.setGone()
                // The switch and stored payment take the server's values, so later edit or delete
                // use them; setupView is not rerun, so other fields keep their drawn values.
                binding.scStatus.isChecked = state.isPaused
                recurringPayment = state.recurringPayment
                setFragmentResult(RECURRING_FRAGMENT, bundleOf())
            }
            // Only the loader is hidden, so the switch keeps the position the user toggled it to.
            RecurringP2PReceiptState.Error -> {
                binding.loading.setGone()
            }
        }
    }

    override fun onClickEdit() {
        super.onClickEdit()
        val intent = Intent(requireContext(), CreateRecurringP2PActivity::class.java).apply {
            // The current payment is passed so the create screen opens pre-filled for editing.
            putExtra(RECURRING_PAYMENT, recurringPayment)
        }
        editRecurringP2PPayment.launch(intent)
    }

    override fun onClickDelete() {
        super.onClickDelete()
        val value = recurringPayment
        val contact = value.receiverContact
        // Wrapped in Money only to format the amount for the confirmation text.
        val amount = Money(recurringPayment.amount, recurringPayment.currency)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error_generic_title)
        val binding = DialogEmojiTextViewBinding.inflate(LayoutInflater.from(requireContext()))
        // Nested strings: the subtitle receives "contact name • amount frequency" plus the warning
        // view's current text, and that whole subtitle is placed into the delete message.
        binding.message.text = getString(
            R.string.p2p_recurring_payment_delete_message,
            getString(
                R.string.p2p_recurring_payment_subtitle_for,
                "${contact?.localName ?: getString(R.string.actor_unknown_name)} • ${amount.toStringWithDecimalsIfAny()} ${recurringPayment.getP2PFrequencyString(requireContext())}",
                this.binding.warning.text.toString()
            )
        )
        val alertDialog = dialog.setView(binding.root)
            .setPositiveButton(R.string.generic_yes) { dialogInterface, _ ->
                p2pViewModel.onUser(RecurringP2PReceiptAction.Delete)
                this.binding.loading.setVisible()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.generic_no) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()

        // The soft input mode is set on the activity's window, not the dialog's, so it stays in
        // force after the dialog closes; setDecorFitsSystemWindows exists only from API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window?.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
            requireActivity().window?.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        }

        alertDialog.show()
    }
}
