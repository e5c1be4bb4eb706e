package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.lite.autocapture.evaluate.ValidatorIdentifier

internal object AutoCaptureInstructions {

    /**
     * Maps [ValidatorIdentifier] to its corresponding [ResultCode]
     */
    val instructionsByIdentifier: Map<ValidatorIdentifier, ResultCode> = mapOf(
        ValidatorIdentifier.BRIGHTNESS_TOO_HIGH to ResultCode(R.string.dot_face_face_auto_capture_instruction_brightness_too_high),
        ValidatorIdentifier.BRIGHTNESS_TOO_LOW to ResultCode(R.string.dot_face_face_auto_capture_instruction_brightness_too_low),
        ValidatorIdentifier.DEVICE_PITCH_TOO_HIGH to ResultCode(R.string.dot_face_face_auto_capture_instruction_device_pitch_too_high),
        ValidatorIdentifier.FACE_NOT_DETECTED to ResultCode(R.string.dot_face_face_auto_capture_instruction_face_not_detected),
        ValidatorIdentifier.FACE_OUT_OF_BOUNDS to ResultCode(R.string.dot_face_face_auto_capture_instruction_face_out_of_bounds),
        ValidatorIdentifier.SHARPNESS_TOO_LOW to ResultCode(R.string.dot_face_face_auto_capture_instruction_sharpness_too_low),
        ValidatorIdentifier.SIZE_TOO_LARGE to ResultCode(R.string.dot_face_face_auto_capture_instruction_size_too_large, R.string.dot_face_face_auto_capture_instruction_size_too_large_escalated),
        ValidatorIdentifier.SIZE_TOO_SMALL to ResultCode(R.string.dot_face_face_auto_capture_instruction_size_too_small, R.string.dot_face_face_auto_capture_instruction_size_too_small_escalated)
    )

    /**
     * Retrieves the instruction string resource for the given errors.
     * @param errors names of [ValidatorIdentifier]s of the errors that need to be resolved
     * @param severeScope a set of [ValidatorIdentifier] names.
     * The error which is contained in this set is elevated to its severe scope.
     */
    fun resolveInstructionId(
        errors: List<String>,
        severeScope: Set<Any>
    ): Int? {
        // return instruction for the first error
        return errors.firstOrNull()?.let { ValidatorIdentifier.valueOf(it) }?.let { identifier ->
            // escalates the instruction if needed
            if (identifier.name in severeScope) {
                instructionsByIdentifier[identifier]!!.let { it.subCode ?: it.code }
            } else {
                instructionsByIdentifier[identifier]!!.code
            }
        }
    }
}
