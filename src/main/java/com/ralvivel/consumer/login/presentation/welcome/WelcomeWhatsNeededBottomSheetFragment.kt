/*
 * Shows a bottom sheet that opens fully expanded and closes itself either when its confirm button
 * is tapped or as soon as the fragment pauses. A tap first posts an empty fragment result under
 * GET_ON_WITH_IT, so a listener learns only that confirmation happened, and then dismisses. The
 * companion's show looks up the tag first, so a call while a copy is already attached does
 * nothing.
 */
package com.ralvivel.consumer.login.presentation.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.login.databinding.FragmentWelcomeWhatSNeededBinding

/**
 * BottomSheet dialog that explains
 * what information are necessary to complete the onboarding
 */
class WelcomeWhatsNeededBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Created on first access in onCreateView; LazyThreadSafetyMode.NONE skips locking, so it must
     * only be read from the main thread.
     */
    private val binding: FragmentWelcomeWhatSNeededBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWelcomeWhatSNeededBinding.inflate(layoutInflater)
    }

    // region ---- FRAGMENT LIFECYCLE ----

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).run {
                // With skipCollapsed, dragging down dismisses the sheet instead of stopping at the
                // peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.welcomeBottomsheetIntroButtonConfirm.setOnClickListenerThrottle {
            setFragmentResult(GET_ON_WITH_IT, Bundle())
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        // AllowingStateLoss keeps dismissal from throwing if state was already saved, so the sheet
        // never survives the app going to the background.
        dismissAllowingStateLoss()
    }

    // endregion ---- FRAGMENT LIFECYCLE ----

    companion object {

        const val GET_ON_WITH_IT = "GET_ON_WITH_IT"

        private const val TAG = "ADVANCED_TOPUP_SETTINGS"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                WelcomeWhatsNeededBottomSheetFragment().show(fragmentManager, TAG)
            }
        }

    }
}
