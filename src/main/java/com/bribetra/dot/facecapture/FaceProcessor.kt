package com.bribetra.dot.facecapture

import com.bribetra.dot.camera3.ImageAnchor

/**
 * Processor of images and the faces detected in them.
 *
 * @param IMAGE Type representing the captured image.
 * @param FACE Type representing a detected face.
 * @param DETECTION Type representing specific detection components.
 * @param RESULT Type representing the result of the detection.
 */
internal interface FaceProcessor<IMAGE, FACE, DETECTION, RESULT> : AutoCloseable {

    /**
     * Represents a single entry containing an image, a face, and metadata.
     *
     * @property image The captured image.
     * @property face The detected face.
     * @property metadata Anchor information for the image.
     */
    data class ImageFaceEntry<IMAGE, FACE>(
            val image: IMAGE,
            val face: FACE,
            val metadata: ImageAnchor
    ) {
        override fun toString(): String {
            return ""
        }
    }


    /**
     * Retrieves the captured image.
     */
    val image: IMAGE


    /**
     * Retrieves the detected face entry.
     */
    val imageFace: ImageFaceEntry<IMAGE, FACE>?

    /**
     * Primary component.
     */
    val primaryProcessor: CaptureComponent<IMAGE, DETECTION, RESULT>

    /**
     * Secondary component.
     */
    val secondaryProcessor: CaptureComponent<IMAGE, DETECTION, RESULT>

    /**
     * Third component.
     */
    val tertiaryProcessor: CaptureComponent<IMAGE, DETECTION, RESULT>

    /**
     * Quality component.
     */
    val qualityProcessor: CaptureComponent<IMAGE, DETECTION, RESULT>

    /**
     * Liveness component.
     */
    val livenessProcessor: CaptureComponent<IMAGE, DETECTION, RESULT>

    /**
     * Sets a component.
     *
     * @param listener The component to set.
     */

    fun setListener(listener: CaptureComponent<IMAGE, DETECTION, RESULT>)

    /**
     * Sets the image for processing.
     *
     * @param image Image to be captured.
     */

    fun setImage(image: IMAGE)

    /**
     * Sets the detected face entry along with associated image and metadata.
     *
     * @param value Contains image, face, and anchor data.
     */

    fun setFrame(value: ImageFaceEntry<IMAGE,FACE>)

    /**
     * Resets the processor.
     */

    fun reset()

    /**
     * Runs the detection on the provided input.
     *
     * @param detectionInput Input for detection pipeline.
     * @return The result of the detection.
     */
    fun detect(detectionInput : DetectionPipeline.AnalysisInput<IMAGE>): DetectionPipeline.AnalysisResult<DETECTION, RESULT>
}
