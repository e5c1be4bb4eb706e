/*
 * Wraps an HttpClientHolder in one read-only property so it can be passed along as a unit.
 */
package com.bribetra.dot.support

internal class ComponentHolder(val component: HttpClientHolder)
