/*
 * Keeps only the sizes that fit within referenceSize and passes that filtered list to the wrapped
 * mapper.
 */
package com.bribetra.dot.camera2

class StrategyResult(private val referenceSize: SizeInfo, private val mapper: ResultsMapper) : ResultsMapper {

    override fun mapResults(sizes: List<SizeInfo>) = sizes
            .filter { it.fitsWithin(referenceSize) }
            .let(mapper::mapResults)

}
