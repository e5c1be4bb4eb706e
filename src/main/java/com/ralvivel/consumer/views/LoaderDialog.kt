/*
 * A full-screen loading dialog configured only through a Bundle: DialogBuilder records title,
 * message, animation and cancelability under the ARGS_ keys, build hands that Bundle to a new
 * dialog, and onCreate and onCreateView read it back. The title and message views become visible
 * only when their strings are present, and the animation starts if its drawable is Animatable.
 * Cancelability is read twice: once in onCreate for the dialog itself, and once in onCreateView so
 * that a tap on the background dismisses it.
 */
package com.ralvivel.consumer.views

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment
import com.ralvivel.consumer.views.databinding.LayoutLoaderBinding

open class LoaderDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme passed here is the overridden getTheme, so the dialog uses the transparent
        // style.
        setStyle(STYLE_NORMAL, theme)
        // Not cancelable by default; arguments without ARGS_CANCELABLE also leave it false,
        // because getBoolean defaults to false.
        isCancelable = false

        arguments?.let {
            isCancelable = it.getBoolean(ARGS_CANCELABLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val binding = LayoutLoaderBinding.inflate(inflater)
        arguments?.let {
            it.getString(ARGS_TITLE)?.let { title ->
                binding.processionTitle.text = title
                binding.processionTitle.visibility = View.VISIBLE
            }
        }
        arguments?.let {
            it.getString(ARGS_MESSAGE)?.let { message ->
                binding.processionDescription.text = message
                binding.processionDescription.visibility = View.VISIBLE
            }
        }
        arguments?.let {
            // With no animation set, the default animated loader is shown; an explicit 0 skips
            // setImageResource and leaves whatever the layout defines.
            it.getInt(ARGS_ANIMATION_RES, com.ralvivel.consumer.resources.R.drawable.ic_loader_animated)
                .takeIf { res -> res != 0 }?.let { animationRes ->
                    binding.processingAnimation.setImageResource(animationRes)
                    (binding.processingAnimation.drawable as? Animatable)?.start()
                }
        }

        if (arguments?.getBoolean(ARGS_CANCELABLE, false) == true) {
            binding.dialogBg.setOnClickListener {
                this.dismiss()
            }
        }

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.DialogFragmentThemeTransparent
    }

    companion object {
        /**
         * Private, so dialogs are created through DialogBuilder.build.
         */
        private fun newInstance(args: Bundle): LoaderDialog {
            val dialog = LoaderDialog()
            dialog.arguments = args

            return dialog
        }
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_CANCELABLE = "ARGS_CANCELABLE"
        const val ARGS_MESSAGE = "ARGS_MESSAGE"
        const val ARGS_ANIMATION_RES = "ARGS_ANIMATION_RES"
        const val TAG = "LoaderDialog"
    }

    /**
     * Each setter writes one key and returns the builder for chaining; calling a setter twice
     * keeps the last value.
     */
    class DialogBuilder {
        private val arguments = Bundle()

        fun setTitle(title: String): DialogBuilder {
            arguments.putString(ARGS_TITLE, title)
            return this
        }

        fun setMessage(message: String): DialogBuilder {
            arguments.putString(ARGS_MESSAGE, message)
            return this
        }

        fun setAnimationRes(@DrawableRes @RawRes animation: Int): DialogBuilder {
            arguments.putInt(ARGS_ANIMATION_RES, animation)
            return this
        }

        fun setCancelable(cancelable: Boolean): DialogBuilder {
            arguments.putBoolean(ARGS_CANCELABLE, cancelable)
            return this
        }

        fun build(): LoaderDialog = newInstance(arguments)
    }
}
