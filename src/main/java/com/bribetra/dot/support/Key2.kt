package com.bribetra.dot.support

/** Outcome of a request sent by [RemoteClient]. */
interface Key2

/** The server answered with a 2xx status. */
internal object RequestSuccess : Key2
