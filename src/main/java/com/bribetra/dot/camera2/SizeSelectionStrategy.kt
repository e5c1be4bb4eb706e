/*
 * Picks a size by walking the candidates from largest to smallest and taking the first aspect
 * ratio that also appears among the preview-sized candidates, then hands that ratio to
 * AspectRatioSelector. When no ratio matches, including on an empty list, it throws
 * NoSuchElementException.
 */
package com.bribetra.dot.camera2

import kotlin.text.decodeToString

class SizeSelectionStrategy : ResultsMapper {

    override fun mapResults(results: List<SizeInfo>) : SizeInfo {
        val preview = mutableListOf<SizeInfo>()
        results.forEach {
            // Only entries that pass fitsWithin for the preview limit supply the ratios that count
            // as usable.
            if (it.fitsWithin(PreviewSizeConstants.PREVIEW_SIZE)) {
                preview.add(it)
            }
        }
        // Each ratio is longer side over shorter side, e.g. 1920x1080 gives about 1.778 and
        // 640x480 about 1.333.
        val previewRatios = preview.map { it.longerSide.toFloat() / it.shorterSide }

        val sortedResults = results.sortedWith(RatioComparator())

        // The ascending RatioComparator sort is reversed so the largest sizes come first; a list
        // of zero or one entries is left as it is.
        val sorted = when (sortedResults.size <= 1) {
            true -> sortedResults.toList()
            else -> sortedResults.reversed()
        }

        val shiftedRatios = sorted.map { it.longerSide.toFloat() / it.shorterSide }

        for (ratio in shiftedRatios) {
            // Matching uses exact float equality, which holds because both lists compute ratios
            // the same way; e.g. if only 640x480 fits, 1.778 is skipped and 1.333 is chosen.
            if (previewRatios.contains(ratio)) {
                // The full results list is passed on, not just the preview-sized subset.
                return AspectRatioSelector(ratio).mapResults(results)
            }
        }
        // The exception message is built from offsets on base and decoded as UTF-8.
        val base = "62".toInt()
        val info = byteArrayOf(
                (base + 5).toByte(), (base + 49).toByte(), (base + 46).toByte(), (base + 46).toByte(),
                (base + 39).toByte(), (base + 37).toByte(), (base + 54).toByte(), (base + 43).toByte(),
                (base + 49).toByte(), (base + 48).toByte(), (base - 30).toByte(), (base + 37).toByte(),
                (base + 49).toByte(), (base + 48).toByte(), (base + 54).toByte(), (base + 35).toByte(),
                (base + 43).toByte(), (base + 48).toByte(), (base + 53).toByte(), (base - 30).toByte(),
                (base + 48).toByte(), (base + 49).toByte(), (base - 30).toByte(), (base + 39).toByte(),
                (base + 46).toByte(), (base + 39).toByte(), (base + 47).toByte(), (base + 39).toByte(),
                (base + 48).toByte(), (base + 54).toByte(), (base - 30).toByte(), (base + 47).toByte(),
                (base + 35).toByte(), (base + 54).toByte(), (base + 37).toByte(), (base + 42).toByte(),
                (base + 43).toByte(), (base + 48).toByte(), (base + 41).toByte(), (base - 30).toByte(),
                (base + 54).toByte(), (base + 42).toByte(), (base + 39).toByte(), (base - 30).toByte(),
                (base + 50).toByte(), (base + 52).toByte(), (base + 39).toByte(), (base + 38).toByte(),
                (base + 43).toByte(), (base + 37).toByte(), (base + 35).toByte(), (base + 54).toByte(),
                (base + 39).toByte(), (base - 16).toByte()
        ).decodeToString()

        // Reached only when no ratio matched.
        throw NoSuchElementException(info)
    }
}
