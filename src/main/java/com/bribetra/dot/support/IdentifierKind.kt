package com.bribetra.dot.support

/** Kinds of device identifiers a license can be bound to; [prefix] starts the fingerprint of each. */
internal enum class IdentifierKind(val prefix: Char) {
    PACKAGE('P'),
    SECURE_SETTING('S'),
}
