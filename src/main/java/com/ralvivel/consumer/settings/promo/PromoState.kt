/*
 * States the promo screen renders: SetupUi fills its texts, Finish closes it with a result flag.
 */
package com.ralvivel.consumer.settings.promo

sealed class PromoState {

    data class SetupUi(
        val descrId: Int,
        val descrArgs: List<Any>,
        val descrArgs2: List<Any>,
        val isNewPromo: Boolean = false
    ) : PromoState()

    data class Finish(val isNewPromo: Boolean = false) : PromoState()
}
