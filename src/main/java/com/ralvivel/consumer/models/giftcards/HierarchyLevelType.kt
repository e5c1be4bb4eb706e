/*
 * Three hierarchy levels whose ordinals follow the declared order, ROOT 0 to LEAF 2.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class HierarchyLevelType : Serializable {
    ROOT,
    BRANCH,
    LEAF;
}
