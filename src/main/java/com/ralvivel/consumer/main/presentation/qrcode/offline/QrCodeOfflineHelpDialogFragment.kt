/*
 * A bottom sheet that injects analytics on attach, inflates its layout through a lazy binding, and
 * ties its single button to a tracking call followed by dismissal.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.main.databinding.FragmentQrCodeOfflineHelpBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.main.MainAnalytics
import javax.inject.Inject

/**
 * Explains the offline (HOTP) pay code. Opened from the offline QR page and from PayOfflineActivity.
 */
class QrCodeOfflineHelpDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: MainAnalytics

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentQrCodeOfflineHelpBinding.inflate(layoutInflater) }

    /**
     * Injection must happen before the first click, because analytics is lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.apply {
            // Tracking happens only on this button, and before dismiss. Closing the sheet by back
            // or by swipe sends no event.
            buttonGotItTitle.setOnClickListener {
                analytics.trackQrOfflineCloseTutorial()
                dismiss()
            }
        }.root
}
