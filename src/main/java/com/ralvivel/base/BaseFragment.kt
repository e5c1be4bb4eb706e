/*
 * Base for the app's fragments: it pulls shared dependencies from the application component when
 * attached and gives subclasses helpers for messages, error dialogs and error handling. Permission
 * results go through EasyPermissions, which calls back into this class, whose callbacks do nothing
 * unless a subclass overrides them. Errors can go three ways: showError opens a dialog,
 * archExceptionHandler hands off to the injected handler, and exceptionHandler builds a reusable
 * error callback. Injected fields can be used only after onAttach has run.
 */
package com.ralvivel.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.applySystemBarInsetsMargin
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.appbase.errorUiHandler
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.shared.core.ui.errors.ApiError
import com.vmadalin.easypermissions.EasyPermissions

import javax.inject.Inject

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var activeRepository: ActiveRepository
    @Inject
    lateinit var archExceptionHandler: ArchExceptionHandler

    /**
     * The application context must be an App, or the cast fails before injection and the lateinit
     * fields stay unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.inject(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions takes the raw result and calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        //no-op
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        //no-op
    }

    protected fun showToast(
            title: String?,
            description: String?
    ) {

        // Chooses the HTML to show. For example, title "Saved" with description "Done" gives
        // "<b>Saved</b><br>Done", and a title with no description gives just "<b>Saved</b>".
        val finalDescription = when {
            title == null && description != null -> description
            title != null && description == null -> "<b>$title</b>"
            else -> "<b>$title</b><br>$description"
        }

        val activity = requireActivity()
        val snackBar =
                Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        finalDescription.fromHtml(),
                        Snackbar.LENGTH_LONG
                )

        snackBar.view.applySystemBarInsetsMargin()

        // The cast assumes the snackbar sits in a FrameLayout-style parent. Gravity TOP moves it
        // from its usual bottom position to the top of the content view.
        val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackBar.view.layoutParams = params

        snackBar.setBackgroundTint(
                ContextCompat.getColor(
                        activity,
                        R.color.spc_action_inverted
                )
        )
        // Turning off single-line mode lets a long or two-part message wrap instead of being cut
        // off.
        snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .isSingleLine =
                false

        snackBar.show()

    }

    protected fun showError(error: Throwable? = null) {

        (error?.let {
            // Only ApiError has a localized title and message. Any other throwable, like a null
            // error, gets the generic message with no title.
            if (it is ApiError) {
                ErrorDialogFragment.newInstance(
                        message = it.getLocalizedMessage(requireActivity()),
                        defaultAction = "none",
                        title = it.getLocalizedTitle(requireActivity())
                )
            } else {
                ErrorDialogFragment.newInstance(
                        message = getString(R.string.wall1_generic),
                        defaultAction = "none"
                )
            }
        } ?: run {
            ErrorDialogFragment.newInstance(
                    message = getString(R.string.wall1_generic),
                    defaultAction = "none"
            )
        }).also {
            // The dialog goes on the parent fragment manager with the tag "ERROR".
            it.safeShow(parentFragmentManager, "ERROR")
        }

    }

    open fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        // Does nothing when the fragment is detached or the content view is missing. A locked
        // exception opens the PaymentLocked PIN check, but only when the host activity is a
        // BaseActivity.
        activity?.let { activity ->
            activity.findViewById<View>(android.R.id.content)?.let { view ->
                archExceptionHandler.handleException(
                        view = view,
                        fragmentManager = childFragmentManager,
                        throwable = exceptionData.exception,
                        onLockedException = {
                            (this.activity as? BaseActivity)?.showCheckPin(pinType = PinType.PaymentLocked)
                        },
                )
            }
        }
    }

    protected fun shakeError(completion: () -> Unit): TranslateAnimation {
        // The view moves up to 10 px sideways. CycleInterpolator(5f) makes five back-and-forth
        // cycles within the 500 ms. The caller must start the animation on a view, and completion
        // runs once it ends.
        val shake = TranslateAnimation(0f, 10f, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(5f)
        shake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                completion()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return shake
    }

    /**
     * The extension runs on any Fragment. The child fragment manager and lifecycle scope come from
     * that receiver, while activeRepository comes from this BaseFragment. The default view falls
     * back to the activity's content view, which requires the activity to be a BaseActivity.
     */
    fun Fragment.exceptionHandler(
            view: View = this.view ?: (activity as BaseActivity).findViewById(android.R.id.content),
            isCriticalBlocking: Boolean = true,
            onErrorHandled: (ErrorUi) -> Boolean = { false },
    ): (Throwable) -> Unit {
        return (errorUiHandler(view, this.childFragmentManager, isCriticalBlocking, onErrorHandled, activeRepository = activeRepository, coroutineScope = lifecycleScope))
    }

    companion object {
        const val RC_HINT = 1000
    }

}
