/*
 * Three hierarchy levels, root, branch and leaf, as Serializable enum values.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class HierarchyLevelType: Serializable {
    ROOT,
    BRANCH,
    LEAF
}
