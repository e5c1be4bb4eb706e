/*
 * Runs ML Kit face detection on camera frames and tells a listener how many faces lie inside an
 * optional region of interest and which way the first of them is turned. detectInImage hands each
 * frame to a fast detector client set up for classification and landmarks. onSuccess scales the
 * provider's region from overlay to image coordinates, keeps the faces whose boxes fit fully
 * inside it and derives a FaceLooking from head Euler angles. onSuccessChild unpacks nested result
 * lists and sends each one through onSuccess, and stop closes the client.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import com.ralvivel.consumer.scanner.camerax.analyzer.RoiProvider
import java.io.IOException
import java.util.ArrayList
import kotlin.math.absoluteValue
import timber.log.Timber

class FaceDetectorProcessor(
    override val graphicOverlay: GraphicOverlay,
    private val faceDetectorListener: CameraAnalyzerListener?,
    private val roiProvider: RoiProvider?
) : BaseImageAnalyzerChild<List<Face>>(graphicOverlay) {
    private val options =
        FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()

    private val recognizer = FaceDetection.getClient(options)

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<List<Face>> {
        return recognizer.process(image)
    }

    override fun stop() {
        // A failure while closing is logged and not rethrown.
        try {
            recognizer.close()
        } catch (e: IOException) {
            Timber.w("IbanDetectorProcessor Exception thrown while trying to close Text Recognition: $e")
        }
    }

    override fun onSuccess(
        results: List<Face>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        val validFaces = mutableListOf<Face>()
        // These are the ratios from overlay pixels to image pixels. For example, a 1280-wide image
        // on a 640-wide overlay gives x = 2, so an ROI left edge of 100 becomes 200.
        var x = imageSize.width / graphicOverlay.width.toFloat()
        var y = imageSize.height / graphicOverlay.height.toFloat()
        // Region of interest scaled from overlay to image coordinates
        val r = roiProvider?.getRoi()?.roiRect?.let {
            val r = RectF(
                it.left * x,
                it.top * y,
                it.right * x,
                it.bottom * y
            ).run {
                val rect = Rect()
                // roundOut grows the rectangle to whole pixels, so fractional edges never shrink
                // the region.
                this.roundOut(rect)
                rect
            }
            r
        }

        // With no ROI, every face counts. Otherwise a face counts only when its whole bounding box
        // lies inside the scaled region.
        results.forEach { face ->
            r?.let { r ->
                if (r.contains(face.boundingBox)) validFaces.add(face)
            } ?: validFaces.add(face)
        }

        val firstFace = validFaces.firstOrNull()
        // The last flag is always false. With no valid face, the direction is FaceLooking.None.
        faceDetectorListener?.onFaceAnalyzer(
            validFaces.size,
            firstFace?.let { getFaceDirection(it) } ?: FaceLooking.None,
            false
        )
    }

    private fun isBlinking(face: Face): Boolean {
        return false
    }

    private fun getFaceDirection(face: Face): FaceLooking {
        // This is the yaw size as a fraction of the 24-degree turn limit. For example, 12 degrees
        // gives 0.5, and inside the limit it never exceeds 1.
        val normalizedY = (face.headEulerAngleY.absoluteValue / 24f)
        // Pitch is checked before yaw, so a face tilted down 20 degrees and turned 30 degrees
        // reports Down. Inside both limits, positive yaw fills leftAmount and negative yaw fills
        // rightAmount, with the other side left at 0.
        when {
            face.headEulerAngleX < -18 -> return FaceLooking.Down
            face.headEulerAngleX > 18 -> return FaceLooking.Up
            face.headEulerAngleY > 24 -> return FaceLooking.Left
            face.headEulerAngleY < -24 -> return FaceLooking.Right

            else -> return FaceLooking.Straight(
                if (face.headEulerAngleY > 0) normalizedY else 0f,
                if (face.headEulerAngleY < 0) normalizedY else 0f
            )
        }
    }

    override fun onFailure(e: Exception) {
        Timber.e("IbanDetectorProcessor Text Recognition failed.$e")
    }

    companion object {
        private val COLOR_CHOICES =
            intArrayOf(
                Color.BLUE,
                Color.CYAN,
                Color.GREEN,
                Color.MAGENTA,
                Color.RED,
                Color.WHITE,
                Color.YELLOW
            )
    }

    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        // Every nested face list is forwarded to onSuccess, once per result entry
        results.forEach { resultList ->
            resultList?.let {
                // Only entries that are themselves lists are collected. Other entries yield an
                // empty collection and are skipped.
                ArrayList<List<*>>().let { lists ->
                    listOf(resultList).forEach { result ->
                        if (result is List<*>) lists.add(result)
                    }
                    return@let lists
                }
            }?.let { lists ->
                lists.forEach { result ->
                    if (lists.isNotEmpty()) {
                        // Elements are cast to Face without a check, so each nested list must hold
                        // faces. Each list triggers its own listener callback.
                        onSuccess(
                            results = result as List<Face>,
                            graphicOverlay = graphicOverlay,
                            rect = rect,
                            imageSize = imageSize,
                            bundleResult = bundleResult
                        )
                    }
                }
            }
        }
    }
}
