/*
 * Builds the argument-free navigation action from the confirm-email screen to the document chooser
 * screen.
 */
package com.ralvivel.consumer.signup.checkemail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

/**
 * The private constructor stops instances being made, so callers reach the action only through the
 * companion factory.
 */
class ConfirmEmailFragmentDirections private constructor() {
    companion object {
        fun actionConfirmEmailFragmentToDocumentChooserFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_confirmEmailFragment_to_documentChooserFragment
            )
    }
}
