/*
 * Guides the user through photographing a document in one or two pictures, with a help scene
 * before each capture and a confirm scene after it. A shared DocCameraFlow instance holds a
 * uiModel whose step, scene, pictures, scan bundles and warning fields are the single state:
 * onCreate redraws the screen each time scene emits, while buttons and scanner results only write
 * step or pictures back. A capture launches DocumentScannerActivity, then reads the photo bytes
 * from sessionVariables, stores them in the model and writes them to a file. Scene 1 returns the
 * result, and every real finish destroys the shared flow instance.
 */
package com.ralvivel.customer.profile.doccamera

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.SchedulerProvider.ui
import com.ralvivel.commons.getVeryShortAnimTime
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.commons.camerax.documents.DocumentScannerActivity
import com.ralvivel.consumer.legacy.canStartLoadImage
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.customer.R
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.ActivityWithToolbarNoElevBinding
import com.ralvivel.customer.databinding.SceneDocumentConfirmBinding
import de.greenrobot.common.io.FileUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import kotlin.LazyThreadSafetyMode.NONE
import com.ralvivel.consumer.resources.R as ResourcesR

class DocCameraActivity : BaseActivity(false) {

    private val binding by lazy(NONE) { ActivityWithToolbarNoElevBinding.inflate(layoutInflater) }
    /**
     * Falls back to an empty string when the extra is missing, which then matches no title in
     * onCreate and throws there.
     */
    private val docType by lazy { intent.getStringExtra(ARG_DOC_TYPE) ?: "" }
    /**
     * Lazy because the intent and context are not ready during construction; the instance is
     * released only through DocCameraFlow.destroyInstance in customFinish.
     */
    private val docCameraFlow by lazy { DocCameraFlow.getInstance(context = this, docType) }

    /** The subscriptions of the scene currently shown, cleared when the scene changes. */
    private val sceneSubscriptions = CompositeDisposable()

    /**
     * Launchers are registered at field initialisation, as AndroidX requires before the activity
     * is started; openCamera picks this one at step 0 and the second one at any other step, so
     * each callback knows which picture it receives.
     */
    private val document1ScannerActivityContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> handleImageResult(forId = 1, activityResult = activityResult) }

    private val document2ScannerActivityContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> handleImageResult(forId = 2, activityResult = activityResult) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.apply {
            // An unknown docType throws IllegalStateException here, so a caller must pass one of
            // the four listed values.
            val resTitle = when (docType) {
                "id_card", "id_classic" -> ResourcesR.string.signup_identity_document
                "passport_classic" -> ResourcesR.string.signup_passport
                "driver_card" -> ResourcesR.string.signup_driving_license
                else -> error("Unknown docType: $docType")
            }
            title = getString(resTitle)

            setNavigationOnClickListener {
                // The toolbar arrow steps back one step while the flow is past step 0 and leaves
                // the screen only from step 0.
                if (docCameraFlow.uiModel.step.get() != 0) goToPrev()
                else onBackPressedDispatcher.onBackPressed()
            }

            setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem.itemId) {
                    R.id.action_contact_us -> {
                        startActivity(ContactUsActivity.newIntent(this@DocCameraActivity, "SIGNUP"))
                        true
                    }

                    else -> false
                }
            }
        }

        requestCameraPermission()

        // Each new scene first disposes the previous scene's observers and clears the menu, so
        // only the confirm scene's menu and streams stay live.
        rxSubscription += docCameraFlow.uiModel.scene.toRxObservable().observeOn(ui())
            .subscribe { scene ->
                sceneSubscriptions.clear()
                binding.toolbar.menu.clear()
                val layoutViewBinding = when (scene) {
                    1 -> {
                        // Reports how many pictures were taken: 2 when pic2 is set, otherwise 1,
                        // for example after a single passport page.
                        setResult(
                            RESULT_OK,
                            Intent()
                                .putExtra(ARG_DOC_TYPE, docType)
                                .putExtra(ARG_PIC_CONFIRMED, if (docCameraFlow.uiModel.pic2.get() != null) 2 else 1)
                        )
                        // goBack = true skips the step-back branch so the activity really
                        // finishes; the null makes the subscriber return before any transition.
                        customFinish(goBack = true)
                        null
                    }

                    // Help scenes open the scanner only when DocumentType.from recognises the
                    // value given back by the help layout.
                    40, 10, 20, 12, 22, 33, 31 ->
                        getDocumentHelpBinding(binding.container, scene) { docType ->
                            DocumentType.from(docType)?.let { openCamera(it) }
                        }

                    11, 41, 21, 13, 23, 34, 32 -> getDocumentConfirmBinding(scene)

                    else -> error("Unknown scene")
                } ?: return@subscribe

                // Ends any running transition on the container first, so two scene changes in
                // quick succession do not animate over each other.
                TransitionManager.endTransitions(binding.container)
                TransitionManager.go(
                    Scene(binding.container, layoutViewBinding.root),
                    AutoTransition().setDuration(getVeryShortAnimTime(this))
                )
            }
    }

    /**
     * The layout is inflated without attaching, because TransitionManager.go adds it to the
     * container; the menu is re-inflated here because every scene change clears it.
     */
    private fun getDocumentConfirmBinding(scene: Int): ViewBinding {
        val layoutViewBinding =
            SceneDocumentConfirmBinding.inflate(LayoutInflater.from(this), binding.container, false)
        binding.toolbar.inflateMenu(R.menu.menu_signup_documents_pictures)

        layoutViewBinding.title.text = getDocumentConfirmTitle(scene)

        sceneSubscriptions += docCameraFlow.uiModel.suggestionVisibility.toRxObservable()
            .observeOn(ui()).subscribe { visible ->
                layoutViewBinding.signupDocumentReviewDesc.visibility = if (visible) View.VISIBLE else View.GONE
            }

        setDocumentConfirmWarningMessage(layoutViewBinding, scene)
        setDocumentConfirmImage(layoutViewBinding, scene)
        layoutViewBinding.genericConfirm.setOnClickListener {
            getDocumentConfirmNextStep(scene)?.let(::goToStep)
        }
        layoutViewBinding.genericRetry.setOnClickListener {
            getDocumentConfirmRetryStep(scene)?.let(::goToStep)
        }
        return layoutViewBinding
    }

    /**
     * First-picture scenes show a 1/2 counter and second-picture scenes show 2/2; scene 41 shows
     * no counter, and any other scene gets an empty title.
     */
    private fun getDocumentConfirmTitle(scene: Int): CharSequence {
        return when (scene) {
            11 -> "${getString(ResourcesR.string.signup_document_inside)} 1/2"
            21 -> "${getString(ResourcesR.string.signup_document_front)} 1/2"
            32 -> "${getString(ResourcesR.string.signup_document_front)} 1/2"
            41 -> getString(ResourcesR.string.signup_document_passport)
            13 -> "${getString(ResourcesR.string.signup_document_outside)} 2/2"
            23 -> "${getString(ResourcesR.string.signup_document_back)} 2/2"
            34 -> "${getString(ResourcesR.string.signup_document_back)} 2/2"
            else -> ""
        }
    }

    /**
     * Confirming a first picture sets step 2 and confirming a second one sets step 4; for example,
     * scene 21 goes to 2. A null result leaves the button with no effect.
     */
    private fun getDocumentConfirmNextStep(scene: Int): Int? {
        return when (scene) {
            11 -> 2
            21 -> 2
            32 -> 2
            41 -> 2
            13 -> 4
            23 -> 4
            34 -> 4
            else -> null
        }
    }

    /**
     * Retry goes back to the capture step before the confirm step that saveDoc1 (step 1) or
     * saveDoc2 (step 3) sets, so 1 goes back to 0 and 3 goes back to 2.
     */
    private fun getDocumentConfirmRetryStep(scene: Int): Int? {
        return when (scene) {
            11 -> 0
            21 -> 0
            32 -> 0
            41 -> 0
            13 -> 2
            23 -> 2
            34 -> 2
            else -> null
        }
    }

    /**
     * First-picture scenes bind the pic1 warning streams; second-picture scenes bind the pic2
     * streams and also the warning that both pictures look alike.
     */
    private fun setDocumentConfirmWarningMessage(
        layoutViewBinding: SceneDocumentConfirmBinding,
        scene: Int
    ) {
        when (scene) {
            11, 21, 32, 41 -> {
                sceneSubscriptions += docCameraFlow.uiModel.warningMessagePic1.toRxObservable()
                    .observeOn(ui()).subscribe { warningText ->
                        layoutViewBinding.warningMessage.text = warningText
                    }

                sceneSubscriptions += docCameraFlow.uiModel.warningMessagePic1Visibility.toRxObservable()
                    .observeOn(ui()).subscribe { visible ->
                        layoutViewBinding.warningMessage.visibility = if (visible) View.VISIBLE else View.GONE
                    }
            }

            13, 23, 34 -> {
                sceneSubscriptions += docCameraFlow.uiModel.warningMessagePic2.toRxObservable()
                    .observeOn(ui()).subscribe { warningText ->
                        layoutViewBinding.warningMessage.text = warningText
                    }

                sceneSubscriptions += docCameraFlow.uiModel.warningMessagePic2Visibility.toRxObservable()
                    .observeOn(ui()).subscribe { visible ->
                        layoutViewBinding.warningMessage.visibility = if (visible) View.VISIBLE else View.GONE
                    }

                sceneSubscriptions += docCameraFlow.uiModel.arePic1AndPic2Similar.toRxObservable()
                    .observeOn(ui()).subscribe { visible ->
                        layoutViewBinding.signupDocumentWarningSameImages.visibility =
                            if (visible) View.VISIBLE else View.GONE
                    }
            }
        }
    }

    private fun setDocumentConfirmImage(
        layoutViewBinding: SceneDocumentConfirmBinding,
        scene: Int
    ) {
        when (scene) {
            11, 21, 32, 41 ->
                sceneSubscriptions += docCameraFlow.uiModel.pic1.toRxObservable().observeOn(ui())
                    .subscribe { byteArray -> layoutViewBinding.image.setImageByteArray(byteArray) }

            13, 23, 34 ->
                sceneSubscriptions += docCameraFlow.uiModel.pic2.toRxObservable().observeOn(ui())
                    .subscribe { byteArray -> layoutViewBinding.image.setImageByteArray(byteArray) }
        }
    }

    /**
     * Loads nothing when canStartLoadImage is false; with the default arguments Glide uses no
     * placeholder and its default disk cache.
     */
    private fun ImageView.setImageByteArray(
        url: ByteArray,
        placeholder: Drawable? = null,
        disableCache: Boolean = false
    ) {
        if (context.canStartLoadImage()) {
            val builder = Glide.with(context).load(url)
            if (placeholder != null) {
                builder.placeholder(placeholder)
            }
            if (disableCache) {
                builder.diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
            } else {
                builder.into(this)
            }
        }
    }

    private fun goToStep(stepPos: Int) {
        docCameraFlow.uiModel.step.set(stepPos)
    }

    /**
     * A new first picture clears pic2 and its bundle so an earlier second picture is not paired
     * with it; the file write overwrites any earlier doc1.jpg.
     */
    private fun saveDoc1(arr: ByteArray, scanBundle: Bundle?) {
        docCameraFlow.uiModel.pic1.set(arr)
        docCameraFlow.uiModel.pic1scanBundle.set(scanBundle)
        docCameraFlow.uiModel.pic2.set(null)
        docCameraFlow.uiModel.pic2scanBundle.set(null)
        goToStep(1)

        val path = filesDir
        val doc1 = File(path, "doc1.jpg")
        FileUtils.writeBytes(doc1, arr)
    }

    /**
     * Keeps pic1 as it is and moves to step 3, the confirm step for the second picture.
     */
    private fun saveDoc2(arr: ByteArray, scanBundle: Bundle?) {
        docCameraFlow.uiModel.pic2.set(arr)
        docCameraFlow.uiModel.pic2scanBundle.set(scanBundle)
        goToStep(3)

        val path = filesDir
        val doc2 = File(path, "doc2.jpg")
        FileUtils.writeBytes(doc2, arr)
    }

    /**
     * Every call to finish is routed through customFinish, so leaving from a later step only moves
     * back one step.
     */
    override fun finish() {
        customFinish()
    }

    override fun onDestroy() {
        sceneSubscriptions.clear()
        super.onDestroy()
    }

    private fun customFinish(goBack: Boolean = false) {
        // The flow is torn down only at step 0 or when goBack forces it; for example, at step 2 a
        // plain finish just sets step 1.
        if (docCameraFlow.uiModel.step.get() != 0 && !goBack) {
            goToPrev()
        } else {
            DocCameraFlow.destroyInstance()
            super.finish()
        }
    }

    private fun goToPrev() {
        // Decrements the step but never below zero, so 3 becomes 2 and 0 stays 0.
        with(docCameraFlow.uiModel.step) { set((get() - 1).coerceAtLeast(0)) }
    }

    /**
     * A cancelled scan or a missing photo steps back, leaving the stored pictures as they were.
     */
    private fun handleImageResult(forId: Int, activityResult: ActivityResult) {
        if (activityResult.resultCode != RESULT_OK) {
            goToPrev()
            return
        }

        val result = sessionVariables.documentPhoto ?: run {
            goToPrev()
            return
        }

        // The scanner's detection bundle is optional and is stored as null when the result has no
        // data.
        val bundleScanner = activityResult.data?.getBundleExtra("SCANNER_DETECTION_STATUS_BUNDLE")
        if (forId == 1) saveDoc1(result, bundleScanner)
        else saveDoc2(result, bundleScanner)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only request code 40 closes the screen, through the same step-aware path as finish.
        if (requestCode == 40) {
            customFinish()
        }
    }

    private fun openCamera(documentType: DocumentType) {
        val documentScanner =
            DocumentScannerActivity.getIntent(this, documentType, docCameraFlow.uiModel.scene.get())
        if (docCameraFlow.uiModel.step.get() == 0) {
            document1ScannerActivityContract.launch(documentScanner)
        } else {
            document2ScannerActivityContract.launch(documentScanner)
        }
    }

    companion object {

        /**
         * The same key carries the document type in both the start intent and the returned result.
         */
        const val ARG_DOC_TYPE = "docType"
        const val ARG_PIC_CONFIRMED = "pic"

        fun newIntent(context: Context, docType: String): Intent =
            Intent(context, DocCameraActivity::class.java).putExtra(ARG_DOC_TYPE, docType)

    }

}
