/*
 * Builds the document help view from a scene number. Three separate when lookups over the same
 * seven values (20, 22, 31, 33, 40, 12, 10) pick a description, an illustration and a DocumentType
 * id. getDocumentHelpBinding fills the layout from the first two and passes the third to its
 * callback when take-photo is tapped. Other scene numbers get an empty description, no image and a
 * button that does nothing.
 */
package com.ralvivel.customer.profile.doccamera

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.databinding.SceneDocumentHelpBinding

internal fun Activity.getDocumentHelpBinding(
    parent: ViewGroup,
    scene: Int,
    onTakeButton: (Int) -> Unit
): ViewBinding {
    // The layout is inflated with attachToRoot false so the caller controls how the root enters
    // the parent; DocCameraInfoActivity places it through a transition Scene.
    return SceneDocumentHelpBinding.inflate(LayoutInflater.from(this), parent, false).apply {
        val context = parent.context

        description.text = getDocumentHelpDescription(context, scene)

        // A null drawable leaves the layout's own image in place rather than clearing it.
        getDocumentHelpImageDrawable(context, scene)?.let { drawable ->
            image.setImageDrawable(drawable)
        }

        signupDocumentTakePhoto.setOnClickListener {
            // For scene 33 the callback receives DocumentType.DriversLicenseBack.id. For an
            // unknown scene the lookup is null and the callback is not called.
            getDocumentHelpScannerType(scene)?.let(onTakeButton)
        }
    }
}

// Description text for the document help screen based on the current scene
private fun getDocumentHelpDescription(context: Context, scene: Int): CharSequence? {
    // Scenes 20 and 31 share the front string, and 22 and 33 share the back string, so only the
    // image tells them apart.
    return when (scene) {
        20 ->
            context.getString(R.string.signup_document_help_front).fromHtml()
        22 ->
            context.getString(R.string.signup_document_help_back).fromHtml()
        31 ->
            context.getString(R.string.signup_document_help_front).fromHtml()
        33 ->
            context.getString(R.string.signup_document_help_back).fromHtml()
        40 ->
            context.getString(R.string.signup_document_help_passport).fromHtml()
        12 -> {
            context.getString(R.string.signup_document_help_outside).fromHtml()
        }
        10 ->
            context.getString(R.string.signup_document_help_inside).fromHtml()
        else -> ""
    }
}

// Image for the document help screen based on the current scene
private fun getDocumentHelpImageDrawable(context: Context, scene: Int): Drawable? {
    return when (scene) {
        20 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_id_card_front)
        22 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_id_card_back)
        31 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_drive_licence_front)
        33 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_drive_licence_back)
        40 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_passport)
        12 -> {
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_paper_id_outside)
        }
        10 ->
            AppCompatResources.getDrawable(context, com.ralvivel.customer.R.drawable.ic_paper_id_inside)
        else -> null
    }
}

/**
 * Maps a help scene to the id of its DocumentType, for example 40 to DocumentType.Passport.id.
 * Null means the scene has no capture type.
 */
private fun getDocumentHelpScannerType(scene: Int): Int? {
    return when (scene) {
        20 -> DocumentType.IdCardFront.id
        22 -> DocumentType.IdCardBack.id
        31 -> DocumentType.DriversLicenseFront.id
        33 -> DocumentType.DriversLicenseBack.id
        40 -> DocumentType.Passport.id
        12 -> DocumentType.AncientPapyrusOutside.id
        10 -> DocumentType.AncientPapyrusInside.id
        else -> null
    }
}
