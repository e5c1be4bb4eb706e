/*
 * Gives AppCompat dialog fragments the shared routing and exception handling. onCreateView starts
 * a resumed-only hook for subclass collectors. archExceptionHandler hands failures to the host
 * activity's content view, and on a locked error it asks a BaseActivity host for the PIN screen.
 */
package com.ralvivel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.customer.auth.checkpin.PinType
import javax.inject.Inject

abstract class BaseAppCompatDialogFragment : AppCompatDialogFragment() {

    @Inject
    open lateinit var junction: Junction

    @Inject
    lateinit var archExceptionHandler: ArchExceptionHandler

    /**
     * Each onCreateView call launches the hook again on the fragment's own lifecycleScope, not the
     * view lifecycle. The view returned by super is passed through unchanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).apply {
        lifecycleScope.launchWhenResumed { registerStateCollector() }
    }

    open suspend fun registerStateCollector() {
    }

    /**
     * Returns early when the fragment is not attached. Dialogs go to childFragmentManager. A
     * locked error only opens the PIN screen if the host is a BaseActivity.
     */
    fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        val view = activity?.findViewById<View>(android.R.id.content) ?: return

        archExceptionHandler.handleException(
            view,
            childFragmentManager,
            exceptionData.exception,
            {
                (activity as? BaseActivity)?.showCheckPin(pinType = PinType.PaymentLocked)
            }
        )
    }
}
