/*
 * Holds a user's amount next to the current and next level amounts, with every field mutable.
 */
package com.ralvivel.consumer.extracashback.ui

data class ExtraCashBackUIInfo(var userAmount: Long ,var currentLevelAmount : Long, var nextLevelAmount : Long)
