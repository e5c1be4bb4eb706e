/*
 * Drives a document-photo capture flow: it picks an ordered list of scene ids for one document
 * type and keeps observable UI state for two scanned pictures. Scanner result bundles written into
 * pic1scanBundle and pic2scanBundle feed Rx subscriptions that fill the recognised-text lists and
 * set the warning fields. The two text lists are compared, and that comparison plus the two
 * warnings decides suggestionVisibility. Setting step maps it to a scene id through steps. One
 * instance is shared through getInstance until destroyInstance disposes all its subscriptions and
 * clears it.
 */
package com.ralvivel.customer.profile.doccamera

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.resources.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

/**
 * The constructor is private, so callers go through getInstance, and UiModel with its
 * subscriptions is built once per held instance.
 */
class DocCameraFlow private constructor(
    val context: Context,
    docType: String
) {
    /**
     * Ordered scene ids for the docType, each list ending with SCENE_COMPLETE; the step index
     * picks from this list. ID paper gives [10, 11, 12, 13, 1] and passport gives [40, 41, 1]. Any
     * other docType throws during construction, so getInstance throws too.
     */
    val steps: List<Int> = when (docType) {
        DOC_TYPE_ID_PAPER -> listOf(
            SCENE_ID_PAPER_HELP_1,
            SCENE_ID_PAPER_CONFIRM_1,
            SCENE_ID_PAPER_HELP_2,
            SCENE_ID_PAPER_CONFIRM_2
        )
        DOC_TYPE_ID_CARD -> listOf(
            SCENE_ID_CARD_HELP_1,
            SCENE_ID_CARD_CONFIRM_1,
            SCENE_ID_CARD_HELP_2,
            SCENE_ID_CARD_CONFIRM_2
        )
        DOC_TYPE_PASSPORT_PAPER -> listOf(
            SCENE_PASSPORT_PAPER_HELP_1,
            SCENE_PASSPORT_PAPER_CONFIRM_1
        )
        DOC_TYPE_DRIVER_CARD -> listOf(
            SCENE_DRIVER_CARD_HELP_1,
            SCENE_DRIVER_CARD_CONFIRM_1,
            SCENE_DRIVER_CARD_HELP_2,
            SCENE_DRIVER_CARD_CONFIRM_2
        )
        else -> throw IllegalStateException("Unknown docType: $docType")
    }.plus(SCENE_COMPLETE)

    /**
     * Holds every subscription made in UiModel's init; only destroyInstance disposes it.
     */
    private val rxSubscription = CompositeDisposable()

    /**
     * Declared after steps and rxSubscription because UiModel's init runs here and adds to
     * rxSubscription at once. Moving this line above them would leave rxSubscription null when
     * init runs.
     */
    val uiModel = UiModel()

    /**
     * Inner, so it can reach the flow's context, steps and rxSubscription.
     */
    inner class UiModel {

        val loading = ObservableBoolean()

        // Identity documents, those at index 0 and at index 1
        val pic1 = ObservableField<ByteArray>()
        // Scanner result for the first picture; each new bundle drives the three subscriptions on
        // it below.
        val pic1scanBundle = ObservableField<Bundle>()
        val textRecognisedInPic1 = ObservableArrayList<String>()
        val warningMessagePic1Visibility = ObservableBoolean()
        val warningMessagePic1 = ObservableString()
        val pic2 = ObservableField<ByteArray>()
        val pic2scanBundle = ObservableField<Bundle>()
        val textRecognisedInPic2 = ObservableArrayList<String>()
        val warningMessagePic2 = ObservableString()
        val warningMessagePic2Visibility = ObservableBoolean()
        val arePic1AndPic2Similar = ObservableBoolean()
        val suggestionVisibility = ObservableBoolean()

        // UI
        val step = ObservableInt()
        val scene = ObservableInt()

        init {
            // Replaces textRecognisedInPic1 only when the bundle carries the text key; a bundle
            // without that key keeps the previous words. A null value under the key clears the
            // list and adds nothing.
            rxSubscription += pic1scanBundle
                .toRxObservable()
                .subscribe {
                    if (it.containsKey("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT")) {
                        textRecognisedInPic1.clear()
                        (it.getSerializable("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT") as ArrayList<String>?)?.let { extras ->
                            textRecognisedInPic1.addAll(
                                extras
                            )
                        }
                    }
                }

            rxSubscription += pic1scanBundle
                .toRxObservable()
                .subscribe {
                    // A missing document or a blurred scan shows the warning for the first
                    // picture. A clean scan hides it again.
                    if (it.getBoolean("SCANNER_RESULT_DETECTION_DOC_NOT_PRESENT") || it.getBoolean(
                            "SCANNER_RESULT_DETECTION_BLUR"
                        )
                    ) {
                        warningMessagePic1Visibility.set(true)
                    } else {
                        warningMessagePic1Visibility.set(false)
                    }
                }

            // The message text is set only for a flagged scan and is not cleared by a clean one;
            // warningMessagePic1Visibility decides whether it shows.
            rxSubscription += pic1scanBundle
                .toRxObservable()
                .subscribe {
                    if (it.getBoolean("SCANNER_RESULT_DETECTION_DOC_NOT_PRESENT") || it.getBoolean(
                            "SCANNER_RESULT_DETECTION_BLUR"
                        )
                    ) {
                        warningMessagePic1.set(context.getString(R.string.signup_document_warning))
                    }
                }


            // Follows the same replacement rule as for the first picture, feeding
            // textRecognisedInPic2.
            rxSubscription += pic2scanBundle
                .toRxObservable()
                .subscribe {
                    if (it.containsKey("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT")) {
                        textRecognisedInPic2.clear()
                        (it.getSerializable("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT") as ArrayList<String>?)?.let { extras ->
                            textRecognisedInPic2.addAll(
                                extras
                            )
                        }
                    }
                }

            // For the second picture only the blur flag sets the message, and, as with the first
            // picture, nothing here clears it.
            rxSubscription += pic2scanBundle
                .toRxObservable()
                .subscribe {
                    if (it.getBoolean("SCANNER_RESULT_DETECTION_BLUR")) {
                        warningMessagePic2.set(context.getString(R.string.signup_document_warning))
                    }
                }

            // Visibility follows the blur flag alone; a bundle without that key reads as false and
            // hides the warning.
            rxSubscription += pic2scanBundle
                .toRxObservable()
                .subscribe {
                    if (it.getBoolean("SCANNER_RESULT_DETECTION_BLUR")) {
                        warningMessagePic2Visibility.set(true)
                    } else {
                        warningMessagePic2Visibility.set(false)
                    }
                }

            // Recomputes similarity whenever either list emits, once both have emitted. intersect
            // counts each shared word once: pic1 [A, B, C, D] and pic2 [B, C, D, D] share {B, C,
            // D}, which has size 3, so the pictures count as similar. Exactly two shared words
            // gives false.
            rxSubscription += Observable
                .combineLatest(
                    textRecognisedInPic1.toRxObservable(),
                    textRecognisedInPic2.toRxObservable(),
                    { ocrPic1: List<String>, ocrPic2: List<String> ->
                        // Show if more than 2 words of OCR are recognised in both the pictures
                        val intersection = ocrPic1.intersect(ocrPic2.toSet())
                        Timber.d(
                            "DocCameraFlow show: ${intersection.size > 2}" +
                                    " ocrPic1: $ocrPic1" +
                                    " ocrPic2: $ocrPic2" +
                                    " intersect:$intersection"
                        )
                        arePic1AndPic2Similar.set(intersection.size > 2)
                    }
                )
                .subscribe()

            // suggestionVisibility is true only when neither warning shows and the pictures are
            // not similar. For example, warnings false and false with similar true gives false.
            rxSubscription += Observable
                .combineLatest(
                    warningMessagePic1Visibility.toRxObservable(),
                    warningMessagePic2Visibility.toRxObservable(),
                    arePic1AndPic2Similar.toRxObservable(),
                    Function3<Boolean, Boolean, Boolean, Unit> { warningMessagePic1Visibility: Boolean,
                                                                 warningMessagePic2Visibility: Boolean,
                                                                 arePic1AndPic2Similar: Boolean ->
                        suggestionVisibility.set(
                            !warningMessagePic1Visibility
                                    && !warningMessagePic2Visibility
                                    && !arePic1AndPic2Similar
                        )
                    }
                )
                .subscribe()

            // Each step value indexes steps, so a value outside 0 until steps.size throws
            // IndexOutOfBoundsException inside the subscriber. For an ID card, step 4 gives scene
            // 1, SCENE_COMPLETE.
            rxSubscription += step.toRxObservable()
                .subscribe {
                    scene.set(steps[it])
                }
        }

    }

    companion object {

        /**
         * The shared flow. It is null until getInstance builds one and becomes null again after
         * destroyInstance.
         */
        private var instance: DocCameraFlow? = null

        /**
         * docType keys matched when steps is built; any other string makes construction throw.
         */
        const val DOC_TYPE_ID_PAPER = "id_classic"
        const val DOC_TYPE_ID_CARD = "id_card"
        const val DOC_TYPE_PASSPORT_PAPER = "passport_classic"
        const val DOC_TYPE_DRIVER_CARD = "driver_card"

        /**
         * Scene ids do not repeat across document types, so, apart from SCENE_COMPLETE at the end
         * of every list, a scene value shows which list it came from.
         */
        const val SCENE_COMPLETE = 1
        const val SCENE_ID_PAPER_HELP_1 = 10
        const val SCENE_ID_PAPER_HELP_2 = 12
        const val SCENE_ID_PAPER_CONFIRM_1 = 11
        const val SCENE_ID_PAPER_CONFIRM_2 = 13
        const val SCENE_ID_CARD_HELP_1 = 20
        const val SCENE_ID_CARD_HELP_2 = 22
        const val SCENE_ID_CARD_CONFIRM_1 = 21
        const val SCENE_ID_CARD_CONFIRM_2 = 23
        const val SCENE_PASSPORT_PAPER_HELP_1 = 40
        const val SCENE_PASSPORT_PAPER_CONFIRM_1 = 41
        const val SCENE_DRIVER_CARD_HELP_1 = 31
        const val SCENE_DRIVER_CARD_HELP_2 = 33
        const val SCENE_DRIVER_CARD_CONFIRM_1 = 32
        const val SCENE_DRIVER_CARD_CONFIRM_2 = 34

        /**
         * Returns the held instance when there is one, ignoring the passed context and docType. A
         * different docType takes effect only after destroyInstance.
         */
        fun getInstance(
            context: Context,
            docType: String
        ): DocCameraFlow {
            return instance ?: DocCameraFlow(
                context,
                docType
            ).also {
                instance = it
            }
        }

        fun destroyInstance() {
            // Disposing stops every UiModel subscription. instance is then set to null, even when
            // it was already null.
            instance?.let { it.rxSubscription.dispose() }
                .also {
                    instance = null
                }
        }
    }

}
