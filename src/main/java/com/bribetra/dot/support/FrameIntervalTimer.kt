package com.bribetra.dot.support

class FrameIntervalTimer : SessionTimer {

    private var start: Long? = null
    private var end: Long? = null

    private fun moveStartToEnd() {
        start = end
    }

    private fun setEnd(timeInMs: Long) {
        end = timeInMs
    }

    override fun setDelay(timeInMs: Long) {
        setEnd(timeInMs)
    }

    // Time between the previous and the latest value, or null on the first reading.
    override fun getClock(): NullableLong {
        return start.let { s ->
            when {
                s != null -> end!! - s
                else -> null
            }
        }.let {
            moveStartToEnd()
            NullableLong(it)
        }
    }
}
