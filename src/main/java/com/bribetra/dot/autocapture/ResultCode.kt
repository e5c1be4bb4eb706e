/*
 * Pairs a result code with an optional sub-code; toString always returns empty.
 */
package com.bribetra.dot.autocapture

data class ResultCode(val code: Int, val subCode: Int? = null) {
    override fun toString(): String = ""
}
