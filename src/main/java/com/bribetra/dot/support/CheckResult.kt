package com.bribetra.dot.support

/** Outcome of a transaction counting token check. */
internal enum class CheckResult {
    SUCCESS,
    RETRY,
    DONE,
}
