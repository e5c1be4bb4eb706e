/*
 * Shows the receipt for one mobile top-up transaction, which arrives serialized in the fragment
 * arguments. setupView asks the view model for the transaction's details. onState then passes the
 * resulting SetTransactionData to setTransactionData, which fills the binding and adds buttons
 * according to the payload type (phone or PIN) and approval state. Most clicks either go back
 * through the view model (recurring creation, receipt download) or start intents taken from
 * junction. The contact and brand item from the last rendered state are cached in fields so that
 * onClickPay can build a payment from them.
 */
package com.ralvivel.customer.receipts.specific

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.clipboard
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.mobiletopup.BrandRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.ReceiverRecurringTopUp
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.TopupPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptEvent
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format

class MobileTopupReceiptFragment : BaseReceiptFragment() {

    /**
     * Both cached fields stay null until the first SetTransactionData state and are overwritten on
     * every later one. onClickPay reads both of them.
     */
    private var contact: Contact? = null
    private var mobileBrandItem: MobileBrandItem? = null
    /**
     * Resolved on first use from the bundle written by newInstance. The !! throws if the fragment
     * was created without ARG_TRANSACTION.
     */
    private val transaction: Transaction by lazy {
        requireArguments().getSerializableSafe(ARG_TRANSACTION, Transaction::class.java)!!
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val createRecurringLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reaches here; any other result is ignored. The fragment dismisses
            // itself first, then posts a bundle under the key NEW_RECURRING whose NEW_RECURRING
            // entry is RecurringPaymentArgs of type MOBILE_TOP_UP to listeners on the parent
            // fragment manager.
            dismiss()
            val bundle = Bundle()
            bundle.putSerializable(
                "NEW_RECURRING",
                RecurringPaymentArgs(
                    RecurringPaymentArgs.Type.MOBILE_TOP_UP
                )
            )

            parentFragmentManager.setFragmentResult(
                "NEW_RECURRING",
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including when returning from the PDF reader, payment or recurring
        // screens started here.
        viewModel.onUser(ReceiptAction.Init)
    }

    override fun setupView() {
        binding.image.setImageResource(R.drawable.ic_store_front_48)
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    private fun setTransactionData(
        transaction: Transaction,
        contact: Contact?,
        mobileBrandItem: MobileBrandItem?
    ) {
        // Renders a whole transaction. The transaction parameter shadows the property of the same
        // name, so everything below, including the button lambdas, uses the transaction delivered
        // with the state.
        setupPlusMinusSign(transaction)

        this.contact = contact
        this.mobileBrandItem = mobileBrandItem

        binding.title.text = transaction.actorName
        var collectionDescription = ""
        val payload = transaction.actor?.payload as? TopupPayload
        // When the top-up number equals the user's own phone, a fixed self top-up text is shown
        // instead of a contact. If the payload and the profile phone are both null, the comparison
        // is also true and this branch is taken.
        if (payload?.number == profileRepository.profileState.value?.phoneNumber) {
            binding.description.text =
                getString(R.string.receipt_description_phone_top_up)
            binding.description.setVisible()
        } else {
            // A missing name becomes the text "null", which hides the description below
            collectionDescription = when {
                contact != null -> contact.localName
                payload != null -> payload.number?.formatPhoneNumber("IT")
                else -> null
            }.toString()
            // For example, a recurring phone top-up to a contact named <name> yields "<name> · "
            // followed by the recurring label.
            val isRecurringPhone =
                "RECURRING".equals(payload?.executionType) && payload?.isTypePhone() == true
            collectionDescription += if (isRecurringPhone) {
                " · ${getString(R.string.receipt_description_recurring_top_up)}"
            } else ""

            binding.description.text = collectionDescription
            binding.description.isVisible =
                "null" != collectionDescription && collectionDescription.isNotEmpty()

            val merchantDescription =
                payload?.number?.formatPhoneNumber("IT")
                    ?: ""
            binding.subDescription.text = merchantDescription
            // Shown only with a contact: without one, the formatted number is already in the
            // description.
            binding.subDescription.isVisible =
                contact != null && merchantDescription.isNotEmpty()

            val imageUrl = contact?.images?.smallestPictureUrl
            binding.reactionView.loadImage(
                imageUrl,
                R.drawable.ic_user_disabled_48,
                roundedImage = true
            )

            // The avatar appears only for actors other than CONSUMER_ACCOUNT_TOPUP and only when
            // the contact has a picture URL; otherwise the disabled-user placeholder loaded above
            // stays hidden.
            binding.reactionView.show(transaction.actor?.type != "CONSUMER_ACCOUNT_TOPUP" && imageUrl != null)
        }

        // PIN top-ups: with a PIN present, the PIN and its copy button are shown, the description
        // is overwritten with the top-up text and the avatar is hidden. With no PIN yet, only the
        // processing indicator appears.
        if (payload?.isTypePin() == true) {
            binding.reactionContainer.setVisible()
            binding.giftCardsPinCode.setVisible()
            binding.pinRow.setVisible()
            payload.pin?.let { _ ->
                binding.pinText.text = payload.pin
                binding.pinText.setVisible()
                binding.mobileTopupCopyPin.setVisible()
                binding.mobileTopupCopyPin.setOnClickListenerThrottle {
                    onClickCopyPin()
                }
                binding.description.text =
                    getString(R.string.receipt_description_phone_top_up)
                binding.description.setVisible()
                binding.reactionView.setGone()
            } ?: binding.receiptPinProcessing.setVisible()
        }

        binding.image.loadImage(
            transaction.actor?.thumb,
            transaction.getPlaceholderRes(),
            roundedImage = true
        )

        binding.amountValue.setGorgeousAmountLG(
            transaction.amountUnit,
            transaction.currency
        )

        binding.payMobileReceiptAmount.text =
            transaction.transactionDate?.format("d MMM yyyy - HH:mm")
        // The balance row and its value are shown together only when the transaction carries a
        // balance. also just scopes the converted value; the chain yields nothing used.
        transaction.balanceAmountUnit?.toLong().also { balanceAmountUnit ->
            binding.profileTransactionSingleBalance.visibility =
                if (balanceAmountUnit != null) View.VISIBLE else View.GONE
            binding.balanceAfterTransactionValue.visibility =
                if (balanceAmountUnit != null) View.VISIBLE else View.GONE
            if (balanceAmountUnit != null) {
                binding.balanceAfterTransactionValue.setGorgeousAmountMD(
                    amount = balanceAmountUnit,
                    currency = transaction.currency
                )
            }
        }
        binding.status.setVisible()
        setStatus(transaction)

        // A transaction counts as approved if either the payload reports approval or the
        // transaction state is APPROVED. Split is offered only for CONSUMER_ACCOUNT_TOPUP actors;
        // every approved transaction gets a receipt button.
        if ((transaction.actor?.payload as? TopupPayload)?.isApproved() == true || transaction.state == "APPROVED") {
            if (transaction.actor?.type == "CONSUMER_ACCOUNT_TOPUP") {
                addTertiaryButton(
                    id = Id.Split,
                    buttonText = getString(R.string.split_expense_text)
                ) {
                    onClickSplitPayment()
                }
            }
            addTertiaryButton(
                id = Id.Receipt,
                buttonText = getString(com.ralvivel.consumer.resources.R.string.generic_receipt)
            ) { onClickDownloadReceipt() }
        }

        // Sharing uses the same approval test as the buttons above.
        binding.shareContainer.show((transaction.actor?.payload as? TopupPayload)?.isApproved() == true || transaction.state == "APPROVED")
        binding.instagram.show((transaction.actor?.payload as? TopupPayload)?.isApproved() == true || transaction.state == "APPROVED")

        val isRecurringTopUp = payload?.executionType

        // Phone top-ups that are not recurring get a create-recurring button, plus buy again when
        // a brand item is known. Recurring ones get a button that opens the recurring management
        // link instead.
        if (payload?.isTypePhone() == true) {
            if (isRecurringTopUp != "RECURRING") {
                addPrimaryButton(
                    id = Id.CreateRecurring,
                    buttonText = getString(
                        R.string.profile_transaction_topup_create_recurring_action
                    ),
                    isRed = true
                ) {
                    // The cast holds because payload was already found to be a phone-type
                    // TopupPayload from this same transaction. The view model is expected to
                    // answer with a GoToRecurringTopUp event, handled by onEvent.
                    viewModel.onUser(
                        ReceiptAction.CreateRecurringTransaction(
                            (transaction.actor?.payload as TopupPayload).number
                        )
                    )
                }

                if (mobileBrandItem != null) {
                    addPrimaryButton(
                        id = Id.Pay,
                        buttonText = getString(R.string.mobile_topup_buy_again_button),
                        isRed = false
                    ) { onClickPay() }
                }
            } else {
                addPrimaryButton(
                    id = Id.CreateRecurring,
                    buttonText = getString(R.string.mobile_topup_manage_recurring_button),
                    isRed = true
                ) { startActivity(junction.mobileTopUps.recurringLink) }
            }
        }

        // PIN top-ups always get buy again, whether or not a brand item was found.
        if (payload?.isTypePin() == true) {
            addPrimaryButton(
                id = Id.Pay,
                buttonText = getString(R.string.mobile_topup_buy_again_button),
                isRed = false
            ) { onClickPay() }
        }

        // Only the first comment is displayed; a null or empty list leaves the comment views as
        // they were.
        transaction.transactionComments?.data?.takeIf { it.isNotEmpty() }?.get(0)?.let {
            binding.commentText.text = it.data
            binding.genericComment.setVisible()
            binding.commentText.setVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events drive one-shot navigation, and state drives rendering and the receipt download.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    /**
     * This when is an expression without else, so it must cover every ReceiptEvent subtype; a new
     * subtype needs a branch here.
     */
    private fun onEvent(event: ReceiptEvent) = when (event) {
        is ReceiptEvent.GoToRecurringTopUp -> openRecurringTopUpScreen(event.contact)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()
                setTransactionData(state.transaction, state.contact, state.mobileBrandItem)
            }
            ReceiptState.Loading -> binding.loading.setVisible()
            is ReceiptState.DownloadReceiptSuccess -> {
                // replayedOnce is never reset in this class, so the PDF reader opens at most once
                // even if the same success state is delivered again after recollection.
                if (!replayedOnce) {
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
                // Both outcomes of a download call stopReceiptDownload, ending what
                // onClickDownloadReceipt started.
                stopReceiptDownload()
            }
            else -> Unit
        }
    }

    /**
     * Prefills the new-recurring screen from this transaction. The currency defaults to EUR,
     * missing ids and URLs become empty strings, and the receiver picture takes the contact's
     * first p image, with width and height 0 if there is none.
     */
    private fun openRecurringTopUpScreen(contact: Contact?) {
        val recurringTopUpLink = junction.mobileTopUps.newRecurringLink
        val amountUnit = transaction.amountUnit
        val currency = transaction.currency ?: "EUR"
        val receiverRecurringTopUp = ReceiverRecurringTopUp(
            id = contact?.ralvivelId ?: "",
            phone_number = (transaction.actor?.payload as? TopupPayload)?.number ?: "",
            profile_picture = ProfilePictureResponse(
                url = contact?.images?.p?.firstOrNull()?.url ?: "",
                width = contact?.images?.p?.firstOrNull()?.width ?: 0,
                height = contact?.images?.p?.firstOrNull()?.height ?: 0
            )
        )
        // Only the denomination and receiver come from this transaction. id, status and
        // statusDetail are passed as empty strings.
        val topUpItem = MobileRecurringTopUp(
            id = "",
            status = "",
            statusDetail = "",
            null,
            denomination = DenominationRecurringTopUp(
                amount_unit = amountUnit,
                currency = currency,
                brand = BrandRecurringTopUp(
                    id = (transaction.actor?.payload as? TopupPayload)?.brand_id ?: "",
                    name = transaction.actor?.name,
                    type = (transaction.actor?.payload as? TopupPayload)?.type,
                    image = transaction.actor?.profilePictures?.data?.firstOrNull()?.url
                )
            ),
            receiver = receiverRecurringTopUp
        )

        // with mutates the intent obtained from junction in place, so the extras travel with the
        // launch below.
        with(recurringTopUpLink) {
            putExtra(
                "IS_FROM_HOME",
                false
            )
            putExtra("TOPUP_RECURRING_ITEM", topUpItem)
        }

        createRecurringLauncher.launch(recurringTopUpLink)
    }

    override fun onClickCopyPin() {
        super.onClickCopyPin()
        // Copies only when the payload is a TopupPayload; a missing PIN copies an empty string.
        // The snackbar appears only when clipboard returns true, and a null context or result
        // shows nothing.
        if (transaction.actor?.payload is TopupPayload)
            context?.clipboard("PIN", (transaction.actor?.payload as? TopupPayload)?.pin ?: "")
                ?.let {
                    if (it)
                        Snackbar.make(
                            binding.root.rootView,
                            R.string.generic_copied_to_clipboard,
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                }
    }

    override fun onClickSplitPayment() {
        super.onClickSplitPayment()
        requireContext().getAnalytics()
            .fireEvent("transaction_detail_split_expense")
        // For C2B the prefilled comment is the actor name, a dash, then the date as dd/MM/yyyy
        // HH:mm. Other types get the generic split comment.
        val message = if (transaction.type == "C2B")
            "${transaction.actorName} - ${transaction.transactionDate?.format("dd/MM/yyyy HH:mm")}"
        else getString(R.string.split_expense_default_comment)

        // The extras are put on the split intent from junction, which is then started directly.
        junction.contacts.split.run {
            putExtra("full", false)
            putExtra("amount", transaction.amountUnit)
            putExtra("requestFrom", transaction.type)
            putExtra("requestComment", message)

            startActivity(this)
        }
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        // The request goes through the view model first; its outcome returns as a
        // DownloadReceiptSuccess or DownloadReceiptFail state in onState.
        viewModel.onUser(ReceiptAction.DownloadReceipt(transaction))
        startReceiptDownload()
    }

    override fun onClickShare() {
        super.onClickShare()
        // Both share entry points fire the same analytics event and share the same payment image.
        requireContext().getAnalytics().instagramPaymentShared()
        shareUtils.sharePaymentImage(
            requireContext(),
            transaction
        )
    }

    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        requireContext().getAnalytics().instagramPaymentShared()
        shareUtils.sharePaymentImage(
            requireContext(),
            transaction
        )
    }

    override fun onClickPay() {
        super.onClickPay()
        // Builds the payment from the cached contact and brand item. The amount in cents is the
        // transaction's amountUnit, and the discount merchant id comes from the mobile credit
        // config when one is present.
        val payment = junction.mobileTopUps.payment
        val paymentType = PaymentType.MobileTopUp
        // The description is "<contact name> (<formatted contact phone>)" when the contact has a
        // local name. Otherwise it is the formatted payload number, or null if there is none.
        // Phone numbers are always formatted with country code IT.
        payment.putExtra(
            "PAYMENT_INFO",
            PaymentInfo(
                type = paymentType,
                options = PaymentOptions(
                    amountCent = transaction.amountUnit
                ),
                data = PaymentData(
                    id = mobileBrandItem!!.id,
                    title = (transaction.actor)!!.name ?: "",
                    description = (
                            if (contact?.localName != null)
                                "${contact?.localName} (${
                                    contact?.phone?.formatPhoneNumber("IT")
                                })"
                            else ((transaction.actor)!!.payload as? TopupPayload)?.number?.formatPhoneNumber("IT")),
                    image = (transaction.actor)!!.profilePictures?.data?.firstOrNull()?.url,
                    dataObject = mobileBrandItem,
                    dataObjectSecondary = contact,
                    merchantIdForDiscount = sessionVariables.config.mobileCredit?.merchantId
                )
            )
        )

        startActivity(payment)
    }

    companion object {

        /**
         * Used as the fragment tag, so show can detect an instance already in the manager.
         */
        private const val NAME = "PAYMENT_MOBILE_TOPUP_RECEIPT_FRAGMENT"
        private const val ARG_TRANSACTION = "ARG_TRANSACTION"

        private fun newInstance(transaction: Transaction): MobileTopupReceiptFragment =
            MobileTopupReceiptFragment().apply {
                arguments = Bundle().serializable(ARG_TRANSACTION to transaction)
            }

        /**
         * Convenient method to show [MobileTopupReceiptFragment]
         */
        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // If a fragment with this tag already exists, the call does nothing, even when it was
            // made for a different transaction.
            if (fragmentManager.findFragmentByTag(
                    NAME
                ) == null
            )
                newInstance(transaction).show(
                    fragmentManager,
                    NAME
                )
        }
    }
}
