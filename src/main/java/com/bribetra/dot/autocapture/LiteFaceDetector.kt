/*
 * Finds at most one face in a BGRA frame: FaceSam locates face parts, visible parts are reduced to
 * center points, and when both type 1 and type 2 parts exist their pair and their distance
 * relative to the shorter image side go to the PositionDetector. The rating and image parameters
 * come back as thousandths.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.FaceSam
import com.bribetra.dot.bridge.SamColorImageFactory
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.core.geometry.PointInt
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.image.ImageParameters
import com.bribetra.dot.facecapture.PositionDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.resolveShorterSide
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.LibraryActivation
import kotlin.math.hypot

class LiteFaceDetector(
    val sam: FaceSam,
    val positionCalculator: PositionDetector
) : FaceDetector {

    override fun detect(rawImage: BgraRawImage, minFaceSize: Int): List<FaceDetector.Face> {
        LibraryActivation.requireActive(CameraSessionConfig.FACE_LITE)

        // These arrays are output buffers the native call fills; ptsOut holds four ints for each
        // of the three parts read below.
        val ratingOut = IntArray(1)
        val rfOut = IntArray(4)
        val ptsOut = IntArray(12)
        val typesOut = IntArray(3)
        val flagsOut = IntArray(3)
        val firstImageParameterOut = IntArray(1)
        val secondImageParameterOut = IntArray(1)

        val colorImage = SamColorImageFactory.toSamColorImage(rawImage)

        // use closes the converted image after the call, even if it throws; only the filled int
        // arrays are read afterwards.
        colorImage.use {
            sam.samDetectFacePartsWithImageParameters(
                it,
                0,
                1,
                3,
                0,
                0,
                IntArray(4),
                ratingOut,
                rfOut,
                ptsOut,
                IntArray(3),
                typesOut,
                IntArray(3),
                flagsOut,
                firstImageParameterOut,
                secondImageParameterOut,
                IntArray(1),
            )
        }

        // Only parts whose flag is 0 are used; each part takes four ints (x, y, width, height)
        // and is reduced to its center, paired with its type.
        val visible = (0 until 3)
            .filter { flagsOut[it] == 0 }
            .map { i ->
                val idx = i * 4
                // A part at x=100, y=40, width 30, height 20 gives center (115, 50); integer
                // division drops odd halves.
                PointInt(
                    ptsOut[idx + 0] + (ptsOut[idx + 2] / 2),
                    ptsOut[idx + 1] + (ptsOut[idx + 3] / 2)
                ) to typesOut[i]
            }

        // If two visible parts share a type, the later one wins; a missing type yields no face.
        val eye1 = visible.lastOrNull { it.second == 1 }?.first
        val eye2 = visible.lastOrNull { it.second == 2 }?.first

        val points = if (eye1 != null && eye2 != null) {
            PositionDetector.PointPair(PointFloat(eye1.x.toFloat(), eye1.y.toFloat()), PointFloat(eye2.x.toFloat(), eye2.y.toFloat()))
        } else null

        val position = points?.let { pts ->
            val ipdPixels = hypot(
                (pts.secondPoint.x - pts.firstPoint.x).toDouble(),
                (pts.secondPoint.y - pts.firstPoint.y).toDouble()
            ).toFloat().toDouble()

            val shorterSide = rawImage.size.resolveShorterSide().toDouble()
            // Two centers 120 px apart in a frame whose shorter side is 480 px give 0.25.
            val distanceFromCamera = ipdPixels / shorterSide
            positionCalculator.detect(rawImage.size, pts, distanceFromCamera)
        }

        // Integers scaled by 1000 become fractions, so 850 becomes 0.85; without a position the
        // list stays empty.
        val faces = if (position != null) {
            listOf(
                FaceDetector.Face(
                    ratingOut[0] / 1000.0,
                    position,
                    ImageParameters(
                        firstImageParameterOut[0] / 1000.0,
                        secondImageParameterOut[0] / 1000.0,
                    )
                )
            )
        } else emptyList()

        return faces
    }
}
