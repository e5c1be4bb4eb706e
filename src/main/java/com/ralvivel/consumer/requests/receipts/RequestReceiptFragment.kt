/*
 * Shows a bottom-sheet receipt for one payment request, built from the RequestPaymentItem stored
 * in the arguments bundle. onCreateView picks one of two layouts by the item's direction(). It
 * fills the thumbnail, amount, date and comment at once, then resolves the counterpart's display
 * name and number in a coroutine, using ActiveRepository or the local contacts database. Button
 * clicks go to the host activity through RequestListener, or to the shared launcher for payment,
 * and the handlers dismiss the sheet after acting. Injection in onAttach must come before any
 * repository lookup, and show must set the launcher for the pay button to launch anything.
 */
package com.ralvivel.consumer.requests.receipts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.formatPhone
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.databinding.FragmentRequestInReceiptBinding
import com.ralvivel.consumer.contacts.databinding.FragmentRequestOutReceiptBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.getMiniRequestPlaceholder
import com.ralvivel.consumer.extensions.applyBlackAndWhiteFilter
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.requests.RequestListener
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.resources.R.drawable
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class RequestReceiptFragment :
    BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Assigned in onAttach from the attaching context, so the host activity must implement
     * RequestListener or attaching throws.
     */
    private lateinit var requestListener: RequestListener

    /**
     * Filled by the view coroutines only while still null, so the first successful lookup stays
     * cached for the life of the fragment.
     */
    private var contact: Contact? = null

    /**
     * Starts as an empty item and is replaced by requestItem in onCreateView; the view builders
     * read both fields, so this assignment must happen before they run.
     */
    private var request: RequestPaymentItem = RequestPaymentItem()

    /**
     * The non-null cast makes a missing or mistyped argument throw on first access rather than
     * yield null; newInstance is what stores the argument under ARG_REQUEST.
     */
    private val requestItem: RequestPaymentItem by lazy {
        requireArguments().getSerializableSafe(ARG_REQUEST, RequestPaymentItem::class.java) as RequestPaymentItem
    }

    /**
     * Holds the counterpart's side of the request: the debtor's thumbnail and phone when
     * operation_direction is "IN", the creditor's otherwise.
     */
    private val actorThumb =
        ObservableString()
    private val actorPhoneNumber =
        ObservableString()
    private val reaction = ObservableString()
    /**
     * Only the out-receipt builder computes canAddComment and canRemind; the in-receipt layout has
     * no comment or remind buttons.
     */
    private val canAddComment = ObservableBoolean()
    private val canRemind = ObservableBoolean()
    /**
     * Guards clickSendReminder and deleteRequest: while it is null those clicks do nothing and the
     * sheet stays open.
     */
    private val transactionId =
        ObservableString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the contacts component on top of the application's component and injects
        // activeRepository, which resolveContact and getContact need later.
        DaggerContactsComponent.factory()
            .create((requireContext().applicationContext as App).appComponent).inject(this)
        // A host that does not implement RequestListener fails here, with the context named in the
        // message, instead of at the first button click.
        requestListener = try {
            context as RequestListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement RequestListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // When the fragment is being recreated it asks to dismiss itself, but it still builds and
        // returns a view, because onCreateView must return a non-null View.
        if (savedInstanceState != null) dismiss()
        request = requestItem

        // A direction() of "IN" inflates the out-receipt layout; any other value, null included,
        // inflates the in-receipt layout.
        return if (requestItem.direction() == "IN") getTransactionOutView() else getTransactionInView()

    }

    private fun getTransactionOutView(): View {
        val binding =
            FragmentRequestOutReceiptBinding.inflate(layoutInflater)
        val context = requireContext()

        // For example, an item with operation_direction "IN" shows debtor_thumb, while "OUT" or
        // null shows creditor_thumb, with ic_user_48 as the fallback image.
        actorThumb.set(if (requestItem.operation_direction == "IN") requestItem.debtor_thumb else requestItem.creditor_thumb)
        binding.image.loadImage(actorThumb.get(), drawable.ic_user_48, true)
        binding.statusIcon.setImageDrawable(request.getMiniRequestPlaceholder(context))
        binding.date.text =
            "${requestItem.getDateOnlyFormatted(context)} - ${requestItem.getTimeOnlyFormatted(context)}"

        binding.amount.setGorgeousAmountLG(requestItem.amount_unit, requestItem.currency)
        actorPhoneNumber.set(if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number else requestItem.creditor_phone_number)
        // Only the visibility is decided here; the number text itself arrives later from the
        // coroutine below.
        binding.number.visibility =
            if (actorPhoneNumber.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.commentText.text = requestItem.first_comment_text

        binding.commentLayout.visibility =
            if (requestItem.first_comment_text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.userPaymentCommentButtonTitleV2.setOnClickListener { clickAddComment() }
        reaction.set(null)
        transactionId.set(requestItem.id)
        // A comment can be added only when no first comment exists yet and the request is not
        // canceled.
        canAddComment.set(requestItem.first_comment_text == null && request.local_state != "CANCELED")
        binding.userPaymentCommentButtonTitleV2.visibility =
            if (canAddComment.get()) View.VISIBLE else View.GONE

        // A reminder is offered only for pending requests whose reminder time has come. For
        // example, next_reminder_date 1000 with a current time of 2000 gives true, while 3000
        // gives false.
        canRemind.set(
            request.local_state == "PENDING" && request.operation_direction == "IN"
                    && requestItem.next_reminder_date <= Date().time
        )
        binding.paymentRequestsRemindButtonTitle.visibility =
            if (canRemind.get()) View.VISIBLE else View.GONE
        // The button hides itself after the click, in case the sheet stays open because
        // transactionId is null.
        binding.paymentRequestsRemindButtonTitle.setOnClickListener {
            clickSendReminder()
            binding.paymentRequestsRemindButtonTitle.setGone()
        }
        // The divider separates the two buttons, so it shows only when both are visible; it is
        // computed once, at this point.
        binding.divider3.visibility =
            if (binding.paymentRequestsRemindButtonTitle.isVisible && binding.userPaymentCommentButtonTitleV2.isVisible) View.VISIBLE else View.GONE
        binding.paymentRequestsCancelButtonTitle.setOnClickListener { deleteRequest() }
        // A canceled request gets a greyed image, a close icon, the canceled text and no cancel
        // button.
        if (request.local_state == "CANCELED") {
            binding.paymentRequestsCancelButtonTitle.setGone()
            binding.paymentRequestSent.text = getString(R.string.payment_canceled)
            binding.paymentRequestSent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, drawable.ic_x_close_16),
                null
            )
            binding.image.applyBlackAndWhiteFilter(true)
            binding.divider2.setGone()
            binding.divider3.setGone()
        } else {
            binding.paymentRequestsCancelButtonTitle.setVisible()
        }

        // Runs on the fragment's lifecycle scope, so the name and number fill in after the view
        // has been returned.
        lifecycleScope.launch {
            val user = resolveContact(requestItem)
            if (contact == null) {
                contact = getContact(requestItem)
            }
            binding.name.text = user
            binding.number.text = resolveNumberPhone(user, requestItem)
        }

        return binding.root
    }

    private fun getTransactionInView(): View {
        val binding =
            FragmentRequestInReceiptBinding.inflate(layoutInflater)
        val context = requireContext()

        actorThumb.set(if (requestItem.operation_direction == "IN") requestItem.debtor_thumb else requestItem.creditor_thumb)
        binding.image.loadImage(actorThumb.get(), drawable.ic_user_48, true)
        binding.statusIcon.setImageDrawable(request.getMiniRequestPlaceholder(context))
        binding.date.text =
            "${requestItem.getDateOnlyFormatted(context)} - ${requestItem.getTimeOnlyFormatted(context)}"

        binding.amount.setGorgeousAmountLG(requestItem.amount_unit, requestItem.currency)
        actorPhoneNumber.set(if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number else requestItem.creditor_phone_number)
        binding.number.visibility =
            if (actorPhoneNumber.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.commentText.text = requestItem.first_comment_text
        binding.commentLayout.visibility =
            if (requestItem.first_comment_text.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.paymentRequestsCancelButtonTitle.setOnClickListener { deleteRequest() }

        // Paying is available only in the in-receipt layout, and the canceled branch below hides
        // it.
        binding.genericSendMoney.setOnClickListener { clickPay() }
        reaction.set(null)
        transactionId.set(requestItem.id)
        if (request.local_state == "CANCELED") {
            binding.paymentRequestsCancelButtonTitle.setGone()
            binding.genericSendMoney.setGone()
            binding.paymentRequestReceived.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, drawable.ic_x_close_16),
                null
            )
            binding.paymentRequestReceived.text = getString(R.string.payment_canceled)
            binding.image.applyBlackAndWhiteFilter(true)
            binding.divider3.setGone()
        } else {
            binding.paymentRequestsCancelButtonTitle.setVisible()
            binding.genericSendMoney.setVisible()
        }

        lifecycleScope.launch {
            val user = resolveContact(requestItem)
            if (contact == null) {
                contact = getContact(requestItem)
            }
            binding.name.text = user
            binding.number.text = resolveNumberPhone(user, requestItem)
        }

        // The done icon is applied after the canceled branch and only for requests that are not
        // canceled, so it never replaces the close icon.
        if (request.local_state != "CANCELED") binding.paymentRequestReceived.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, drawable.ic_check_done_16),
            null
        )
        return binding.root
    }

    /**
     * Returns the sheet's title string, not a bare name. A non-empty local name found for the
     * counterpart is formatted into the in or out title; otherwise the title carries the formatted
     * phone number, or the unknown-actor text when there is no number.
     */
    private suspend fun resolveContact(requestItem: RequestPaymentItem): String {
        val number =
            if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number else requestItem.creditor_phone_number
        // Without a phone number the contact is looked up in the local database by its Ralvivel id
        val user = if (number != null) {
            // A counterpart with a phone number is looked up by phone only; the database is
            // consulted only when the number is null.
            activeRepository.getContactByPhone(number, null)
        } else {
            ContactsDatabase.getInstance(requireContext()).contactsDao()
                .getContactByRalvivelId(if (requestItem.operation_direction == "IN") requestItem.debtor_id ?: "" else requestItem.creditor_id ?: "")
        }?.localName ?: ""
        // An empty local name falls through to the number-based titles, the same as when no
        // contact is found.
        if (user.isNotEmpty()) {
            return if (requestItem.operation_direction == "IN") {
                return requireContext().getString(R.string.payment_requests_in_title, user)
            } else {
                return requireContext().getString(R.string.payment_requests_out_title, user)
            }
        } else if (requestItem.operation_direction == "IN") {
            return resolveNumberFormatted(R.string.payment_requests_in_title, requestItem)
        } else {
            return resolveNumberFormatted(R.string.payment_requests_out_title, requestItem)
        }
    }

    /**
     * When the title was built from the number fallback, the number is already on screen, so an
     * empty string is returned to avoid showing it twice. Otherwise the counterpart's phone is
     * returned formatted.
     */
    private fun resolveNumberPhone(user: String?, requestItem: RequestPaymentItem): String? {
        return if (user == resolveNumberFormatted(
                R.string.payment_requests_in_title,
                requestItem
            ) || user == resolveNumberFormatted(R.string.payment_requests_out_title, requestItem)
        ) "" else if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number.formatPhone() else requestItem.creditor_phone_number?.formatPhone()
    }

    /**
     * Despite its name, debtorNumber holds the creditor's formatted phone when operation_direction
     * is not "IN", and the unknown-actor text when no number is available.
     */
    private fun resolveNumberFormatted(id: Int, requestItem: RequestPaymentItem): String {
        val context = requireContext()
        val debtorNumber =
            if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number.formatPhone()
                ?: getString(R.string.actor_unknown_name) else requestItem.creditor_phone_number?.formatPhone()
                ?: getString(R.string.actor_unknown_name)
        return context.getString(id, debtorNumber)
    }

    /**
     * Looks the contact up again instead of reading the cached field, then hands a payment with a
     * locked amount to the launcher.
     */
    private fun clickPay() {
        lifecycleScope.launch {
            val contact = getContact(request)
            activityResult?.let {
                // The amount comes from amount_unit, with decimal position 3 when it is positive
                // and 0 otherwise, so 500 gives 3 and 0 gives 0. Missing ids fall back to empty
                // strings, and missing contact fields fall back to empty strings or null.
                val intent = junction.contacts.accept.apply {
                    putExtra(
                        "PAYMENT_INFO",
                        PaymentInfo(
                            type = PaymentType.Contact,
                            options = PaymentOptions(
                                amountCent = request.amount_unit,
                                amountDecimalPosition = if (request.amount_unit > 0) 3 else 0,
                                amountLocked = true,
                                transactionId = request.id ?: ""
                            ),
                            data = PaymentData(
                                id = if (request.operation_direction == "IN") request.debtor_id ?: "" else request.creditor_id ?: "",
                                title = contact?.localName ?: "",
                                description = contact?.phone ?: "",
                                image = contact?.image,
                                dataObject = contact
                            )
                        )
                    )
                }
                it.launch(intent)
            }
            // Dismisses whether or not the launcher was set.
            dismiss()
        }
    }

    /**
     * The comment dialog opens only when a contact is found, but the sheet is dismissed either
     * way.
     */
    private fun clickAddComment() {
        lifecycleScope.launch {
            val contact = getContact(request)
            if (contact != null) {
                requestListener.onShowCommentDialog(request, contact)
            }
            dismiss()
        }
    }

    /**
     * Passes the id to the host, clears canRemind and closes the sheet; a null id leaves
     * everything unchanged.
     */
    private fun clickSendReminder() {
        if (transactionId.get() != null) {
            requestListener.addReminder(transactionId.get()!!)
            canRemind.set(false)
            dismiss()
        }
    }

    /**
     * The host performs the deletion by id; this method only forwards it and closes the sheet.
     */
    private fun deleteRequest() {
        if (transactionId.get() != null) {
            requestListener.deleteRequest(transactionId.get()!!)
            dismiss()
        }
    }

    /**
     * The phone number is tried first, and the local database by Ralvivel id is the fallback. The
     * result may be null.
     */
    private suspend fun getContact(request: RequestPaymentItem): Contact? {
        val number = if (request.operation_direction == "IN") request.debtor_phone_number else request.creditor_phone_number
        return if (number != null) {
            activeRepository.getContactByPhone(number, null)
        } else {
            ContactsDatabase.getInstance(requireContext()).contactsDao()
                .getContactByRalvivelId(if (requestItem.operation_direction == "IN") requestItem.debtor_id ?: "" else requestItem.creditor_id ?: "")
        }
    }

    companion object {
        /**
         * This key is shared by newInstance, which writes the argument, and requestItem, which
         * reads it.
         */
        const val ARG_REQUEST = "request"
        /**
         * This launcher is shared by every instance. clickPay skips the launch when it is null but
         * still dismisses. It belongs to the activity that last called show, so a copy the system
         * recreates closes rather than launch it.
         */
        private var activityResult: ActivityResultLauncher<Intent>? = null

        fun newInstance(request: RequestPaymentItem) =
            RequestReceiptFragment().apply {
                arguments = Bundle().serializable(ARG_REQUEST to request)
            }

        /**
         * Replaces the shared launcher on every call, even when no new sheet is shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            request: RequestPaymentItem,
            acceptPaymentActivityResult: ActivityResultLauncher<Intent>
        ) {
            activityResult = acceptPaymentActivityResult
            // The "DETAIL" tag keeps a second sheet from opening while one is already in this
            // fragment manager, so rapid repeated calls show one receipt.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(request).show(
                    fragmentManager,
                    "DETAIL"
                )
            }
        }
    }
}
