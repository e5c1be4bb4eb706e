/*
 * Generic stub of CaptureComponent for any image, detection and result types, whose methods throw
 * instead of completing.
 */
package com.bribetra.dot.facecapture

// Always fails; neither processing nor resetting is available here.
internal class UnsupportedDetectionProcessor<IMAGE, DETECTION, RESULT> :
    CaptureComponent<IMAGE, DETECTION, RESULT> {

    /**
     * Never returns: error throws IllegalStateException, whose Nothing type satisfies the declared
     * AnalysisResult return type.
     */
    override fun process(input: DetectionPipeline.AnalysisInput<IMAGE>):
        DetectionPipeline.AnalysisResult<DETECTION, RESULT> {
        // The offset is parsed from a string at run time. Each byte below is this offset plus a
        // constant, and the array is decoded as UTF-8 to form the exception message.
        val offset = Integer.parseInt("-64")
        error(
            byteArrayOf(
                (offset + 148).toByte(), (offset + 168).toByte(), (offset + 165).toByte(), (offset + 96).toByte(),
                (offset + 176).toByte(), (offset + 178).toByte(), (offset + 175).toByte(), (offset + 163).toByte(),
                (offset + 165).toByte(), (offset + 179).toByte(), (offset + 179).toByte(), (offset + 96).toByte(),
                (offset + 169).toByte(), (offset + 179).toByte(), (offset + 96).toByte(), (offset + 161).toByte(),
                (offset + 172).toByte(), (offset + 178).toByte(), (offset + 165).toByte(), (offset + 161).toByte(),
                (offset + 164).toByte(), (offset + 185).toByte(), (offset + 96).toByte(), (offset + 166).toByte(),
                (offset + 169).toByte(), (offset + 174).toByte(), (offset + 169).toByte(), (offset + 179).toByte(),
                (offset + 168).toByte(), (offset + 165).toByte(), (offset + 164).toByte(), (offset + 110).toByte(),
            ).decodeToString(),
        )
    }

    /**
     * A caller that resets this component gets an IllegalStateException instead of a no-op, so
     * reset cannot be used to clear it.
     */
    override fun reset() {
        // Uses a different offset from process, with each constant shifted against it. The message
        // bytes are then built and decoded the same way before error throws.
        val offset = Integer.parseInt("66")
        error(
            byteArrayOf(
                (offset + 18).toByte(), (offset + 38).toByte(), (offset + 35).toByte(), (offset - 34).toByte(),
                (offset + 46).toByte(), (offset + 48).toByte(), (offset + 45).toByte(), (offset + 33).toByte(),
                (offset + 35).toByte(), (offset + 49).toByte(), (offset + 49).toByte(), (offset - 34).toByte(),
                (offset + 39).toByte(), (offset + 49).toByte(), (offset - 34).toByte(), (offset + 31).toByte(),
                (offset + 42).toByte(), (offset + 48).toByte(), (offset + 35).toByte(), (offset + 31).toByte(),
                (offset + 34).toByte(), (offset + 55).toByte(), (offset - 34).toByte(), (offset + 36).toByte(),
                (offset + 39).toByte(), (offset + 44).toByte(), (offset + 39).toByte(), (offset + 49).toByte(),
                (offset + 38).toByte(), (offset + 35).toByte(), (offset + 34).toByte(), (offset - 20).toByte(),
            ).decodeToString(),
        )
    }
}
