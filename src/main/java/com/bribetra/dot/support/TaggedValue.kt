package com.bribetra.dot.support

internal class TaggedValue(val value: String, val kind: IdentifierKind) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue) return false

        if (value != other.value) return false
        if (kind != other.kind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
    override fun toString(): String {
        return String(byteArrayOf())
    }
}
