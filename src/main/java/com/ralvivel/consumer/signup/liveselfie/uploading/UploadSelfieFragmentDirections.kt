/*
 * Offers the single way to leave the upload-selfie screen: an action with no arguments that leads
 * to the signup satistag destination, reached only through the companion object.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class UploadSelfieFragmentDirections private constructor() {
    companion object {
        fun actionUploadSelfieFragmentToSignupSatistagFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_uploadSelfieFragment_to_signupSatistagFragment)
    }
}
