/*
 * Lists the four states a fringe benefit item can be in.
 */
package com.ralvivel.consumer.models.dto.benefit.fringe

enum class FringeStatus { AVAILABLE, COMPLETED, EXPIRED, PROCESSING }
