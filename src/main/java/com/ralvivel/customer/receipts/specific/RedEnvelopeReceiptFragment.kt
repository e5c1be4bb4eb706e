/*
 * Shows the receipt for a red envelope gift, built either from a Transaction passed in the
 * arguments or from a RedEnvelopeResponse passed directly. With a Transaction, setupView asks the
 * view model for its details, and the SetTransactionData state fills the view through
 * setTransactionData, which then requests the gift details; the DownloadGiftsDetailSuccess state
 * finishes the view in onGiftDetails. With a response, setTransactionData and onGiftDetails run at
 * once with a layout looked up from the session config. The giftResponse field holds the latest
 * gift and is read by the reaction, edit and delete handlers, and every view-model result arrives
 * through onState.
 */
package com.ralvivel.customer.receipts.specific

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.formatFriendlyDateOnly
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.RedEnvelopePayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format
import timber.log.Timber
import java.io.Serializable

class RedEnvelopeReceiptFragment : BaseReceiptFragment() {

    /**
     * Null when the fragment was opened from a RedEnvelopeResponse, since that newInstance
     * overload never stores "ARG_TRANSACTION"; the rest of the class branches on this being null.
     */
    private val transaction by lazy {
        requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)
    }

    /**
     * Defaults to true when the key is absent. The Transaction overload of newInstance sets true
     * and the response overload sets false, so the Delete button in onGiftDetails only appears on
     * the response path.
     */
    private val fromProfile by lazy {
        requireArguments().getBoolean(FROM_PROFILE, true)
    }

    /**
     * Current gift shown by the receipt; replaced by the downloaded details, by the argument on
     * the response path and by the edited item after an edit returns.
     */
    private var giftResponse: RedEnvelopeResponse? = null

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Loading stays visible until a later step hides it: DownloadReceiptFail or SetTransactionData
     * on the Transaction path, onGiftDetails on the response path.
     */
    override fun setupView() {
        binding.loading.setVisible()
        transaction?.let {
            viewModel.onUser(ReceiptAction.GetTransactionDetail(it))
        } ?: run {
            // Only reached when no transaction was passed; if this argument is also missing,
            // nothing is rendered and the loading indicator stays on.
            giftResponse = requireArguments().getSerializableSafe(RED_ENVELOPE_RESPONSE, RedEnvelopeResponse::class.java)
            giftResponse?.run {
                setTransactionData(null, this)
            }
        }
    }

    /**
     * Exactly one argument is expected to be non-null: the transaction on the detail path, or the
     * gift response on the direct path. Inside this method the parameter giftResponse shadows the
     * field of the same name.
     */
    private fun setTransactionData(transaction: Transaction?, giftResponse: RedEnvelopeResponse?) {
        // Prefers the transaction's actor payload; only when there is no transaction or payload
        // does it fall back to the response, which must then be non-null.
        val actorPayload = (transaction?.actor?.payload as RedEnvelopePayload?) ?: giftResponse!!.actor.payload as RedEnvelopePayload

        binding.title.setText(getString(R.string.red_envelope_sent_envelope_title))
        // For an incoming envelope, sharing is offered only once it is opened; for an outgoing
        // one, the open date and its label show only when openDate is set. The branches below may
        // override these choices.
        if (actorPayload.direction == "IN") {
            binding.shareContainer.show(actorPayload.status == "OPENED")
            binding.instagram.show(actorPayload.status == "OPENED")
        } else {
            binding.openDate.text = actorPayload.openDate?.time?.formatFriendlyDateOnly(binding.root.context)
            binding.openDate.show(actorPayload.openDate != null)
            binding.redEnvelopeEnvelopeOpenDate.show(actorPayload.openDate != null)
        }

        transaction?.let {

            // Date text follows the pattern "d MMM yyyy - HH:mm"; a null transactionDate leaves
            // the text null.
            binding.payMobileReceiptAmount.text = it.transactionDate?.format("d MMM yyyy - HH:mm")

            // The balance row and value are shown together or hidden together, depending only on
            // whether balanceAmountUnit is present.
            it.balanceAmountUnit?.let { balanceAmountUnit ->
                binding.profileTransactionSingleBalance.visibility = View.VISIBLE
                binding.balanceAfterTransactionValue.visibility = View.VISIBLE
                binding.balanceAfterTransactionValue.setGorgeousAmountMD(
                    balanceAmountUnit.toLong(),
                    it.currency
                )
            } ?: run {
                binding.profileTransactionSingleBalance.visibility = View.GONE
                binding.balanceAfterTransactionValue.visibility = View.GONE
            }

            it.description?.let { description ->
                binding.description.setVisible()
                if (it.operationDirection == "OUT")
                    binding.description.text = context?.getString(R.string.payment_requests_in_title, description)
                else binding.description.text = context?.getString(R.string.payment_requests_out_title, description)
            }

            val comments = it.transactionComments?.data
            // The reaction container is shown whenever any comment exists, even if none is TEXT;
            // only the comment views depend on finding a TEXT comment.
            if (!comments.isNullOrEmpty()) {
                val commentData = comments.firstOrNull { comment ->
                    comment.type == CommentType.TEXT
                }?.data
                val enableComment = commentData != null
                binding.genericComment.show(enableComment)
                binding.commentText.show(enableComment)
                binding.reactionContainer.setVisible()
                binding.commentText.text = commentData
            }

            binding.amountValue.setGorgeousAmountLG(it.amountUnit, it.currency)

            // Overrides the earlier visibility for incoming envelopes: share, Instagram and
            // tertiary buttons now also need the transaction state "APPROVED". For example, state
            // "PENDING" with status "OPENED" hides all three.
            if (actorPayload.direction == "IN") {
                binding.shareContainer.show(it.state == "APPROVED" && actorPayload.status == "OPENED")
                binding.instagram.show(it.state == "APPROVED" && actorPayload.status == "OPENED")
                binding.tertiaryButtons.show(it.state == "APPROVED" && actorPayload.status == "OPENED")
                binding.image.loadImage(it.actor?.thumb, R.drawable.ic_gift_receipt_placeholder, true)
                binding.reactionView.setVisible()
                binding.reactionView.loadImage(it.actor?.thumb, R.drawable.ic_user_48, true)
            } else
                binding.image.loadImage(it.actor?.thumb, R.drawable.ic_user_48, true)

            // Runs after the direction branch, so a known reaction replaces the actor thumb loaded
            // into reactionView above, and no reaction hides that view even for incoming
            // envelopes.
            if (getReaction(it).isNotNullOrEmpty()) {
                binding.reactionContainer.setVisible()
                binding.reactionView.setVisible()
                binding.reactionView.loadImage(reactionSmallImage(it), 0, true)
            } else
                binding.reactionView.setGone()

            // Loading is shown again for the gift download; onGiftDetails hides it when
            // DownloadGiftsDetailSuccess arrives.
            binding.loading.setVisible()
            viewModel.onUser(ReceiptAction.DownloadGiftsDetail(it, null))
        } ?: run {
            // Direct path: every value below is read from the response, which the fallback on the
            // actor payload already required to be non-null.
            Timber.w("giftresponse: $giftResponse")
            binding.payMobileReceiptAmount.text = giftResponse?.insertDate?.format("d MMM yyyy - HH:mm")

            binding.description.setVisible()
            binding.description.text =
                giftResponse!!.description(
                    requireContext(),
                    giftResponse!!.name ?: getString(R.string.actor_unknown_name)
                )
            // The amount is converted to cents here, while the transaction path passes amountUnit
            // as it is.
            binding.amountValue.setGorgeousAmountLG(giftResponse!!.amount!!.toCents(), giftResponse!!.amount!!.currencyCode)


            if (actorPayload.direction == "IN") {
                binding.shareContainer.show(actorPayload.status == "OPENED")
                binding.instagram.show(actorPayload.status == "OPENED")
                binding.tertiaryButtons.show(actorPayload.status == "OPENED")
                binding.image.loadImage(giftResponse!!.actor.thumb, R.drawable.ic_gift_receipt_placeholder, true)
                binding.reactionView.setVisible()
                binding.reactionView.loadImage(giftResponse!!.actor.thumb, R.drawable.ic_user_48, true)
            } else
                binding.image.loadImage(giftResponse!!.actor.thumb, R.drawable.ic_user_48, true)

            if (getReaction(giftResponse!!).isNotNullOrEmpty()) {
                binding.reactionContainer.setVisible()
                binding.reactionView.setVisible()
                binding.reactionView.loadImage(reactionSmallImage(giftResponse!!), 0, true)
            } else
                binding.reactionView.setGone()

            giftResponse!!.message?.let { comment ->
                binding.genericComment.show(true)
                binding.commentText.show(true)
                binding.reactionContainer.setVisible()
                binding.commentText.text = comment
            }
            // When the envelope has no open date, the open-date row shows the availability date
            // with the availability label instead.
            if (actorPayload.openDate == null) {
                binding.openDate.text = giftResponse!!.availabilityDate?.time?.formatFriendlyDateOnly(binding.root.context)
                binding.openDate.show(giftResponse!!.availabilityDate != null)
                binding.redEnvelopeEnvelopeOpenDate.text = getString(R.string.red_envelope_envelope_availability_date)
                binding.redEnvelopeEnvelopeOpenDate.show(giftResponse!!.availabilityDate != null)
            }

            // Picks the configured layout whose value matches the gift's layout; it stays null
            // when redEnvelopeV3 or its layouts are missing, or when nothing matches, and
            // onGiftDetails then skips the extra image.
            val layout = sessionVariables.config.redEnvelopeV3?.layouts?.firstOrNull { it.value ==  giftResponse!!.layout }
            onGiftDetails(giftResponse, layout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected with the view lifecycle, so state updates stop while the view is not started.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    /**
     * Single entry point for view-model results.
     */
    fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.DownloadGiftsDetailSuccess -> {
                // Stored before rendering so the reaction click, edit and delete handlers use the
                // downloaded gift.
                giftResponse = state.redEnvelopeResponse
                onGiftDetails(state.redEnvelopeResponse, state.layout)
            }

            is ReceiptState.SetReactions -> {
                // Reactions are built only for incoming payments or gifts; if neither the
                // transaction nor the gift has direction "IN", the state is ignored.
                if (transaction?.operationDirection != "IN" && giftResponse?.direction != "IN")
                    return

                // The container and the id list are cleared first, so a repeated SetReactions
                // state rebuilds the row instead of appending duplicates.
                binding.reactionsContainer.removeAllViews()
                reactionViewIds.clear()

                val reactionList = state.reactions

                if (reactionList.isNotNullOrEmpty()) {
                    binding.reactionsContainer.setVisible()
                    binding.reactionContainer.setVisible()

                    reactionList!!.forEach { item ->
                        val reactionView = ImageView(requireContext()).apply {
                            setBackgroundResource(R.drawable.bg_button_satis_grey)
                            // Each view gets a generated id, which is recorded in reactionViewIds
                            // once the view is added.
                            id = View.generateViewId()

                            // A width of 0 with weight 1 splits the row evenly; four reactions
                            // each take a quarter of the width, less their 8 dp margins.
                            val layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            ).apply {
                                weight = 1f
                                setMargins(8.dp, 8.dp, 8.dp, 8.dp)
                            }
                            setLayoutParams(layoutParams)

                            loadImage(item.largeImage.url)
                            setPadding(8.dp, 8.dp, 8.dp, 8.dp)

                            setOnClickListener {
                                // The payment id comes from the transaction when there is one and
                                // otherwise from the gift's paymentUid.
                                val paymentId = if (transaction != null) transaction!!.id else giftResponse!!.paymentUid
                                clickReaction(
                                    it as ImageView,
                                    item,
                                    paymentId!!
                                )
                            }

                            // Once any reaction is selected, every button is disabled, so only one
                            // reaction can be given.
                            if (state.selectedReaction != null) {
                                isEnabled = false
                                isClickable = false
                            } else {
                                isEnabled = true
                                isClickable = true
                            }

                            // The selected reaction keeps its full opacity and the others are
                            // dimmed to half; with reactions A, B, C and A selected, B and C are
                            // drawn at alpha 0.5.
                            state.selectedReaction?.let { reaction ->
                                if (reaction == item.value) {
                                    setBackgroundResource(R.drawable.bg_button_satis_grey)
                                } else {
                                    alpha = 0.5f
                                }
                            }

                        }

                        binding.reactionsContainer.addView(reactionView)
                        reactionViewIds.add(reactionView.id)
                    }
                } else
                    binding.reactionsContainer.setGone()

            }

            is ReceiptState.ReactionAddedToBackend -> {
                // Only the transaction path sends the updated transaction under "TRANSACTION" with
                // the "payment_reaction_added" key.
                if (transaction != null)
                    setFragmentResult(
                        "payment_reaction_added",
                        Bundle().apply { putSerializable("TRANSACTION", state.transaction) }
                    )
                else
                    setFragmentResult(
                        "",
                        Bundle()
                    )
            }

            ReceiptState.DeleteSuccess -> {
                setFragmentResult(
                    "",
                    Bundle()
                )
                // Allowing state loss lets the dismissal go through even if the result arrives
                // after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }

            ReceiptState.DownloadReceiptFail -> binding.loading.setGone()

            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()

                // Passing null as the response makes setTransactionData take the transaction
                // branch.
                setTransactionData(state.transaction, null)
            }

            else -> Timber.w("State $state not handled. ")
        }
    }

    override fun onClickShare() {
        super.onClickShare()
        requireContext().analytics.instagramPaymentShared()
        // Both share actions send the same analytics event and share the same payment image.
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        requireContext().analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    private fun getStatus(status: String): String = when (status) {
        "OPENED" -> getString(R.string.red_envelope_envelope_status_opened)
        "EXPIRED" -> getString(R.string.red_envelope_envelope_status_expired)
        "CANCELED" -> getString(R.string.red_envelope_envelope_status_canceled)
        "CREATED" -> getString(R.string.red_envelope_envelope_status_created)
        else -> error("Unknown state: $status")
    }

    /**
     * Finishes the gift part of the receipt. It is called after the download succeeds, straight
     * from setTransactionData on the direct path, and again after an edit returns, so each call
     * repaints status, comment, layout image and buttons from the given response.
     */
    private fun onGiftDetails(redEnvelopeResponse: RedEnvelopeResponse, layout: ConfigRedEnvelopeLayout?) {
        // Asks the view model to check the gift's comments for reactions; the reaction row itself
        // is built later in the SetReactions branch of onState.
        viewModel.onUser(ReceiptAction.CheckGiftReactions(redEnvelopeResponse.comments))

        setupPlusMinusSignGift(redEnvelopeResponse)

        binding.loading.setGone()
        // Only the first TEXT comment is shown; with no such comment, the comment views keep what
        // setTransactionData gave them.
        redEnvelopeResponse.comments?.data?.firstOrNull { it.type == CommentType.TEXT }?.let { comment ->
            binding.commentText.text = comment.data
            binding.commentText.setVisible()
            binding.genericComment.setVisible()
            binding.reactionContainer.setVisible()
        }

        layout?.let {
            binding.extraImageContainer.setVisible()
            binding.giphy.setGone()
            binding.extraImage.setVisible()
            binding.extraImage.loadImage(it.previewImage?.url)
            binding.reactionContainer.setVisible()
        }

        val context = requireContext()

        // The status pill is green with the ok text color only for "OPENED" and grey otherwise.
        // Its end icon is a double check for "OPENED", a single check for "CREATED" and a close
        // icon for any other status.
        binding.status.apply {
            text = redEnvelopeResponse.getStatus(context)
            background =
                if (redEnvelopeResponse.status == "OPENED") ContextCompat.getDrawable(context, R.drawable.bg_pill_green)
                else ContextCompat.getDrawable(context, R.drawable.bg_pill_grey)

            setTextColor(
                if (redEnvelopeResponse.status == "OPENED") ContextCompat.getColor(context, R.color.txt_states_ok)
                else ContextCompat.getColor(context, R.color.txt_copy_paragraph)
            )

            setCompoundDrawablesWithIntrinsicBounds(
                null, null, when (redEnvelopeResponse.status) {
                    "OPENED" -> ContextCompat.getDrawable(context, R.drawable.ic_double_check_16)
                    "CREATED" -> ContextCompat.getDrawable(context, R.drawable.ic_check_done_16)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_x_close_16)
                }, null
            )

            setVisible()
        }

        // The Edit button calls onClickDeleteRequest, which opens the edit screen below.
        if (redEnvelopeResponse.canEdit()) {
            addPrimaryButton(Id.Edit, getString(R.string.generic_edit), false) {
                onClickDeleteRequest()
            }
        }

        // The Delete button calls onClickCreateRecurringP2P, which asks for confirmation, and is
        // offered only when the fragment was not opened from the profile.
        if (redEnvelopeResponse.canDelete() && !fromProfile)
            addTertiaryButton(Id.Delete, getString(R.string.generic_delete)) {
                onClickCreateRecurringP2P()
            }
    }

    override fun onClickDeleteRequest() {
        super.onClickDeleteRequest()
        requireContext().analytics.fireEvent("gift_edit")
        // Sends the current gift as "ITEM"; the edited gift comes back through
        // editRedEnvelopeNewActivityResult.
        editRedEnvelopeNewActivityResult.launch(
            junction.gifts.createOrEdit.apply {
                putExtra("ITEM", giftResponse as Serializable?)
            }
        )
    }

    override fun onClickCreateRecurringP2P() {
        super.onClickCreateRecurringP2P()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.road_tax_vehicle_delete_confirmation_alert_message)
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                binding.loading.setVisible()
                // Loading stays on until DeleteSuccess dismisses the sheet or another state hides
                // it.
                viewModel.onUser(ReceiptAction.DeleteGift(giftResponse!!))
                dialogInterface.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The listener runs before the dialog finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Callers use the fragment returned by the response overload of show to register this
     * listener.
     */
    fun setDismissListener(onDismiss: () -> Unit) {
        onDismissListener = onDismiss
    }

    private fun setupPlusMinusSignGift(redEnvelopeResponse: RedEnvelopeResponse) {
        // Only direction "IN" gives a "+" in the confirm color; "OUT" or any other value gives a
        // "-" in the primary color.
        val sign = if (redEnvelopeResponse.direction == "IN") "+" else "-"
        binding.amountSign.text = sign
        binding.amountSign.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (sign == "+") R.color.primary_confirm else R.color.primary
            )
        )
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which is before it is started, as the Activity Result API requires.
     */
    private val editRedEnvelopeNewActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result
        ->
            if (result.resultCode == Activity.RESULT_OK) {
                val response = result.data?.getSerializableSafe("ITEM", RedEnvelopeResponse::class.java)
                giftResponse = response
                val editedResponse = response!!
                val layout = sessionVariables.config.redEnvelopeV3?.layouts?.firstOrNull { it.value ==  giftResponse?.layout }
                onGiftDetails(editedResponse, layout)
                setFragmentResult(
                    "",
                    Bundle()
                )
            }
        }

    /**
     * The first comment of type REACTION holds the reaction value, or null when there is none.
     */
    @Suppress("SpellCheckingInspection")
    private fun getReaction(transaction: Transaction): String? =
        transaction.transactionComments?.data?.firstOrNull { it.type == CommentType.REACTION }?.data

    /**
     * Maps the reaction value to the small image of the configured reaction with the same value;
     * null when there is no reaction or no matching config entry.
     */
    @Suppress("SpellCheckingInspection")
    private fun reactionSmallImage(transaction: Transaction): String? =
        getReaction(transaction)?.let { reaction ->
            sessionVariables.config.buildValidReactions().firstOrNull { it.value == reaction }?.smallImage?.url
        }

    /**
     * Same lookup as the Transaction overload, made on the gift's own comments.
     */
    @Suppress("SpellCheckingInspection")
    private fun getReaction(giftResponse: RedEnvelopeResponse): String? =
        giftResponse.comments?.data?.firstOrNull { it.type == CommentType.REACTION }?.data

    /**
     * Same config lookup as the Transaction overload, for gifts on the direct path.
     */
    @Suppress("SpellCheckingInspection")
    private fun reactionSmallImage(giftResponse: RedEnvelopeResponse): String? =
        getReaction(giftResponse)?.let { reaction ->
            sessionVariables.config.buildValidReactions().firstOrNull { it.value == reaction }?.smallImage?.url
        }

    companion object {
        const val RED_ENVELOPE_RESPONSE = "RED_ENVELOPE_RESPONSE"
        const val FROM_PROFILE = "FROM_PROFILE"

        /**
         * Used for the detail path; marks the receipt as opened from the profile, which hides the
         * Delete button.
         */
        private fun newInstance(transaction: Transaction) = RedEnvelopeReceiptFragment().apply {
            arguments = Bundle()
                .serializable("ARG_TRANSACTION" to transaction)
                .boolean(FROM_PROFILE to true)
        }

        /**
         * Used for the direct path; fromProfile is false, so Delete can be offered when canDelete
         * allows it.
         */
        private fun newInstance(redEnvelopeResponse: RedEnvelopeResponse) = RedEnvelopeReceiptFragment().apply {
            arguments = Bundle()
                .serializable(RED_ENVELOPE_RESPONSE to redEnvelopeResponse)
                .boolean(FROM_PROFILE to false)
        }

        fun show(
            fragmentManager: FragmentManager,
            transaction: Transaction
        ) {
            // If any fragment tagged "DETAIL" is already present, nothing is shown, which keeps a
            // second tap from stacking another receipt.
            fragmentManager.findFragmentByTag("DETAIL")?.run {
                return
            }

            newInstance(transaction).run {
                show(fragmentManager, "DETAIL")
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            redEnvelopeResponse: RedEnvelopeResponse
        ): RedEnvelopeReceiptFragment? {
            // Returns null instead of a new fragment when one tagged "DETAIL" already exists, so
            // callers must handle null before setting a dismiss listener.
            fragmentManager.findFragmentByTag("DETAIL")?.run {
                return null
            }

            val bottomSheetDialogFragment = newInstance(redEnvelopeResponse)
            bottomSheetDialogFragment.show(fragmentManager, "DETAIL")
            return bottomSheetDialogFragment
        }
    }
}
