package com.bribetra.dot.facecapture

/** Takes frames, each with its tags and score, and keeps the one that it selects. */
internal interface FrameConsumer<IMAGE> {

    fun submitFrame(image: IMAGE, tags: List<String>, score: Double)
}
