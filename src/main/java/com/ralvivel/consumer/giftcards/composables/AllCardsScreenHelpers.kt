package com.ralvivel.consumer.giftcards.composables

import java.text.Normalizer

/**
 * Normalizes a string for search comparison by:
 * - Trimming whitespace
 * - Converting to lowercase
 * - Removing diacritics (accents) using Unicode normalization
 *
 * This allows accent-insensitive search (e.g., "Caffè" matches "caffe")
 */
internal fun String.normalizeForSearch(): String {
    // NFD splits "è" into "e" plus a combining grave accent, which \p{M} drops; letters without a
    // decomposition, like "ø", stay unchanged.
    return this.trim()
        .lowercase()
        .let { normalize ->
            // Use Unicode normalization to remove diacritics
            Normalizer.normalize(normalize, Normalizer.Form.NFD)
                .replace(Regex("\\p{M}"), "")  // Remove combining diacritical marks
        }
}
