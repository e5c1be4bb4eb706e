/*
 * Shows a full-screen loading dialog configured through a fluent builder. DialogBuilder collects
 * its values into a Bundle, and build passes that Bundle to a new DefaultLoaderDialog as its
 * arguments, so the values survive the fragment being recreated. When created, the dialog applies
 * its transparent theme and reads the cancelable flag from the arguments; its view comes from a
 * fixed layout.
 */
package com.ralvivel.consumer.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ralvivel.consumer.views.databinding.LayoutDefaultLoaderBinding

open class DefaultLoaderDialog : DialogFragment() {

    companion object {
        const val TAG = "LoaderDialog"

        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_MESSAGE = "ARGS_MESSAGE"
        const val ARGS_CANCELABLE = "ARGS_CANCELABLE"
        const val ARGS_ANIMATION_RES = "ARGS_ANIMATION_RES"

        private fun newInstance(args: Bundle) = DefaultLoaderDialog().apply {
            arguments = args
        }
    }

    class DialogBuilder {
        private val arguments = Bundle()

        fun setTitle(title: String) = apply {
            arguments.putString(ARGS_TITLE, title)
        }

        fun setMessage(message: String) = apply {
            arguments.putString(ARGS_MESSAGE, message)
        }

        fun setAnimationRes(animation: Int) = apply {
            arguments.putInt(ARGS_ANIMATION_RES, animation)
        }

        fun setCancelable(cancelable: Boolean) = apply {
            arguments.putBoolean(ARGS_CANCELABLE, cancelable)
        }

        fun build(): DialogFragment = newInstance(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getTheme is overridden below, so this call applies the transparent dialog style.
        setStyle(STYLE_NORMAL, theme)
        // Non-cancelable is the default: with no arguments the value stays false, and getBoolean
        // also returns false when the flag was never put into the Bundle.
        isCancelable = false

        arguments?.let {
            isCancelable = it.getBoolean(ARGS_CANCELABLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutDefaultLoaderBinding.inflate(inflater)
            .root
    }

    override fun getTheme(): Int {
        return R.style.DialogFragmentThemeTransparent
    }
}
