/*
 * A bottom sheet that gets its router by injection on attach and then wires three buttons of the
 * shared signup help layout. One starts the FAQ home intent, one opens the contact form with a
 * fixed request header, and one closes the sheet. Callers use the companion's show, which adds the
 * fragment under its tag.
 */
package com.ralvivel.consumer.liveselfie.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.liveselfie.di.DaggerLiveSelfieComponent
import com.ralvivel.consumer.signup.databinding.FragmentSignupHelpBinding
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import javax.inject.Inject

/**
 * The help sheet of the live selfie screens: the help center, a message to support, or cancel.
 */
class LiveSelfieHelpDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var junction: Junction

    /**
     * Injection runs here, before onCreateView, so junction is set by the time any click listener
     * reads it. The component is built from the App's appComponent, so the application context
     * must be an App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerLiveSelfieComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSignupHelpBinding.inflate(inflater, container, false).apply {
            contextMenuHelpCenterTitle.setOnClickListener {
                startActivity(junction.faqRouter.home)
            }
            supportMessageUs.setOnClickListener {
                startActivity(ContactUsActivity.newIntent(requireContext(), "SUPPORT_REQUEST"))
            }
            genericCancel.setOnClickListener { dismiss() }
        }.root

    companion object {
        private const val TAG = "LiveSelfieHelpDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            LiveSelfieHelpDialogFragment().show(fragmentManager, TAG)
        }
    }
}
