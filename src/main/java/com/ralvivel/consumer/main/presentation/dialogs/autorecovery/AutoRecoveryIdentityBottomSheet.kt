/*
 * A bottom sheet that reads a reason and a cancelable flag from its arguments, fills a
 * view-binding layout with texts chosen by that reason, and reports back through the fragment
 * result API. takePhoto is its only mutable state. The action button sets it and then dismisses,
 * and onDismiss sends it, so any other way of closing reports false.
 */
package com.ralvivel.consumer.main.presentation.dialogs.autorecovery

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.routing.MainRouter
import com.ralvivel.consumer.main.databinding.FragmentAutorecoveryIdentityBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

/**
 * Asks for a new identity document photo, shown when the profile requires "identity_document_requested".
 * REASON_TO_SHOW names an AutoRecoveryIdentityReasons value; the banner explains it. On dismissal it
 * posts DIALOG_DISMISSED, with TAKE_PHOTO true when the user chose to upload the document.
 */
class AutoRecoveryIdentityBottomSheet : BaseBottomSheetDialogFragment() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentAutorecoveryIdentityBinding.inflate(layoutInflater) }

    /**
     * A missing or unknown name gives null instead of throwing, because firstOrNull is used rather
     * than valueOf. Null then falls through to the generic message.
     */
    private val argReason by lazy {
        arguments?.getString(MainRouter.ARG_REASON_TO_SHOW)
            ?.let { name -> AutoRecoveryIdentityReasons.entries.firstOrNull { it.name == name } }
    }

    private var takePhoto = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both leave the sheet cancelable.
        isCancelable = arguments?.getBoolean(MainRouter.ARG_CANCELABLE, true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.apply {
            autorecoveryIdentityVerificationTitle.text = getString(R.string.profile_required_action_identity_verification_title)
            val alert = argReason.alertTexts()
            // The alert title shows only for reasons that have their own texts. Otherwise only the
            // description view is used, and it holds the generic message.
            txtAlertTitle.isVisible = alert != null
            // For MISSING_BACK, the pair destructures into the missing-side title and description.
            // For an unlisted reason or null, the run branch below sets the generic text instead.
            alert?.let { (title, description) ->
                txtAlertTitle.text = getString(title)
                txtAlertDescription.text = getString(description)
            } ?: run {
                txtAlertDescription.text = getString(R.string.profile_required_action_identity_verification_message)
            }
            autorecoveryReasonButton.text = getString(R.string.profile_required_action_identity_verification_button)
            autorecoveryReasonButton.setOnClickListenerThrottle {
                takePhoto = true
                // takePhoto is set before dismissing, so onDismiss reads true.
                // dismissAllowingStateLoss still closes the sheet after the host's state has been
                // saved.
                dismissAllowingStateLoss()
            }
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal under ARG_DIALOG_DISMISSED, so the host's listener always
        // receives the TAKE_PHOTO flag.
        setFragmentResult(
            MainRouter.ARG_DIALOG_DISMISSED,
            bundleOf(MainRouter.ARG_TAKE_PHOTO to takePhoto)
        )
    }

    /**
     * Title and description of the banner for the reasons that have their own texts; null for the
     * others, which show the generic identity-verification message.
     */
    private fun AutoRecoveryIdentityReasons?.alertTexts(): Pair<Int, Int>? = when (this) {
        AutoRecoveryIdentityReasons.DOCUMENT_EXPIRED ->
            R.string.autorecovery_document_expired_title to R.string.autorecovery_document_expired_description
        // These two reasons share the missing-side texts.
        AutoRecoveryIdentityReasons.MISSING_BACK, AutoRecoveryIdentityReasons.INCORRECT_SIDE ->
            R.string.autorecovery_missing_side_title to R.string.autorecovery_missing_side_description
        AutoRecoveryIdentityReasons.NOT_ORIGINAL ->
            R.string.autorecovery_document_not_supported_title to R.string.autorecovery_document_not_supported_description
        else -> null
    }
}
