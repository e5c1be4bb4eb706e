/*
 * Builds the navigation step from the document chooser to the document photo screen and puts the
 * chosen DocumentType into the argument bundle. The companion function is the only public entry
 * point. The private data class holds the type and builds a new Bundle each time arguments is
 * read.
 */
package com.ralvivel.consumer.signup.documentchooser

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.R

import java.io.Serializable

class DocumentChooserFragmentDirections private constructor() {
  companion object {
    fun actionDocumentChooserFragmentToDocumentPhotoFragment(documentType: DocumentType):
        NavDirections = ActionDocumentChooserFragmentToDocumentPhotoFragment(documentType)
  }

  private data class ActionDocumentChooserFragmentToDocumentPhotoFragment(
    val documentType: DocumentType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_documentChooserFragment_to_documentPhotoFragment

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable under the key documentType.
        if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
          bundle.putParcelable("documentType", this.documentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
          bundle.putSerializable("documentType", this.documentType as Serializable)
        } else {
          // This runs only if DocumentType implements neither interface, and the error shows when
          // arguments is read, not at construction.
          throw UnsupportedOperationException(DocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }
}
