/*
 * Shows the receipt for a single store payment in a dismissible fragment and offers the actions
 * that fit that payment's state. show() builds the fragment with the transaction as an argument,
 * and setupView asks the view model for its details. Every screen update comes back through
 * onState. SetTransactionData fills the view and then asks for the store. DownloadStoreSuccess
 * keeps that store for the pay-again flow. Button handlers either send a ReceiptAction to the view
 * model or start another screen, and cancel and comment outcomes go back to the caller through
 * fragment results.
 */
package com.ralvivel.customer.receipts.specific

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject

class StoreReceiptFragment : BaseReceiptFragment() {

    /**
     * Read lazily from the "ARG_TRANSACTION" argument that newInstance sets. When it is null,
     * setupView sends no request, and every handler that uses transaction?.let does nothing.
     */
    private val transaction by lazy { requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java) }
    /**
     * Stays null until a DownloadStoreSuccess state arrives. onClickPay returns without navigating
     * while it is null.
     */
    private var store: StoreEntity? = null

    /* Injections */

    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    /* Lifecycle */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.inject(this)
    }

    override fun setupView() {
        // The loading indicator is hidden only when a SetTransactionData state arrives. With a
        // null transaction no request is sent, so it stays visible.
        binding.loading.setVisible()
        binding.image.setImageResource(R.drawable.ic_store_front_48)
        transaction?.let { viewModel.onUser(ReceiptAction.GetTransactionDetail(it)) }
    }

    /**
     * Fills every section from the transaction carried by the state, and adds buttons according to
     * its state and type strings. It ends by requesting the store, so store-dependent buttons are
     * also added later in onState.
     */
    private fun setTransactionData(transaction: Transaction) {
        setupPlusMinusSign(transaction)

        binding.title.text = transaction.actorName
        binding.image.loadImage(transaction.actor?.thumb, transaction.getPlaceholderRes(), true)
        binding.amountValue.setGorgeousAmountLG(transaction.amountUnit, transaction.currency)
        binding.payMobileReceiptAmount.text = transaction.transactionDate?.format("d MMM yyyy - HH:mm")

        // The section shows if either benefit amount exists. A meal voucher amount wins over a
        // welfare amount for both the title and the value. For example, meal 500 and welfare 300
        // show the meal vouchers title with 500.
        binding.benefitSection.isVisible = transaction.mealVoucherAmountUnit != null ||
            transaction.welfareFringeAmountUnit != null
        binding.mealVouchersTitle.text = if (transaction.mealVoucherAmountUnit != null) {
            getString(R.string.meal_vouchers_title)
        } else {
            getString(R.string.welfare_fringe_title)
        }
        transaction.mealVoucherAmountUnit?.let {
            binding.benefitValue.setGorgeousAmountMD(it, transaction.currency)
        } ?: transaction.welfareFringeAmountUnit?.let {
            binding.benefitValue.setGorgeousAmountMD(it, transaction.currency)
        }

        // The balance label and its value are shown or hidden together, so a value never appears
        // without its row.
        transaction.balanceAmountUnit?.let {
            binding.profileTransactionSingleBalance.visibility = View.VISIBLE
            binding.balanceAfterTransactionValue.visibility = View.VISIBLE
            binding.balanceAfterTransactionValue.setGorgeousAmountMD(it, transaction.currency)
        } ?: run {
            binding.profileTransactionSingleBalance.visibility = View.GONE
            binding.balanceAfterTransactionValue.visibility = View.GONE
        }

        transaction.balanceUsedAmountUnit?.let {
            binding.profileTransactionSingleBalanceUsed.visibility = View.VISIBLE
            binding.balanceUsedTransactionValue.visibility = View.VISIBLE
            binding.balanceUsedTransactionValue.setGorgeousAmountMD(it, transaction.currency)
        } ?: run {
            binding.profileTransactionSingleBalanceUsed.visibility = View.GONE
            binding.balanceUsedTransactionValue.visibility = View.GONE
        }

        binding.status.setVisible()
        setStatus(transaction)

        // There is no else branch, so the share row keeps its current visibility when sharing is
        // not allowed or the type is SHOP_FUND_LOCK.
        if (shareUtils.showSharingOnInstagram(transaction) && transaction.type != "SHOP_FUND_LOCK") {
            binding.shareContainer.setVisible()
            binding.tertiaryButtons.setVisible()
            binding.genericShare.setOnClickListenerThrottle { onClickShareInstagram() }
        }

        // Comment is offered only when isCommentable is true, meaning an approved, not-incoming,
        // commentable transaction with no comments yet.
        if (isCommentable()) {
            addTertiaryButton(Id.Comment, getString(R.string.user_payment_comment_button_title_v2)) { onClickAddComment() }
        }

        // Receipt download and split are offered only for approved payments that are not
        // SHOP_FUND_LOCK.
        if (transaction.state == "APPROVED" &&
            transaction.type != "SHOP_FUND_LOCK"
        ) {
            addTertiaryButton(Id.Receipt, getString(R.string.generic_receipt)) { onClickDownloadReceipt() }
            addTertiaryButton(Id.Split, getString(R.string.split_expense_text)) { onClickSplitPayment() }
        }

        // Canceled or failed payments get a greyed amount and a report-issue button instead of
        // receipt actions.
        if (transaction.state == "CANCELED" ||
            transaction.state == "FAILED"
        ) {
            binding.amountSign.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_2))
            binding.amountValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_2))
            addPrimaryButton(Id.Report, getString(R.string.store_detail_report_issue), false) { onClickReportProblem() }
        }

        // Only a pending payment can be cancelled, and never a SHOP_FUND_LOCK one.
        if (transaction.state == "PENDING" &&
            transaction.type != "SHOP_FUND_LOCK"
        ) {
            addPrimaryButton(Id.Cancel, getString(R.string.pay_cancel), true) { onClickCancelPayment() }
        }

        // Actor type and state are read from the argument transaction, while the SHOP_FUND_LOCK
        // check uses the parameter. store is assigned only in onState after the request at the end
        // of this method. On the first fill it is normally still null here, and the pay-again
        // button is added by the DownloadStoreSuccess branch instead.
        val type = this.transaction?.actor?.type
        if (type == "SHOP") {
            val transactionState = this.transaction?.state
            if (transactionState == "APPROVED" ||
                transactionState == "CANCELED"
            ) {
                if (store != null && transaction.type != "SHOP_FUND_LOCK") {
                    addPrimaryButton(Id.Pay, getString(R.string.button_pay_again_title), false) { onClickPay() }
                }
            }
        }

        // Text priority is the first backend comment, then a non-blank description. Otherwise the
        // comment views keep their current visibility. For example, empty comment data with the
        // description "Lunch" shows "Lunch".
        if (transaction.transactionComments?.data != null) {
            if (transaction.transactionComments?.data!!.isNotEmpty()) {
                binding.genericComment.setVisible()
                binding.commentText.setVisible()
                binding.commentText.text = transaction.transactionComments?.data!![0].data
            } else {
                if (transaction.description.isNotNullOrBlank()) {
                    binding.genericComment.setVisible()
                    binding.commentText.setVisible()
                    binding.commentText.text = transaction.description
                }
            }
        } else {
            if (transaction.description.isNotNullOrBlank()) {
                binding.genericComment.setVisible()
                binding.commentText.setVisible()
                binding.commentText.text = transaction.description
            }
        }

        // The store request is sent after the view is filled. Its answer arrives as
        // DownloadStoreSuccess.
        viewModel.onUser(ReceiptAction.DownloadStore(transaction))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every rendering decision goes through onState, which receives each value emitted by
        // viewModel.state.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.PaymentCancelled -> {
                // The caller receives the cancelled transaction under "TRANSACTION".
                // dismissAllowingStateLoss lets the dismissal go ahead even if the state was
                // already saved.
                setFragmentResult(PAYMENT_CANCELLED, bundleOf("TRANSACTION" to state.transaction))
                dismissAllowingStateLoss()
            }
            is ReceiptState.DownloadStoreSuccess -> {
                store = state.store
                // The store name replaces the actorName title set in setTransactionData.
                binding.title.text = store!!.name
                val type = transaction?.actor?.type
                if (type == "SHOP") {
                    val transactionState = transaction?.state
                    if (transactionState == "APPROVED" ||
                        transactionState == "CANCELED"
                    ) {
                        if (store != null && transaction?.type != "SHOP_FUND_LOCK") {
                            // These are the same conditions as in setTransactionData, now checked
                            // with the store available. This call passes true as its third
                            // argument, while the earlier one passes false.
                            addPrimaryButton(Id.Pay, getString(R.string.button_pay_again_title), true) { onClickPay() }
                        }
                    }
                }
            }
            is ReceiptState.CommentAddedToBackend -> {
                // The caller is told a comment was added, with the updated transaction and the
                // "is_payment_comment_added" flag set.
                setFragmentResult("payment_reaction_added", bundleOf(
                    "TRANSACTION" to state.transaction,
                    "is_payment_comment_added" to true
                ))
                dismiss()
            }
            is ReceiptState.DownloadReceiptSuccess -> {
                // In this file replayedOnce is only ever set, so a repeated DownloadReceiptSuccess
                // does not open a second PDF reader from here.
                if (!replayedOnce) {
                    replayedOnce = true
                    stopReceiptDownload()
                    startActivity(ReceiptPdfReaderActivity.newIntent(requireContext(), state.receipt))
                }
            }
            is ReceiptState.SetTransactionData -> {
                // The loading indicator is hidden before the fill, so it disappears even if the
                // fill adds no buttons.
                binding.loading.setGone()
                setTransactionData(state.transaction)
            }
            else -> Unit
        }
    }

    override fun onClickCancelPayment() {
        super.onClickCancelPayment()
        // The cancel request uses the argument transaction. The answer comes back as
        // PaymentCancelled.
        transaction?.let { viewModel.onUser(ReceiptAction.CancelTransaction(it)) }
    }

    override fun onClickPay() {
        super.onClickCancelPayment()
        // Nothing happens until the store has been downloaded.
        val store = store ?: return
        // The route depends on the store's preferred payment type. Both detail types open the
        // store details, both QR types open the QR scanner, both HOTP types open the offline QR
        // screen, and any other type opens the payment flow.
        when (store.preferredPaymentType) {
            StorePaymentType.SHOP_DETAILS, StorePaymentType.SHOP_DETAILS_NO_PAY -> goToDetail(store)
            StorePaymentType.QR_CODE, StorePaymentType.QR_CODE_PLUS_KEYPAD -> goToQrScanner(store)
            StorePaymentType.HOTP_QRCODE, StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> goToQrOffline(store)
            else -> goToPay(store)
        }
    }

    override fun onClickReportProblem() {
        super.onClickReportProblem()
        // In the header, a null id or name is written as the text "null" by string templates.
        // Suggestions come from a string array resource copied into an ArrayList.
        startActivity(ContactUsActivity.newIntent(
            requireActivity(),
            "PAYMENT",
            messageHint = getString(
                R.string.pay_shop_suggest_edit
            ),
            messageHeader = "Store UUID: ${transaction?.actor?.id}\nStore Name: ${transaction?.actor?.name}\n" +
                "Transaction id: ${transaction?.id}",
            suggestions = resources.getStringArray(R.array.contact_us_suggestion_from_transaction_in_profile).toCollection(ArrayList())
        ))
    }

    override fun onClickSplitPayment() {
        super.onClickSplitPayment()
        requireContext().analytics.fireEvent("transaction_detail_split_expense")
        // For C2B the split comment becomes "actorName - dd/MM/yyyy HH:mm". A missing part becomes
        // empty, leaving " - " in the text. Other types use the default comment string.
        val comment = when {
            transaction?.type == "C2B" -> {
                "${transaction?.actorName ?: ""} - ${transaction?.transactionDate?.format("dd/MM/yyyy HH:mm") ?: ""}"
            }
            else -> {
                getString(R.string.split_expense_default_comment)
            }
        }
        // The split screen gets a non-full split, the amount in units (0 if there is no
        // transaction) and the transaction type ("" if none) as its source.
        val intent = junction.contacts.split.apply {
            putExtra("full", false)
            putExtra("amount", transaction?.amountUnit ?: 0L)
            putExtra("requestFrom", transaction?.type ?: "")
            putExtra("requestComment", comment)
        }
        startActivity(intent)
    }

    override fun onClickAddComment() {
        super.onClickAddComment()
        requireContext().analytics.fireEvent("transaction_detail_add_comment")
        // The note dialog opens with empty text on the parent fragment manager, and then this
        // receipt is dismissed.
        AddCommentOrNoteDialogFragment.newInstance(
            AddCommentOrNoteDialogFragment.Companion.CommentOrNote.NOTE, ""
        ).show(parentFragmentManager, "COMMENT")
        dismiss()
    }

    override fun onCommentOrNoteAdded(text: String) {
        // The AddComment request is sent and the Comment button is hidden so it cannot be pressed
        // again. Nothing happens when there is no transaction.
        transaction?.let {
            viewModel.onUser(ReceiptAction.AddComment(text, it))
            binding.getButton(Id.Comment)?.setGone()
        }
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        transaction?.let {
            // The request goes out and the download indicator starts. The result returns as
            // DownloadReceiptSuccess, which stops the indicator and opens the reader.
            viewModel.onUser(ReceiptAction.DownloadReceipt(it))
            startReceiptDownload()
        }
    }

    override fun onClickShare() {
        super.onClickShare()
        val context = requireContext()
        // onClickShare and onClickShareInstagram do the same thing: both log the same event and
        // share the payment image.
        context.analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(context, transaction)
    }

    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        val context = requireContext()
        context.analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(context, transaction)
    }

    /* Navigation */

    private fun goToPay(store: StoreEntity) {
        // The entity becomes the Store model that the payment screen expects. Missing permissions
        // mean not forbidden for underage users, and a missing id, name or address falls back to
        // "". The entity and the model both travel in PaymentData.
        val model = Store.fromStore(store)
        val underageForbidden = model.permissions?.let {
            UnderageUtils(requireContext()).isStoreForbiddenForUnderage(it)
        } ?: false
        requireContext().startActivity(storePaymentNavigator.getPaymentIntent(
            PaymentInfo(
                PaymentType.Store, PaymentOptions(
                    availabilityOverride = model.availabilityOverride,
                    isForbiddenForUnderage = underageForbidden
                ), PaymentData(
                    id = model.id ?: "",
                    title = model.name ?: "",
                    description = model.formatAddressCitySingleLine(requireContext()) ?: "",
                    image = model.imageUrl,
                    dataObject = store,
                    dataObjectSecondary = model,
                    merchantIdForDiscount = model.id ?: ""
                )
            )
        ))
        // The receipt closes once the payment screen has started.
        dismiss()
    }

    private fun goToDetail(store: StoreEntity) {
        // This is the only navigation here that leaves the receipt open after starting the next
        // screen.
        val intent = junction.store.details.apply {
            putExtra("STORE", Store.fromStore(store))
        }
        startActivity(intent)
    }

    private fun goToQrScanner(store: StoreEntity) {
        val intent = junction.main.root.apply {
            putExtra("ARG_STORE", Store.fromStore(store))
            putExtra("ARG_DESTINATION", RootDestination.QR_CODE)
            // CLEAR_TOP brings the root activity to the front with this new intent, and
            // NO_ANIMATION skips the transition.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        startActivity(intent)
        dismiss()
    }

    private fun goToQrOffline(store: StoreEntity) {
        val intent = junction.main.root.apply {
            putExtra("ARG_STORE", Store.fromStore(store))
            putExtra("ARG_DESTINATION", RootDestination.HOTP)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        startActivity(intent)
        dismiss()
    }

    /* Helpers */

    private fun isCommentable(): Boolean {
        // True only for an approved, commentable transaction that is not incoming and has no
        // comments yet. A null transaction gives false.
        transaction?.let { currentTransaction ->
            if (currentTransaction.transactionComments?.data.isNullOrEmpty() &&
                currentTransaction.state == "APPROVED" &&
                currentTransaction.operationDirection != "IN" &&
                currentTransaction.supportsCommenting
            ) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * The tag that show() uses to find an instance that is already open.
         */
        private const val NAME = "PAYMENT_STORE_RECEIPT_FRAGMENT"
        const val PAYMENT_CANCELLED = "PAYMENT_CANCELLED"

        private fun newInstance(transaction: Transaction) = StoreReceiptFragment().apply {
            arguments = bundleOf("ARG_TRANSACTION" to transaction)
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // If a fragment with this tag already exists, nothing happens, so a second call, even
            // with another transaction, is ignored.
            fragmentManager.findFragmentByTag(NAME) ?: newInstance(transaction).show(fragmentManager, NAME)
        }
    }
}
