package com.bribetra.dot.support

/**
 * Calculates the median of a list of double values.
 *
 * @param greensList List of double values for which the median needs to be calculated.
 * @return The median value of the list.
 */
private fun sortedMedian(greensList: List<Double>): Double {
    val sorted = greensList.sorted()
    val middleIndex = greensList.size / 2
    return middleAt(sorted, middleIndex)
}

/**
 * Helper function: Check if the given list has an even size.
 *
 * @param greensList The list for which we want to check if it has an even size.
 * @return True if the list has an even size, false otherwise.
 */
private fun isEvenSize(greensList: List<Double>) =
    greensList.size % 2 == 0

/**
 * Calculates the median of the given list of greens.
 *
 * @param greensList The list of greens for which to calculate the median. Must not be empty.
 * @return The median value of the list.
 * @throws IllegalArgumentException if the list is empty.
 */
fun median(greensList: List<Double>) =
    require(greensList.isNotEmpty()) {
        val offset = "-94".toInt()
        byteArrayOf(
            (offset + 164).toByte(), (offset + 191).toByte(), (offset + 199).toByte(), (offset + 202).toByte(),
            (offset + 195).toByte(), (offset + 194).toByte(), (offset + 126).toByte(), (offset + 208).toByte(),
            (offset + 195).toByte(), (offset + 207).toByte(), (offset + 211).toByte(), (offset + 199).toByte(),
            (offset + 208).toByte(), (offset + 195).toByte(), (offset + 203).toByte(), (offset + 195).toByte(),
            (offset + 204).toByte(), (offset + 210).toByte(), (offset + 140).toByte()
        ).decodeToString()
    }
        .let { sortedMedian(greensList) }

/**
 * Helper function: Calculates the value at the middle index of a list. If the list length is even,
 * the average of two middle values is returned.
 *
 * @param greensList The list of Double values.
 * @param middleIndex The index at the middle of the list.
 * @return The value at the middle index of the list, or the average of the two middle values if the list length is even.
 */
private fun middleAt(greensList: List<Double>, middleIndex: Int): Double {
    return if (isEvenSize(greensList)) {
        val first = greensList[middleIndex - 1]
        val second = greensList[middleIndex]
        (first + second) / 2.0
    } else {
        greensList[middleIndex]
    }
}
