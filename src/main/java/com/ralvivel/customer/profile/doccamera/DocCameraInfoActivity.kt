/*
 * Shows a help screen before document capture. It reads a document type and a scene number from
 * the launching intent and titles the toolbar by document family. For the seven scene numbers the
 * help builder knows, it inflates a help layout with getDocumentHelpBinding and animates it into
 * the container. A missing or unlisted doc type throws in onCreate, while an unlisted scene leaves
 * the container empty.
 */
package com.ralvivel.customer.profile.doccamera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.getVeryShortAnimTime
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.databinding.ActivityWithToolbarNoElevBinding
import kotlin.LazyThreadSafetyMode

internal class DocCameraInfoActivity : BaseActivity(false) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be touched on the main
     * thread, which setContentView in onCreate does.
     */
    private val binding: ActivityWithToolbarNoElevBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWithToolbarNoElevBinding.inflate(layoutInflater)
    }

    /**
     * If this is null, the title lookup in onCreate falls to its else branch and throws.
     */
    private val docType: DocumentType? by lazy {
        intent.getSerializableSafe(ARG_DOC_TYPE, DocumentType::class.java)
    }

    private val currentScene: Int by lazy { intent.getIntExtra(ARG_CURRENT_SCENE, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val titleRes = when (docType) {
            DocumentType.IdCardFront, DocumentType.IdCardBack, DocumentType.AncientPapyrusOutside, DocumentType.AncientPapyrusInside -> {
                R.string.signup_identity_document
            }
            DocumentType.DriversLicenseFront, DocumentType.DriversLicenseBack -> {
                R.string.signup_driving_license
            }
            DocumentType.Passport -> {
                R.string.signup_passport
            }
            else -> throw IllegalStateException("Unknown docType: $docType")
        }
        binding.toolbar.title = getString(titleRes)

        requestCameraPermission()

        binding.toolbar.menu.clear()
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Only these seven numbers have text, image and scanner type in DocCameraUtils. Any other
        // value, including the -1 default when the extra is absent, yields null and shows no
        // scene.
        val viewBinding = when (currentScene) {
            20, 22,
            31, 33, 40,
            12, 10 -> {
                // Help scene shown for the document scenes
                getDocumentHelpBinding(binding.container, currentScene) {
                    // The scanner type id handed over by the help layout is ignored, so take-photo
                    // closes this screen the same way the toolbar arrow does.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> null
        }

        viewBinding?.let {
            // Ending running transitions first keeps an unfinished animation on the container from
            // overlapping the new scene.
            TransitionManager.endTransitions(binding.container)
            TransitionManager.go(
                Scene(binding.container, it.root),
                AutoTransition().setDuration(
                    getVeryShortAnimTime(this)
                )
            )
        }
    }

    companion object {

        const val ARG_DOC_TYPE = "docType"
        const val ARG_CURRENT_SCENE = "ARG_CURRENT_SCENE"

        /**
         * Writes both extras under the keys that the lazy docType and currentScene read back.
         */
        fun newIntent(
            context: Context,
            docType: DocumentType,
            currentScene: Int
        ) = Intent(context, DocCameraInfoActivity::class.java).apply {
            putExtra(ARG_DOC_TYPE, docType)
            putExtra(ARG_CURRENT_SCENE, currentScene)
        }
    }
}
