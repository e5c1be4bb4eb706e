/*
 * Holds a read-only set containing the integer codes 400 and 401.
 */
package com.bribetra.dot.support;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class RetryableStatusCodes {
    public static final Set<Integer> RETRYABLE_CODES = SetsKt.setOf(400, 401);
}
