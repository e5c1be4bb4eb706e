package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.ScaledPositionMapper

/**
 * Keeps the snapshot's image and rescales the evaluated face position
 * between the snapshot's image size and the evaluated image size.
 * All other frame parameters are passed on unchanged.
 */
internal class FrameParametersMapper(val analyzer: FrameEvaluator) : FrameEvaluator {

    val positionMapper = ScaledPositionMapper()

    override fun evaluate(snapshot: FrameSnapshot): FrameInput {

        val evaluated = analyzer.evaluate(snapshot)

        val image = snapshot.image

        val parameters = evaluated.parameters.copy(
            face = evaluated.parameters.face?.copy(
                position = positionMapper.rescale(
                    evaluated.parameters.face!!.position,
                    snapshot.image.size,
                    evaluated.image.size
                )
            )
        )

        val timestamp = evaluated.timestamp

        val details = evaluated.hints

        return FrameInput(timestamp, image, parameters, details)
    }
}
