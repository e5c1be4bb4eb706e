/*
 * Shows one contact in a bottom sheet with avatar, name, tag or phone, a favorite toggle, a
 * pending-requests badge and a list of recurring top-ups. The companion's show stores the contact
 * and a show-buttons flag in the arguments, and it builds and shows a sheet only when no fragment
 * with the same tag is present. Once the view exists, the fragment collects the view model's state
 * and sends SetupContactInfo. UpdateInfo fills every view, while UpdateRequests only refreshes the
 * badge. Callers register callbacks through the chained setters; the favorite toggle goes to the
 * view model, and every other tap calls its callback and then dismisses the sheet.
 */
package com.ralvivel.consumer.contacts.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.contacts.databinding.ContactBottomSheetDialogFragmentBinding
import com.ralvivel.consumer.contacts.databinding.ContactBottomSheetDialogRecurringItemBinding
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.recurring.getFrequencyString

class ContactBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Each callback stays null until its setter runs, so a tap before that still dismisses the
     * sheet without notifying anyone.
     */
    private var giftsListener: (() -> Unit)? = null
    private var payListener: (() -> Unit)? = null
    private var recurringListener: ((Boolean) -> Unit)? = null
    private var requestsListener: ((Boolean) -> Unit)? = null

    /**
     * This is true when the arguments are missing or lack the key, so the pay button shows unless
     * show() was given false.
     */
    private val showButtons: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_BUTTONS, true) ?: true
    }

    /**
     * The binding is inflated with no parent on its first read, which happens in onCreateView.
     * NONE skips locking, so it should be read only on the main thread.
     */
    private val binding: ContactBottomSheetDialogFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContactBottomSheetDialogFragmentBinding.inflate(layoutInflater)
    }
    /**
     * The factory is given archExceptionHandler as a function reference together with the view
     * model class.
     */
    private val viewModel: ContactBottomSheetViewModel by viewModels(factoryProducer = {
        DefaultViewModelFactory(::archExceptionHandler, ContactBottomSheetViewModel::class.java)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is ignored, and the lazily inflated binding root becomes
        // the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.profileRequestsTitle.setOnClickListener {
            // Passes true only when the badge is showing, which UpdateInfo and UpdateRequests set
            // for a request count above zero.
            requestsListener?.invoke(binding.tvNotification.isVisible)
            dismissAllowingStateLoss()
        }

        binding.servicesRedEnvelopeServiceName.setOnClickListener {
            giftsListener?.invoke()
            dismissAllowingStateLoss()
        }

        binding.userFavorite.setOnClickListener {
            viewModel.onUser(ContactBottomSheetAction.HandleFavorite)
        }

        binding.buttonPayOrRequestTitle.setOnClickListener {
            payListener?.invoke()
            dismissAllowingStateLoss()
        }

        // When showButtons is false, both the divider and the pay button are hidden.
        binding.divider2.isVisible = showButtons
        binding.buttonPayOrRequestTitle.isGone = !showButtons

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts collecting state into onState and then asks the view model to set up the contact
        // info.
        collectFlowWithLifecycle(flow = viewModel.state, ::onState)
        viewModel.onUser(ContactBottomSheetAction.SetupContactInfo)
    }

    private fun onState(state: ContactBottomSheetState) {
        when (state) {
            is ContactBottomSheetState.UpdateInfo -> {
                binding.ivContact.loadImage(
                    state.contact.image,
                    state.contact.imagePlaceHolder,
                    true
                )

                // Falls back to the unknown-name string when getPrettyNameHtml returns null.
                binding.tvName.text =
                    state.contact.getPrettyNameHtml()?.fromHtml()
                        ?: binding.root.context.getString(com.ralvivel.consumer.resources.R.string.actor_unknown_name)

                // For example, a satistag of "ana" shows "@ana", and a null satistag shows the
                // phone number instead.
                binding.tvNumber.text =
                    if (state.contact.satistag != null) "@${state.contact.satistag}" else state.contact.phone
                binding.userFavorite.isChecked = state.contact.favorite

                // With no recurring top-ups, the button keeps the text from the layout, and
                // nothing here resets it.
                if (state.contact.recurringTopUps.isNotEmpty()) {
                    binding.contactActionButtonSetRecurring.text =
                        getString(com.ralvivel.consumer.resources.R.string.contact_action_button_manage_recurring)
                }

                // The listener is set again on every UpdateInfo so it reads the latest contact. It
                // passes true when that contact already has recurring top-ups.
                binding.contactActionButtonSetRecurring.setOnClickListener {
                    recurringListener?.invoke(state.contact.recurringTopUps.isNotEmpty())
                    dismissAllowingStateLoss()
                }

                binding.rvRecurring.layoutManager = LinearLayoutManager(requireContext())
                // Each UpdateInfo installs a new adapter over that state's list, replacing any
                // earlier one.
                binding.rvRecurring.adapter = RecurringAdapter(state.contact.recurringTopUps)

                binding.tvNotification.text = state.requests.toString()
                // For example, 3 requests shows a "3" badge. A count of 0 still sets the text to
                // "0" but hides the badge, and the requests tap then passes false.
                binding.tvNotification.isVisible = state.requests > 0
            }

            is ContactBottomSheetState.UpdateRequests -> {
                // The count text and badge visibility both follow the new count; zero hides it.
                binding.tvNotification.text = state.requests.toString()
                binding.tvNotification.isVisible = state.requests > 0
            }
        }
    }

    /**
     * Each setter returns the same fragment through apply, so it can be chained on the non-null
     * result of show().
     */
    fun setRecurringListener(listener: ((isRecurring: Boolean) -> Unit)): BaseBottomSheetDialogFragment = apply {
        recurringListener = listener
    }

    fun setRequestsListener(listener: ((isRequest: Boolean) -> Unit)): BaseBottomSheetDialogFragment = apply {
        requestsListener = listener
    }

    fun setGiftsListener(listener: (() -> Unit)): BaseBottomSheetDialogFragment = apply {
        giftsListener = listener
    }

    fun setPayListener(firstOptionListener: () -> Unit): BaseBottomSheetDialogFragment = apply {
        payListener = firstOptionListener
    }

    /**
     * When the dialog shows, this finds the Material bottom sheet view and forces it to expanded,
     * hideable and draggable. If the view is not found, the behaviour keeps its defaults.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.isHideable = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = false
                behaviour.isDraggable = true
            }
        }
        return dialog
    }

    companion object {

        private const val NAME = "CONTACT_DETAILS"
        const val ARG_CONTACT = "CONTACT"
        const val ARG_SHOW_BUTTONS = "ARG_SHOW_BUTTONS"

        /**
         * Packs the contact as a serializable argument and packs the button flag as a boolean
         * argument.
         */
        private fun newInstance(contact: Contact, showButtons: Boolean, satistag: String?) =
            ContactBottomSheetDialogFragment().apply {
                arguments = Bundle()
                    .serializable(ARG_CONTACT to contact)
                    .boolean(ARG_SHOW_BUTTONS to showButtons)
            }

        /**
         * Returns null when a fragment tagged NAME already exists, so repeated calls never stack
         * sheets. Callers then get no instance to attach listeners to.
         */
        fun show(
            fragmentManager: FragmentManager,
            contact: Contact,
            showButtons: Boolean = true,
            satistag: String? = null
        ): ContactBottomSheetDialogFragment? {
            val fragment = fragmentManager.findFragmentByTag(NAME)
            if (fragment == null) {
                return newInstance(contact, showButtons, satistag).apply {
                    this.show(fragmentManager, NAME)
                }
            }
            return null
        }
    }

    /**
     * The list is fixed when the adapter is built, so a new list needs a new adapter, as onState
     * does.
     */
    class RecurringAdapter(
        private val recurringTopUps: List<RecurringPayment>
    ) : RecyclerView.Adapter<RecurringAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ContactBottomSheetDialogRecurringItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = recurringTopUps[position]
            holder.bind(item)
        }

        override fun getItemCount() = recurringTopUps.size

        class ViewHolder(private val binding: ContactBottomSheetDialogRecurringItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(recurring: RecurringPayment) {
                val context = binding.root.context
                binding.tvRecurringName.text = recurring.getFrequencyString(context)

                // Picks the first comment of type TEXT. A null data list yields null and takes the
                // icon branch.
                val paymentComment = recurring.comments.data?.find { comment ->
                    comment.type == RecurringPaymentCommentType.TEXT
                }
                // Both branches set the drawable and the description visibility explicitly,
                // because recycled holders would otherwise keep the icon or text from an earlier
                // item.
                if (paymentComment != null) {
                    binding.tvRecurringName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    binding.tvRecurringDescription.text = paymentComment.comment
                    binding.tvRecurringDescription.setVisible()
                } else {
                    val icon = ContextCompat.getDrawable(
                        context,
                        com.ralvivel.consumer.contacts.R.drawable.ic_notification_recurring
                    )
                    binding.tvRecurringName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        icon,
                        null
                    )
                    binding.tvRecurringDescription.setGone()
                }
            }
        }
    }
}
