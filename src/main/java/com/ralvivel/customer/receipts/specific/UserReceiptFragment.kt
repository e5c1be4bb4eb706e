/*
 * Shows the receipt for a single user-to-user transaction as a sheet and offers the follow-up
 * actions that fit it: pay or request again, remind an invitee, add a contact, comment, react,
 * share, or set up a recurring payment. setupView asks the view model for user data, and onState
 * then paints everything from the states that come back. SetUIData fills the views and adds the
 * buttons, SetReactions builds the reaction picker, and the two backend states report comments or
 * reactions to the calling screen. The contact and isInLocalContacts fields are filled by
 * SetUIData and read later by the click handlers.
 */
package com.ralvivel.customer.receipts.specific

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.insertOrEditContact
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentComment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentReceiver
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.NotRalvivelUserPayload
import com.ralvivel.consumer.models.payment.P2PPayload
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.SavingPlanPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.daysBetweenDates
import com.ralvivel.customer.utils.format
import java.util.Date
import kotlinx.coroutines.launch

class UserReceiptFragment : BaseReceiptFragment() {

    /**
     * Read lazily from the arguments that newInstance stores under the same key. The !! means a
     * fragment built without that argument crashes on first access, which is setupView.
     */
    private val transaction: Transaction by lazy { requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)!! }

    /**
     * Null until the first SetUIData state arrives. Until then the click handlers that read it
     * fall back to empty values or return early.
     */
    private var contact: Contact? = null
    private var isInLocalContacts: Boolean = false

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. onClickCreateRecurringP2P launches it.
     */
    private val createRecurringP2PPayment = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On a successful result the sheet closes first and then tells the parent, under the
            // "NEW_RECURRING" key, that a new P2P recurring payment was created.
            dismiss()
            setFragmentResult("NEW_RECURRING", Bundle().apply {
                putSerializable("NEW_RECURRING", RecurringPaymentArgs(RecurringPaymentArgs.Type.NEW_P2P_PAYMENT))
            })
        }
    }

    override fun setupView() {
        // The spinner stays up until onState has handled a state, because every branch of onState
        // ends by hiding it.
        binding.loading.setVisible()

        setupPlusMinusSign(transaction)

        // The reply comes back through viewModel.state, which onViewCreated collects into onState.
        viewModel.onUser(ReceiptAction.DownloadUserData(transaction))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so states are only handled while the view
        // exists and binding is usable.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.SetUIData -> {
                // A fresher paymentResponse from the state wins, and the transaction passed in the
                // arguments is the fallback.
                val transactionData = state.paymentResponse ?: transaction
                contact = state.contact
                isInLocalContacts = state.isInLocalContacts
                var active = false
                var actorPhoneNumber: String? = null
                // let runs on a nullable payload, and null fails the is-check, so a missing actor
                // or payload counts as not recurring.
                val isRecurringP2P = transactionData.type == "P2P" && transactionData.actor?.payload.let { it is P2PPayload && it.executionType == "RECURRING" }
                // Title and description come from the stored contact, the phone number, the satistag or the actor name
                lifecycleScope.launch {
                    // The title and description use a stored contact looked up by the actor's id.
                    // That lookup is separate from the contact field, which comes from the state.
                    active = configRepository.satistagConfig.isFeatureActive
                    actorPhoneNumber = transactionData.actor?.phoneNumber
                    val ralvivelId = transactionData.actor?.id
                    val contact = if (ralvivelId != null) viewModel.contactsDatabase.contactsDao()
                            .getContactByRalvivelId(ralvivelId) else null
                    // The satistag is shown with a leading "@", and only when the feature is
                    // active and the tag is not empty. For example, tag "abc" becomes "@abc".
                    val satistag = if (active && transactionData.actor != null) {
                        transactionData.actor?.satistag?.takeIf { it.isNotEmpty() }?.let { "@$it" }
                    } else null

                    // Order of precedence: stored local name or name/phone, then the actor's phone
                    // number, then the satistag, then the actor's name, then the platform's
                    // unknown-name string. For example, with no stored contact, no phone and an
                    // active tag "abc", the title is "@abc".
                    binding.title.text =
                            if (contact != null) (contact?.localName
                                    ?: contact?.getNameOrPhone()) else if (transactionData.actor?.phoneNumber != null) transactionData.actor?.phoneNumber else if (active && satistag != null) satistag else if (transactionData.actor?.name != null) transactionData.actor?.name else getString(
                                    android.R.string.unknownName
                            )

                    binding.description.run {
                        // The satistag appears as a second line only when the title already came
                        // from a stored contact. Otherwise the tag, if used at all, is already the
                        // title.
                        if (contact != null && active && satistag != null) {
                            text = satistag
                            setVisible()
                        } else {
                            setGone()
                        }
                    }

                    // For recurring payments the description text moves down to subDescription,
                    // and the description line is given the recurring-payment title.
                    // subDescription is hidden when that moved text is empty.
                    if (isRecurringP2P) {
                        binding.subDescription.text = binding.description.text
                        binding.subDescription.isVisible = binding.subDescription.text.isNotEmpty()
                        binding.description.text =
                                getString(R.string.consumer_recurring_payment_detail_title)
                        binding.description.setVisible()
                    }
                }

                if (isRecurringP2P) {
                    // Recurring P2P receipts show the recurring banner instead of offering to
                    // create another recurring payment.
                    binding.recurringView.setVisible()
                } else {
                    // The ralvivelId check here is the only thing guarding the
                    // contact!!.ralvivelId!! in onClickCreateRecurringP2P. Dropping it lets that
                    // handler crash.
                    if (transactionData.type == "P2P"
                            && transactionData.operationDirection == "OUT"
                            && this.contact?.ralvivelId != null
                            && (!active || actorPhoneNumber != null)
                    ) {
                        // Adds the button that opens the recurring-payment creation flow for this
                        // contact.
                        addPrimaryButton(
                                BaseReceiptFragment.Id.CreateRecurring,
                                getString(R.string.p2p_recurring_payment_create_button),
                                false
                        )
                        { onClickCreateRecurringP2P() }
                    }
                }

                // A thumbnail is preferred over the first profile picture, and the transaction
                // supplies its own placeholder when both are missing.
                val image = transactionData.actor?.thumb
                        ?: transactionData.actor?.profilePictures?.data?.firstOrNull()?.url
                binding.image.loadImage(image, transactionData.getPlaceholderRes(), roundedImage = true)

                binding.amountValue.setGorgeousAmountLG(
                        transactionData.amountUnit,
                        transactionData.currency
                )
                // Incoming pre-activation amounts use the paragraph colour and all others use the
                // title colour. The CANCELED pre-activation branch below recolours the amount
                // again.
                binding.amountValue.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                if (transactionData.isPreActivationIn()) R.color.txt_copy_paragraph else R.color.txt_copy_title
                        )
                )
                binding.payMobileReceiptAmount.text =
                        transactionData.transactionDate?.format("d MMM yyyy - HH:mm")

                // Meal vouchers take priority over welfare fringe. When both amounts are set, only
                // the meal-voucher amount and title are shown.
                binding.benefitSection.isVisible = (transactionData.mealVoucherAmountUnit != null) || (transactionData.welfareFringeAmountUnit != null)
                binding.mealVouchersTitle.text = if (transactionData.mealVoucherAmountUnit != null) getString(R.string.meal_vouchers_title) else getString(
                        R.string.welfare_fringe_title
                )
                if (transactionData.mealVoucherAmountUnit != null) {
                    binding.benefitValue.setGorgeousAmountMD(
                            transactionData.mealVoucherAmountUnit!!,
                            transactionData.currency
                    )
                } else if (transactionData.welfareFringeAmountUnit != null) {
                    binding.benefitValue.setGorgeousAmountMD(
                            transactionData.welfareFringeAmountUnit!!,
                            transactionData.currency
                    )
                }
                // The balance row and value are shown only when a balance after the transaction is
                // known. The pre-activation branches below may hide them again.
                if (transactionData.balanceAmountUnit != null) {
                    binding.profileTransactionSingleBalance.visibility = View.VISIBLE
                    binding.balanceAfterTransactionValue.visibility = View.VISIBLE
                    binding.balanceAfterTransactionValue.setGorgeousAmountMD(
                            transactionData.balanceAmountUnit!!,
                            transactionData.currency
                    )
                } else {
                    binding.profileTransactionSingleBalance.visibility = View.GONE
                    binding.balanceAfterTransactionValue.visibility = View.GONE
                }

                // An empty comment list is treated the same as no list.
                val transactionComments =
                        transactionData.transactionComments?.data?.takeIf { it.isNotEmpty() }

                // The reaction area opens whenever any comment exists, even when none is text. The
                // text views follow whether a TEXT comment was found.
                transactionComments?.let { comments ->
                    val text = comments.find { it.type == CommentType.TEXT }?.data
                    binding.genericComment.show(text != null)
                    binding.commentText.show(text != null)
                    binding.reactionContainer.setVisible()
                    binding.commentText.text = text
                }

                // getReaction returns an empty string for requests and pre-activation
                // transactions, so those hide the reaction image here.
                if (transactionData.getReaction().isNotNullOrEmpty()) {
                    binding.reactionContainer.setVisible()
                    binding.reactionView.setVisible()
                    binding.reactionView.loadImage(reactionSmallImage(), roundedImage = true)

                } else {
                    binding.reactionView.setGone()
                }

                // GIF comments load only when the session allows GIFs. The id stored in the
                // comment data is resolved through the Giphy SDK.
                if (sessionVariables.isGifsEnabled(requireContext())) {
                    transactionData.transactionComments?.data?.find { it.type == CommentType.GIF }
                            ?.let { comment ->
                                binding.reactionContainer.setVisible()
                                binding.giphyContainer.setVisible()
                                // The callback arrives asynchronously, so the view check skips the
                                // update when the sheet's view has already been destroyed.
                                GPHCore.gifById(comment.data!!) { result, e ->
                                    if (view != null) {
                                        binding.giphy.setMedia(result?.data, RenditionType.original)
                                    }
                                }
                            }
                }

                // Outgoing pre-activation payments that are still pending get an expiry warning
                // and reminder actions.
                if ((transactionData.isPreActivationOut()) && transactionData.isPending()) {

                    // When the expiry date or the day count is missing, the value falls back to 0,
                    // which selects the "today" wording below.
                    val daysToExpire = Date().daysBetweenDates(
                            (transactionData.actor?.payload as? NotRalvivelUserPayload)?.expireDate
                    )?.toInt() ?: 0
                    val warningText = if (daysToExpire == 0) {
                        getString(
                                R.string.transaction_pre_activation_warning_out_today,
                                this.contact?.getNameOrPhone()
                        )
                    } else {
                        // The plural form is chosen by daysToExpire, and the shown number is
                        // recomputed as a string, with "-" if unavailable. For example, an expiry
                        // three days away gives the plural form for 3 with "3" in the text.
                        binding.warning.resources.getQuantityString(
                                R.plurals.transaction_pre_activation_warning_out,
                                daysToExpire,
                                this.contact?.getNameOrPhone(),
                                Date().daysBetweenDates(
                                        (transactionData.actor?.payload as? NotRalvivelUserPayload)?.expireDate
                                )?.toString() ?: "-"
                        )
                    }
                    binding.warning.text = warningText.fromHtml()
                    binding.warning.setVisible()

                    // Tapping the warning opens an FAQ detail screen, with the UID extra choosing
                    // the entry.
                    binding.warning.setOnClickListener {
                        startActivity(junction.faqRouter.detail.apply {
                            putExtra(
                                    "UID", 14187590192669L
                            )
                        })

                    }

                    binding.reactionContainer.setVisible()

                    // With neither messenger enabled, a single Remind button shares the reminder
                    // through the system chooser. Otherwise the messenger icons and the "more"
                    // icon are shown instead.
                    if (!social.isWhatsAppEnabled && !social.isTelegramEnabled) {
                        addPrimaryButton(
                                BaseReceiptFragment.Id.Remind,
                                getString(R.string.invites_details_btn_send_reminder),
                                false
                        ) {
                            // The amount here uses toStringWithDecimalsIfAny, while the messenger
                            // handlers below use toStringWithDecimals. Currency falls back to
                            // "EUR" when none is set.
                            getAnalytics(requireContext()).fireEvent("invite_new_user_send_reminder")
                            val isoAmount =
                                    Money(transactionData.amountUnit, transactionData.currency ?: "EUR").toStringWithDecimalsIfAny()
                            val reminderMessage = getString(
                                    R.string.transaction_pre_activation_reminder,
                                    isoAmount,
                                    "https://www.payments.example/download"
                            )
                            shareUtils.shareTextChooser(
                                    requireContext(),
                                    reminderMessage
                            )
                        }
                    } else {
                        binding.whatsapp.isVisible = social.isWhatsAppEnabled
                        binding.telegram.isVisible = social.isTelegramEnabled
                        if (social.isWhatsAppEnabled || social.isTelegramEnabled) binding.more.setVisible()
                    }

                    // A pending invitation has no settled balance, so the balance rows are hidden
                    // even if they were shown above.
                    binding.profileTransactionSingleBalance.setGone()
                    binding.balanceAfterTransactionValue.setGone()

                } else if ((transactionData.isPreActivationIn()) && transactionData.isPending()) {
                    binding.reactionContainer.setVisible()
                    // Incoming pre-activation money is still locked, so the amount is disabled and
                    // the comment area is replaced by a warning that names the sender.
                    binding.amountValue.isEnabled = false
                    binding.commentText.text =
                            getString(
                                    R.string.transaction_pre_activation_warning_in,
                                    contact?.getNameOrPhone()
                            ).fromHtml()
                    binding.commentText.setVisible()
                    binding.genericComment.setVisible()
                } else if ((transactionData.isPreActivationOut()) && transactionData.state == "CANCELED") {
                    // A cancelled invitation replaces the comment with a hint, hides the balance
                    // and the sign, and greys the amount. This overrides the colour set earlier.
                    binding.reactionContainer.setVisible()
                    binding.commentText.text =
                            getString(R.string.transactions_pap_cancelled_details_hint)
                    binding.commentText.setVisible()
                    binding.genericComment.setVisible()
                    binding.balanceAfterTransactionValue.setGone()
                    binding.profileTransactionSingleBalance.setGone()
                    binding.amountSign.setGone()
                    binding.amountValue.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.grey_2)
                    )
                }

                // Only PENDING, APPROVED and CANCELED have labels, and any other state gets an
                // empty label. Incoming pre-activation transactions show the locked label while
                // pending.
                binding.status.text = when (transactionData.state) {
                    "PENDING" -> if (transactionData.isPreActivationIn()) getString(R.string.transaction_pre_activation_status_locked) else getString(
                            R.string.payment_state_pending
                    )
                    "APPROVED" -> getString(R.string.payment_approved)
                    "CANCELED" -> getString(R.string.generic_canceled)
                    else -> ""
                }

                // Skipped when the fragment is not attached to an activity. Only APPROVED gets the
                // green pill. FAILED gets the primary text colour, and everything else is grey.
                activity?.let { act ->
                    binding.status.background = ContextCompat.getDrawable(
                            act,
                            if (transactionData.state == "APPROVED") R.drawable.bg_pill_green else R.drawable.bg_pill_grey
                    )
                    binding.status.setTextColor(
                            when (transactionData.state) {
                                "APPROVED" -> ContextCompat.getColor(
                                        act,
                                        R.color.primary_confirm
                                )
                                "FAILED" -> ContextCompat.getColor(act, R.color.primary)
                                else -> ContextCompat.getColor(act, R.color.grey_2)
                            }
                    )
                }
                binding.status.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, transactionData.getStatusDrawable(requireContext()), null
                )
                // && binds tighter than ||. The pill shows for outgoing transactions that are not
                // approved, or for any incoming pre-activation transaction. For example, an
                // approved incoming ordinary payment shows no pill.
                binding.status.show(
                        transactionData.operationDirection == "OUT" && transactionData.state != "APPROVED" || transactionData.isPreActivationIn()
                )

                // Sharing needs a contact that cannot be added, an available Instagram target, and
                // a transaction that is not a pending pre-activation. A cancelled outgoing
                // invitation is excluded afterwards.
                var showShareButton =
                        contact != null && !contact!!.canAddUser() && shareUtils.instagram != null && (!transactionData.isPreActivation || !transactionData.isPending())
                if (transactionData.isPreActivationOut() && transactionData.state == "CANCELED") {
                    showShareButton = false
                }
                if (showShareButton) {
                    // The tertiary button row is only made visible here and is never hidden by
                    // this method.
                    binding.tertiaryButtons.setVisible()
                }
                binding.shareContainer.show(showShareButton)


                // Uses the same rule as the share button, applied separately to the Instagram
                // icon.
                var showShareIcon =
                        contact != null && !(contact!!.canAddUser()) && shareUtils.instagram != null && (!transactionData.isPreActivation || !transactionData.isPending())

                if (transactionData.isPreActivationOut() && transactionData.state == "CANCELED") {
                    showShareIcon = false
                }

                binding.instagram.show(showShareIcon)

                // Outgoing recurring P2P receipts get a button that opens the recurring-payments
                // home screen.
                if (transactionData.type == "P2P" && transactionData.actor?.payload.let { it is P2PPayload && it.executionType == "RECURRING" }
                        && transactionData.operationDirection == "OUT") {
                    addPrimaryButton(
                            BaseReceiptFragment.Id.Recurring,
                            getString(R.string.contact_action_button_manage_recurring),
                            false
                    ) {
                        startActivity(junction.contacts.recurringHome)
                    }
                }

                // The capabilities are taken from the argument transaction, not from
                // transactionData. A null payload or capability list leaves canRequest false.
                val payload = transaction.actor?.payload as? P2PPayload?
                val capabilities = payload?.contactCapabilities

                val canRequest =
                        capabilities?.any { it == "REQUEST_PAYMENT" || it == "SEND_PAYMENT" } == true

                // Pay or request is offered only for settled ordinary transactions whose contact
                // allows requesting or sending money.
                if (!transactionData.isPreActivationOut() && !transactionData.isPreActivationIn() && !transactionData.isPending() && canRequest) {
                    addPrimaryButton(BaseReceiptFragment.Id.Pay, getString(R.string.button_pay_or_request_title), true) {
                        onClickPay()
                    }
                }

                // A cancelled invitation can be paid again. onClickPay then prefills the original
                // amount.
                if (this.contact != null && transactionData.isPreActivationOut() && transactionData.state == "CANCELED") {
                    addPrimaryButton(
                            BaseReceiptFragment.Id.PayAgain,
                            getString(R.string.transactions_pap_cancelled_pay_again_button_hint),
                            false
                    ) {
                        onClickPay()
                    }
                }

                val hasAddToContacts = capabilities?.contains("ADD_TO_CONTACT") == true

                // Adding to contacts needs a contact that can be added, a non-pre-activation
                // transaction, no matching local contact, and the ADD_TO_CONTACT capability.
                if (contact != null && contact!!.canAddUser() && !transactionData.isPreActivation && !isInLocalContacts && hasAddToContacts) {
                    addTertiaryButton(
                            BaseReceiptFragment.Id.AddContact,
                            getString(R.string.user_add_to_contacts)
                    ) {
                        onClickAddContact()
                    }
                }

                val comment =
                        transactionData.transactionComments?.data?.find { it.type == CommentType.TEXT }
                // Only one text comment is offered. The button disappears once one exists or after
                // onCommentOrNoteAdded hides it.
                if (comment == null && !transactionData.isPreActivation) {
                    addTertiaryButton(
                            BaseReceiptFragment.Id.Comment,
                            getString(R.string.user_payment_comment_button_title_v2)
                    ) {
                        onClickAddComment()
                    }
                }
            }
            is ReceiptState.SetReactions -> {
                // The picker is only for incoming, non-pre-activation payments. The container and
                // id list are cleared first, so a repeated state rebuilds the picker instead of
                // stacking duplicate views.
                if (transaction.operationDirection == "IN" && !transaction.isPreActivationIn()) {
                    binding.reactionsContainer.removeAllViews()
                    reactionViewIds.clear()

                    // The picker is shown only when reactions exist and none has been selected
                    // yet. Otherwise the container is hidden.
                    if (state.reactions.isNotNullOrEmpty() && state.selectedReaction == null) {
                        binding.reactionContainer.setVisible()
                        binding.reactionsContainer.setVisible()
                        state.reactions!!.forEach { reactionSmallImage ->
                            val imageView = ImageView(requireContext())
                            // Each view gets a generated id, which is kept in reactionViewIds
                            // alongside the view.
                            imageView.id = View.generateViewId()
                            // Zero width with weight 1 splits the row evenly. For example, four
                            // reactions each get a quarter of the width, minus 8dp on each side.
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            ).apply {
                                weight = 1f
                                marginStart = 8.dp
                                marginEnd = 8.dp
                            }
                            imageView.setBackgroundResource(R.drawable.bg_button_satis_grey)
                            imageView.loadImage(reactionSmallImage.largeImage.url)
                            imageView.setPadding(8.dp, 8.dp, 8.dp, 8.dp)
                            // The transaction id is forced non-null when the reaction is clicked.
                            imageView.setOnClickListener { clickReaction(it as ImageView, reactionSmallImage, transaction.id!!) }
                            binding.reactionsContainer.addView(imageView)
                            reactionViewIds.add(imageView.id)
                        }
                    } else {
                        binding.reactionsContainer.setGone()
                    }
                }
            }
            is ReceiptState.CommentAddedToBackend -> {
                // A null text leaves the comment views as they were, and an empty text hides them.
                state.text?.let {
                    binding.commentText.text = it
                    binding.commentText.show(it.isNotEmpty())
                    binding.genericComment.show(it.isNotEmpty())
                }
                // The parent gets the updated transaction with is_payment_comment_added set, and
                // then the sheet closes.
                val bundle = Bundle()
                bundle.putSerializable("TRANSACTION", state.transaction)
                bundle.putBoolean("is_payment_comment_added", true)

                setFragmentResult("payment_reaction_added", bundle)
                dismiss()
            }
            is ReceiptState.ReactionAddedToBackend -> {
                state.text?.let {
                    binding.commentText.text = it
                    binding.commentText.show(it.isNotEmpty())
                    binding.genericComment.show(it.isNotEmpty())
                }

                // Copies the server's reaction into the held transaction, which the click handlers
                // and the reaction helpers read.
                transaction.reactionSmall = state.transaction.reactionSmall
                val bundle = Bundle()
                bundle.putSerializable("TRANSACTION", state.transaction)

                // Unlike the comment case, no comment flag is sent and the sheet stays open.
                setFragmentResult("payment_reaction_added", bundle)
            }
            else -> Unit
        }

        // Runs after every state, including ignored ones, which ends the spinner started in
        // setupView.
        binding.loading.setGone()
    }

    override fun onClickPay() {
        super.onClickPay()
        getAnalytics(requireContext()).fireEvent("transaction_detail_pay_request_action")
        // The amount is prefilled and flagged only when paying again after a cancelled invitation;
        // otherwise it is 0. A missing contact falls back to an empty id and name.
        startActivity(
                userPaymentNavigator.getPaymentIntent(
                        PaymentInfo(
                                PaymentType.Contact,
                                PaymentOptions(
                                        if (transaction.isPreActivationOut() && transaction.state == "CANCELED") transaction.amountUnit else 0,
                                        3,
                                        (transaction.isPreActivationOut() && transaction.state == "CANCELED")
                                ),
                                PaymentData(
                                        contact?.ralvivelId ?: "",
                                        contact?.localName ?: "",
                                        contact?.phone,
                                        contact?.getImage(),
                                        contact
                                )

                        )
                ).apply {
                    // The satistag is forwarded only when the feature is active, the actor has one
                    // and there is no local contact.
                    val activeSatistag = configRepository.satistagConfig.isFeatureActive
                    val sendSatistag =
                            if (activeSatistag && transaction.actor?.satistag != null && !isInLocalContacts) transaction.actor?.satistag else null

                    val payload = transaction.actor?.payload as? P2PPayload?
                    val capabilities = payload?.contactCapabilities

                    // Requests are blocked only for a satistag payee whose P2P capabilities are
                    // known and lack REQUEST_PAYMENT. For example, ["SEND_PAYMENT"] with a
                    // satistag gives true, and a null capability list gives false.
                    val requestBlocked = sendSatistag != null &&
                            payload != null &&
                            capabilities != null &&
                            !capabilities.contains("REQUEST_PAYMENT")

                    putExtra("REQUEST_BLOCKED", requestBlocked)
                    putExtra("SATISTAG", sendSatistag)
                }
        )
        // The receipt closes once the payment screen has been started.
        dismiss()
    }

    override fun onClickAddComment() {
        super.onClickAddComment()
        getAnalytics(requireContext()).fireEvent("transaction_detail_add_comment")
        // Opens the comment dialog with no prefilled text. onCommentOrNoteAdded handles the
        // entered text.
        AddCommentOrNoteDialogFragment.newInstance(
                AddCommentOrNoteDialogFragment.Companion.CommentOrNote.COMMENT, ""
        ).show(parentFragmentManager, "COMMENT")
    }

    override fun onCommentOrNoteAdded(text: String) {
        // The backend reply comes back as CommentAddedToBackend. The button is hidden right away
        // so the comment cannot be submitted twice while waiting.
        viewModel.onUser(ReceiptAction.AddComment(text, transaction))
        binding.getButton(BaseReceiptFragment.Id.Comment)?.setGone()
    }

    override fun onClickAddContact() {
        super.onClickAddContact()
        // Nothing happens without a stored contact that has a phone number. The local val holds
        // that phone number.
        val contact = this.contact?.phone ?: return
        lifecycleScope.launch {
            val intent = insertOrEditContact(contact)
            // resolveActivity checks that some installed app can handle the contacts intent. If
            // none can, a snackbar is shown instead of risking a failed startActivity.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                getAnalytics(requireContext()).fireEvent("transaction_detail_add_contact")
                startActivity(intent)
            } else {
                Snackbar.make(binding.root, "Cannot add user", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClickShare() {
        super.onClickShare()
        getAnalytics(requireContext()).instagramPaymentShared()
        // Shares a payment image built from the held transaction and contact.
        shareUtils.sharePaymentImage(requireContext(), transaction, contact, true)
    }

    override fun onClickWhatsapp() {
        super.onClickWhatsapp()
        getAnalytics(requireContext()).fireEvent("invite_new_user_whatsapp_reminder")
        val isoAmount =
                Money(
                        transaction.amountUnit,
                        transaction.currency ?: "EUR"
                ).toStringWithDecimals()
        val reminderMessage =
                getString(
                        R.string.transaction_pre_activation_reminder,
                        isoAmount,
                        "https://www.payments.example/download"
                )
        // Spaces are stripped from the phone number and the message is URI-encoded before it goes
        // into the WhatsApp intent.
        startActivity(
                getWhatsAppIntent(
                        contact?.phone?.replace(
                                " ",
                                ""
                        ), Uri.encode(reminderMessage)
                )
        )
    }

    override fun onClickTelegram() {
        super.onClickTelegram()
        getAnalytics(requireContext()).fireEvent("invite_new_user_telegram_reminder")
        val isoAmount =
                Money(
                        transaction.amountUnit,
                        transaction.currency ?: "EUR"
                ).toStringWithDecimals()
        val reminderMessage =
                getString(
                        R.string.transaction_pre_activation_reminder,
                        isoAmount,
                        "https://www.payments.example/download"
                )
        // Unlike the WhatsApp path, the message is passed without URI encoding.
        openTelegramUserPage(requireContext(), reminderMessage)
    }

    override fun onClickMoreOptions() {
        super.onClickMoreOptions()
        getAnalytics(requireContext()).fireEvent("invite_new_user_more_options_reminder")
        val isoAmount =
                Money(
                        transaction.amountUnit,
                        transaction.currency ?: "EUR"
                ).toStringWithDecimals()
        val reminderMessage =
                getString(
                        R.string.transaction_pre_activation_reminder,
                        isoAmount,
                        "https://www.payments.example/download"
                )
        // Sends the same reminder text as the messenger actions, through the system share chooser.
        shareUtils.shareTextChooser(requireContext(), reminderMessage)
    }


    override fun onClickCreateRecurringP2P() {
        super.onClickCreateRecurringP2P()

        // contact!!.ralvivelId!! relies on the create button appearing only when both are
        // non-null.
        createRecurringP2PPayment.launch(
                junction.contacts.recurringCreate.apply {
                    // Builds a draft recurring payment from this transaction's amount and currency
                    // ("EUR" when missing), with the contact as receiver.
                    putExtra(
                            "RECURRING_PAYMENT",
                            RecurringPayment(
                                    "",
                                    transaction.amountUnit,
                                    transaction.currency ?: "EUR",
                                    null,
                                    null,
                                    null,
                                    RecurringPaymentReceiver(contact!!.ralvivelId!!),
                                    GenericListResponse(
                                            hasMore = false,
                                            data = transaction.transactionComments?.data
                                                    ?.filter { it.type != CommentType.REACTION }
                                                    ?.map {
                                                        // Reaction comments are dropped. TEXT stays TEXT,
                                                        // every other remaining type becomes GIF, and
                                                        // missing data becomes an empty string.
                                                        RecurringPaymentComment(
                                                                comment = it.data ?: "",
                                                                type = if (it.type == CommentType.TEXT) RecurringPaymentCommentType.TEXT else RecurringPaymentCommentType.GIF
                                                        )
                                                    },
                                    ),
                                    null,
                                    null,
                                    null
                            ).apply { receiverContact = this@UserReceiptFragment.contact }
                    )
                }
        )

    }

    /**
     * Returns null when there is no reaction comment. Requests and pre-activation transactions
     * return an empty string instead.
     */
    private fun Transaction.getReaction(): String? {
        if (actor?.type != "REQUEST" && !isPreActivationOut() && !isPreActivationIn()) {
            return transactionComments?.data?.find { it.type == CommentType.REACTION }?.data
        }
        return ""
    }

    /**
     * A reaction that matches a configured valid reaction gives that reaction's small image.
     * Otherwise, for saving-plan transactions, the customer's picture is used.
     */
    private fun reactionSmallImage(): String? {
        transaction.getReaction()?.let { reactionString ->
            val reaction =
                    sessionVariables.config.buildValidReactions().find { it.value == reactionString }
            reaction?.smallImage?.url?.let {
                return it
            }
        }

        // No picture is used when the plan owner, the customer and the current user are all the
        // same id.
        if (getSavingPayload()?.savingPlanOwnerUid == getSavingPayload()?.customerUid && getSavingPayload()?.savingPlanOwnerUid == sessionVariables.profile.getCurrentUserAsContact().ralvivelId) {
            return null
        }

        // The narrowest picture is chosen. For example, widths 200, 50 and 100 give the 50-wide
        // URL.
        return getSavingPayload()?.customerProfilePictures?.data?.sortedBy { it.width }
                ?.firstOrNull()?.url
    }

    /**
     * Returns the payload only for SAVING_PLAN actors. A payload of another type fails the cast,
     * which is caught, and null is returned.
     */
    private fun getSavingPayload(): SavingPlanPayload? {
        try {
            if (transaction.actor?.type == "SAVING_PLAN") {
                return (transaction.actor?.payload as SavingPlanPayload)
            }
        } catch (_: Exception) {
        }
        return null
    }

    companion object {

        /**
         * Private, so callers go through show.
         */
        private fun newInstance(userTransaction: Transaction): UserReceiptFragment {
            return UserReceiptFragment().apply {
                arguments = Bundle().serializable("ARG_TRANSACTION" to userTransaction)
            }
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // Checks the "DETAIL" tag so that a second receipt is not stacked while one is already
            // shown.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(transaction).show(fragmentManager, "DETAIL")
            }
        }
    }
}
