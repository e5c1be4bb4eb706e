/*
 * Shows a bottom sheet receipt for one payment request, passed in as a serialized argument, and
 * lets the user delete the request or pay it. onCreateView fills the layout from the request and
 * wires both buttons. Delete sends an action to the view model, and its outcome comes back through
 * the state flow collected in onViewCreated. Pay looks up the counterpart contact, builds payment
 * info and starts an activity for a result. Success on either path posts RESULT_DELETE or
 * RESULT_PAID to the parent fragment manager and dismisses; failure re-enables the buttons and
 * makes the sheet cancelable again.
 */
package com.ralvivel.consumer.requests.receipts

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.action.RequestReceiptAction
import com.ralvivel.consumer.contacts.databinding.FragmentNotificationRequestReceiptBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.RequestReceiptState
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class RequestOutReceiptFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set by the Dagger component in onAttach; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Inflated on first access from the fragment's own layoutInflater, not the container given to
     * onCreateView; NONE skips locking, so touch it only from the main thread.
     */
    private val binding: FragmentNotificationRequestReceiptBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentNotificationRequestReceiptBinding.inflate(layoutInflater)
    }

    /**
     * The factory casts the host activity to BaseActivity for its exception handler, so any other
     * host throws on first use of viewModel.
     */
    private val viewModel: RequestReceiptViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            (requireActivity() as BaseActivity)::archExceptionHandler,
            RequestReceiptViewModel::class.java
        )
    }

    /**
     * Read once from the arguments set by newInstance; without arguments requireArguments throws,
     * and a missing entry fails the non-null cast.
     */
    private val requestItem by lazy {
        requireArguments().getSerializableSafe(ARG_REQUEST, RequestPaymentItem::class.java) as RequestPaymentItem
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val acceptPaymentActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            parentFragmentManager.setFragmentResult(RESULT_PAID, Bundle())
            dismissAllowingStateLoss()

            return@registerForActivityResult
        }

        // Any result other than RESULT_OK, including the user backing out, clears the loading
        // state, re-enables both buttons and lifts the lock set by the pay click.
        binding.paymentRequestsCancelButtonTitle.setLoading(false)

        binding.genericSendMoney.setLoading(false)
        binding.genericSendMoney.setEnabled(true)
        binding.paymentRequestsCancelButtonTitle.setEnabled(true)
        isCancelable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs here, before onCreateView and clickPay read activeRepository.
        DaggerContactsComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored; the lazy binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()

        binding.userIcon.setImageDrawable(requestItem.getPlaceholder(context))
        binding.amountTextview.text = requestItem.getAmountFormatted()
        binding.paymentDate.text = requestItem.getDateOnlyFormatted(context)
        binding.paymentTime.text = requestItem.getTimeOnlyFormatted(context)

        // The comment block is hidden when the text is null or empty.
        binding.commentLayout.isVisible = !requestItem.first_comment_text.isNullOrEmpty()
        binding.commentTextview.text = requestItem.first_comment_text

        binding.paymentRequestsCancelButtonTitle.setOnClickListener {
            // With a null id the tap does nothing, so no loading state or lock is applied.
            if (requestItem.id != null) {
                binding.paymentRequestsCancelButtonTitle.setLoading(true)
                binding.genericSendMoney.setEnabled(false)
                // The outcome arrives later in onState through the view model's state flow.
                viewModel.onUser(RequestReceiptAction.Delete(requestItem.id!!))
                // The sheet stays uncancelable until onState handles Deleted or Failed.
                isCancelable = false
            }
        }

        // This lock is lifted only by the activity result callback.
        binding.genericSendMoney.setOnClickListener {
            binding.genericSendMoney.setLoading(true)
            binding.paymentRequestsCancelButtonTitle.setEnabled(false)
            clickPay()
            isCancelable = false
        }

        // Direction "IN" shows the debtor; any other value, null included, shows the creditor. The
        // same rule picks the phone below, the payee id in clickPay and the lookup in getContact.
        val photoUrl = if (requestItem.operation_direction == "IN") {
            requestItem.debtor_thumb
        } else {
            requestItem.creditor_thumb
        }

        binding.userIcon.loadImage(
            photoUrl,
            R.drawable.ic_user_48,
            true
        )

        // A canceled request hides both action buttons, so neither delete nor pay can start from
        // it.
        if (requestItem.local_state == "CANCELED") {
            binding.paymentRequestsCancelButtonTitle.setGone()
            binding.genericSendMoney.setGone()
            binding.paymentStatusIcon.setImageResource(R.drawable.ic_x_close_16)
            binding.paymentRequestReceived.text = getString(R.string.payment_canceled)
        } else {
            binding.paymentRequestsCancelButtonTitle.setVisible()
            binding.genericSendMoney.setVisible()
            binding.paymentStatusIcon.setImageResource(R.drawable.ic_check_done_16)
        }

        binding.name.text = requestItem.visibleName
        binding.number.text = (if (requestItem.operation_direction == "IN") requestItem.debtor_phone_number else requestItem.creditor_phone_number)?.formatPhone()
        binding.number.setVisible()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onState is called for each state the view model emits while the view lifecycle is
        // active.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    /**
     * Deleted closes the sheet with a result for the parent; Failed undoes the lock set by the
     * delete click.
     */
    private fun onState(state: RequestReceiptState) {
        when (state) {
            RequestReceiptState.Deleted -> {
                binding.paymentRequestsCancelButtonTitle.setLoading(false)
                parentFragmentManager.setFragmentResult(RESULT_DELETE, Bundle())
                dismissAllowingStateLoss()
            }

            // Only the pay button is re-enabled here because the delete click disables only that
            // button.
            RequestReceiptState.Failed -> {
                binding.paymentRequestsCancelButtonTitle.setLoading(false)
                binding.genericSendMoney.setEnabled(true)
                isCancelable = true
            }
        }
    }

    private fun clickPay() {
        // Launched in the fragment's lifecycleScope, so the contact lookup is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            val contact = getContact(requestItem)
            val payIntent = junction.contacts.accept
            // The amount is locked for the payment screen; a missing request id, counterpart id,
            // name or phone becomes an empty string, and a null contact leaves image and
            // dataObject null.
            val paymentInfo = PaymentInfo(
                type = PaymentType.Contact,
                options = PaymentOptions(
                    amountCent = requestItem.amount_unit,
                    amountDecimalPosition = if (requestItem.amount_unit > 0) 3 else 0,
                    amountLocked = true,
                    transactionId = requestItem.id ?: ""
                ),
                data = PaymentData(
                    id = (if (requestItem.operation_direction == "IN") requestItem.debtor_id else requestItem.creditor_id)
                        ?: "",
                    title = contact?.localName ?: "",
                    description = contact?.phone ?: "",
                    image = contact?.image,
                    dataObject = contact
                )
            )

            // The cast selects the Serializable overload of putExtra for the "PAYMENT_INFO" key.
            payIntent.putExtra("PAYMENT_INFO", paymentInfo as Serializable)
            acceptPaymentActivityResult.launch(payIntent)
        }
    }

    /**
     * super is not called, so whatever cancel handling the parent class adds is skipped.
     */
    override fun onCancel(dialog: DialogInterface) {
        // no-op
    }

    /**
     * A known counterpart phone is looked up through activeRepository; otherwise the local
     * contacts database is searched by counterpart id, with an empty string when that id is null.
     * The only caller passes requestItem, so request and requestItem are the same object.
     */
    private suspend fun getContact(request: RequestPaymentItem): Contact? {
        val number = if (request.operation_direction == "IN") {
            request.debtor_phone_number
        } else {
            request.creditor_phone_number
        }

        return if (number != null) {
            activeRepository.getContactByPhone(number, null)
        } else {
            val workerId = if (requestItem.operation_direction == "IN") {
                requestItem.debtor_id ?: ""
            } else {
                requestItem.creditor_id ?: ""
            }

            // requireContext throws if the fragment is detached by the time the coroutine reaches
            // this line.
            ContactsDatabase.getInstance(requireContext())
                .contactsDao().getContactByRalvivelId(workerId)
        }
    }

    companion object {
        const val ARG_REQUEST = "request"
        const val RESULT_DELETE = "RESULT_DELETE"
        const val RESULT_PAID = "RESULT_PAID"
        /**
         * show uses this tag to find a receipt that is already displayed.
         */
        private const val TAG = "REQUEST_OUT_RECEIPT_FRAGMENT"

        /**
         * Create a new instance of an Out receipt with all necessary
         * data
         *
         * @param request request_payments serializable with all necessary data
         * @return the created fragment
         */
        fun newInstance(request: RequestPaymentItem): RequestOutReceiptFragment {
            val fragment = RequestOutReceiptFragment()
            fragment.arguments = Bundle().serializable(ARG_REQUEST to request)
            return fragment
        }

        /**
         * Show an instance of the receipt if not exist another bottom receipt fragment instance
         *
         * @param fragmentManager fragment manager to show the receipt
         * @param request the request payment to show
         * @return the shown fragment, or null if a receipt is already shown
         */
        fun show(fragmentManager: FragmentManager, request: RequestPaymentItem): RequestOutReceiptFragment? {
            // Only one receipt with this tag is shown at a time; a second call while one exists
            // shows nothing and returns null.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val instance = newInstance(request)
                instance.show(fragmentManager, TAG)
                return instance
            }
            return null
        }
    }
}
