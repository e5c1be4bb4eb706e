/*
 * Shows a bottom sheet with help-center, message-us and cancel options. Dagger injects the
 * Junction in onAttach, before any click listener can read it. Help-center clicks open the FAQ
 * home directly, while message-us clicks go to DhHelpViewModel as an action. The view model's
 * events flow back into onEvent, which starts either the sign-up chat bot or the contact-us
 * screen.
 */
package com.ralvivel.consumer.login.presentation.dh.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.databinding.FragmentDhHelpBinding
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import javax.inject.Inject

class DhHelpDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var junction: Junction

    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView and later
     * calls share one binding instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentDhHelpBinding.inflate(layoutInflater) }

    private val viewModel: DhHelpViewModel by viewModels {
        // The factory gets defaultErrorHandler, so any error it reports is dropped silently.
        DefaultViewModelFactory(::defaultErrorHandler, DhHelpViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run in onAttach: the click listeners and onEvent read the lateinit junction, which
        // would throw if not yet injected.
        DaggerStartUpComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        with(binding) {
            contextMenuHelpCenterTitle.setOnClickListener { startActivity(junction.faqRouter.home) }
            supportMessageUs.setOnClickListener { viewModel.onUser(DhHelpAction.NavigateToSupport) }
            genericCancel.setOnClickListener { dismiss() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only once the view exists, so navigation events are handled only while
        // the sheet's view is alive.
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    /**
     * The when is exhaustive over the sealed DhHelpEvent, so adding a new event type forces a new
     * branch here.
     */
    private fun onEvent(event: DhHelpEvent) = when (event) {
        DhHelpEvent.NavigateToChatBot -> startActivity(junction.faqRouter.chatBot(ChatBotOrigin.SIGN_UP.value))
        DhHelpEvent.NavigateToGeneralSupport -> startActivity(
            ContactUsActivity.newIntent(
                requireContext(),
                "SUPPORT_REQUEST"
            )
        )
    }

    private fun defaultErrorHandler(error: Any) {
        // No errors are handled here.
    }
}
