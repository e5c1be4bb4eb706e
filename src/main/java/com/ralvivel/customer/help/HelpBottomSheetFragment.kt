/*
 * Bottom sheet with three actions: open the FAQ home through the injected Junction, start
 * ContactUsActivity with the reason passed to show, or cancel. Injection must run in onAttach,
 * before onCreateView, because the click listeners read junction, which is lateinit. The reason
 * travels through the arguments as the enum constant's name.
 */
package com.ralvivel.customer.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.databinding.FragmentDhHelpBinding
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.contactus.models.ContactUsReason
import javax.inject.Inject

/**
 * Help for a screen: the help center, or a message to support about the reason it was opened with.
 */
class HelpBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var junction: Junction

    /**
     * Inflated on first use in onCreateView. Mode NONE skips locking because fragment views are
     * accessed on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentDhHelpBinding.inflate(layoutInflater) }

    private val reason: ContactUsReason
        get() = ContactUsReason.valueOf(requireArguments().getString(ARG_REASON, ContactUsReason.SUPPORT_REQUEST.name))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(binding) {
            contextMenuHelpCenterTitle.setOnClickListener { startActivity(junction.faqRouter.home) }
            supportMessageUs.setOnClickListener {
                // Dismisses after starting the contact screen, unlike the help center action,
                // which leaves the sheet open.
                startActivity(ContactUsActivity.newIntent(requireContext(), reason.name))
                dismiss()
            }
            genericCancel.setOnClickListener { dismiss() }
        }
        return binding.root
    }

    companion object {
        private const val ARG_REASON = "reason"
        private const val TAG = "HelpBottomSheetFragment"

        fun show(fragmentManager: FragmentManager, reason: ContactUsReason) {
            HelpBottomSheetFragment().apply { arguments = bundleOf(ARG_REASON to reason.name) }
                .show(fragmentManager, TAG)
        }
    }
}
