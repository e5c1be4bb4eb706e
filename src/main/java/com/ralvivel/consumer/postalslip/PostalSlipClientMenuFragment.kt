/*
 * Shows one postal slip client in a bottom sheet with edit and delete actions. The client travels
 * in the fragment arguments as a Serializable, is read lazily, and is bound to the layout as the
 * ui model next to a Handler that receives the clicks. Edit opens the edit screen, and delete
 * opens a nested confirmation dialog keyed by the client uid. In both cases the sheet then
 * dismisses itself. The confirmation dialog gets its repository from Dagger in onAttach. On OK it
 * runs the delete through PostalSlipFlow and keeps the subscription on the host activity, so the
 * request goes on after the dialog closes.
 */
package com.ralvivel.consumer.postalslip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.postalslip.databinding.FragmentPostalSlipClientMenuBinding
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.appbase.errorUiHandler
import com.ralvivel.customer.appdata.active.ActiveRepository

import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import kotlin.properties.Delegates

class PostalSlipClientMenuFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and Delegates.notNull throws IllegalStateException if it is read before
     * that.
     */
    private var postalSlipFlow: PostalSlipFlow by Delegates.notNull()

    /**
     * Reads the value that newInstance put under ARG_CLIENT_RESPONSE, on first use only. A missing
     * bundle or entry throws IllegalArgumentException, and the message includes the bundle.
     */
    private val clientResponse: PostalSlipClientResponse by lazy {
        arguments?.getSerializable(ARG_CLIENT_RESPONSE) as PostalSlipClientResponse?
            ?: throw IllegalArgumentException("Missing clientResponse: $arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, and the root is returned for the dialog fragment to place in
        // its sheet.
        val binding = DataBindingUtil.inflate<FragmentPostalSlipClientMenuBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_postal_slip_client_menu,
            null,
            false
        )
        postalSlipFlow = PostalSlipFlow.getInstance(requireContext())
        // The layout reads the client from uiModel and sends its clicks to the handler, so both
        // must be set before the root is returned.
        binding.uiModel = clientResponse
        binding.handler = Handler()
        return binding.root
    }

    /**
     * ACTIONS
     */
    inner class Handler {
        /**
         * Passes the same client to the edit screen, then closes the menu sheet.
         */
        fun clickEdit(view: View) {
            startActivity(PostalSlipClientEditActivity.newIntent(view.context, clientResponse))
            dismiss()
        }

        fun clickDelete() {
            // The confirmation is shown on this sheet's own manager, so it outlives the dismiss
            // below. requireNotNull throws IllegalArgumentException if the manager or the client
            // uid is null.
            DeleteDialogFragment.show(requireNotNull(fragmentManager), requireNotNull(clientResponse.uid))
            dismiss()
        }
    }

    companion object {
        const val ARG_CLIENT_RESPONSE = "CLIENT_RESPONSE"

        /**
         * Private, so show is the only way to build the sheet.
         */
        private fun newInstance(clientResponse: PostalSlipClientResponse) = PostalSlipClientMenuFragment().apply {
            arguments = Bundle().serializable(ARG_CLIENT_RESPONSE to clientResponse)
        }

        // DIALOG MANAGEMENT
        fun show(fragmentManager: FragmentManager, clientResponse: PostalSlipClientResponse) {
            // While any fragment tagged "DETAIL" is present, including PostalSlipInfoFragment, the
            // call does nothing. Repeated taps therefore open a single sheet.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(clientResponse).show(fragmentManager, "DETAIL")
            }
        }
    }

    /**
     * Asks for confirmation before deleting a client by its uid and reports failures through the
     * shared error UI.
     */
    class DeleteDialogFragment : AppCompatDialogFragment() {

        /**
         * Filled by the Dagger injection in onAttach and used only by exceptionHandler.
         */
        @Inject
        lateinit var activeRepository: ActiveRepository

        /**
         * Throws IllegalArgumentException when the arguments or the ARG_CLIENT_ID entry are
         * missing.
         */
        private val clientId: String by lazy {
            requireNotNull(arguments?.getString(ARG_CLIENT_ID))
        }

        /**
         * Throws if the host activity is not a BaseActivity.
         */
        private val myActivity: BaseActivity get() = activity as BaseActivity

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // The application context must be App to reach appComponent, and injection runs each
            // time the dialog attaches.
            DaggerPostalSlipComponent.factory()
                .create(appComponent = (activity?.applicationContext as App).appComponent)
                .inject(this)
        }

        /**
         * On OK, the delete subscription is added to the activity's rxSubscription rather than
         * kept here, and success calls dismiss. Cancel only dismisses.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(com.ralvivel.consumer.resources.R.string.road_tax_vehicle_delete_confirmation_alert_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                myActivity.rxSubscription += PostalSlipFlow.getInstance(requireContext())
                    .postalSlipClientDelete(clientId)
                    .subscribe(
                        { dismiss() },
                        exceptionHandler()
                    )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()

        // Falls back to the activity content view when the fragment has no view yet
        private fun Fragment.exceptionHandler(
            view: View = this.view ?: (activity as BaseActivity).findViewById(android.R.id.content),
            isCriticalBlocking: Boolean = true,
            onErrorHandled: (ErrorUi) -> Boolean = { false }
        ): (Throwable) -> Unit {
            // Errors are blocking by default and are shown on the activity's manager and scope, as
            // the dialog is gone by the time the request ends.
            return errorUiHandler(
                view,
                requireActivity().supportFragmentManager,
                isCriticalBlocking,
                onErrorHandled,
                activeRepository = activeRepository,
                coroutineScope = requireActivity().lifecycleScope
            )
        }

        companion object {
            /**
             * Private key, written by show and read by clientId.
             */
            private const val ARG_CLIENT_ID = "clientId"

            // DIALOG MANAGEMENT
            fun show(fragmentManager: FragmentManager, clientId: String) =
                DeleteDialogFragment().apply {
                    // There is no tag check here, unlike the menu's show, so each call adds
                    // another "DELETE" dialog.
                    arguments = bundleOf(ARG_CLIENT_ID to clientId)
                }.show(fragmentManager, "DELETE")
        }
    }
}
