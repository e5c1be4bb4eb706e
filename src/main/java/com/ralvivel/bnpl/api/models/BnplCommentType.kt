package com.ralvivel.bnpl.api.models

/**
 * Represents the type of [BnplComment]
 */
enum class BnplCommentType {
    /**
     * Serialized by constant name inside BnplComment, so renaming changes the wire format.
     */
    TEXT,
    REACTION,
    GIF,
    NONE,
}
