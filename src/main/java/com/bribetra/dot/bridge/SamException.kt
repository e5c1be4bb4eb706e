package com.bribetra.dot.bridge

/** An error code that the native engine returned. */
class SamException(val code: Int) : RuntimeException("SAM error $code")
