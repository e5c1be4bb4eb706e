/*
 * Shows a non-cancelable alert with a title, message and two buttons; each button runs its
 * listener and then dismisses the dialog. The nested Builder collects these values, starting from
 * the permissions library's settings strings and the platform OK and Cancel labels. It then passes
 * them to the constructor. The companion builds the intent that opens this app's details page in
 * system settings.
 */
package com.ralvivel.consumer.scanner.camerax

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

import com.vmadalin.easypermissions.R

/**
 * Acts as the click listener for both buttons of its own dialog; a theme of 0 lets AlertDialog use
 * the context's default alert dialog theme.
 */
class FixedSettingsDialog(
    private val context: Context,
    @StyleRes private var theme: Int,
    private var title: String?,
    private var rationale: String?,
    private var positiveButtonText: String?,
    private var negativeButtonText: String?,
    @NonNull private var positiveListener: () -> Unit,
    @NonNull private var negativeButtonListener: () -> Unit
) :
    DialogInterface.OnClickListener {
    /**
     * Stored by show so that onClick can dismiss it; null until show runs.
     */
    private var dialog: AlertDialog? = null

    /**
     * Each call builds and shows a new dialog and replaces the stored one; setCancelable(false)
     * means only the buttons close it, not back presses or outside taps.
     */
    fun show() {
        dialog = AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(rationale)
            .setPositiveButton(positiveButtonText, this)
            .setNegativeButton(negativeButtonText, this)
            .show()
    }

    /**
     * Only the positive and negative buttons react; the listener runs before the dismiss, and any
     * other which value is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                negativeButtonListener.invoke()
                this.dialog?.dismiss()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                positiveListener.invoke()
                this.dialog?.dismiss()
            }
        }

    }

    /**
     * Setters return the builder for chaining; the Int overloads look up a string resource with
     * the builder's context when they are called.
     */
    class Builder constructor(private var context: Context) {
        @StyleRes
        private var theme = 0

        /**
         * The defaults are read from resources as soon as the builder is created.
         */
        @NonNull
        private var title = context.getString(R.string.title_settings_dialog)

        @NonNull
        private var rationale =
            context.getString(R.string.rationale_ask_again)

        @NonNull
        private var positiveButtonText = context.getString(android.R.string.ok)

        @NonNull
        private var negativeButtonText =
            context.getString(android.R.string.cancel)

        /**
         * With the default empty listeners, a button only dismisses the dialog.
         */
        @NonNull
        private var positiveListener: () -> Unit = {}

        @NonNull
        private var negativeListener: () -> Unit = {}

        fun theme(@StyleRes theme: Int): Builder {
            this.theme = theme
            return this
        }

        fun title(@NonNull title: String): Builder {
            this.title = title
            return this
        }

        fun title(@NonNull resId: Int): Builder {
            this.title = context.getString(resId)
            return this
        }

        fun rationale(@NonNull rationale: String): Builder {
            this.rationale = rationale
            return this
        }

        fun rationale(@NonNull resId: Int): Builder {
            this.rationale = context.getString(resId)
            return this
        }

        fun positiveButtonText(@NonNull positiveButtonText: String): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun positiveButtonText(@NonNull resId: Int): Builder {
            this.positiveButtonText = context.getString(resId)
            return this
        }

        fun negativeButtonText(@NonNull negativeButtonText: String): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun negativeButtonText(@NonNull resId: Int): Builder {
            this.negativeButtonText = context.getString(resId)
            return this
        }

        fun positiveButtonListener(@NonNull positiveListener: () -> Unit): Builder {
            this.positiveListener = positiveListener
            return this
        }

        fun negativeButtonListener(@NonNull negativeListener: () -> Unit): Builder {
            this.negativeListener = negativeListener
            return this
        }

        /**
         * Build the [FixedSettingsDialog] based on this builder instance.
         */
        fun build(): FixedSettingsDialog {
            // Fields are passed as they stand now, so later builder calls don't change a dialog
            // that is already built.
            return FixedSettingsDialog(
                context,
                theme,
                title,
                rationale,
                positiveButtonText,
                negativeButtonText,
                positiveListener,
                negativeListener
            )
        }
    }

    companion object {
        /**
         * Resolves the intent that opens this app's system settings page.
         */
        fun resolveSettingsIntent(context: Context): Intent {
            // The package Uri made from this app's package name selects its own details page, and
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            val uri: Uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
