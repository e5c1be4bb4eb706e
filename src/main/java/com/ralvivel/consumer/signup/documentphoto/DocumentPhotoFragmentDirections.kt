/*
 * Builds navigation requests that leave the document-photo destination. Each companion factory
 * wraps its single argument in a private data class that supplies the action id and, when read, a
 * Bundle holding that argument. Callers only see the NavDirections interface. One action returns
 * to the same destination with a new document type, one passes a signup type onward, and one hands
 * the document type to the NFC intro.
 */
package com.ralvivel.consumer.signup.documentphoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.signup.R
import java.io.Serializable

/**
 * The private constructor means no instance of this class is made; only the companion factories
 * are used.
 */
internal class DocumentPhotoFragmentDirections private constructor() {
    private data class ActionDocumentPhotoFragmentToDocumentPhotoFragment(
        val documentType: DocumentType
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentPhotoFragment_to_documentPhotoFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable; a Java enum that is not Parcelable falls to the Serializable branch,
                // since every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putParcelable("documentType", this.documentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putSerializable("documentType", this.documentType as Serializable)
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable, and it is
                    // thrown when arguments is read, not when the directions object is created.
                    throw UnsupportedOperationException(DocumentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDocumentPhotoFragmentToNameAndSurnameFragment(
        val signupType: SignupType
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentPhotoFragment_to_nameAndSurnameFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SignupType::class.java)) {
                    // Stored under the key signupType; whatever reads this Bundle has to use the
                    // same key.
                    result.putParcelable("signupType", this.signupType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
                    result.putSerializable("signupType", this.signupType as Serializable)
                } else {
                    throw UnsupportedOperationException(SignupType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDocumentPhotoFragmentToNfcIntro(
        val documentType: DocumentType
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentPhotoFragment_to_nfcIntro

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putParcelable("documentType", this.documentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putSerializable("documentType", this.documentType as Serializable)
                } else {
                    throw UnsupportedOperationException(DocumentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns a new data-class instance, so two requests with equal arguments compare
     * equal.
     */
    companion object {
        fun actionDocumentPhotoFragmentToDocumentPhotoFragment(documentType: DocumentType): NavDirections =
            ActionDocumentPhotoFragmentToDocumentPhotoFragment(documentType)
        fun actionDocumentPhotoFragmentToNameAndSurnameFragment(signupType: SignupType): NavDirections =
            ActionDocumentPhotoFragmentToNameAndSurnameFragment(signupType)
        fun actionDocumentPhotoFragmentToNfcIntro(documentType: DocumentType): NavDirections =
            ActionDocumentPhotoFragmentToNfcIntro(documentType)
    }
}
