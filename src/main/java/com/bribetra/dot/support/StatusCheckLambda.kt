/*
 * Posts a request with no body through the owner's settings client and reduces the reply to a
 * CheckResult.
 */
package com.bribetra.dot.support

internal class StatusCheckLambda(
    private val owner: CoroutineConfig
) {
    suspend fun checkStatus(): CheckResult {
        val offset = "-38".toInt()
        // The path is decoded at runtime from byte offsets.
        return when (val result = owner.settings.sendRequest(byteArrayOf(
            (offset + 154).toByte(), (offset + 149).toByte(),
            (offset + 145).toByte(), (offset + 139).toByte(),
            (offset + 148).toByte(), (offset + 143).toByte(), (offset + 148).toByte(),
            (offset + 140).toByte(), (offset + 149).toByte()
        ).decodeToString(), null)) {
            is IntKey -> {
                // Only codes listed as retryable give RETRY. Other codes, and any failure result
                // that reaches else, end the check as DONE.
                if (RetryableStatusCodes.RETRYABLE_CODES.contains(result.value)) {
                    CheckResult.RETRY
                } else {
                    CheckResult.DONE
                }
            }

            RequestSuccess -> CheckResult.SUCCESS

            else -> CheckResult.DONE
        }
    }
}
