/*
 * Holds a user's satistags and how many edits remain.
 */
package com.ralvivel.shared.satistag.api.models

data class SatistagData(
	val maxEditLeft: Int,
	val satistagList: List<Satistag>,
)
