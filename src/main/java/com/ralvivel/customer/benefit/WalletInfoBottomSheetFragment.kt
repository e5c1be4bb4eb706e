/*
 * Shows a bottom sheet whose only action is a button that dismisses it. onAttach injects
 * dependencies, onCreateView returns the lazily inflated binding, and the companion's show adds
 * one sheet per fragment manager.
 */
package com.ralvivel.customer.benefit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentWalletInfoBottomSheetBinding

class WalletInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated once, on first access, with no locking, from the fragment's own layoutInflater
     * rather than the inflater passed to onCreateView.
     */
    private val binding: FragmentWalletInfoBottomSheetBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        FragmentWalletInfoBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the application object is not App.
        requireContext().applicationContext
            .let { it as App }
            .appComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            buttonGotItTitle.setOnClickListenerThrottle {
                dismiss()
            }
        }
        return binding.root
    }

    companion object {

        private const val TAG = "TAG"

        private fun newInstance() = WalletInfoBottomSheetFragment()

        fun show(fragmentManager: FragmentManager) {
            // An existing fragment with this tag makes show return early, so repeated calls don't
            // stack sheets.
            fragmentManager.findFragmentByTag(TAG)?.let { return }
            newInstance().show(fragmentManager, TAG)
        }
    }
}
