/*
 * Builds the navigation action from the ID card options screen to the document photo screen,
 * carrying the chosen DocumentType. Callers use the companion factory, which hides the private
 * data class behind plain NavDirections. A new Bundle is built each time arguments is read,
 * storing the type under "documentType".
 */
package com.ralvivel.consumer.signup.idcardoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.R
import java.io.Serializable

@Suppress("ClassName")
class IdCardOptionsFragmentDirections private constructor() {
    companion object {
        fun actionIdCardOptionsFragmentToDocumentPhotoFragment(
            documentType: DocumentType
        ): NavDirections = ActionIdCardOptionsFragmentToDocumentPhotoFragment(documentType)
    }

    private data class ActionIdCardOptionsFragmentToDocumentPhotoFragment(
        val documentType: DocumentType
    ) : NavDirections {
        /**
         * Fixed action id that the navigation graph resolves to the photo destination.
         */
        override val actionId: Int = R.id.action_idCardOptionsFragment_to_documentPhotoFragment

        override val arguments: Bundle
            /**
             * Each cast runs only after isAssignableFrom has confirmed the interface, so the cast
             * warnings are silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the class, not the value, so the same branch is taken for every
                // instance; Parcelable wins if DocumentType implements both.
                if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putParcelable("documentType", this.documentType as Parcelable)
                } else if (Serializable::class.java
                        .isAssignableFrom(DocumentType::class.java)
                ) {
                    result.putSerializable("documentType", this.documentType as Serializable)
                } else {
                    // Thrown when arguments is read during navigate, not when the action object is
                    // created.
                    throw UnsupportedOperationException(
                        DocumentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
