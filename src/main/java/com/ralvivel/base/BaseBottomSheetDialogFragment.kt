/*
 * Gives bottom-sheet dialog fragments injected routing, permission management and an exception
 * handler. archExceptionHandler sends failures to the host's content view and shows dialogs on
 * childFragmentManager.
 */
package com.ralvivel.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.main.UserPermissionManager
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    open lateinit var junction: Junction

    @Inject
    open lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var archExceptionHandler: ArchExceptionHandler

    /**
     * Returns early when the fragment is detached. A locked error asks a BaseActivity host for the
     * PaymentLocked PIN screen; any other host does nothing.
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
