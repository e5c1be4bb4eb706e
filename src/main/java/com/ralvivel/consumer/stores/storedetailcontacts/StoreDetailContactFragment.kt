/*
 * Shows a bottom sheet listing a store's contact channels and turns a tapped channel into an
 * external action. The adapter's click callback sends a ContactStore action to the view model. The
 * fragment collects the view model's state flow in onState. A DataLoaded state fills the list;
 * every other state launches the matching phone, email, web, messaging or template screen, fires
 * an "order_contact" analytics event and dismisses the sheet. Callers open it through the
 * companion show, which packs the store id and service type into the arguments.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.callIntent
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openMessengerUserPage
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.commons.sendEmailTo
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.actiontemplate.getIntentByServiceType
import com.ralvivel.consumer.stores.databinding.FragmentStoreDetailContactBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App

class StoreDetailContactFragment : BaseBottomSheetDialogFragment() {

    /**
     * Built lazily through ArchViewModelFactory with archExceptionHandler, scoped to this
     * fragment, so it is first created when onViewCreated starts collecting its state.
     */
    private val viewModel: StoresDetailContactsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            StoresDetailContactsViewModel::class.java
        )
    }

    /**
     * Inflated once from the fragment's own layoutInflater rather than the container; NONE skips
     * locking, so it must only be touched from the main thread.
     */
    private val binding: FragmentStoreDetailContactBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentStoreDetailContactBinding.inflate(layoutInflater)
    }

    /**
     * Passing contactStore as the click callback routes every tapped row to the view model instead
     * of handling it in the adapter.
     */
    private val contactsAdapter: ContactAdapter by lazy {
        ContactAdapter(::contactStore)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs in onAttach so the Dagger graph is ready before any view or view model
        // work begins.
        DaggerStoresComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is attached before any state arrives, so the first DataLoaded list has
        // somewhere to go.
        binding.contactRecyclerView.adapter = contactsAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state the view model emits is delivered to onState while the view's lifecycle
        // allows collection.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: StoreDetailContactsState) {
        when (state) {
            is StoreDetailContactsState.DataLoaded -> contactsAdapter.submitList(state.allContacts)
            is StoreDetailContactsState.OpenPhone -> {
                // Every branch except DataLoaded ends with dismiss, so the sheet closes after a
                // single contact choice.
                startActivity(state.parse.callIntent())
                sendOrderContactEvent(state.analyticsTrack)
                dismiss()
            }

            is StoreDetailContactsState.OpenEmail -> {
                // resolveActivity returns null when no installed app can handle the email intent;
                // then a generic error snackbar is shown instead, while analytics and dismiss
                // still run.
                sendEmailTo(null, state.value, null, null).also {
                    if (it.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(it)
                    } else {
                        Snackbar.make(
                            requireActivity().findViewById<View>(android.R.id.content).rootView,
                            R.string.error_generic,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                sendOrderContactEvent(state.analyticsTrack)
                dismiss()
            }

            is StoreDetailContactsState.OpenUrlInCustomTab -> {
                // The safe call opens the tab only while the fragment still has a context.
                context?.apply { openUrlInCustomTab(state.value) }
                sendOrderContactEvent(state.analyticsTrack)
                dismiss()
            }

            is StoreDetailContactsState.OpenMessenger -> {
                openMessengerUserPage(requireContext(), state.value)
                sendOrderContactEvent(state.analyticsTrack)
                dismiss()
            }

            is StoreDetailContactsState.OpenTelegram -> {
                // Unlike the Messenger branch, no value from the state is passed along here.
                openTelegramUserPage(requireContext())
                sendOrderContactEvent(state.analyticsTrack)
                dismiss()
            }

            is StoreDetailContactsState.OpenWhatsApp -> {
                // Here the event fires before the intent is started, while the phone and email
                // branches fire it after.
                sendOrderContactEvent(state.analyticsTrack)
                startActivity(getWhatsAppIntent(state.value))
                dismiss()
            }

            is StoreDetailContactsState.OpenTemplateActivity -> {
                sendOrderContactEvent(state.analyticsTrack)

                // A null intent launches nothing, but the event has already been sent and the
                // sheet is still dismissed.
                getIntentByServiceType(
                    requireContext(),
                    state.storeId,
                    state.serviceType,
                    state.contactItem
                )?.let {
                    startActivity(it)
                }
                dismiss()
            }
        }
    }

    private fun sendOrderContactEvent(track: String) {
        // The state's track string becomes the identifier attached to the fixed "order_contact"
        // event.
        requireContext().getAnalytics()
            .fireEventWithIdentifier("order_contact", track)
    }

    companion object {
        private fun newInstance(storeId: String, serviceType:String): StoreDetailContactFragment {
            return StoreDetailContactFragment().apply {
                // The store id is stored under "STORE_ID" and the service type under
                // "service_type".
                arguments = Bundle().string(
                    "STORE_ID" to storeId,
                    "service_type" to serviceType
                )
            }
        }

        /**
         * The service type defaults to "info"; the sheet is shown with the tag "DETAIL_CONTACT".
         */
        fun show(fragmentManager: FragmentManager, storeId: String, serviceType: String = "info") {
            newInstance(storeId, serviceType).safeShow(
                fragmentManager,
                "DETAIL_CONTACT"
            )
        }
    }

    private fun contactStore(item: StoreContactDto) {
        viewModel.onUser(StoreDetailContactsAction.ContactStore(item))
    }
}
