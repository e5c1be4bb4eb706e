package com.bribetra.dot.facecapture

import com.bribetra.dot.proto.RefusingCodec

/**
 * The multi-range liveness result's encoder: ChallengeProtoEncoder, which signs the challenge's frames, detection and
 * history through the signing codec; that codec is the refusing stand-in RefusingCodec.
 */
internal object FaceCaptureDefaults {

    fun create(): LivenessProcessor = ChallengeProtoEncoder(RefusingCodec)
}
